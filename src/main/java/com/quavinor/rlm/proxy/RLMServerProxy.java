/*
 * Common proxy, also used as the base of the client proxy. The constructor creates the event
 * handler. init registers the life and mod-coach capability interfaces, each with its storage and
 * implementation class. It then registers that handler and a new capability handler on the Forge
 * event bus. preInit only logs, and postInit does nothing here.
 */
package com.quavinor.rlm.proxy;

import com.quavinor.rlm.RealLifeMod;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCaps;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsStorage;
import com.quavinor.rlm.common.capabilities.modcoach.IModCoach;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCaps;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsStorage;
import com.quavinor.rlm.handlers.RLMEventHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RLMServerProxy implements IProxy{

    /**
     * Built once per proxy instance and put on the event bus in init.
     */
    private RLMEventHandler eventHandler;

    public RLMServerProxy(){
        eventHandler = new RLMEventHandler();
    }


    @Override
    public void preInit(FMLPreInitializationEvent event){
        RealLifeMod.log("preInit on ServerSide");
    }

    @Override
    public void init(FMLInitializationEvent event){
        // Each interface is registered once with its storage and the implementation class.
        CapabilityManager.INSTANCE.register(ILife.class, new RLMLifeCapsStorage(), RLMLifeCaps.class);
        CapabilityManager.INSTANCE.register(IModCoach.class, new RLMModCoachCapsStorage(), RLMModCoachCaps.class);

        RealLifeMod.log("Injecting Eventhandlers");
        MinecraftForge.EVENT_BUS.register(eventHandler);
        MinecraftForge.EVENT_BUS.register(new RLMCapabilityHandler());

    }

    @Override
    public void postInit(FMLPostInitializationEvent event){

    }

    @Override
    public EntityPlayer getPlayerEntityFromContext(MessageContext ctx) {
        // Always reads the player from the server handler, so this suits messages handled on the
        // server.
        return ctx.getServerHandler().field_147369_b;
    }

}
