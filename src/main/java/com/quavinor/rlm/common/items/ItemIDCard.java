/*
 * Defines the ID card item, registered as rlm:item_id_card. Using it opens the profile editing
 * screen through the mod's GUI handler, at the player's block position, and then returns the base
 * item's result.
 */
package com.quavinor.rlm.common.items;

import com.quavinor.rlm.RLMModGuiHandler;
import com.quavinor.rlm.RealLifeMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemIDCard extends Item {

    public ItemIDCard() {
        this.setRegistryName("rlm", "item_id_card");
        this.func_77655_b("item_id_card");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {

        // The player's block coordinates are passed as the GUI position arguments.
        playerIn.openGui(RealLifeMod.INSTANCE, RLMModGuiHandler.GUI_EDIT_PROFILE, worldIn, playerIn.func_180425_c().func_177958_n(), playerIn.func_180425_c().func_177956_o(), playerIn.func_180425_c().func_177952_p());

        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
