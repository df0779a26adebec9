/* Stand-in for Minecraft 1.12.2 (with Forge's additions): a stack of an item, its NBT and the capabilities its item gives it. */
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);
    private final Item item;
    private int stackSize;
    private NBTTagCompound stackTagCompound;
    private final ICapabilityProvider capabilities;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.stackSize = count;
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    /** Reads a stack as the game saves it: its item's name, count and tag. */
    public ItemStack(NBTTagCompound compound) {
        // Damage and ForgeCaps are not read, unlike Minecraft.
        this(Items.REGISTRY.getValue(new ResourceLocation(compound.func_74779_i("id"))), compound.func_74762_e("Count"));
        if (compound.func_74764_b("tag")) stackTagCompound = compound.func_74775_l("tag");
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        compound.func_74778_a("id", String.valueOf(item.getRegistryName()));
        // Count is an int tag here, while Minecraft saves a byte, and no Damage is written.
        compound.func_74768_a("Count", stackSize);
        if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.func_74737_b());
        return compound;
    }

    public Item func_77973_b() { return item; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || stackSize <= 0; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }

    public void func_190920_e(int size) { stackSize = size; }

    public void func_190917_f(int quantity) { stackSize += quantity; }

    public void func_190918_g(int quantity) { stackSize -= quantity; }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, stackSize);
        if (stackTagCompound != null) copy.stackTagCompound = (NBTTagCompound) stackTagCompound.func_74737_b();
        return copy;
    }

    public boolean func_77942_o() { return stackTagCompound != null; }

    public NBTTagCompound func_77978_p() { return stackTagCompound; }

    public void func_77982_d(NBTTagCompound tag) { stackTagCompound = tag; }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    /**
     * A custom name in the tag's display compound is ignored, unlike Minecraft, which shows it
     * first.
     */
    public String func_82833_r() { return item.func_77653_i(this); }

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) { return item.func_77659_a(world, player, hand); }

    public ItemStack func_77950_b(World world, EntityLivingBase entity) { return item.func_77654_b(this, world, entity); }

    public int func_77988_m() { return item.func_77626_a(this); }

    /** The name, then the item's own lines; Forge's ItemTooltipEvent gets the whole list last. */
    public List<String> func_82840_a(EntityPlayer player, ITooltipFlag advanced) {
        List<String> list = new ArrayList<String>();
        // Only the name and the item's lines go in; Minecraft also adds enchantments, attribute
        // modifiers and, for advanced tooltips, the item id.
        list.add(func_82833_r());
        item.func_77624_a(this, player == null ? null : player.field_70170_p, list, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, list, advanced));
        return list;
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : stackSize + "x" + item.getRegistryName() + (stackTagCompound == null ? "" : " " + stackTagCompound);
    }
}
