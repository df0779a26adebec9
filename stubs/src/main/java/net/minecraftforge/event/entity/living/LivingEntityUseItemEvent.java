/* Stand-in for Forge 1.12.2: an entity's use of an item; Finish is posted on each side when the use is done. */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEntityUseItemEvent extends EntityEvent {
    private final ItemStack item;

    private LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    /** The stack as it was before the use. */
    public ItemStack getItem() { return item; }

    public static class Finish extends LivingEntityUseItemEvent {
        private final ItemStack result;

        public Finish(EntityLivingBase entity, ItemStack item, ItemStack result) {
            super(entity, item);
            this.result = result;
        }

        /** The stack the use leaves in the hand. */
        public ItemStack getResultStack() { return result; }
    }
}
