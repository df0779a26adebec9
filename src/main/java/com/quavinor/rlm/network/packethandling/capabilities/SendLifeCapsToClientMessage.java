package com.quavinor.rlm.network.packethandling.capabilities;

import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

// Syncs the life capability values to the client; GUI updates carry only the changing values
public class SendLifeCapsToClientMessage implements IMessage {

    private byte gender;
    private String name;
    private String surname;
    private int heartRate;
    private int money;
    private int sweatintensity;

    //<editor-fold defaultstate="collapsed" desc="Message-Instructions">
    private float water;
    private float bodyTemp;
    private float bladderFill;
    private float tummyFill;
    private boolean isUpdateForGUIMessage = false;
    private boolean sweating;
    //</editor-fold>

    public SendLifeCapsToClientMessage() {
    }

    public SendLifeCapsToClientMessage(ILife lifeCaps) {
        this.isUpdateForGUIMessage =false;
        this.gender = lifeCaps.getGender();
        this.name = lifeCaps.getName();
        this.surname = lifeCaps.getSurname();
        this.water = lifeCaps.getWater();
        this.heartRate = lifeCaps.getHeartRate();
        this.bodyTemp = lifeCaps.getBodyTemp();
        this.money = lifeCaps.getMoney();
        this.bladderFill = lifeCaps.getBladderFill();
        this.tummyFill = lifeCaps.getTummyFillAmount();
        this.sweating = lifeCaps.isSweating();
        this.sweatintensity = lifeCaps.getSweatIntensity();
    }

    public SendLifeCapsToClientMessage(float water, float bladderFill, float tummyFill, float bodyTemp, int heartRate, boolean sweating, int sweatintensity)
    {
        this.isUpdateForGUIMessage = true;
        this.water = water;
        this.heartRate = heartRate;
        this.bodyTemp = bodyTemp;
        this.bladderFill = bladderFill;
        this.tummyFill = tummyFill;
        this.sweating = sweating;
        this.sweatintensity = sweatintensity;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Decode the received ByteBuf into the same variables
        // The byte you created in toBytes can now be accessed with readByte()
        this.isUpdateForGUIMessage = buf.readBoolean();
        if(!this.isUpdateForGUIMessage)
        {
            this.gender = buf.readByte();
            // Always use the same order in reading as in writing or you won't be able to convert
            // the ByteBuf into your variables properly
            int length = buf.readInt();
            this.name = String.valueOf(buf.readCharSequence(length, Charset.defaultCharset()));
            int lengthSurname = buf.readInt();
            this.surname = String.valueOf(buf.readCharSequence(lengthSurname,Charset.defaultCharset()));
            this.money = buf.readInt();
        }
        this.water = buf.readFloat();
        this.heartRate = buf.readInt();
        this.bodyTemp = buf.readFloat();
        this.bladderFill = buf.readFloat();
        this.tummyFill = buf.readFloat();
        this.sweating = buf.readBoolean();
        this.sweatintensity = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {

        buf.writeBoolean(this.isUpdateForGUIMessage);
        if(!this.isUpdateForGUIMessage)
        {
            buf.writeByte(this.gender);
            // Always use the same order in writing as in reading or you won't be able to convert
            // the ByteBuf into your variables properly
            buf.writeInt(name.getBytes(Charset.defaultCharset()).length);
            buf.writeCharSequence(name, Charset.defaultCharset());
            buf.writeInt(surname.getBytes(Charset.defaultCharset()).length);
            buf.writeCharSequence(surname,Charset.defaultCharset());
            buf.writeInt(money);
        }

        buf.writeFloat(water);
        buf.writeInt(heartRate);
        buf.writeFloat(bodyTemp);
        buf.writeFloat(bladderFill);
        buf.writeFloat(tummyFill);
        buf.writeBoolean(sweating);
        buf.writeInt(sweatintensity);
    }

    public static class SendLifeCapsToClientMessageHandler implements IMessageHandler<SendLifeCapsToClientMessage, IMessage> {

        @Override
        public IMessage onMessage(SendLifeCapsToClientMessage message, MessageContext ctx) {
            // Always use a construct like this to actually handle your message. This ensures that
            // your 'handle' code is run on the main Minecraft thread. 'onMessage' itself
            // is called on the networking thread so it is not safe to do a lot of things
            // here.
            if (ctx.side== Side.CLIENT){
                Minecraft.func_71410_x().func_152344_a(() -> {
                    EntityPlayerSP sp = Minecraft.func_71410_x().field_71439_g;
                    // Now we can use the methods defined in our interface
                    if(sp.hasCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS,null))
                    {
                        ILife clientLife = sp.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS,sp.func_184172_bi());
                        if(!message.isUpdateForGUIMessage)
                        {
                            clientLife.setGender(message.gender);
                            clientLife.setName(message.name);
                            clientLife.setSurname(message.surname);
                            clientLife.setMoney(message.money);
                        }
                        clientLife.setWater(message.water);
                        clientLife.setHeartRate(message.heartRate);
                        clientLife.setBodyTemp(message.bodyTemp);
                        clientLife.setBladderFill(message.bladderFill);
                        clientLife.setTummyFillAmount(message.tummyFill);
                        clientLife.setSweating(message.sweating);
                        clientLife.setSweatIntensity(message.sweatintensity);
                    }
                });
            }
            // No response packet
            return null;
        }
    }
}
