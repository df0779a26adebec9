/* Stand-in for Minecraft 1.12.2: the six directions. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** 0 south, 1 west, 2 north, 3 east, as the game counts horizontal facings. */
    public static EnumFacing func_176731_b(int index) {
        return new EnumFacing[] {SOUTH, WEST, NORTH, EAST}[Math.abs(index % 4)];
    }
}
