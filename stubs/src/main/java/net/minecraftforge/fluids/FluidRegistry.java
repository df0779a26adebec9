/* Stand-in for Forge 1.12.2: the fluids of the game (water and lava) and those with a universal bucket. */
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FluidRegistry {
    public static final Fluid WATER = new Fluid("water", "tile.water", "item.bucket.fill");
    public static final Fluid LAVA = new Fluid("lava", "tile.lava", "item.bucket.fill_lava");
    private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();
    private static final Set<Fluid> bucketFluids = new LinkedHashSet<Fluid>();
    private static boolean universalBucketEnabled;

    static {
        fluids.put(WATER.getName(), WATER);
        fluids.put(LAVA.getName(), LAVA);
    }

    public static void enableUniversalBucket() { universalBucketEnabled = true; }

    public static Fluid getFluid(String name) { return fluids.get(name); }

    public static Map<String, Fluid> getRegisteredFluids() { return Collections.unmodifiableMap(fluids); }

    /**
     * Nothing here adds to this set, so it stays empty; Forge fills it through addBucketForFluid.
     */
    public static Set<Fluid> getBucketFluids() { return Collections.unmodifiableSet(bucketFluids); }
}
