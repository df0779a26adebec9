/*
 * Simulates a player's body on the server. A per-tick entry point counts ticks and, once per
 * heartbeat interval derived from the heart rate, runs the cardio step. The cardio step runs the
 * body step (temperature, water use, sweat particles, dehydration) and then the digestion step,
 * after which doTick pushes the display values to the client. All steps share the fields below,
 * including one tick counter that both times beats and is reset by the damage and warning paths.
 * Separately, key/type string pairs let other code read or write a few fields and forward a change
 * to the other side, while plain getters and setters serve storage and copying from another
 * instance.
 */
package com.quavinor.rlm.common.capabilities.life;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RLMUtils;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;
import com.quavinor.rlm.network.packethandling.capabilities.SendLifeCapsToClientMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

public class RLMLifeCaps implements ILife {
	
	/**
	 * String keys for capability values. Seven of them (water, bladderfill, temperature,
	 * heartrate, peeing, activepeeing, playerviewmode) equal the keys that the encoded-value
	 * methods below compare case-insensitively, although those methods use literals rather than
	 * these constants.
	 */
	public static final String KEY_WATER = "water";
	public static final String KEY_BLADDER_FILL = "bladderfill";
	public static final String KEY_BLADDER_VOLUME = "bladdervolume";
	public static final String KEY_TEMPERATURE = "temperature";
	public static final String KEY_HEARTRATE = "heartrate";
	public static final String KEY_PEEING = "peeing";
	public static final String KEY_PEEING_ACTIVE = "activepeeing";
	public static final String KEY_SWEATING = "sweating";
	public static final String KEY_SWEAT_INTENSITY = "sweatintensity";
	public static final String KEY_PLAYER_VIEW_MODE = "playerviewmode";
	public static final String KEY_TUMMY_FILL = "tummyfill";
	//General
	private String name = "Steve";
	private String surname = "Notch";
	private String countryOfOrigin;
	private int playerViewMode;
	private float bodyHeight;
	private float bodyWeight;
	private float muscleMass;
	private float maxCarryWeight;
	private byte gender;
	private String[] languages;
	/**
	 * Counts server ticks. Beat timing takes it modulo the beat interval, and the dehydration
	 * damage and the over-drinking warning reset it to 0, which also shifts the phase of the next
	 * beat.
	 */
	private int tickNumber;
	/**
	 * Counts sweating exocrine calls since the last drip particle and is compared against
	 * sweatIntensity.
	 */
	private int sweatEmissionCounter;
	
	//Blood
	private int heartRate = 70;
	private int calories;
	private int electrolytes;
	private int fats;
	private int intraVascularVolumina = 4500;
	/**
	 * Also sets how many sweating calls pass between drip particles, and adds 0.001 per unit to
	 * each beat's water demand.
	 */
	private int sweatIntensity = 0;
	private int money = 0;
	//BodyTemp
	private float bodyTemp = 36.7f;
	
	//Water
	private float waterAmoundLitres = 3.0f;
	
	//Digestion
	private float bladderFill = 0f;
	private float bladderVolumeMax = 1.5f;
	
	//Breathing
	private float SpO2 = 99f;
	private float SpCo2;
	private float ATP;
	
	//Fluids
	private float tummyCapacityL;
	private float tummyFillAmountL;
			
	//Status
	private boolean sweating = false;
	private boolean peeing = false;
	private boolean activePeeing = false;
	private boolean defecating = false;
	private boolean unconcious = false;
	/**
	 * Latch that stops the thirst message from repeating every tick; it is cleared after a delay
	 * that scales with the remaining water.
	 */
	private boolean waterWarningSent = false;
	private int ticksElapsedSinceLastWaterWarning = 0;
	
	/**
	 * Counts digestion calls made while water is above 4; the 401st call triggers a vomit and
	 * restarts the count.
	 */
	private int waterOverLimitCounter;
	
	public RLMLifeCaps() {
		
		gender = 0;
	}
	
