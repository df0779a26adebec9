/*
 * Declares the side-specific hooks a proxy provides: one for each of the three mod loading phases,
 * plus a way to find the player behind a network message's context.
 */
package com.quavinor.rlm.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public interface IProxy {

    void preInit(FMLPreInitializationEvent event);
    void init(FMLInitializationEvent event);
    void postInit(FMLPostInitializationEvent event);
    EntityPlayer getPlayerEntityFromContext(MessageContext ctx);
}
