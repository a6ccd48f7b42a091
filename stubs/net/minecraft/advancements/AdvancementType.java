// Host stand-in: an advancement's frame.
package net.minecraft.advancements;

public enum AdvancementType { TASK }
