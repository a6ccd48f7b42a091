// Host stand-in: a container menu type.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
