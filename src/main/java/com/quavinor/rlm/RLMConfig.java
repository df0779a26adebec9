/*
 * Holds the mod's settings as public static fields that other code reads directly, backed by a
 * Forge Configuration file. initConfig must run once during pre-initialization to bind the file,
 * and syncConfig then copies each stored value into its field. When the in-game config screen
 * changes values, the change event saves and re-syncs the same shared Configuration.
 */
package com.quavinor.rlm;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = RealLifeMod.MODID)
public class RLMConfig {

	/**
	 * Both fields are set only by initConfig; until then they are null, and onConfigChanged or
	 * syncConfig would fail on them.
	 */
	public static File configFile;
	public static Configuration config;

	/**
	 * These initial values hold only until the first sync; syncConfig overwrites every one from
	 * the file and uses the same defaults for missing keys.
	 */
	public static boolean allowUnrealisticZombies = false;
	public static boolean zombiesWhenDiseases = true;
	public static boolean lookForUpdates = true;
	public static boolean autoUpdate = true;
	public static boolean showWaterMessageOnLogin = false;
	public static String userDatabaseHost = "modhub.example:3306";
	public static String updateFileAddress = "https://www.modhub.example/rlm.info";

	public static void initConfig(FMLPreInitializationEvent event){

		configFile = event.getSuggestedConfigurationFile();
		config = new Configuration(configFile);
		syncConfig();
		
	}
	
	/**
	 * The config screen has set its values on config when Done posts this, so they are saved
	 * before syncConfig reloads the file.
	 */
	@SubscribeEvent
	public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event){
		// Events from other mods' config screens are ignored.
		if(RealLifeMod.MODID.equals(event.getModID())){
			config.save();
			syncConfig();
		}
	}
	
	private static void syncConfig(){
		
		// Reloading first picks up values edited in the file by hand; the getters below then
		// create any missing key with its default and comment.
		config.load();
		// General
		showWaterMessageOnLogin = config.getBoolean("showWaterMessageOnLogin", "general", false, "Sends Chatmessage with the players current amount of water when logged in to a world.");
		
		// get(...).getBoolean(false) falls back to false when the stored text is not a valid
		// boolean.
		allowUnrealisticZombies = config.get("general", "Monsters should appear as usual", false, "Allows Zombies and other Monsters to appear at night (like in vanilla Minecraft)").getBoolean(false);
		RealLifeMod.log("Unrealistic Monsters was set to " + allowUnrealisticZombies);
		
		zombiesWhenDiseases = config.get("general", "Monstreous diseases", true, "Villagers and players will turn into monsters when diseases are taking over.").getBoolean(true);
		RealLifeMod.log("Diseases cause mutation to monsters was set to " + zombiesWhenDiseases);
		
		userDatabaseHost = config.getString("User database host", "general", "modhub.example:3306", "Host and port of the user database.");
		
		// Auto updates
		
		config.addCustomCategoryComment("Mod Updates", "");
		
		lookForUpdates = config.getBoolean("Look for mod updates", "Mod Updates", true, "Automatically searches for mod updates and makes them available for download.");
		autoUpdate = config.getBoolean("Auto download updates", "Mod Updates", true, "Automatically downloads newes mod version when game closes and puts it into the mod folder.");
		updateFileAddress = config.getString("Update file address", "Mod Updates", "https://www.modhub.example/rlm.info", "Address of the file with the newest version number.");
		
		
		// Saving writes back any keys and comments created during this pass.
		config.save();
	}

}
