/*
 * Stand-in for Forge (FML) 1.12.2's simple channel. A message is written with toBytes, read into a
 * new instance with fromBytes and handed to the handler registered for its class and the receiving
 * side. With no client in this process, a message to a client is printed as one line instead.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new LinkedHashMap<String, IMessageHandler<IMessage, IMessage>>();
    private final Map<Class<?>, Integer> discriminators = new LinkedHashMap<Class<?>, Integer>();

    public SimpleNetworkWrapper(String channel) { this.channel = channel; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            java.lang.reflect.Constructor<?> c = handler.getDeclaredConstructor();
            c.setAccessible(true);
            handlers.put(message.getName() + "/" + side, (IMessageHandler<IMessage, IMessage>) c.newInstance());
        } catch (Exception e) {
            throw new RuntimeException("Could not make the handler " + handler.getName(), e);
        }
        discriminators.put(message, discriminator);
    }

    /** The registered handlers, as "message class/side". */
    public java.util.Set<String> registeredHandlers() { return handlers.keySet(); }

    public void sendToServer(IMessage message) {
        MinecraftServer server = MinecraftServer.running();
        Minecraft mc = Minecraft.running();
        // When either running() call gives null or field_71439_g is null, the message is dropped
        // silently; Forge sends it on the client's connection.
        if (server == null || mc == null || mc.field_71439_g == null) return;
        EntityPlayerMP sender = server.getPlayer(mc.field_71439_g.func_70005_c_());
        if (sender == null) return;
        deliver(message, Side.SERVER, new MessageContext(sender.field_71135_a, Side.SERVER));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Minecraft mc = Minecraft.running();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(player.func_70005_c_())) {
            deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
            return;
        }
        ByteBuf buf = encode(message);
        System.out.println("[packet -> " + player.func_70005_c_() + "] " + channel + " #" + discriminators.get(message.getClass()) + " "
                + message.getClass().getSimpleName() + " " + ByteBufUtil.hexDump(buf));
    }

    private ByteBuf encode(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return buf;
    }

    private void deliver(IMessage message, Side side, MessageContext ctx) {
        IMessageHandler<IMessage, IMessage> handler = handlers.get(message.getClass().getName() + "/" + side);
        if (handler == null) throw new IllegalStateException("No handler for " + message.getClass().getName() + " on side " + side);
        IMessage received;
        try {
            java.lang.reflect.Constructor<? extends IMessage> c = message.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            received = c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        received.fromBytes(encode(message));
        // The handler runs at once on the calling thread, inside the send call; Forge runs it on
        // the network thread when the packet arrives.
        IMessage reply = handler.onMessage(received, ctx);
        if (reply != null) {
            if (side == Side.SERVER) sendTo(reply, ctx.getServerHandler().field_147369_b);
            else sendToServer(reply);
        }
    }
}
