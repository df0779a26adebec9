/*
 * Client-side proxy that extends the server proxy, so each loading phase runs the shared
 * capability and event-bus setup and then adds client work: the key handler, an optional version
 * check, an optional update download and the HUD overlay. It also listens to client events. It
 * draws the overlay after the experience bar and sends the player's view mode to the server when
 * it changes. It adds a Login button to the main menu, and two buttons plus a life-stats panel to
 * the inventory. It lets a player drink from a targeted block and extends item tooltips.
 * renderGameOverlay needs postInit to have run first, since the overlay is created there.
 */
package com.quavinor.rlm.proxy;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RLMConfig;
import com.quavinor.rlm.RLMUtils;
import com.quavinor.rlm.RealLifeMod;
import com.quavinor.rlm.client.gui.GuiLoginOrRegister;
import com.quavinor.rlm.client.gui.RLMGuiEditProfile;
import com.quavinor.rlm.client.gui.overlay.RLMGuiOverlay;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.handlers.RLMKeyHandler;
import com.quavinor.rlm.network.RLMNetUtils;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;

import java.awt.Color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "rlm", value = Side.CLIENT)
public class RLMClientProxy extends RLMServerProxy{
    /**
     * Last view setting seen by the client tick. It starts at 0, so a nonzero setting at the first
     * tick is sent once.
     */
    private int oldPlayerViewMode;
    /**
     * Shared by all instances. Each player render overwrites it with the capability of the player
     * being rendered.
     */
    private static ILife lifeCaps = null;

    /**
     * Created in postInit and drawn by renderGameOverlay.
     */
    @SideOnly(Side.CLIENT)
    private RLMGuiOverlay overlay;


    @Override
    public void preInit(FMLPreInitializationEvent event){
        super.preInit(event);
    }

