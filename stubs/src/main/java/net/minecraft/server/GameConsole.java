/*
 * Part of the stand-in game: the start of the client and the dedicated server programs, and the
 * commands a person types to play them (../shared/run-commands.md). The client holds single
 * player: a client world and player, and an integrated server over the same blocks.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.DrawRecorder;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

public class GameConsole {
    private final Side side;
    private final File gameDir;
    private final WorldInfo info = new WorldInfo();
    private MinecraftServer server;
    private Minecraft mc;
    private String current;

    public static void main(Side side, String[] args) throws Exception {
        File dir = new File(".");
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals("--gameDir")) dir = new File(args[i + 1]);
        GameConsole console = new GameConsole(side, dir);
        console.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public GameConsole(Side side, File gameDir) throws Exception {
        this.side = side;
        this.gameDir = gameDir;
        if (side.isClient()) mc = new Minecraft();
        Loader.loadMods(side, gameDir);
        if (side.isServer()) {
            server = new MinecraftServer(info, gameDir);
            System.out.println("Done! Dedicated server ready; type join NAME to let a player in.");
        } else {
            mc.func_147108_a(new GuiMainMenu());
        }
    }

    /** Reads commands until stop or the end of input, then saves and stops. */
    public void run(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("stop")) break;
            try {
                execute(line);
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        if (server != null) server.stop();
        System.out.println("Stopping!");
    }

    private static IllegalArgumentException bad(String message) { return new IllegalArgumentException(message); }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw bad("Not a whole number: " + s);
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw bad("Not a number: " + s);
        }
    }

    private static boolean onOff(String s) {
        if (!s.equals("on") && !s.equals("off")) throw bad("Expected on or off: " + s);
        return s.equals("on");
    }

    private void need(boolean client, String cmd) {
        if (client && mc == null) throw bad("Unknown command on the dedicated server: " + cmd);
    }

    private EntityPlayerMP serverPlayer() {
        String name = mc != null ? (mc.field_71439_g == null ? null : mc.field_71439_g.func_70005_c_()) : current;
        EntityPlayerMP p = name == null || server == null ? null : server.getPlayer(name);
        if (p == null) throw bad("No player is in the game");
        return p;
    }

    /** The player on each side in this program: the client's first, then the server's. */
    private List<EntityPlayer> players() {
        List<EntityPlayer> list = new ArrayList<EntityPlayer>();
        if (mc != null && mc.field_71439_g != null) list.add(mc.field_71439_g);
        list.add(serverPlayer());
        return list;
    }

    private void args(String[] a, int min, int max, String usage) {
        if (a.length - 1 < min || a.length - 1 > max) throw bad("Usage: " + usage);
    }

    public void execute(String line) throws Exception {
        String[] a = line.split("\\s+");
        String cmd = a[0];
        if (cmd.equals("play")) {
            need(true, cmd);
            args(a, 0, 1, "play [NAME]");
            play(a.length > 1 ? a[1] : "Player");
        } else if (cmd.equals("join") && mc == null) {
            args(a, 1, 1, "join NAME");
            server.login(a[1]);
            current = a[1];
        } else if (cmd.equals("logout")) {
            if (mc != null) {
                args(a, 0, 0, "logout");
                String name = serverPlayer().func_70005_c_();
                server.stop();
                server = null;
                mc.field_71439_g = null;
                mc.field_71441_e = null;
                System.out.println(name + " left the world");
                mc.func_147108_a(new GuiMainMenu());
            } else {
                args(a, 1, 1, "logout NAME");
                server.logout(a[1]);
                if (a[1].equals(current)) current = server.getPlayers().isEmpty() ? null : server.getPlayers().get(server.getPlayers().size() - 1).func_70005_c_();
            }
        } else if (cmd.equals("tick")) {
            args(a, 0, 1, "tick [N]");
            int n = a.length > 1 ? integer(a[1]) : 1;
            for (int i = 0; i < n; i++) tick();
        } else if (cmd.equals("time")) {
            args(a, 1, 1, "time T");
            info.worldTime = (long) number(a[1]);
        } else if (cmd.equals("rain")) {
            args(a, 1, 1, "rain on|off");
            info.raining = onOff(a[1]);
        } else if (cmd.equals("biome")) {
            args(a, 1, 1, "biome TEMP");
            info.biome.setTemperature((float) number(a[1]));
        } else if (cmd.equals("setblock")) {
            args(a, 4, 4, "setblock X Y Z BLOCK");
            BlockPos pos = new BlockPos(integer(a[1]), integer(a[2]), integer(a[3]));
            if (!Blocks.BY_NAME.containsKey(a[4])) throw bad("Unknown block: " + a[4]);
            // Both sides read this one map of blocks, so the client sees the new block at once; in
            // the game the server sends block changes to the client as packets.
            info.blocks.put(pos, Blocks.BY_NAME.get(a[4]).func_176223_P());
        } else if (cmd.equals("tp")) {
            if (a.length != 4 && a.length != 6) throw bad("Usage: tp X Y Z [YAW PITCH]");
            double x = number(a[1]), y = number(a[2]), z = number(a[3]);
            // Both players are moved directly, with no packet between the sides, and the yaw and
            // pitch change only when both are given.
            for (EntityPlayer p : players()) {
                p.field_70165_t = x;
                p.field_70163_u = y;
                p.field_70161_v = z;
                if (a.length == 6) {
                    p.field_70177_z = (float) number(a[4]);
                    p.field_70125_A = (float) number(a[5]);
                }
            }
        } else if (cmd.equals("sprint")) {
            args(a, 1, 1, "sprint on|off");
            boolean on = onOff(a[1]);
            for (EntityPlayer p : players()) {
                p.func_70031_b(on);
                p.field_70159_w = on ? 0.28 : 0;
            }
        } else if (cmd.equals("fire")) {
            args(a, 1, 1, "fire TICKS");
            int ticks = integer(a[1]);
            for (EntityPlayer p : players()) p.field_190534_ay = ticks;
        } else if (cmd.equals("gamemode")) {
            args(a, 1, 1, "gamemode survival|creative");
            if (!a[1].equals("survival") && !a[1].equals("creative")) throw bad("Unknown game mode: " + a[1]);
            for (EntityPlayer p : players()) p.field_71075_bZ.field_75098_d = a[1].equals("creative");
        } else if (cmd.equals("die")) {
            args(a, 0, 0, "die");
            for (EntityPlayer p : players()) p.func_70606_j(0);
            System.out.println(serverPlayer().func_70005_c_() + " died");
        } else if (cmd.equals("respawn")) {
            args(a, 0, 0, "respawn");
            respawn();
        } else if (cmd.equals("view")) {
            need(true, cmd);
            args(a, 1, 1, "view 0|1|2");
            int v = integer(a[1]);
            if (v < 0 || v > 2) throw bad("View must be 0, 1 or 2");
            mc.field_71474_y.field_74320_O = v;
        } else if (cmd.equals("hold")) {
            args(a, 1, 2, "hold ITEM [COUNT]");
            int count = a.length > 2 ? integer(a[2]) : 1;
            for (EntityPlayer p : players()) p.func_184611_a(EnumHand.MAIN_HAND, stack(a[1], count));
        } else if (cmd.equals("use")) {
            args(a, 0, 0, "use");
            // Each side's player runs the use itself, the client's first and then the server's; in
            // the game the client's use reaches the server as a packet and the server acts on it
            // there.
            for (EntityPlayer p : players()) use(p);
        } else if (cmd.equals("attack")) {
            need(true, cmd);
            // The event is posted on every attack, whatever the look ends in; in the game,
            // LeftClickEmpty is posted only when the swing hits no block or entity.
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(clientPlayer()));
        } else if (cmd.equals("tooltip")) {
            need(true, cmd);
            ItemStack stack = clientPlayer().func_184586_b(EnumHand.MAIN_HAND);
            if (stack.func_190926_b()) throw bad("Nothing is held");
            // The tooltip is always built with the NORMAL flag, so lines that a handler adds only
            // for advanced tooltips never show here.
            for (String s : stack.func_82840_a(clientPlayer(), ITooltipFlag.TooltipFlags.NORMAL)) System.out.println("  " + s);
        } else if (cmd.equals("tab")) {
            need(true, cmd);
            args(a, 1, 1, "tab LABEL");
            tab(a[1]);
        } else if (cmd.equals("status")) {
            for (EntityPlayer p : players()) status(p);
        } else if (cmd.equals("screen")) {
            need(true, cmd);
            if (mc.field_71462_r == null) throw bad("No screen is open");
            draw(true);
        } else if (cmd.equals("hud")) {
            need(true, cmd);
            hud();
        } else if (cmd.equals("click")) {
            need(true, cmd);
            if (a.length < 2) throw bad("Usage: click LABEL");
            click(line.substring(line.indexOf(' ') + 1).trim());
        } else if (cmd.equals("clickat")) {
            need(true, cmd);
            args(a, 2, 2, "clickat X Y");
            screen().handleClick(integer(a[1]), integer(a[2]), 0);
        } else if (cmd.equals("type")) {
            need(true, cmd);
            if (a.length < 2) throw bad("Usage: type TEXT");
            GuiScreen screen = screen();
            for (char c : line.substring(line.indexOf(' ') + 1).toCharArray()) screen.handleKey(c, c == ' ' ? 57 : Keyboard.getKeyIndex(String.valueOf(c)));
        } else if (cmd.equals("key")) {
            need(true, cmd);
            args(a, 1, 1, "key NAME");
            key(a[1]);
        } else if (cmd.equals("down") || cmd.equals("up")) {
            need(true, cmd);
            args(a, 1, 1, cmd + " NAME");
            Keyboard.setKeyDown(keyCode(a[1]), cmd.equals("down"));
        } else if (cmd.equals("inventory")) {
            need(true, cmd);
            mc.func_147108_a(new GuiInventory(clientPlayer()));
        } else if (cmd.equals("menu")) {
            need(true, cmd);
            mc.func_147108_a(new GuiMainMenu());
        } else if (cmd.equals("mods")) {
            System.out.println("  minecraft Minecraft 1.12.2");
            // The Forge line is fixed text and is not read from any loaded Forge.
            System.out.println("  forge Minecraft Forge 14.23.5 (stand-in)");
            for (Loader.ModContainer m : Loader.mods()) System.out.println("  " + m.info.modid() + " " + m.info.name() + " " + m.info.version());
        } else if (cmd.equals("config")) {
            need(true, cmd);
            args(a, 1, 1, "config MODID");
            config(a[1]);
        } else if (cmd.equals("resize")) {
            need(true, cmd);
            args(a, 2, 2, "resize W H");
            mc.resize(integer(a[1]), integer(a[2]));
        } else {
            throw bad("Unknown command: " + cmd);
        }
    }

    private EntityPlayerSP clientPlayer() {
        if (mc.field_71439_g == null) throw bad("No player is in the game");
        return mc.field_71439_g;
    }

    private GuiScreen screen() {
        if (mc.field_71462_r == null) throw bad("No screen is open");
        return mc.field_71462_r;
    }

    private void play(String name) throws IOException {
        if (mc.field_71439_g != null) throw bad("Already in a world");
        server = new MinecraftServer(info, gameDir);
        mc.field_71441_e = new WorldClient(info);
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, name);
        EntityPlayerMP player = server.login(name);
        // Position and look are copied once, at login; nothing in this class keeps the two players
        // in step afterwards, where the game sends the server's movement to the client.
        copyPlace(player, mc.field_71439_g);
        mc.field_71439_g.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75098_d;
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mc.field_71439_g, mc.field_71441_e));
        mc.func_147108_a(null);
    }

    private static void copyPlace(EntityPlayer from, EntityPlayer to) {
        to.field_70165_t = from.field_70165_t;
        to.field_70163_u = from.field_70163_u;
        to.field_70161_v = from.field_70161_v;
        to.field_70177_z = from.field_70177_z;
        to.field_70125_A = from.field_70125_A;
    }

    private void respawn() {
        EntityPlayerMP old = serverPlayer();
        if (old.func_110143_aJ() > 0) throw bad(old.func_70005_c_() + " is not dead");
        // The client makes its new player on the respawn packet, before what the server sends at PlayerRespawnEvent.
        if (mc != null) mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, old.func_70005_c_());
        EntityPlayerMP player = server.respawn(old);
        if (mc != null) {
            copyPlace(player, mc.field_71439_g);
            mc.field_71439_g.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75098_d;
            MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mc.field_71439_g, mc.field_71441_e));
        }
        System.out.println(player.func_70005_c_() + " respawned");
    }

    private void tick() {
        // The server ticks first and on this same thread, so its whole tick is done before any
        // client tick event; in the game the integrated server ticks on a thread of its own.
        if (server != null) server.tick();
        if (mc == null) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        EntityPlayerSP p = mc.field_71439_g;
        if (p != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.func_70071_h_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static ItemStack stack(String id, int count) {
        if (id.equals("minecraft:potion")) {
            // A potion stack is always given the water potion type, so hold cannot make any other
            // kind of potion.
            ItemStack water = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b);
            water.func_190920_e(count);
            return water;
        }
        Item item = Items.REGISTRY.getValue(new ResourceLocation(id));
        if (item == null) throw bad("Unknown item: " + id);
        return new ItemStack(item, count);
    }

    /** A right click with the held item, as the game does it on this player's side. */
    private static void use(EntityPlayer p) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, EnumHand.MAIN_HAND))) return;
        ItemStack stack = p.func_184586_b(EnumHand.MAIN_HAND);
        if (stack.func_190926_b()) return;
        ActionResult<ItemStack> result = stack.func_77957_a(p.field_70170_p, p, EnumHand.MAIN_HAND);
        p.func_184611_a(EnumHand.MAIN_HAND, result.func_188398_b());
        System.out.println("  " + (p.field_70170_p.field_72995_K ? "client" : "server") + ": " + result.func_188397_a() + ", holding " + p.func_184586_b(EnumHand.MAIN_HAND));
    }

    private void tab(String label) {
        for (CreativeTabs tab : CreativeTabs.TABS) {
            if (!tab.func_78013_b().equals(label)) continue;
            System.out.println("  " + net.minecraft.util.text.translation.I18n.func_74838_a(tab.func_78024_c()));
            NonNullList<ItemStack> items = NonNullList.func_191196_a();
            for (Item item : Items.REGISTRY.getValuesCollection()) item.func_150895_a(tab, items);
            for (ItemStack s : items) System.out.println("  " + s.func_82833_r() + " (" + s + ")");
            return;
        }
        throw bad("Unknown creative tab: " + label);
    }

    private static void status(EntityPlayer p) {
        String sideName = p.field_70170_p.field_72995_K ? "client" : "server";
        System.out.println(String.format("[%s] %s health %.1f at %.2f %.2f %.2f %s%s%s", sideName, p.func_70005_c_(), p.func_110143_aJ(), p.field_70165_t, p.field_70163_u, p.field_70161_v,
                p.func_184812_l_() ? "creative" : "survival", p.func_70051_ag() ? " sprinting" : "", p.func_110143_aJ() <= 0 ? " dead" : ""));
        System.out.println("  held: " + p.func_184586_b(EnumHand.MAIN_HAND));
        for (int i = 0; i < p.field_71071_by.field_70462_a.size(); i++) {
            ItemStack s = p.field_71071_by.field_70462_a.get(i);
            if (!s.func_190926_b()) System.out.println("  slot " + i + ": " + s);
        }
        for (PotionEffect e : p.getActivePotionMap().values()) System.out.println("  effect: " + e);
        System.out.println("  nbt: " + p.func_189511_e(new NBTTagCompound()));
    }

    private void draw(boolean print) {
        GuiScreen screen = screen();
        DrawRecorder.begin();
        // The mouse is always given as 0,0 and the partial tick as 1; the game passes the
        // pointer's position.
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(screen, 0, 0, 1.0F))) screen.func_73863_a(0, 0, 1.0F);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(screen, 0, 0, 1.0F));
        if (!print) return;
        System.out.println("[draw] " + screen.getClass().getSimpleName() + " " + screen.field_146294_l + "x" + screen.field_146295_m);
        for (String s : DrawRecorder.lines()) System.out.println("  " + s);
    }

    private void hud() {
        EntityPlayerSP p = clientPlayer();
        DrawRecorder.begin();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, 1.0F));
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, 1.0F));
        ScaledResolution sr = new ScaledResolution(mc);
        // Only the Post event of the EXPERIENCE element is sent; the game posts Pre and Post for
        // each overlay element it draws, so a handler waiting on another element draws nothing
        // here.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(1.0F, sr, RenderGameOverlayEvent.ElementType.EXPERIENCE));
        System.out.println("[draw] HUD " + sr.func_78326_a() + "x" + sr.func_78328_b());
        for (String s : DrawRecorder.lines()) System.out.println("  " + s);
        if (DrawRecorder.depth() != 0) System.out.println("  matrix stack left " + DrawRecorder.depth() + " deep");
    }

    private void click(String label) throws IOException {
        GuiScreen screen = screen();
        draw(false);
        for (DrawRecorder.Widget w : DrawRecorder.widgets()) {
            if (w.label.equals(label)) {
                screen.handleClick(w.x + w.width / 2, w.y + w.height / 2, 0);
                return;
            }
        }
        throw bad("No button or check box labelled " + label + " on this screen");
    }

    private static int keyCode(String name) {
        int code = Keyboard.getKeyIndex(name);
        if (code == 0) throw bad("Unknown key: " + name);
        return code;
    }

    private void key(String name) throws IOException {
        int code = keyCode(name);
        if (mc.field_71462_r != null) {
            char c = name.length() == 1 ? Character.toLowerCase(name.charAt(0)) : code == Keyboard.KEY_TAB ? '\t' : code == Keyboard.KEY_BACK ? '\b' : code == Keyboard.KEY_RETURN ? '\r' : 0;
            mc.field_71462_r.handleKey(c, code);
        } else {
            KeyBinding.func_74507_a(code);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
    }

    private void config(String modid) throws Exception {
        for (Loader.ModContainer m : Loader.mods()) {
            if (!m.info.modid().equals(modid)) continue;
            if (m.info.guiFactory().isEmpty()) throw bad(modid + " has no config screen");
            IModGuiFactory factory = (IModGuiFactory) Class.forName(m.info.guiFactory(), true, m.mod.getClass().getClassLoader()).newInstance();
            factory.initialize(mc);
            if (!factory.hasConfigGui()) throw bad(modid + " has no config screen");
            mc.func_147108_a(factory.createConfigGui(mc.field_71462_r));
            return;
        }
        throw bad("No mod " + modid);
    }
}
