/* Stand-in for Minecraft 1.12.2: a player's hunger (always full here). */
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    public int func_75116_a() { return foodLevel; }
}
