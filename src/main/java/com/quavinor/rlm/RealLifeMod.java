/*
 * Entry point that Forge loads for the mod. Forge injects the sided proxy and the instance, and
 * each of the three lifecycle phases is forwarded to the proxy. Pre-initialization sets up the GUI
 * handler, logging, config and packet handling in a fixed order, and the static log helpers write
 * through the logger it stores.
 */
package com.quavinor.rlm;

import com.quavinor.rlm.handlers.RLMKeyHandler;
import com.quavinor.rlm.network.RLMNetUtils;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.proxy.IProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.Logger;

@Mod(modid = RealLifeMod.MODID, name = RealLifeMod.NAME, version = RealLifeMod.VERSION, guiFactory = "com.quavinor.rlm.client.gui.RLMModGuiFactory", acceptedMinecraftVersions = "[1.12.2]")
public class RealLifeMod {

	public static final String MODID = "rlm";
	public static final String NAME = "Real Life Mod RELAUNCH";
	public static final String VERSION = "0.01";
	/**
	 * Null until preInit reads it from the event, so log must not be called before that point.
	 */
	private static Logger logger;
	public static RLMNetUtils netUtils;
	public static RLMPacketHandler packetHandler;
	public static RLMKeyHandler keyHandler;
	static 
	{
		
		// The static initializer runs when the class loads, ahead of every lifecycle event.
		FluidRegistry.enableUniversalBucket();
		
	}
	
	// Server and Client running proxy stuff
	@SidedProxy(clientSide = "com.quavinor.rlm.proxy.RLMClientProxy", serverSide = "com.quavinor.rlm.proxy.RLMServerProxy")
	public static IProxy proxy;

	// Basic Setup stuff
	@Mod.Instance(value = RealLifeMod.MODID)
	public static RealLifeMod INSTANCE;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		
		MinecraftForge.EVENT_BUS.register(proxy);
		NetworkRegistry.INSTANCE.registerGuiHandler(RealLifeMod.INSTANCE, new RLMModGuiHandler());
		logger = event.getModLog();
		
			
		RLMConfig.initConfig(event);
		log("Config was succesfully loaded.");
			
		// Runs after the config is loaded, so the proxy can read the synced values.
		proxy.preInit(event);
		
		netUtils = new RLMNetUtils();

		packetHandler = new RLMPacketHandler();
		RLMPacketHandler.registerPackets();
		
		log("Packets have been registered.");
			
		}
		

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		
		proxy.init(event);
		log("Initialization running!");
		
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		
		proxy.postInit(event);
		
	}

	public static void log(String message) {
		
		logger.info("[RLM] >> {}", message);
		
	}

	public static void log(Class classIn, String message) {
		
		// The class name is joined into the format text, while the message still goes through the
		// {} placeholder.
		logger.info("[RLM] " + classIn.getName() + " >> {}", message);
		
	}

}
