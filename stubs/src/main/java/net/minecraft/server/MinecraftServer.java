/*
 * Stand-in for Minecraft 1.12.2's server, integrated in single player or dedicated: its world, its
 * players (saved with their capability data in saves/world/playerdata) and its tick. Its main is
 * the dedicated server program, played by typed commands (see GameConsole).
 */
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    private static MinecraftServer instance;
    public final WorldServer world;
    private final File playerData;
    private final Map<String, EntityPlayerMP> players = new LinkedHashMap<String, EntityPlayerMP>();

    public MinecraftServer(WorldInfo info, File gameDir) {
        this.world = new WorldServer(this, info);
        this.playerData = new File(gameDir, "saves/world/playerdata");
        instance = this;
    }

    public static void main(String[] args) throws Exception { GameConsole.main(Side.SERVER, args); }

    /** The server of this process, or null when none runs. */
    public static MinecraftServer running() { return instance; }

    /**
     * Runs the task at once on the calling thread, whereas the game queues it for the server
     * thread unless the call already comes from that thread.
     */
    public void func_152344_a(Runnable runnableToSchedule) { runnableToSchedule.run(); }

    public EntityPlayerMP getPlayer(String name) { return players.get(name); }

    public List<EntityPlayerMP> getPlayers() { return new ArrayList<EntityPlayerMP>(players.values()); }

    private File file(String name) { return new File(playerData, name + ".dat"); }

    private EntityPlayerMP spawn(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        player.field_70165_t = 0.5;
        player.field_70163_u = 64;
        player.field_70161_v = 0.5;
        return player;
    }

    /** A player logs in: made (capabilities attached), saved data read, joins the world, logged in. */
    public EntityPlayerMP login(String name) throws IOException {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " is already logged in");
        EntityPlayerMP player = spawn(name);
        if (file(name).exists()) player.func_70020_e(CompressedStreamTools.read(file(name)));
        players.put(name, player);
        System.out.println(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(String name) throws IOException {
        EntityPlayerMP player = players.remove(name);
        if (player == null) throw new IllegalArgumentException(name + " is not logged in");
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent(player));
        save(player);
        System.out.println(name + " left the game");
    }

    public void save(EntityPlayerMP player) throws IOException {
        CompressedStreamTools.write(player.func_189511_e(new NBTTagCompound()), file(player.func_70005_c_()));
    }

    public void stop() throws IOException {
        for (EntityPlayerMP p : getPlayers()) logout(p.func_70005_c_());
        instance = null;
    }

    /** The dead player comes back as a new player, cloned from the old one. */
    public EntityPlayerMP respawn(EntityPlayerMP old) {
        EntityPlayerMP player = spawn(old.func_70005_c_());
        player.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
        // Only this one capabilities flag is copied before Clone fires, whereas the game's respawn
        // carries much more of the old player's state over.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        players.put(player.func_70005_c_(), player);
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /**
     * Ticks only the players and the world clock, whereas the game also ticks its worlds, their
     * entities and the network connections each tick.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (EntityPlayerMP p : getPlayers()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.func_70071_h_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        world.func_72912_H().worldTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
