/* Stand-in for Minecraft 1.12.2: a player on the server; what it is told goes to its client's chat. */
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
        field_71135_a = new NetHandlerPlayServer(this);
    }

    /** The game tells the player's client at once (entity status 9), so the client finishes the item too. */
    @Override
    public void func_71036_o() {
        super.func_71036_o();
        Minecraft mc = Minecraft.running();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(func_70005_c_())) mc.field_71439_g.func_71036_o();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat -> " + func_70005_c_() + "] " + component.func_150254_d());
    }
}