	@Override
	public void doTick(EntityPlayer player) {
		
		// The body simulation only advances on the server side, and the EntityPlayerMP and
		// WorldServer casts further down rely on that.
		if(!player.field_70170_p.field_72995_K) {
			
			tickNumber++;
			if(player.func_70089_S()) {
				if(heartRate>0) {
					// Beat interval in ticks from beats per minute at 20 ticks per second: at 70
					// bpm, 1200/70 = 17 ticks by integer division. Above 1200 bpm the division
					// gives 0, so the floor of 1 keeps the modulo valid.
					int ticksForBeat = Math.max(1, (60*20)/heartRate);
					if(tickNumber%ticksForBeat == 0) {
						doCardioLogic(player);
						// Client display values are refreshed only on beat ticks, not every tick.
						sendGuiRelevantUpdatesToClient((EntityPlayerMP) player);
					}
					
				}
				else {
					// A non-positive rate is reset to 5 and one cardio step runs at once, which
					// raises the rate by at least 1, so beats resume at 1200/6 = 200 ticks or
					// sooner.
					heartRate = 5;
					doCardioLogic(player);
					
				}
			}
			
			//DEHYDRATION LOGIC
			if(waterAmoundLitres<2.5) {
				// The message depends on severity: above 1.5 litres it sends one thirst line,
				// otherwise two dehydration lines.
				if(!waterWarningSent) {
					if(waterAmoundLitres>1.5f) player.func_145747_a(new TextComponentString(ChatFormatting.BOLD + "" + ChatFormatting.AQUA + "THIRSTY " + ChatFormatting.RESET + "! Drink some fresh " + ChatFormatting.BOLD + ChatFormatting.AQUA + "WATER" + ChatFormatting.RESET + "."));
					else {
						player.func_145747_a(new TextComponentString("You are " + ChatFormatting.UNDERLINE + ChatFormatting.RED + ChatFormatting.BOLD + "dehydrating" + ChatFormatting.RESET + "..."));
						player.func_145747_a(new TextComponentString("DRINK SOME FRESH " + ChatFormatting.AQUA + ChatFormatting.BOLD + "WATER" + ChatFormatting.RESET + "!!!"));
					}
					waterWarningSent = true;
				}
				
				// Also runs on the tick the latch is set, so the delay starts counting
				// immediately.
				if(waterWarningSent) {
					ticksElapsedSinceLastWaterWarning++;
					// The re-arm delay is water times 1000 ticks, so 2.0 litres waits 2000 ticks;
					// the counter only advances while water stays under 2.5.
					if(ticksElapsedSinceLastWaterWarning>=waterAmoundLitres*1000) {
						waterWarningSent = false;
						ticksElapsedSinceLastWaterWarning = 0;
					}
				}
			}
		}
	}
	
	/**
	 * Pushes the seven values the client displays, read from the current fields.
	 */
	private void sendGuiRelevantUpdatesToClient(EntityPlayerMP player) {
		RLMPacketHandler.INSTANCE.sendTo(new SendLifeCapsToClientMessage(waterAmoundLitres, 
																		 bladderFill, 
																		 tummyFillAmountL, 
																		 bodyTemp, 
																		 heartRate, 
																		 this.sweating,
																		 sweatIntensity
																		 ), 
																		 player);
	}

