/* Stand-in for Minecraft 1.12.2: the server's world; its particles are sent to the players near them. */
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, WorldInfo info) {
        super(info, false);
        this.server = server;
    }

    @Override
    public MinecraftServer func_73046_m() { return server; }

    /**
     * Only prints here, whereas the game sends the particle to nearby players.
     */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
        System.out.println(String.format("[particle] %s at %.2f %.2f %.2f", type, x, y, z));
    }
}
