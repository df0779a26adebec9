/*
 * A message that carries a capability's resource location, a key, a value string and a data-type
 * tag, plus a flag asking the receiver to send the result back. The server handler drops keys
 * outside its allowed list. Otherwise it applies the value on the main thread to the sending
 * player's life or mod-coach capability and can reply with the stored value. The client handler
 * does the same for the local player and replies to the server. Replies always carry the flag as
 * false, so each exchange ends after one round trip.
 */
package com.quavinor.rlm.network.packethandling.capabilities;

import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.common.capabilities.modcoach.IModCoach;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsProvider;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

// Sends a single capability value, encoded as a string, to the other side
public class SendCapsValueToSide implements IMessage {

    private String key;
    private String value;
    /**
     * Neither key, value nor dataType is interpreted here. They are handed to the capability's
     * encoded-value methods.
     */
    private String dataType;
    /**
     * Must be set before toBytes runs, because toBytes calls toString on it and a message built
     * with the no-arg constructor would have null here.
     */
    private ResourceLocation capsResourceLocation =null;
    /**
     * When true, the receiver sends back the value as stored after its update.
     */
    public boolean updateOtherSide;

    /**
     * Used by the network layer before fromBytes fills the fields.
     */
    public SendCapsValueToSide() {
    }

    public SendCapsValueToSide(ResourceLocation capsResourceLocation, String key, String value, String dataType, boolean updateOtherSide)
    {
        this();
        this.capsResourceLocation = capsResourceLocation;
        this.key = key;
        this.value = value;
        this.dataType = dataType;
        this.updateOtherSide=updateOtherSide;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Each string is read as an int byte length followed by that many bytes. The read order
        // must match toBytes, and both machines must share a default charset for the lengths to
        // line up.
        int stringLengthCapsResourceLocation = buf.readInt();
        this.capsResourceLocation = new ResourceLocation((String) buf.readCharSequence(stringLengthCapsResourceLocation,Charset.defaultCharset()));
        int stringLengthKey = buf.readInt();
        this.key = String.valueOf(buf.readCharSequence(stringLengthKey,Charset.defaultCharset()));
        int valueStringLength = buf.readInt();
        this.value = String.valueOf(buf.readCharSequence(valueStringLength,Charset.defaultCharset()));
        int dataTypeStringLength = buf.readInt();
        this.dataType = String.valueOf(buf.readCharSequence(dataTypeStringLength,Charset.defaultCharset()));
        this.updateOtherSide = buf.readBoolean();
    }

    private String decodeBufValueFromEncodedDataType(ByteBuf buf)
    {
        return null;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // The prefix is a byte count, not a character count: "é" is 2 bytes in UTF-8 although its
        // length() is 1, and readCharSequence consumes exactly the prefixed number of bytes.
        buf.writeInt(capsResourceLocation.toString().getBytes(Charset.defaultCharset()).length);
        buf.writeCharSequence(capsResourceLocation.toString(),Charset.defaultCharset());
        buf.writeInt(key.getBytes(Charset.defaultCharset()).length);
        buf.writeCharSequence(key,Charset.defaultCharset());
        buf.writeInt(value.getBytes(Charset.defaultCharset()).length);
        buf.writeCharSequence(value,Charset.defaultCharset());
        buf.writeInt(dataType.getBytes(Charset.defaultCharset()).length);
        buf.writeCharSequence(dataType,Charset.defaultCharset());
        buf.writeBoolean(updateOtherSide);
    }

    private void writeDataToBufferFromType(String dataTypeToWrite, String valueToWrite, ByteBuf buf)
    {
    }

    public static class SendDataCapsToServerHandler implements IMessageHandler<SendCapsValueToSide, IMessage> {

        // The only values a client sets on its player: its profile and that it was edited, view mode, peeing, the water it drinks by hand and that it has seen the thirst introduction
        private static final List<String> CLIENT_KEYS = Arrays.asList("name", "surname", "gender", "playerviewmode", "activepeeing", "peeing", "water", "profileeditedinitially", "playerknowsthirst");

