/* Stand-in for Minecraft 1.12.2: a player. */
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    protected FoodStats field_71100_bB = new FoodStats();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public String func_70005_c_() { return name; }

    public String getDisplayNameString() { return name; }

    /**
     * Fixed at 1.62 whatever the pose; Minecraft lowers it when sleeping or sneaking.
     */
    @Override
    public float func_70047_e() { return 1.62F; }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    public FoodStats func_71024_bL() { return field_71100_bB; }

    /**
     * The off hand is always empty and cannot be set here, unlike Minecraft.
     */
    @Override
    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a; }

    @Override
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
    }

    /** Opens a mod's GUI as FML does: the server's container (none here), or on the client its screen. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (this instanceof EntityPlayerMP) {
            handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        } else {
            Object gui = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        field_71071_by.func_70443_b(compound.func_150295_c("Inventory"));
        field_71075_bZ.field_75098_d = compound.func_74762_e("playerGameType") == 1;
    }

    /**
     * Only the inventory and playerGameType are saved; Minecraft's player also saves its selected
     * slot, food, experience and abilities.
     */
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
        compound.func_74768_a("playerGameType", field_71075_bZ.field_75098_d ? 1 : 0);
    }
}
