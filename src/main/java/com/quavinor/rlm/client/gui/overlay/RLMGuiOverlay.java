/*
 * Draws a survival HUD over the game screen. Each doRender call runs the particle logic, rebuilds
 * the element layout when the scaled screen size changes, passes the player's life capability
 * values (water, bladder and tummy fill, temperatures, heart rate) to the elements and renders
 * them in list order. It then steps a push-notification queue and may show a centred drink hint.
 * The queue fields (messageQueue, currentMessageID, lastMessageID, messageCounter) are shared by
 * addMessageToQueue, reached through updateOverlayLogic, and showMessages, reached later in the
 * same doRender call.
 */
package com.quavinor.rlm.client.gui.overlay;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RLMUtils;
import com.quavinor.rlm.RealLifeMod;
import com.quavinor.rlm.client.api.gui.RLMGui;
import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;
import com.quavinor.rlm.client.gui.elements.GuiPushNotification;
import com.quavinor.rlm.client.gui.elements.particles.GuiParticle;
import com.quavinor.rlm.client.gui.elements.particles.GuiParticleSystem;
import com.quavinor.rlm.client.gui.elements.particles.ParticleSnow;
import com.quavinor.rlm.client.gui.overlay.gui_elements.GuiElementPeeAndPoop;
import com.quavinor.rlm.client.gui.overlay.gui_elements.GuiElement_TimeAndTempInfo;
import com.quavinor.rlm.client.gui.overlay.gui_elements.GuiElement_WaterBar;
import com.quavinor.rlm.client.gui.overlay.gui_elements.GuiOverlayElement_HeartRateMonitor;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.common.capabilities.modcoach.IModCoach;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsProvider;
import com.quavinor.rlm.common.messages.LocalizedGuiOverlayMessages;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * doRender is the single entry point that drives the rest. The public updateOverlayLogic is
 * already called at the start of doRender, so calling it separately as well would run the particle
 * logic twice in one frame.
 */
public class RLMGuiOverlay extends RLMGui {

    /**
     * Texture for the falling drop particles that spawn when body temperature is above 34.
     */
    private final ResourceLocation DROP_TEXTURE = new ResourceLocation("rlm", "textures/gui/overlay/drop_full.png");
    /**
     * Rendered by index on every doRender. The particle system is added first, so the bars and
     * info elements are drawn after it.
     */
    private ArrayList<GuiOverlayElement> elements = new ArrayList<GuiOverlayElement>();
    /**
     * Created once and then only resized, so particles already on screen survive a layout rebuild.
     */
    private GuiParticleSystem particleSystem = null;
    private ScaledResolution resolution = null;
    /**
     * The scaled width and height from the last layout. doRender compares them with a fresh
     * ScaledResolution to detect a resize.
     */
    private int width;
    private int height;
    public Minecraft mc = null;
    private FontRenderer fontRenderObj;
    private int previousAquaLevel;
    private int aquaDifference;
    private int aquaDifferenceCounter;
    /**
     * Counts down the remaining showMessages calls for the current notification. It is set to the
     * duration in seconds times 20, so a 10-second message lasts 200 calls.
     */
    private int messageCounter = 0;
    private boolean messageCounterStarted = false;
    /**
     * currentMessageID is an index into messageQueue. lastMessageID holds the index to return to
     * after an immediately shown message interrupted it, and -1 means there is nothing to return
     * to.
     */
    private int currentMessageID = 0;
    private int lastMessageID = -1;

    /**
     * This class only adds to the queue or replaces entries in place and never removes them, so
     * the stored indexes stay valid.
     */
    private ArrayList<GuiPushNotification> messageQueue = new ArrayList<GuiPushNotification>();

    /**
     * randomSpawnCounterSize starts at 0, so the first eligible call spawns a particle at once.
     * After that the gap between spawns is 5 × nextInt(10), that is 0 to 45 calls in steps of 5.
     */
    private int particleSpawnCounter;
    private int randomSpawnCounterSize;
    private Random rand = new Random();

    /**
     * Takes the font renderer from the given client and builds the layout immediately, so a
     * ScaledResolution must be obtainable at construction time.
     */
    public RLMGuiOverlay(Minecraft mc) {
        super();
        this.mc = mc;
        fontRenderObj = mc.field_71466_p;

        initOverlayElementsAndSize();
    }

