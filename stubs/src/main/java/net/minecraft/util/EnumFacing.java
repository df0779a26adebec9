/* Stand-in for Minecraft 1.12.2: the six directions. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getXOffset() { return x; }

    public int getYOffset() { return y; }

    public int getZOffset() { return z; }

    /** 0 south, 1 west, 2 north, 3 east, as the game counts horizontal facings. */
    public static EnumFacing func_176731_b(int index) {
        return new EnumFacing[] {SOUTH, WEST, NORTH, EAST}[Math.abs(index % 4)];
    }
}