    @Override
    public void init(FMLInitializationEvent event){
        super.init(event);
        // Assigned after the common init has registered the capabilities and event handlers.
        RealLifeMod.keyHandler = new RLMKeyHandler();
        RealLifeMod.log("Key handler has been registered");

        if (RLMConfig.lookForUpdates) {
            // The version-check result is only logged here.
            RealLifeMod.log(RLMNetUtils.doVersionCheck());
        }
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void postInit(FMLPostInitializationEvent event){
        // When enabled, the update download runs before the overlay is built and before the common
        // postInit.
        if (RLMConfig.autoUpdate) {
            RLMNetUtils.downloadUpdate();
        }
        System.out.println("postInit on Client Side");
        overlay = new RLMGuiOverlay(Minecraft.func_71410_x());
        super.postInit(event);
    }

    @Override
    public EntityPlayer getPlayerEntityFromContext(MessageContext ctx) {
        // A message handled on the client resolves to the local client player. Otherwise the
        // player comes from the context's server handler, as in the server proxy.
        return ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : ctx.getServerHandler().field_147369_b;
    }

    @SubscribeEvent
    public void renderGameOverlay(RenderGameOverlayEvent.Post event){
        // Post events fire for each HUD element, so this filter draws the overlay once per frame,
        // right after the experience element.
        if (event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            overlay.doRender();
        }
    }

    @SubscribeEvent
    public void gameTickEvent(TickEvent.ClientTickEvent event){
        int newViewMode = Minecraft.func_71410_x().field_71474_y.field_74320_O;
        // Only a change is sent, so the server gets one packet per switch instead of one per tick.
        // Example: with the stored value 0 and the setting now 1, the field becomes 1 and one
        // packet carrying "1" typed int goes out. Later ticks see 1 == 1 and send nothing.
        if(oldPlayerViewMode != newViewMode){
            oldPlayerViewMode = newViewMode;
            RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP, "playerviewmode", String.valueOf(oldPlayerViewMode), "int", false));
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onShowMainMenu(GuiScreenEvent event) {
        if(event.getGui() instanceof GuiMainMenu){
            GuiMainMenu menu = (GuiMainMenu) event.getGui();
            if(event instanceof GuiScreenEvent.InitGuiEvent){
                GuiScreenEvent.InitGuiEvent initGuiEvent = (GuiScreenEvent.InitGuiEvent) event;
                // The id equals the list size before adding, so this button is last; the click
                // check below depends on that. With 9 buttons it gets id 9, and after adding the list size is
                // 10, so 10 - 1 = 9. Width is an eighth of the screen, right-aligned 20 px from
                // the edge. For a 480 wide screen it is 60 wide at x = 400.
                initGuiEvent.getButtonList().add(new GuiButton(initGuiEvent.getButtonList().size(), menu.field_146294_l - menu.field_146294_l / 8 -20, menu.field_146295_m-50, menu.field_146294_l/8, 20, "Login"));
            }
            // The version line is centred by taking half of the screen width minus the text width.
            // For example, (480 - 120) / 2 = 180. It sits 15 px below a third of the screen
            // height.
            if (event instanceof GuiScreenEvent.DrawScreenEvent) {
                GuiScreen guiScreen = event.getGui();
                String versionString = ChatFormatting.BOLD + "Real Life Mod" + ChatFormatting.RESET + " version " + RealLifeMod.VERSION;
                guiScreen.func_73731_b(guiScreen.field_146297_k.field_71466_p, versionString, (guiScreen.field_146294_l - guiScreen.field_146297_k.field_71466_p.func_78256_a(versionString)) / 2, guiScreen.field_146295_m/3+15, Color.white.getRGB());
            }
            if(event instanceof GuiScreenEvent.ActionPerformedEvent){
                GuiScreenEvent.ActionPerformedEvent aPEvent = (GuiScreenEvent.ActionPerformedEvent) event;
                if(aPEvent.getButton().field_146127_k == aPEvent.getButtonList().size() - 1){
                    // Replaces the main menu with the login or registration screen.
                    menu.field_146297_k.func_147108_a(new GuiLoginOrRegister());
                }
            }
        }
        if(event.getGui() instanceof GuiInventory){
            if(event instanceof GuiScreenEvent.InitGuiEvent){
                // Adds two buttons, each a tenth of the screen width, side by side starting one
                // third across and 40 px above a quarter of the height. For a 480 wide screen they
                // are 48 wide, at x = 160 and x = 208. Their ids are 0 and 1.
                try{
                    ((GuiScreenEvent.InitGuiEvent) event).getButtonList().add(new GuiButton(0, event.getGui().field_146294_l / 3, event.getGui().field_146295_m/4-40, event.getGui().field_146294_l/10, 20, "Minecraft"));
                    ((GuiScreenEvent.InitGuiEvent) event).getButtonList().add(new GuiButton(1, (event.getGui().field_146294_l / 3) + event.getGui().field_146294_l / 10, event.getGui().field_146295_m/4-40, event.getGui().field_146294_l/10, 20, "RLM Gui"));
                } catch(Exception e){
                    // Any failure while adding the buttons is printed, and the inventory opens
                    // without them.
                    e.printStackTrace();
                }
            }

            // Runs after the inventory itself is drawn, so the panel is painted over it.
            if(event instanceof GuiScreenEvent.DrawScreenEvent.Post){
                if(!Minecraft.func_71410_x().field_71439_g.func_184812_l_()){
                    GuiInventory inventoryGui = (GuiInventory) event.getGui();
                    // A local variable that shadows the static field. It is read from the
                    // inventory screen's player with a null side.
                    ILife lifeCaps = inventoryGui.field_146297_k.field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
                    // The panel starts 5 px right of the inventory's right edge and 5 px below its
                    // top. For example, left 100 and width 176 give x = 281.
                    int x = inventoryGui.getGuiLeft() + inventoryGui.getXSize() + 5;
                    int y = inventoryGui.getGuiTop() + 5;
                    int healthStringWidth = inventoryGui.field_146297_k.field_71466_p.func_78256_a("Health");
                    // A yellow rule 1 px high runs from 8 px past the heading text to x plus the
                    // inventory width, between y + 3 and y + 4.
                    GuiInventory.func_73734_a(x + healthStringWidth + 8, y + 3, x + inventoryGui.getXSize(), y + 4, Color.YELLOW.getRGB());

                    inventoryGui.func_73731_b(inventoryGui.field_146297_k.field_71466_p, ChatFormatting.UNDERLINE + "" + ChatFormatting.GOLD + "" + ChatFormatting.BOLD + "Health", x, y, Color.white.getRGB());

                    // Each row sits 10 px below the previous one. Values are rounded to two places
                    // and shown against fixed limits, 4.0 l for water and 1.5 l for pee.
                    inventoryGui.func_73731_b(inventoryGui.field_146297_k.field_71466_p, ChatFormatting.AQUA + "Water " + ChatFormatting.WHITE + RLMUtils.round(lifeCaps.getWater(), 2) + "l / 4.0l", x, y + 10, Color.white.getRGB());
                    inventoryGui.func_73731_b(inventoryGui.field_146297_k.field_71466_p, ChatFormatting.YELLOW + "Pee " + ChatFormatting.WHITE + RLMUtils.round(lifeCaps.getBladderFill(), 2) + "l / 1.5l", x, y + 20, Color.white.getRGB());
                    inventoryGui.func_73731_b(inventoryGui.field_146297_k.field_71466_p, ChatFormatting.DARK_RED + "Temp. " + ChatFormatting.WHITE + RLMUtils.round(lifeCaps.getBodyTemp(), 2) + "\u00ef\u00bf\u00bdC [36.7\u00ef\u00bf\u00bdC]", x, y + 30, Color.white.getRGB());
                }


            }
            if(event instanceof GuiScreenEvent.ActionPerformedEvent){
                int id = ((GuiScreenEvent.ActionPerformedEvent) event).getButton().field_146127_k;
                // Only id 1 opens the profile editor; clicks on any other id are ignored here.
                if(id == 1){
                    Minecraft.func_71410_x().func_147108_a(new RLMGuiEditProfile());
                }
            }
    	}
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.LeftClickEmpty event) {
        // Only players for whom this check is false can drink this way.
        if(!event.getEntityPlayer().func_184812_l_()){
            // The event's position is the player's own, so the block looked at is traced, as the
            // overlay's drink hint does.
            IBlockState bState = event.getWorld().func_180495_p(event.getEntityPlayer().func_174822_a(EntityPlayer.REACH_DISTANCE.func_111110_b(), Minecraft.func_71410_x().func_184121_ak()).func_178782_a());
            // Only the two listed block kinds count; any other target block does nothing.
            if (bState.func_177230_c() == Blocks.field_150355_j || bState.func_177230_c() == Blocks.field_150358_i) {
                ILife lifeCaps = event.getEntityPlayer().getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
                // Passes 0.15 as the string "0.15", typed float and marked for the server side,
                // together with the clicking player.
                lifeCaps.updateCapsValueAndSendToSide("water", String.valueOf(0.15F) ,"float", Side.SERVER, event.getEntityPlayer());
                // The sound is played on the local client player.
                Minecraft.func_71410_x().field_71439_g.func_184185_a(SoundEvents.field_187664_bz, 1.0F, 1.0F);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void displayAdditionalItemInfo(ItemTooltipEvent event){
        if(event.getItemStack().func_77973_b() == Items.field_151069_bo){
            event.getToolTip().add(ChatFormatting.WHITE.toString() + ChatFormatting.UNDERLINE + "Rightclick" + ChatFormatting.RESET + ChatFormatting.AQUA + " water" + ChatFormatting.RESET + " to " + ChatFormatting.UNDERLINE + "fill" + ChatFormatting.RESET + " the bottle");
        }
        if(event.getItemStack().func_77973_b() == Items.field_185165_cW){
            event.getToolTip().add(ChatFormatting.WHITE.toString() + ChatFormatting.BOLD + "Contents" + ChatFormatting.RESET + ":");
            event.getToolTip().add(ChatFormatting.AQUA + "Water" + ChatFormatting.RESET+ ": 150ml");
        }
        // Matches only a potion item with the compared potion type. The tooltip's second line is
        // removed before the two new lines are added.
        if(event.getItemStack().func_77973_b() == Items.field_151068_bn && PotionUtils.func_185191_c(event.getItemStack()) == PotionTypes.field_185230_b){
            event.getToolTip().remove(1);
            event.getToolTip().add(ChatFormatting.WHITE.toString() + ChatFormatting.UNDERLINE + "Rightclick" + ChatFormatting.RESET + " & " + ChatFormatting.UNDERLINE + "hold" + ChatFormatting.RESET + " to consume.");
            event.getToolTip().add(ChatFormatting.AQUA + "0.5l" + ChatFormatting.RESET + " water left.");
        }
    }

    @SubscribeEvent
    public static void renderPlayerEventPre(RenderPlayerEvent.Pre event) {
        // This push and the pop in renderPlayerEventPost bracket each player render, so matrix
        // changes made in between stay local to it. The two calls must stay paired.
        GL11.glPushMatrix();
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void renderPlayerEvent(RenderPlayerEvent event) {
        // The capability is looked up with the player's facing passed as the side.
        lifeCaps = event.getEntityPlayer().getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, event.getEntityPlayer().func_174811_aO());
        if(lifeCaps.getPeeing()) {}
    }

    @SubscribeEvent
    public static void renderPlayerEventPost(RenderPlayerEvent.Post event) {
        GL11.glPopMatrix();
    }
}
