// Host stand-in: a profiler handed to reload listeners.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
