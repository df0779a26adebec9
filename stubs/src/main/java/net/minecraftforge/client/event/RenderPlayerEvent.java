/* Stand-in for Forge 1.12.2: fired around rendering a player. */
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {
    private final float partialRenderTick;

    public RenderPlayerEvent(EntityPlayer player, float partialRenderTick) {
        super(player);
        this.partialRenderTick = partialRenderTick;
    }

    /**
     * Forge marks Pre cancelable, but this stub does not.
     */
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player, float partialRenderTick) { super(player, partialRenderTick); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(EntityPlayer player, float partialRenderTick) { super(player, partialRenderTick); }
    }
}