        @Override
        public IMessage onMessage(SendCapsValueToSide message, MessageContext ctx)
        {
            // The filter runs on the network thread, before any scheduling. A key that is not
            // listed, including a null key, is dropped with no reply, and this applies to both
            // capabilities.
            if(!CLIENT_KEYS.contains(message.key)) return null;
            // Always use a construct like this to actually handle your message. This ensures that
            // your 'handle' code is run on the main Minecraft thread. 'onMessage' itself
            // is called on the networking thread so it is not safe to do a lot of things
            // here.
            ctx.getServerHandler().field_147369_b.func_184102_h().func_152344_a(() -> {
                // The two checks are independent, so a location that matches neither capability
                // changes nothing.
                if(message.capsResourceLocation.equals(RLMCapabilityHandler.RLM_LIFE_CAP))
                {
                    System.out.println("Works");
                    // The result is used without a null check, so the sending player must carry
                    // this capability.
                    ILife caps = ctx.getServerHandler().field_147369_b.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS,null);
                    caps.updateCapsValueFromEncodedDataType(message.key,message.value,message.dataType);
                    if(message.updateOtherSide)
                    {
                        // The reply reads the value back from the capability instead of echoing
                        // what was sent, so the client ends up with the server's stored value. Its
                        // false flag stops the client handler from sending once more.
                        RLMPacketHandler.INSTANCE.sendTo(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP,message.key,caps.getValueFromEncodedDataType(message.key,message.dataType),message.dataType,false), ctx.getServerHandler().field_147369_b);
                        System.out.println("Updated other side + SERVER");
                    }
                }
                if(message.capsResourceLocation.equals(RLMCapabilityHandler.RLM_MOD_COACH_CAP))
                {
                    IModCoach caps = ctx.getServerHandler().field_147369_b.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null);
                    // The mod-coach keys that are accepted are limited to the same CLIENT_KEYS
                    // list as the life keys.
                    caps.updateCapsValueFromEncodedDataType(message.key,message.value,message.dataType);
                    if(message.updateOtherSide)
                    {
                        RLMPacketHandler.INSTANCE.sendTo(new SendCapsValueToSide(RLMCapabilityHandler.RLM_MOD_COACH_CAP,message.key,caps.getValueFromEncodedDataType(message.key,message.dataType),message.dataType,false), ctx.getServerHandler().field_147369_b);
                        System.out.println("Updated other side + SERVER");
                    }
                }
            });
            return null;
        }
    }
    /**
     * Applies updates to the local player on the client main thread and has no key filter of its
     * own.
     */
    public static class SendDataCapsToClientHandler implements IMessageHandler<SendCapsValueToSide, IMessage> {

        @Override
        public IMessage onMessage(SendCapsValueToSide message, MessageContext ctx)
        {
            // Always use a construct like this to actually handle your message. This ensures that
            // your 'handle' code is run on the main Minecraft thread. 'onMessage' itself
            // is called on the networking thread so it is not safe to do a lot of things
            // here.
            Minecraft.func_71410_x().func_152344_a(() -> {
                if(message.capsResourceLocation.equals(RLMCapabilityHandler.RLM_LIFE_CAP))
                {
                    ILife caps = Minecraft.func_71410_x().field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
                    caps.updateCapsValueFromEncodedDataType(message.key,message.value,message.dataType);
                    if(message.updateOtherSide)
                    {
                        // The server's CLIENT_KEYS filter still applies, so a reply for an
                        // unlisted key is ignored there.
                        RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP,message.key,caps.getValueFromEncodedDataType(message.key,message.dataType),message.dataType,false));
                        System.out.println("Updated other side + SERVER");
                    }
                }
                if(message.capsResourceLocation.equals(RLMCapabilityHandler.RLM_MOD_COACH_CAP))
                {
                    IModCoach caps = Minecraft.func_71410_x().field_71439_g.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null);
                    caps.updateCapsValueFromEncodedDataType(message.key,message.value,message.dataType);
                    if(message.updateOtherSide)
                    {
                        // As with the life capability, false here ends the exchange after this one
                        // reply.
                        RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_MOD_COACH_CAP,message.key,caps.getValueFromEncodedDataType(message.key,message.dataType),message.dataType,false));
                        System.out.println("Updated other side + SERVER");
                    }
                }
            });
            return null;
        }
    }
}
