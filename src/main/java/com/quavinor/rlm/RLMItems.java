/*
 * Creates the mod's two items when the class loads. It gives each item a creative tab and
 * registers both when Forge fires the item registry event, then maps each to its inventory model
 * on the client's model registry event. Each tab shows one of the items as its icon.
 */
package com.quavinor.rlm;

import com.quavinor.rlm.common.items.ItemBottle;
import com.quavinor.rlm.common.items.ItemIDCard;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = RealLifeMod.MODID)
public class RLMItems {

	
	public static ItemBottle ITEM_BOTTLE_EMPTY = new ItemBottle("item_bottle");
	public static ItemIDCard ID_CARD = new ItemIDCard();

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {

		RealLifeMod.log("Registering new Items.");
		
		// Tabs are assigned here and not in the field initializers, because the tab fields are
		// declared below the items and are still null while the item fields initialize.
		ITEM_BOTTLE_EMPTY.func_77637_a(tabRLMFood);
		ID_CARD.func_77637_a(tabRLMInfraStructure);
		
		event.getRegistry().registerAll(ITEM_BOTTLE_EMPTY, ID_CARD);
		
		RealLifeMod.log("Successfully registered Real Life Mod Items.");

	}
	
	/**
	 * Points the given metadata of the item at the model named after its registry name with the
	 * inventory variant, so the registry name must already be set.
	 */
	public static void registerRenderer(Item item, int meta) {
		ModelLoader.setCustomModelResourceLocation(item, meta,
				new ModelResourceLocation(item.getRegistryName(), "inventory"));
	}

	@SubscribeEvent
	public static void registerItemRenderers(ModelRegistryEvent event) {
		
		registerRenderer(ITEM_BOTTLE_EMPTY, 0);
		registerRenderer(ID_CARD, 0);
		
	}

	/**
	 * Sets the registry name, which registration and the model mapping both rely on, and passes
	 * the same string to func_77655_b.
	 */
	public static void setItemName(Item item, String itemName) {

		item.setRegistryName(itemName);
		item.func_77655_b(itemName);

	}

	static final CreativeTabs tabRLMFood = new CreativeTabs("tabRLMFood") {
		
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ITEM_BOTTLE_EMPTY);
		}
	};
	
	static final CreativeTabs tabRLMInfraStructure = new CreativeTabs("tabRLMInfraStructure") {
		
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ID_CARD);
		}
	};
	
}