	/**
	 * Runs once per beat from the cardio step. It nudges temperature from surroundings and
	 * activity, builds this beat's water demand, applies freezing, exhaustion and over-drinking
	 * effects, subtracts the demand divided by 20 from water, then handles sweat particles.
	 */
	private void doBodyLogic(EntityPlayer player) {
		float biomeTemp = RLMUtils.getTemperatureFromSurroundings(player, player.func_180425_c());
		float waterRequirement = 0.000625f;
		float sweatIntensityModifier = 0.0f;
		//Body regulates temperature over time if body temp is not equal to temperature of biome
		if(bodyTemp>(biomeTemp)) {
			modifyBodyTemp(-0.01f);
		}
		if(bodyTemp<biomeTemp) {
			modifyBodyTemp(0.01f);
		}
		
		//Freezing
		if(bodyTemp<34) {
			// Freezing lowers health by 0.5 per beat, setting health directly.
			player.func_70606_j(player.func_110143_aJ()-0.5f);
		}
		
		//Activity
		if(player.field_70159_w + player.field_70179_y + player.field_70181_x != 0) {
			modifyBodyTemp(0.1f);
		}
		
		//Environment
		if(player.func_70090_H() || player.field_70170_p.func_175727_C(player.func_180425_c())) {
			modifyBodyTemp(-0.15f);
		}
		
		// When the sky check fails, this cools by 0.1, but only while body temperature is above
		// the biome temperature minus 7.
		if(!player.field_70170_p.func_175678_i(player.func_180425_c()) && getBodyTemp()> biomeTemp-7) {
			modifyBodyTemp(-0.1f);
		}
		
		//Burning
		if(player.func_70027_ad()) {
			modifyBodyTemp(4f);
			waterRequirement+=0.1f;
			sweatIntensityModifier+=5;
		}
		
		//Airborne
		if(player.field_70160_al && !player.func_184218_aH()) {
			waterRequirement+=0.005;
		}
		
		//Sweating
		if(isSweating() && waterAmoundLitres>1.5f) {
			waterRequirement+=(0.001f*(float)sweatIntensity);
			modifyBodyTemp(-0.25f);
		}
		if(getWater()<2) {
			doDehydrationLogic(player);
		}
		
		//Exhaustion from sprinting with a high heart rate
		if(player.func_70051_ag() && heartRate>120) {
			PotionEffect weakness = new PotionEffect(MobEffects.field_76437_t, 500, 10);
			PotionEffect slowness = new PotionEffect(MobEffects.field_76421_d, 200, 5);
			player.func_70690_d(weakness);
			player.func_70690_d(slowness);
			player.func_70031_b(false);
		}
		if(heartRate<120) {
			player.func_184589_d(MobEffects.field_76437_t);
			player.func_184589_d(MobEffects.field_76421_d);
		}
		if(waterAmoundLitres>4) {
			// tickNumber/240 > 1 needs at least 480 ticks since the counter was last reset; the
			// warning then resets it and costs 0.1 health.
			if(tickNumber/240>1) {
				player.func_145747_a(new TextComponentString(ChatFormatting.RED + "" + ChatFormatting.BOLD
						+ "DON'T DRINK TOO MUCH" + ChatFormatting.RESET + "! It will hurt and you will vomit."));
				waterWarningSent = true;
				tickNumber=0;
				player.func_70606_j(player.func_110143_aJ() -0.1f);
			}
		}
		// The base demand of 0.000625 becomes about 0.00003 litres per beat, while burning raises
		// it to about 0.005.
		useWater(waterRequirement/20);
		
		doExocrineLogic(player);
	}
	
	//Exocrine glands
	private void doExocrineLogic(EntityPlayer player) {
		if(isSweating()) {
			sweatEmissionCounter++;
			// Random offset inside the player's box: x and z in [-width, width), y in [0, height).
			float rndX = (player.func_70681_au().nextFloat()*2*player.field_70130_N)-player.field_70130_N;
			float rndY = (player.func_70681_au().nextFloat()*player.field_70131_O);
			float rndZ = (player.func_70681_au().nextFloat()*2*player.field_70130_N)-player.field_70130_N;
			// Emits one drip particle per sweatIntensity calls; for example, intensity 3 emits on
			// every third call, and intensity 0 emits on every call.
			if(sweatEmissionCounter>=sweatIntensity) {
				((WorldServer) player.func_130014_f_()).func_175739_a(EnumParticleTypes.DRIP_WATER, 
						player.field_70165_t+rndX, 
						player.field_70163_u+rndY, 
						player.field_70161_v+rndZ, 
						0, 
						0, 
						0, 
						0, 
						0);
				sweatEmissionCounter = 0;
			}
			System.out.println("Sweat-Intensity:" + sweatIntensity);
		}

	}
	
	/**
	 * Only acts below 1 litre: once tickNumber reaches 40, health drops by 0.1 and the counter
	 * restarts.
	 */
	private void doDehydrationLogic(EntityPlayer player) {
		
		if(waterAmoundLitres<2) {
			if(waterAmoundLitres<1) {
				if(tickNumber/20>1) {
					tickNumber = 0;
					player.func_70606_j(player.func_110143_aJ()-0.1f);
				}
			}
		}
	}

