/* Stand-in for Minecraft 1.12.2: a status effect on an entity, with its duration and level. */
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private final int amplifier;

    public PotionEffect(Potion potion) { this(potion, 0, 0); }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() { return potion; }

    /** Counts the duration down by one tick; false once it has run out. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return potion + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
