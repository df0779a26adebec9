/*
 * Creates the mod's single channel "rlm" and registers three message and handler pairs on it.
 */
package com.quavinor.rlm.network.packethandling;

import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;
import com.quavinor.rlm.network.packethandling.capabilities.SendLifeCapsToClientMessage;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class RLMPacketHandler
{
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("rlm");

    /**
     * Each registration takes the next id (0, 1, 2). registerPackets must run exactly once on both
     * client and server, in the same order, so the ids match.
     */
    public static int packetID = 0;

    public static void registerPackets()
    {
        RLMPacketHandler.INSTANCE.registerMessage(SendLifeCapsToClientMessage.SendLifeCapsToClientMessageHandler.class, SendLifeCapsToClientMessage.class, packetID++, Side.CLIENT);
        // One message class is registered twice: id 1 is handled on the server and id 2 on the
        // client.
        RLMPacketHandler.INSTANCE.registerMessage(SendCapsValueToSide.SendDataCapsToServerHandler.class, SendCapsValueToSide.class, packetID++ , Side.SERVER);
        RLMPacketHandler.INSTANCE.registerMessage(SendCapsValueToSide.SendDataCapsToClientHandler.class, SendCapsValueToSide.class, packetID++ , Side.CLIENT);
    }
}