	private void doDigestionLogic(EntityPlayer player) {
		// Hysteresis: above 1.7 litres peeing is forced on and active peeing off, and peeing only
		// turns off below 0.5 when not actively peeing.
		if(bladderFill>1.7f) {
			setPeeing(true);
			setActivePeeing(false);
		}
		else {
			if(!activePeeing && bladderFill<0.5f) {
				setPeeing(false);
			}
		}
		
		// Negative fills from outside additions are clamped here and end both peeing states.
		if(bladderFill < 0) {
			bladderFill = 0;
			setPeeing(false);
			setActivePeeing(false);
		}
		
		// Each call while peeing drains 0.075 and spawns a splash particle. Once 0.01 or less
		// remains, the fill is set to 0.011 and both states end.
		if(peeing) {
			if(bladderFill>0.01f) {
				bladderFill-=0.075f;
				RLMUtils.spawnPlayerParticles(player, EnumParticleTypes.WATER_SPLASH, 0, player.field_70131_O*0.5f, 0, 0, 0.5f);
			}
			else {
				bladderFill = 0.011f;
				setPeeing(false);
				setActivePeeing(false);
			}
		}
		// Each call moves 0.04/512 (about 0.000078) litres from water into the bladder, leaving
		// their sum unchanged.
		if(waterAmoundLitres>0) {
			bladderFill+=0.04f/512f;
			waterAmoundLitres-=0.04f/512f;
			if(waterAmoundLitres>4) {
				waterOverLimitCounter++;
				if(waterOverLimitCounter>400) {
					waterOverLimitCounter = 0;
					vomit(player);
				}
			}
		}
		// While the food level is positive the tummy fills by 0.05 per call; the check comes
		// before the addition, so the fill can end up to 0.05 above 3.
		if(player.func_71024_bL().func_75116_a()>0) {
			if(tummyFillAmountL<3) tummyFillAmountL+=0.05f;
		}
	}

	/**
	 * Costs 0.05 litres of water (clamped at 0) and spawns slime particles at eye height.
	 */
	private void vomit(EntityPlayer player) {

		
		useWater(0.05f);
		
		RLMUtils.spawnPlayerParticles(player, EnumParticleTypes.SLIME, 0f, player.func_70047_e(), 0f, 0f, 0.2f);
		
	}

	/**
	 * One heartbeat: the heart-rate change starts at +1, adds 2 when cold and 2 when sprinting,
	 * and subtracts 3 above 80 bpm. Body and digestion logic run afterwards and see the new rate.
	 * A resting player at normal temperature climbs to 81, then cycles 81→79→80→81.
	 */
	public void doCardioLogic(EntityPlayer player) {
			modifyBodyTemp(0.1f);
			int heartRateChange = 1;
						
			//Overheating at body temp over 37.6 degrees
			if(bodyTemp >37.6f) {
				setSweating(true);
				sweatIntensity+=1;
				if(bodyTemp>41) {
					player.func_70606_j(player.func_110143_aJ()-0.5f);
				}
			}
			// Below 36.7 sweating stops, which also zeroes intensity through setSweating.
			if(bodyTemp<36.7f) {
				setSweating(false);
				if(sweatIntensity>0) {
					sweatIntensity-=1;
				}
				else sweatIntensity = 0;
				
				//Shivering
				heartRateChange += 2;
				// Below 34, shivering adds a further 0.1 of warmth per beat and draws down ATP.
				if(bodyTemp<34f) {
					shiver();
					if(bodyTemp<30f) {
						centralise();
					}
				}
				
			}
			if(player.func_70051_ag()) {
				heartRateChange+=2;
			}
			if(heartRate>80)
				heartRateChange-=3;
			modifyHeartRate(heartRateChange);
			
			doBodyLogic(player);
			doDigestionLogic(player);
			
	}
	
	private void centralise() {
		
	}

	private void shiver() {
		ATP-=0.1f;
		modifyBodyTemp(0.1f);
		
	}
	
	//Kardio
	@Override
	public int getHeartRate() {
		return heartRate;
	}
	@Override
	public void setHeartRate(int rate) {
		heartRate = rate;
	}
	@Override
	public void modifyHeartRate(int value) {
		heartRate += value;
	}

	@Override
	public int getMoney() {
		return money;
	}

	@Override
	public void setMoney(int amountCent) {
		money = amountCent;
	}

	@Override
	public void addMoney(int amountCent) {
		money = money + amountCent;
	}

	@Override
	public void addPeeToBladder(float amountLitres) {
		bladderFill = bladderFill + amountLitres;
	}

	@Override
	public float getBladderFill() {
		return bladderFill;
	}

