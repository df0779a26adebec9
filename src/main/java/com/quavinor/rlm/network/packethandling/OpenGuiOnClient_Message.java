package com.quavinor.rlm.network.packethandling;

import com.quavinor.rlm.RealLifeMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class OpenGuiOnClient_Message implements IMessage {

    private int GUI_ID;

    public OpenGuiOnClient_Message(){}

    public OpenGuiOnClient_Message(int gui_id){
        this.GUI_ID = gui_id;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.GUI_ID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(GUI_ID);
    }

    public class OpenClientGui_MessageHandler implements IMessageHandler<OpenGuiOnClient_Message,IMessage>
    {
        @Override
        public IMessage onMessage(OpenGuiOnClient_Message message, MessageContext ctx)
        {
            EntityPlayer mp = RealLifeMod.proxy.getPlayerEntityFromContext(ctx);

            if(ctx.side == Side.CLIENT)
            {
                int GUI_ID = message.GUI_ID;
                mp.openGui(RealLifeMod.INSTANCE,GUI_ID,mp.field_70170_p,(int)mp.field_70165_t, (int)mp.field_70163_u, (int)mp.field_70161_v);
            }

            return null;
        }
    }
}
