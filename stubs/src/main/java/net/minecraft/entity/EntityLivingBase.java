/* Stand-in for Minecraft 1.12.2: a living entity, with health, effects and an item in use. */
package net.minecraft.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class EntityLivingBase extends Entity {
    public float field_191988_bg, field_70702_br, field_70701_bs;
    private float health = 20.0F;
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<Potion, PotionEffect>();
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;

    public EntityLivingBase(World world) { super(world); }

    public float func_110143_aJ() { return health; }

    /**
     * Always 20 here, unlike Minecraft, which reads the max health attribute.
     */
    public float func_110138_aP() { return 20.0F; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    /**
     * Replaces any effect of the same potion outright; Minecraft first checks that the effect can
     * apply and merges it into an existing one.
     */
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.func_188419_a(), effect); }

    public PotionEffect func_184589_d(Potion potion) { return activePotions.remove(potion); }

    public Map<Potion, PotionEffect> getActivePotionMap() { return activePotions; }

    public abstract ItemStack func_184586_b(EnumHand hand);

    public abstract void func_184611_a(EnumHand hand, ItemStack stack);

    /**
     * Posts no LivingEntityUseItemEvent.Start, unlike Forge, whose handlers can cancel the use or
     * change its duration.
     */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && field_184627_bm.func_190926_b()) {
            field_184627_bm = stack;
            field_184628_bn = stack.func_77988_m();
            activeHand = hand;
        }
    }

    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }

    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    /** One tick: effects run down, and an item in use counts down and is finished. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (Iterator<PotionEffect> it = activePotions.values().iterator(); it.hasNext();) if (!it.next().tick()) it.remove();
        if (func_184587_cr()) {
            if (func_184586_b(activeHand) != field_184627_bm) func_184602_cy();
            else if (--field_184628_bn <= 0 && !field_70170_p.field_72995_K) func_71036_o();
        }
    }

    /**
     * Finishes the item in use: on the server when its count runs out, on the client when the server says so;
     * then posts LivingEntityUseItemEvent.Finish.
     */
    public void func_71036_o() {
        if (!func_184587_cr()) return;
        ItemStack used = field_184627_bm.func_77946_l();
        ItemStack result = field_184627_bm.func_77950_b(field_70170_p, this);
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, result));
        func_184611_a(activeHand, result);
        func_184602_cy();
    }

    @Override
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        compound.func_74776_a("Health", health);
        return super.func_189511_e(compound);
    }

    @Override
    public void func_70020_e(NBTTagCompound compound) {
        if (compound.func_74764_b("Health")) health = compound.func_74760_g("Health");
        super.func_70020_e(compound);
    }
}
