/* Stand-in for Minecraft 1.12.2: the glass bottle, filled by right clicking water. */
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemGlassBottle extends Item {
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        RayTraceResult target = func_77621_a(worldIn, playerIn, true);
        // No edit-permission check, unlike Minecraft.
        if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK
                || worldIn.func_180495_p(target.func_178782_a()).func_185904_a() != Material.field_151586_h) {
            return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
        }
        playerIn.func_184185_a(SoundEvents.field_187618_I, 1.0F, 1.0F);
        ItemStack water = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b);
        if (!playerIn.func_184812_l_()) stack.func_190918_g(1);
        if (stack.func_190926_b()) return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, water);
        // With a full inventory the water bottle is lost; Minecraft drops it instead.
        playerIn.field_71071_by.func_70441_a(water);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }
}
