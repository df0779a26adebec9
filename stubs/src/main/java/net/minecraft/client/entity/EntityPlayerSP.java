/* Stand-in for Minecraft 1.12.2: the player on this client. */
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(WorldClient world, String name) { super(world, name); }

    /**
     * Prints; Minecraft shows it in the chat.
     */
    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat -> " + func_70005_c_() + "] " + component.func_150254_d());
    }
}
