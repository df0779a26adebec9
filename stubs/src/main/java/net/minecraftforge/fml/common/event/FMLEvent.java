/* Stand-in for Forge (FML) 1.12.2: a mod loading phase event. */
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLEvent {
    private final Side side;

    FMLEvent(Side side) { this.side = side; }

    public Side getSide() { return side; }
}
