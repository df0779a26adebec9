/*
 * Wraps a given potion in a plain potion effect and adds no behaviour of its own.
 */
package com.quavinor.rlm.common.player.effects;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class EffectHeatStroke extends PotionEffect
{

	public EffectHeatStroke(Potion potionIn)
	{
		super(potionIn);
	}

}
