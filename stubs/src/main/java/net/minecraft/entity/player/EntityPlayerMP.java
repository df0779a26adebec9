/* Stand-in for Minecraft 1.12.2: a player on the server; what it is told goes to its client's chat. */
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
        field_71135_a = new NetHandlerPlayServer(this);
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[chat -> " + func_70005_c_() + "] " + component.func_150254_d());
    }
}
