/* Stand-in for Minecraft 1.12.2: an entity, with the capabilities that mods attach to it as it is made. */
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70160_al;
    public boolean field_70128_L;
    protected Random field_70146_Z = new Random();
    public int field_190534_ay;
    private boolean sprinting;
    protected UUID field_96093_i = UUID.randomUUID();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70088_a();
        // Forge's EntityConstructing event, which the game also posts here, is left out.
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<Entity>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = new LinkedHashMap<ResourceLocation, ICapabilityProvider>(event.getCapabilities());
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound compound);

    protected abstract void func_70014_b(NBTTagCompound compound);

    public String func_70005_c_() { return "entity"; }

    public String func_189512_bd() { return field_96093_i.toString(); }

    public void func_145747_a(ITextComponent component) {
    }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

    public EnumFacing func_184172_bi() { return func_174811_aO(); }

    public Random func_70681_au() { return field_70146_Z; }

    public World func_130014_f_() { return field_70170_p; }

    /**
     * Ignores fire immunity and, on the client, the synced burning flag, both of which the game
     * checks.
     */
    public boolean func_70027_ad() { return field_190534_ay > 0; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public boolean func_70055_a(Material material) {
        BlockPos eyes = new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return field_70170_p.func_180495_p(eyes).func_185904_a() == material;
    }

    public boolean func_70089_S() { return !field_70128_L; }

    public boolean func_70090_H() {
        // Checks one block at the feet; the game returns a flag set from the bounding box touching
        // water.
        return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v)).func_185904_a() == Material.field_151586_h;
    }

    /**
     * Always false here; the game is true while the entity rides another.
     */
    public boolean func_184218_aH() { return false; }

    public MinecraftServer func_184102_h() { return field_70170_p.func_73046_m(); }

    public Vec3d func_70040_Z() {
        float f = MathHelper.func_76134_b(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-field_70125_A * 0.017453292F);
        float f3 = MathHelper.func_76126_a(-field_70125_A * 0.017453292F);
        return new Vec3d(f1 * f2, f3, f * f2);
    }

    /**
     * partialTicks is ignored; the game interpolates from the previous tick's position.
     */
    public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }

    /** Traces blocks along the look, passing through liquids; the last block passed comes back when nothing is hit. */
    public RayTraceResult func_174822_a(double blockReachDistance, float partialTicks) {
        Vec3d eyes = func_174824_e(partialTicks);
        Vec3d look = func_70040_Z();
        Vec3d end = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
        return field_70170_p.func_147447_a(eyes, end, false, false, true);
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Prints instead of playing the sound through the world; volume and pitch are ignored.
        System.out.println("[sound] " + sound.getSoundName().func_110623_a());
    }

    public void func_70071_h_() {
        // Only counts fire down; the game also deals fire damage every 20 ticks.
        if (field_190534_ay > 0) field_190534_ay--;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) if (p.hasCapability(capability, facing)) return true;
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            T t = p.getCapability(capability, facing);
            if (t != null) return t;
        }
        return null;
    }

    /** Saves the entity as the game does, the capability data under ForgeCaps. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        NBTTagList pos = new NBTTagList();
        pos.func_74742_a(new NBTTagDouble(field_70165_t));
        pos.func_74742_a(new NBTTagDouble(field_70163_u));
        pos.func_74742_a(new NBTTagDouble(field_70161_v));
        compound.func_74782_a("Pos", pos);
        // Separate Yaw and Pitch keys here; the game saves both in a Rotation list, plus motion
        // and UUID.
        compound.func_74776_a("Yaw", field_70177_z);
        compound.func_74776_a("Pitch", field_70125_A);
        compound.func_74768_a("Fire", field_190534_ay);
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof ICapabilitySerializable) caps.func_74782_a(e.getKey().toString(), ((ICapabilitySerializable) e.getValue()).serializeNBT());
        }
        compound.func_74782_a("ForgeCaps", caps);
        func_70014_b(compound);
        return compound;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos");
        if (pos.func_74745_c() == 3) {
            field_70165_t = pos.func_150309_d(0);
            field_70163_u = pos.func_150309_d(1);
            field_70161_v = pos.func_150309_d(2);
        }
        field_70177_z = compound.func_74760_g("Yaw");
        field_70125_A = compound.func_74760_g("Pitch");
        field_190534_ay = compound.func_74762_e("Fire");
        NBTTagCompound caps = compound.func_74775_l("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof ICapabilitySerializable && caps.func_74764_b(e.getKey().toString())) {
                ((ICapabilitySerializable) e.getValue()).deserializeNBT(caps.func_74781_a(e.getKey().toString()));
            }
        }
        func_70037_a(compound);
    }
}