	@Override
	public int getSweatIntensity() {
		return sweatIntensity;
	}

	@Override
	public void setBladderFill(float bladderFillLitres) {
		bladderFill = bladderFillLitres;
	}

	/**
	 * Copies gender, names, water, weight, body temperature, heart rate, money and bladder fill.
	 * Sweat, peeing, tummy and view mode keep this instance's values.
	 */
	@Override
	public void cloneCaps(ILife oldLifeCaps) {
		//General
		setGender(oldLifeCaps.getGender());
		setName(oldLifeCaps.getName());
		setSurname(oldLifeCaps.getSurname());
		
		//Water
		setWater(oldLifeCaps.getWater());
		
		//Energy
		setWeight(oldLifeCaps.getWeight());
		
		setBodyTemp(oldLifeCaps.getBodyTemp());
		
		//Cardio
		setHeartRate(oldLifeCaps.getHeartRate());
		
		//Banking
		setMoney(oldLifeCaps.getMoney());
		
		//Digestion
		setBladderFill(oldLifeCaps.getBladderFill());
		
	}

	/**
	 * Matches data type and key case-insensitively and ignores unknown pairs. The float keys water
	 * and bladderfill add the value to the current amount, while temperature replaces it.
	 * Unparsable numbers throw NumberFormatException, and booleans other than "true" become false.
	 */
	@Override
	public void updateCapsValueFromEncodedDataType(String key, String value, String dataType) {
		if(dataType.equalsIgnoreCase("byte")) {
			if(key.equalsIgnoreCase("gender")) setGender(Byte.valueOf(value));
		}
		else if(dataType.equalsIgnoreCase("string")) {
			if(key.equalsIgnoreCase("name")) {
				setName(value);
			}
			else if(key.equalsIgnoreCase("surname")) {
				setSurname(value);
			}
		}
		else if(dataType.equalsIgnoreCase("int")) {
			if(key.equalsIgnoreCase("heartrate")) {
				setHeartRate(Integer.valueOf(value));
			}
			else if(key.equalsIgnoreCase("playerviewmode")) {
				setPlayerViewMode(Integer.valueOf(value));
			}
		}
		else if(dataType.equalsIgnoreCase("float")) {
			if(key.equalsIgnoreCase("water")) {
				consumeWater(Float.valueOf(value));
			}
			else if(key.equalsIgnoreCase("bladderfill")) {
				addPeeToBladder(Float.valueOf(value));
			}
			else if(key.equalsIgnoreCase("temperature")) {
				setBodyTemp(Float.valueOf(value));
			}
		}
		else if(dataType.equalsIgnoreCase("boolean")) {
			if(key.equalsIgnoreCase("peeing")) {
				peeing = Boolean.parseBoolean(value);
			}
			else if(key.equalsIgnoreCase("activepeeing")) {
				activePeeing = Boolean.parseBoolean(value);
			}
		}
	}

