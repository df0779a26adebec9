/* Stand-in for Forge (FML) 1.12.2: the init loading phase. */
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLEvent {
    public FMLInitializationEvent(Side side) { super(side); }
}