    /**
     * Positions are offsets from the horizontal centre and the bottom edge. For a scaled 427×240
     * screen the waterbar sits at x = 213 + 92 = 305, y = 240 − 50 = 190, and the heart monitor at
     * x = 371, y = 218.
     */
    private void initOverlayElementsAndSize() {
        elements.clear();

        resolution = new ScaledResolution(mc);

        width = resolution.func_78326_a();
        height = resolution.func_78328_b();

        // Only the particle system is reused. The other element objects are new after each
        // rebuild, so state set on the old ones, such as highlight flags, is not carried over.
        if (particleSystem == null) {
            particleSystem = new GuiParticleSystem("particlesystem", 0, 0, width, height, mc);
        } else {
            particleSystem.setWidth(width);
            particleSystem.setHeight(height);
        }

        elements.add(particleSystem);
        elements.add(new GuiElement_WaterBar("waterbar", width / 2 + 92, height - 50, -85, 9, mc));
        elements.add(new GuiElementPeeAndPoop("peeandpoopbar", width / 2 + 91, height - 22, 83, 22, mc));
        elements.add(new GuiElement_TimeAndTempInfo("timeandtempinfo", width / 2 + 92, height - 29, 64, 7, mc));


        elements.add(new GuiOverlayElement_HeartRateMonitor("heartmonitor", width / 2 + 158, height - 22, 22, 22, mc));

    }

    /**
     * The order matters: logic runs first, then any resize rebuild, then the elements receive
     * fresh values and render.
     */
    public void doRender() {
        updateOverlayLogic();

        GL11.glPushMatrix();

        ScaledResolution comparison = new ScaledResolution(mc);

        if (width != comparison.func_78326_a() || height != comparison.func_78328_b()) {
            initOverlayElementsAndSize();
        }

        // RENDER START

        // NO CREATIVE

        if (!mc.field_71439_g.func_184812_l_()) {

            // Fetched with a null side and used without a null check. Every element branch below
            // assumes the capability is present.
            ILife lifeCaps = mc.field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);


            GlStateManager.func_179094_E();

            for (int i = 0; i < elements.size(); i++) {
                GuiOverlayElement element = elements.get(i);

                // The waterbar and pee-and-poop elements are matched by name, not by type. The
                // casts rely on those names being paired with those classes in
                // initOverlayElementsAndSize. The match ignores case.
                if (element.getElementName().equalsIgnoreCase("waterbar")) {
                    GuiElement_WaterBar waterbar = (GuiElement_WaterBar) element;
                    waterbar.passOverWaterValue(lifeCaps.getWater());
                    waterbar.passOverPlayerInWaterValue(mc.field_71439_g.func_70055_a(Material.field_151586_h));

                    // Once the thirst introduction has been shown, the waterbar highlight is
                    // switched off again on every call.
                    if (LocalizedGuiOverlayMessages.THIRST_SYSTEM_INTRODUCTION.getHasBeenShown()) {
                        waterbar.setHighlighted(false);
                    }
                }
                if (element.getElementName().equalsIgnoreCase("peeandpoopbar")) {
                    GuiElementPeeAndPoop peeAndPoopElement = (GuiElementPeeAndPoop) element;
                    peeAndPoopElement.setPeeAndPoop(lifeCaps.getBladderFill(), lifeCaps.getTummyFillAmount());
                }

                if (element instanceof GuiElement_TimeAndTempInfo) {
                    ((GuiElement_TimeAndTempInfo) element).setTimeAndTemperatures(RLMUtils.getTemperatureFromSurroundings(mc.field_71439_g, mc.field_71439_g.func_180425_c()), lifeCaps.getBodyTemp(), (int) mc.field_71439_g.field_70170_p.func_72820_D());
                }

                if (element instanceof GuiOverlayElement_HeartRateMonitor) {
                    ((GuiOverlayElement_HeartRateMonitor) element).setHeartRate(lifeCaps.getHeartRate());
                }
                // Each element receives its values in the same pass, just before it draws.
                element.doRender();
            }


            GlStateManager.func_179121_F();

            // Runs after the elements, so the notification box and the connector line are drawn
            // after the bars.
            showMessages();

            // Traces from the player by the reach distance attribute with the current partial
            // tick. The drink hint appears only when the hit block's material is water and the
            // water level is below 3.5.
            RayTraceResult result = mc.field_71439_g.func_174822_a(EntityPlayerSP.REACH_DISTANCE.func_111110_b(), Minecraft.func_71410_x().func_184121_ak());

            if (result != null) {
                IBlockState bState = mc.field_71439_g.field_70170_p.func_180495_p(result.func_178782_a());
                if (bState != null) {
                    if (bState.func_177230_c().func_149688_o(bState) == Material.field_151586_h) {
                        if (lifeCaps.getWater() < 3.5F) {
                            showGameplayHintIndependantly("" + ChatFormatting.BOLD + "Leftclick" + ChatFormatting.RESET + ChatFormatting.AQUA + " the water to drink");
                        }
                    }
                }
            }

            renderVignette();
        }


