/*
 * Carries one int GUI id from the server to the client, where the nested handler opens that GUI
 * for the receiving player through the mod instance.
 */
package com.quavinor.rlm.network.packethandling;

import com.quavinor.rlm.RealLifeMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class OpenGuiOnClient_Message implements IMessage {

    private int guiId;

    /**
     * The network layer creates the message with this constructor and then fills guiId through
     * fromBytes.
     */
    public OpenGuiOnClient_Message(){}

    public OpenGuiOnClient_Message(int guiId){
        this.guiId = guiId;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Reads exactly the four bytes that toBytes writes.
        this.guiId = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(guiId);
    }

    public class OpenClientGui_MessageHandler implements IMessageHandler<OpenGuiOnClient_Message,IMessage>
    {
        @Override
        public IMessage onMessage(OpenGuiOnClient_Message message, MessageContext ctx)
        {
            EntityPlayer mp = RealLifeMod.proxy.getPlayerEntityFromContext(ctx);

            // On the server side the handler does nothing and returns null.
            if(ctx.side == Side.CLIENT)
            {
                int guiId = message.guiId;
                // The three coordinate values are cast to int, which truncates toward zero, so
                // -0.5 becomes 0.
                mp.openGui(RealLifeMod.INSTANCE,guiId,mp.field_70170_p,(int)mp.field_70165_t, (int)mp.field_70163_u, (int)mp.field_70161_v);
            }

            return null;
        }
    }
}
