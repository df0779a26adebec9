/*
 * Implements a fillable drinking bottle on top of Forge's universal bucket. Each stack carries a
 * FluidHandlerUniversalBottle, and getFluid reads the fluid through it. Every other method
 * branches on that fluid, covering the display name, tooltip, model property and right-click
 * behaviour. Right-clicking an empty bottle on a fluid block fills a one-item copy. Right-clicking
 * a filled one starts the drink action, which on finish adds water to the player's life capability
 * and returns an empty bottle.
 */
package com.quavinor.rlm.common.items;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RLMItems;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.fluids.FluidHandlerUniversalBottle;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.UniversalBucket;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.ItemHandlerHelper;

public class ItemBottle extends UniversalBucket{

    /**
     * This one empty stack is built once and is the same object each time getEmpty is called or
     * the creative list is filled.
     */
    private final ItemStack emptyStack;

    public ItemBottle(String name) {
        // With the one-argument constructor, the capacity defaults to 1000.
        this(name, 1000);
    }

    public ItemBottle(String name, int bucketVolume) {
        super(bucketVolume, ItemStack.field_190927_a, true);

        emptyStack = new ItemStack(this);

        RLMItems.setItemName(this, name);

        // The "rlm:type" property lets item models switch between the empty and filled looks.
        func_185043_a(new ResourceLocation("rlm:type"), new SubItemPropertyGetter());
    }

    @Override
    public void func_150895_a(@Nullable CreativeTabs tab, NonNullList<ItemStack> subItems) {
        // Entries are added only for a tab this item belongs to.
        if (!this.func_194125_a(tab)) {
            return;
        }

        subItems.add(emptyStack);
        for (Fluid fluid : FluidRegistry.getRegisteredFluids().values()) {
            FluidStack fs = new FluidStack(fluid, getCapacity());
            ItemStack stack = new ItemStack(this);
            IFluidHandlerItem fluidHandler = stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
            // A bottle is listed for a fluid only when the handler accepts the full capacity. For
            // example, a fill that takes 500 of 1000 skips that fluid.
            if (fluidHandler != null && fluidHandler.fill(fs, true) == fs.amount) {
                ItemStack filled = fluidHandler.getContainer();
                subItems.add(filled);
            }
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Filled bottles that hold anything other than water get the fill hint as well.
        if (getFluid(stack) != null && getFluid(stack).getFluid() == FluidRegistry.WATER) {
            tooltip.add(ChatFormatting.WHITE.toString() + ChatFormatting.UNDERLINE + "Rightclick" + ChatFormatting.RESET + " & " + ChatFormatting.UNDERLINE + "hold" + ChatFormatting.RESET + " to consume.");
            tooltip.add(ChatFormatting.AQUA + "0.5l" + ChatFormatting.RESET + " water left.");
        } else {
            tooltip.add(ChatFormatting.WHITE.toString() + ChatFormatting.UNDERLINE + "Rightclick" + ChatFormatting.RESET + ChatFormatting.AQUA + " water" + ChatFormatting.RESET + " to " + ChatFormatting.UNDERLINE + "fill" + ChatFormatting.RESET + " the bottle");
        }
    }

    @Nonnull
    @Override
    public String func_77653_i(ItemStack stack) {
        FluidStack fluidStack = getFluid(stack);
        String unlocalisedName = func_77657_g(stack);
        if (fluidStack == null) {
            // With no fluid, the plain "<name>.name" translation is used, trimmed.
            return I18n.func_74838_a(unlocalisedName + ".name").trim();
        }

        // A per-fluid key such as "<name>.filled.water.name" takes priority when a translation
        // exists. Otherwise the generic filled key is formatted with the fluid's localised name.
        String fluidUnlocalisedName = unlocalisedName + ".filled." + fluidStack.getFluid().getName() + ".name";
        if (I18n.func_94522_b(fluidUnlocalisedName)) {
            return I18n.func_74838_a(fluidUnlocalisedName);
        }

        return I18n.func_74837_a(unlocalisedName + ".filled.name", fluidStack.getLocalizedName());
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack heldItem = player.func_184586_b(hand);
        FluidStack fluidStack = getFluid(heldItem);
        // A bottle holding any fluid starts the use action instead of picking up more.
        if (fluidStack != null) {
            player.func_184598_c(hand);
            return new ActionResult(EnumActionResult.SUCCESS, heldItem);
        }

        // The ray trace includes fluids, so a click on a water surface hits the water block
        // itself.
        RayTraceResult target = this.func_77621_a(world, player, true);

        if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK) {
            return new ActionResult(EnumActionResult.PASS, heldItem);
        }

        BlockPos pos = target.func_178782_a();

        // Pickup is tried on a one-item copy, so a failed attempt leaves the held stack untouched.
        ItemStack singleBottle = heldItem.func_77946_l();
        singleBottle.func_190920_e(1);
        FluidActionResult filledResult = FluidUtil.tryPickUpFluid(singleBottle, player, world, pos, target.field_178784_b);
        if (filledResult.isSuccess()) {
            ItemStack filledBottle = filledResult.result;
            // In creative mode the held count is not reduced.
            if (player.field_71075_bZ.field_75098_d) {
                return new ActionResult(EnumActionResult.SUCCESS, filledBottle);
            }

            // For example, holding 3 empty bottles leaves 2 in hand and gives the filled one
            // separately. Holding 1 puts the filled bottle straight into the hand.
            heldItem.func_190918_g(1);
            if (heldItem.func_190926_b()) {
                return new ActionResult(EnumActionResult.SUCCESS, filledBottle);
            } else {
                ItemHandlerHelper.giveItemToPlayer(player, filledBottle);
                return new ActionResult(EnumActionResult.SUCCESS, heldItem);
            }
        }

        return new ActionResult(EnumActionResult.PASS, heldItem);
    }

    public ItemStack getEmpty() {
        return emptyStack;
    }

    @Nullable
    public FluidStack getFluid(ItemStack container) {
        return FluidUtil.getFluidContained(container);
    }

    /**
     * Every stack gets its own fluid handler sized to this item's capacity. getFluid, filling and
     * the sub-item list all depend on it.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return new FluidHandlerUniversalBottle(stack, getCapacity());
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // For players, the drunk amount is fixed at 0.5 and an empty bottle is returned whatever
        // fluid was held. Other entities use the bucket behaviour. The life capability is read
        // without a null check, so it must be attached to every player.
        if(entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)entityLiving;
            ILife lifeCaps = player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);

            lifeCaps.consumeWater(0.5f); //TODO derive these magic values
            return new ItemStack(RLMItems.ITEM_BOTTLE_EMPTY);
        }
        return super.func_77654_b(stack, worldIn, entityLiving);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32; //TODO make configurable
    }

    /**
     * This is an inner class because it calls the enclosing item's getFluid. It returns 1 for any
     * contained fluid and 0 when the bottle is empty.
     */
    public class SubItemPropertyGetter implements IItemPropertyGetter {
        @Override
        public float func_185085_a(ItemStack stack, World worldIn, EntityLivingBase entityIn) {
            FluidStack fluidStack = getFluid(stack);
            if (fluidStack != null) {
                return 1.0f; //TODO return proper float
            }
            return 0.0f;
        }
    }

}
