/*
 * Declares the per-player life state: name, gender, weight, water, stomach, body temperature,
 * heart rate, sweating, bladder, money and view mode, with setters, getters and adjusting methods
 * for most of them. RLMCapabilityHandler attaches an implementation to each player and drives it
 * through doTick.
 */
package com.quavinor.rlm.common.capabilities.life;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;

public interface ILife {
	void setName(String name);

	String getName();

	void setSurname(String surname);

	String getSurname();

	void setWeight(float weight);

	void reduceWeight(int amount);

	float getWeight();

	void setWater(float water);

	void consumeWater(float waterConsumed);

	void useWater(float waterUsed);

	float getWater();

	void setTummySize(float tummySize);

	float getTummySize();

	void setTummyFillAmount(float fillAmount);

	float getTummyFillAmount();

	boolean isSweating();

	void setSweating(boolean isSweating);

	/**
	 * RLMCapabilityHandler calls this only on the server, in the END phase of a player tick, and
	 * only when the player passes its func_184812_l_ check.
	 */
	void doTick(EntityPlayer player);

	float getBodyTemp();

	void setBodyTemp(float bodyTemp);

	void modifyBodyTemp(float bodyTempChange);

	int getHeartRate();

	void setHeartRate(int heartRate);

	void modifyHeartRate(int heartRateBump);

	int getMoney();

	void setMoney(int money);

	void addMoney(int money);

	int getSweatIntensity();

	void addPeeToBladder(float amountPeed);

	float getBladderFill();

	void cloneCaps(ILife oldLife);

	 /**
	  * These three methods address a value by its key and the name of its data type, with the
	  * value given as a string.
	  */
	 void updateCapsValueFromEncodedDataType(String key, String value, String dataType);
	 String getValueFromEncodedDataType(String key, String dataType);
	 /**
	  * Besides the key, value and type name, this takes the Side to send the change to and the
	  * player it concerns.
	  */
	 void updateCapsValueAndSendToSide(String key, String value, String dataType, Side side, EntityPlayer player);

	void setBladderFill(float bladderFill);

	boolean getPeeing();

	void setPeeing(boolean peeing);

	void setActivePeeing(boolean activePeeing);

	void setSweatIntensity(int inputtedIntensity);

	void setPlayerViewMode(int mode);
	int getPlayerViewMode();

	void setDefaultValuesAfterDeath();

	void setGender(byte characterSex);
	byte getGender();

}
