/* Stand-in for Forge (FML) 1.12.2: the last loading phase. */
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLEvent {
    public FMLPostInitializationEvent(Side side) { super(side); }
}
