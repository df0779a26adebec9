/* Stand-in for Minecraft 1.12.2: a potion (here the water bottle): drunk over 32 ticks, leaving a glass bottle. */
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemPotion extends Item {
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        EntityPlayer player = entityLiving instanceof EntityPlayer ? (EntityPlayer) entityLiving : null;
        // No potion effects reach the drinker here, unlike Minecraft, which applies them on the
        // server.
        if (player == null || !player.func_184812_l_()) stack.func_190918_g(1);
        if (player == null || !player.func_184812_l_()) {
            if (stack.func_190926_b()) return new ItemStack(Items.field_151069_bo);
            if (player != null) player.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
        }
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) { return 32; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.DRINK; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        playerIn.func_184598_c(handIn);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return I18n.func_74838_a(PotionUtils.func_185191_c(stack).func_185174_b("potion.effect."));
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        PotionUtils.func_185182_a(stack, tooltip, 1.0F);
    }
}