	@Override
	public void updateCapsValueAndSendToSide(String key, String value, String dataType, Side sendToSide, EntityPlayer player) {
		// Applies the change locally before forwarding it; for CLIENT the player must be an
		// EntityPlayerMP, and for SERVER the player is not used in sending.
		updateCapsValueFromEncodedDataType(key, value, dataType);
		if(sendToSide==Side.CLIENT) {
			RLMPacketHandler.INSTANCE.sendTo(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP,
																	 key, 
																	 value, 
																	 dataType, 
																	 false), (EntityPlayerMP) player);
		}
		if(sendToSide==Side.SERVER) {
			System.out.println("Updating");
			RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP,
																		   key, 
																		   value, 
																		   dataType, 
																		   false));
		}
	}

	/**
	 * Mirrors the decoder's key/type pairs and returns absolute values as strings, or null for any
	 * other pair; feeding water or bladderfill back into the decoder adds them instead of copying.
	 */
	@Override
	public String getValueFromEncodedDataType(String key, String dataType) {
		
		if(dataType.equalsIgnoreCase("byte")) {
			if(key.equalsIgnoreCase("gender")) return String.valueOf(getGender());
		}
		else if(dataType.equalsIgnoreCase("string")) {
			if(key.equalsIgnoreCase("name")) {
				return this.getName();
			}
			else if(key.equalsIgnoreCase("surname")) {
				return this.getSurname();
			}
		}
		else if(dataType.equalsIgnoreCase("int")) {
			if(key.equalsIgnoreCase("heartrate")) {
				return String.valueOf(this.getHeartRate());
			}
			else if(key.equalsIgnoreCase("playerviewmode")) {
				return String.valueOf(this.getPlayerViewMode());
			}
		}
		else if(dataType.equalsIgnoreCase("float")) {
			if(key.equalsIgnoreCase("water")) {
				return String.valueOf(this.getWater());
			}
			else if(key.equalsIgnoreCase("bladderfill")) {
				return String.valueOf(this.getBladderFill());
			}
			else if(key.equalsIgnoreCase("temperature")) {
				return String.valueOf(this.getBodyTemp());
			}
		}
		else if(dataType.equalsIgnoreCase("boolean")) {
			if(key.equalsIgnoreCase("peeing")) {
				return String.valueOf(peeing);
			}
			else if(key.equalsIgnoreCase("activepeeing")) {
				return String.valueOf(activePeeing);
			}
		}
		return null;
	}

	@Override
	public void setPeeing(boolean peeing) {
		this.peeing = peeing;	
	}

	@Override
	public void setActivePeeing(boolean activePeeing) {
		this.activePeeing = activePeeing;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setSurname(String surname) {
		this.surname = surname;	
	}

	@Override
	public String getSurname() {
		return surname;
	}

	@Override
	public void setWeight(float weight) {
		bodyWeight = weight;	
	}
	@Override
	public void reduceWeight(int ammount) {
		bodyWeight = bodyWeight - ammount;
		
	}
	@Override
	public float getWeight() {
		return bodyWeight;
	}

	@Override
	public void setWater(float water) {
		waterAmoundLitres = water;
		// A negative input is clamped to 0 through a second call.
		if(waterAmoundLitres<0) setWater(0);
	}

	@Override
	public float getWater() {
		return waterAmoundLitres;
	}

	@Override
	public void setTummySize(float sizel) {
		tummyCapacityL = sizel;
		
	}

	@Override
	public float getTummySize() {
		return tummyCapacityL;
	}

	@Override
	public void setTummyFillAmount(float amountl) {
		tummyFillAmountL = amountl;
		
	}

	@Override
	public float getTummyFillAmount() {
		return tummyFillAmountL;
	}

	@Override
	public float getBodyTemp() {
		return bodyTemp;
	}

	@Override
	public void setBodyTemp(float temp) {
		bodyTemp = temp;
	}
	
	@Override
	public void modifyBodyTemp(float value) {
		bodyTemp = bodyTemp + value;
	}

	/**
	 * No upper limit here; water above 4 litres triggers the over-drinking warning and vomiting in
	 * the tick logic.
	 */
	@Override
	public void consumeWater(float amount) {
		waterAmoundLitres = waterAmoundLitres + amount;
		
	}

	@Override
	public void useWater(float amount) {
		waterAmoundLitres = waterAmoundLitres - amount;
		if(waterAmoundLitres<0) waterAmoundLitres = 0;
		
	}

	@Override
	public boolean isSweating() {
		return sweating;
	}

	@Override
	public void setSweating(boolean sweating) {
			// Turning sweating off also zeroes intensity; turning it on keeps the current
			// intensity.
			if(!sweating) setSweatIntensity(0);
			this.sweating = sweating;
	}

	@Override
	public boolean getPeeing() {
		return peeing;
	}
	
	private float getVitality() {
		float vitalityModifier = 0.0f;
		vitalityModifier = vitalityModifier + (heartRate/0);
		return vitalityModifier;
	}
	@Override
	public void setSweatIntensity(int sweatIntensity) {
		this.sweatIntensity = sweatIntensity;
	}

	@Override
	public void setPlayerViewMode(int viewMode) {
		this.playerViewMode = viewMode;
	}

	@Override
	public int getPlayerViewMode() {
		return playerViewMode;
	}

	@Override
	public void setDefaultValuesAfterDeath() {
		setWater(3.5f);
		setBodyTemp(36.7f);
		setBladderFill(0);
		setTummyFillAmount(0f);
	}

	@Override
	public void setGender(byte gender) {
		this.gender = gender;
	}

	@Override
	public byte getGender() {
		return gender;
	}

}
