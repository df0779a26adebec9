package com.quavinor.rlm.handlers;

/** An effect on the player with a duration and a fade-in time. */
public class RLMPlayerEffect
{
	/** For how long the Effect should be applied on the Player. */
	private int durationTicks;
	
	/** The current duration */
	private int durationCurrent;
	
	/** For how long the effect fades in. */
	private int fadeInTimeTicks;
	
	/** The time that the effect has already faded in. */
	private int fadeInTimeElapsed;
	
	/** The name of the Effect. */
	private String effectName = null;
	
	public RLMPlayerEffect(String effectName)
	{
		this.effectName = effectName;
	}
	
	/** Processes the effect. */
	public void handle()
	{
		
	}
	
	
}