        GL11.glPopMatrix();
    }

    /**
     * Re-reads the client singleton if it differs from the stored one. Nothing runs until a player
     * exists.
     */
    public void updateOverlayLogic() {

        if (mc != null && mc.field_71439_g != null) {
            if (mc != Minecraft.func_71410_x()) {

                mc = Minecraft.func_71410_x();
            }


            if (!mc.field_71439_g.func_184812_l_()) {

                // LIFE CAPABILITIES START

                ILife lifeCaps = mc.field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, mc.field_71439_g.func_174811_aO());
                IModCoach tutorialCaps = mc.field_71439_g.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, mc.field_71439_g.func_174811_aO());

                // Queued on every call while the player does not know thirst. The contains check
                // in addMessageToQueue keeps it to a single queue entry.
                if (!tutorialCaps.getPlayerKnowsThirst()) {
                    addMessageToQueue(LocalizedGuiOverlayMessages.THIRST_SYSTEM_INTRODUCTION, false);
                }

                // Spawning happens only when this settings value is 0. updateParticleSystem
                // further down still runs for any value, so existing particles keep moving.
                if (mc.field_71474_y.field_74320_O == 0) {
                    if (particleSystem != null) {
                        // The cap is sweat intensity × 25 particles. For example, an intensity of
                        // 2 allows up to 50 particles, and an intensity of 0 spawns none.
                        if (particleSystem.particles.size() < (lifeCaps.getSweatIntensity() * 25)) {

                            particleSpawnCounter++;

                            if (particleSpawnCounter >= randomSpawnCounterSize) {
                                int dropRandX = RLMUtils.getRandIntInRange(0, width, true);


                                if (dropRandX > width && dropRandX != 0) {
                                    dropRandX = dropRandX - width;
                                }

                                // sweat drops when hot, snow when cold
                                if (lifeCaps.getBodyTemp() > 34.0F) {
                                    particleSystem.addParticle(new GuiParticle(dropRandX, 0, 8, 8, 0.0F, 0.981F + rand.nextFloat(), Color.blue.getRGB(), DROP_TEXTURE, 20 * 60, true));
                                }
                                if (lifeCaps.getBodyTemp() < 34.0F) {
                                    particleSystem.addParticle(new ParticleSnow(dropRandX, 0, 8, 8, 0.0F, 0.25F, 20 * 250));
                                }
                                randomSpawnCounterSize = 5 * rand.nextInt(10);
                                particleSpawnCounter = 0;
                            }
                        }
                    }
                }
                particleSystem.updateParticleSystem();
            }
        }
    }

    private void renderVignette() {
    }


    /**
     * Centres the text horizontally at half height. With width 427 and a text 100 wide it is
     * passed x = 213 − 50 = 163 and y = 120.
     */
    private void showGameplayHintIndependantly(String message) {
        int stringWidth = fontRenderObj.func_78256_a(message);

        func_73731_b(mc.field_71466_p, message, width / 2 - (stringWidth / 2), height / 2, Color.white.getRGB());
    }

    /**
     * A message already in the queue is ignored, and this depends on GuiPushNotification's equals.
     * An immediate message jumps to the new last index, saves the old one in lastMessageID
     * (overwriting any saved index) and restarts the countdown. A queued message starts the
     * countdown only if none is running.
     */
    private void addMessageToQueue(GuiPushNotification newMessage, boolean showImmediatly) {
        if (!messageQueue.contains(newMessage)) {
            messageQueue.add(newMessage);
            System.out.println("Added pushmessage to queue");

            if (showImmediatly) {
                messageCounter = newMessage.getDurationInSeconds() * 20;
                lastMessageID = currentMessageID;
                currentMessageID = messageQueue.size() - 1;
            }

            if (!showImmediatly) {
                if (messageCounter == 0) {
                    messageCounter = newMessage.getDurationInSeconds() * 20;
                }
            }
            messageCounterStarted = true;
        }
    }


    /**
     * When the countdown reaches 0, this marks an auto-disappearing message as shown and sets its
     * element highlight off if shown or on if not. It then either advances to the next queued
     * message or returns to the saved interrupted one.
     */
    private void showMessages() {

        // An index past the end of the queue, including an empty queue, yields null, and the else
        // branch handles it.
        GuiPushNotification currentMessage = currentMessageID < messageQueue.size() ? messageQueue.get(currentMessageID) : null;

        if (currentMessage != null) {
            if (messageCounter > 0) {
                messageCounter--;
            } else {
                messageCounterStarted = false;

                if (currentMessage.getShouldDisappearAutomatically()) {
                    currentMessage.setHasBeenShown();
                }

                if (currentMessage.getHasGuiElementToHighlight()) {
                    if (currentMessage.getHasBeenShown()) {
                        highlightElementByName(currentMessage.getHighlightElementName(), false);
                    }
                }

                if (currentMessage.getHasGuiElementToHighlight()) {
                    if (!currentMessage.getHasBeenShown()) {
                        highlightElementByName(currentMessage.getHighlightElementName(), true);
                    }
                }
                messageQueue.set(currentMessageID, currentMessage);
                messageCounter = 0;

                // Advances only when the current message is not the last one, has been shown, and
                // no interrupted message is waiting to resume.
                if (currentMessageID < messageQueue.size() - 1) {
                    if (currentMessage.getHasBeenShown()) {
                        if (lastMessageID == -1) {
                            currentMessageID++;
                            currentMessage = messageQueue.get(currentMessageID);
                            messageCounter = currentMessage.getDurationInSeconds() * 20;
                            messageCounterStarted = true;

                            if (currentMessage.getHasGuiElementToHighlight()) {
                                highlightElementByName(currentMessage.getHighlightElementName(), false);
                            }
                            messageQueue.set(currentMessageID, currentMessage);
                        }
                    }
                }

                // Resumes the interrupted message once the immediate one is shown, and clears
                // lastMessageID so that this happens only once.
                if (currentMessageID < messageQueue.size()) {
                    if (messageQueue.get(currentMessageID).getHasBeenShown()) {
                        if (lastMessageID != -1) {
                            currentMessageID = lastMessageID;
                            lastMessageID = -1;

                            currentMessage = messageQueue.get(currentMessageID);

                            if (currentMessage.getHasGuiElementToHighlight()) {
                                highlightElementByName(currentMessage.getHighlightElementName(), true);
                            }
                            messageCounter = currentMessage.getDurationInSeconds() * 20;
                            messageCounterStarted = true;
                        }
                    }
                }
            }

            // Holding H marks the current message as shown. The box is hidden in this same call,
            // because the shown check below comes after this step.
            if (Keyboard.isKeyDown(Keyboard.KEY_H)) {
                currentMessage.setHasBeenShown();
            }


            GlStateManager.func_179094_E();

            if (!currentMessage.getHasBeenShown()) {
                // Single-line box: the background half-width is stringWidth / 2 + 10, and the
                // border is 1 wider on each side. With width 427 and a text 120 wide, the
                // background spans 143 to 283 and the border spans 142 to 284. The text is at y 5,
                // and the countdown and index are at the right edge minus 40, y 15.
                if (!currentMessage.getIsMultLineMessage()) {
                    int stringWidth = mc.field_71466_p.func_78256_a(currentMessage.getMessage());

                    // Border first, then the background over it. The border's height is
                    // 5 + lines × 15 + 6, so one line gives 26 around a background 25 high.
                    func_73734_a(width / 2 - stringWidth / 2 - 10 - 1, 0, width / 2 + stringWidth / 2 + 10 + 1, 5 + (currentMessage.getNumLines() * 15) + 6, Color.WHITE.getRGB()); // border

                    func_73734_a(width / 2 - stringWidth / 2 - 10, 0, width / 2 + stringWidth / 2 + 10, 25, Color.DARK_GRAY.getRGB()); // background

                    func_73731_b(mc.field_71466_p, currentMessage.getMessage(), width / 2 - stringWidth / 2, 5, Color.white.getRGB());
                    func_73731_b(mc.field_71466_p, currentMessage.getMessage(), 0, 0, Color.white.getRGB());
                    func_73731_b(mc.field_71466_p, ChatFormatting.YELLOW + String.valueOf(messageCounter) + " " + ChatFormatting.BLUE + String.valueOf(currentMessageID), width / 2 + stringWidth / 2 - 40, 15, Color.white.getRGB());
                } else {
                    // The multi-line box is sized by the longest line. With 3 lines the background
                    // height is 5 + 45 + 5 = 55 and the border height is 56. Lines are placed at y
                    // 5, 20 and 35.
                    int stringWidth = mc.field_71466_p.func_78256_a(currentMessage.getLongestMessage());
                    func_73734_a(width / 2 - stringWidth / 2 - 10 - 1, 0, width / 2 + stringWidth / 2 + 10 + 1, 5 + (currentMessage.getNumLines() * 15) + 6, Color.WHITE.getRGB()); // border

                    func_73734_a(width / 2 - stringWidth / 2 - 10, 0, width / 2 + stringWidth / 2 + 10, 5 + (currentMessage.getNumLines() * 15) + 5, Color.DARK_GRAY.getRGB()); // background

                    // Connects the bottom of the box at the screen centre to a point 2 above the
                    // top edge of the highlighted element. It is skipped when the element name is
                    // not found.
                    if (currentMessage.getHasGuiElementToHighlight() && getElementByName(currentMessage.getHighlightElementName()) != null) {
                        drawCustomLine(width / 2, getElementByName(currentMessage.getHighlightElementName()).getElementCenterX(), 5 + (currentMessage.getNumLines() * 15) + 6, getElementByName(currentMessage.getHighlightElementName()).getElementCenterY() - (getElementByName(currentMessage.getHighlightElementName()).getHeight() / 2) - 2, Color.WHITE.getRGB());
                    }

                    for (int i = 0; i < currentMessage.getNumLines(); i++) {
                        func_73731_b(mc.field_71466_p, currentMessage.getMessage(i), width / 2 - stringWidth / 2, 5 + (i * 15), Color.white.getRGB());

                        // The countdown and queue index are drawn only on the last line.
                        if (i == currentMessage.getNumLines() - 1) {
                            func_73731_b(mc.field_71466_p, ChatFormatting.YELLOW + String.valueOf(messageCounter) + " " + ChatFormatting.BLUE + String.valueOf(currentMessageID), width / 2 + stringWidth / 2 - 40, 5 + (15 * i), Color.white.getRGB());
                        }
                    }


                }
            }
            GlStateManager.func_179121_F();
        } else {
            System.out.println(" message in queue");
        }
    }

    /**
     * A linear, case-insensitive search that returns the first match. It logs and returns null
     * when no element matches, so callers must check for null.
     */
    private GuiOverlayElement getElementByName(String elementName) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).getElementName().equalsIgnoreCase(elementName)) {
                return elements.get(i);
            }

        }
        RealLifeMod.log("Failed to find Element by name " + elementName);
        return null;
    }

    /**
     * Looks the element up twice, once for the check and once for the call. A failure is only
     * logged.
     */
    private void highlightElementByName(String highlightElementName, boolean highlighted) {
        if (getElementByName(highlightElementName) != null) {
            getElementByName(highlightElementName).setHighlighted(highlighted);
        } else {
            RealLifeMod.log("Failed to highlight Element by name " + highlightElementName);
        }
    }

    /**
     * The scaled height from the last layout, which is updated only on construction or on a resize
     * detected in doRender.
     */
    public int getHeight() {
        return height;
    }


    /**
     * Holds two fixed notifications. Each is built from text containing a quoted \n marker, a
     * duration and a flag.
     */
    static class GuiPushNotifications {
        final static GuiPushNotification HUD_DISABLED_MESSAGE = new GuiPushNotification("HUD is disabled in CreativeMode! '\n'Press " + ChatFormatting.YELLOW + "'" + "H" + "'" + ChatFormatting.WHITE + " to hide this info!", 100, true);
        final static GuiPushNotification VIEW_ADDITIONAL_INFO_MESSAGE = new GuiPushNotification("Press tab to view additional information, like fatigue or courage!'\n'Press " + ChatFormatting.YELLOW + "'" + "H" + "'" + ChatFormatting.WHITE + " to hide this info!", 10, false);

    }
}
