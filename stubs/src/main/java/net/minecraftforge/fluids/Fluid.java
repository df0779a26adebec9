/* Stand-in for Forge 1.12.2: a fluid. */
package net.minecraftforge.fluids;

import net.minecraft.util.text.translation.I18n;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    private final String fillSound;

    /**
     * Forge's constructor takes still and flowing texture locations, and its fill sound is a
     * SoundEvent.
     */
    public Fluid(String fluidName, String unlocalizedName, String fillSound) {
        this.fluidName = fluidName;
        this.unlocalizedName = unlocalizedName;
        this.fillSound = fillSound;
    }

    public final String getName() { return fluidName; }

    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }

    public String getLocalizedName(FluidStack stack) { return I18n.func_74838_a(getUnlocalizedName()); }

    public String getFillSound() { return fillSound; }
}
