/*
 * Static helpers with no shared state: string and ByteBuffer conversion, a time-of-day temperature
 * estimate for a player, a lava count around a position, rounding, random ranges, a
 * percentage-to-chat-color mapping and server-side particle spawning.
 * getTemperatureFromSurroundings relies on round for its two-decimal result.
 */
package com.quavinor.rlm;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;

import scala.util.Random;

public class RLMUtils {
	
	/**
	 * Encodes with the given charset and wraps the bytes without copying, so the buffer starts at
	 * position 0 with its limit at the byte length.
	 */
	public static ByteBuffer str_to_bb(String msg, Charset charset){
		return ByteBuffer.wrap(msg.getBytes(charset));
	}

	public static String bb_to_str(ByteBuffer buffer, Charset charset){
		byte[] bytes;
		// An array-backed buffer is decoded from its entire backing array and its position is left
		// unchanged; any other buffer has its remaining bytes read out, which moves its position
		// to the limit.
		if(buffer.hasArray()) {
			bytes = buffer.array();
		} else {
			bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
		}
		return new String(bytes, charset);
	}
	
	public static float getTemperatureFromSurroundings(EntityPlayer player, BlockPos playerPos){
		// Shifts world time by 6000 and wraps it to 0..23999. World time 0 becomes 6000 ticks since
		// midnight, so the morning branch spans world ticks 0 to 8000.
		int ticksSinceMidnight = (int)(player.field_70170_p.func_72820_D() + 6000L) % 24000;
		Biome biome = player.field_70170_p.func_180494_b(player.func_180425_c());
		float baseTempAtDayInSelectBiomeTemps = 10.0F;
		float baseTempInSelectBiome = biome.func_180626_a(playerPos) * 21.3F;
		float baseHumInSelectBiome = 40.0F;
		float timeRangeFromMorningToZeniteTicks = 8000.0F; // Dawn → Zenith measured in ticks
		// minTempDay is always 10 below the peak, so temperatureDifference is always 10 and
		// tempScale is 10/8000 = 0.00125 per tick. For a biome value of 0.8 the peak is 17.04 and
		// the morning runs from 7.04 up to 17.04.
		float minTempDay = baseTempInSelectBiome - baseTempAtDayInSelectBiomeTemps;
		float maxTempDay = baseTempInSelectBiome;
		float temperatureDifference = maxTempDay - minTempDay;
		float tempScale = temperatureDifference / timeRangeFromMorningToZeniteTicks;
		
		// Morning
		if(ticksSinceMidnight > 6000 && ticksSinceMidnight < 14000){
			// Time from morning to zenite is scaled down so that the temperature interval of max - minTemp is scaled equally to the rising temperatures
			baseTempInSelectBiome = minTempDay + (tempScale * (ticksSinceMidnight - 6000)); 
		}
		// Afternoon
		if(ticksSinceMidnight > 14000 && ticksSinceMidnight < 19000){
			// Falls at half the morning rate: at 16000 ticks the example gives 17.04 - 0.000625 *
			// 2000 = 15.79.
			baseTempInSelectBiome = maxTempDay - (tempScale/2.0F) * (ticksSinceMidnight - 14000); 
		}
		// Early night
		if(ticksSinceMidnight > 19000){
			// Starts at the midpoint, 12.04 in the example, and falls at the morning rate,
			// reaching about 5.79 at 23999.
			baseTempInSelectBiome = maxTempDay - temperatureDifference / 2.0F - (tempScale) * (ticksSinceMidnight - 19000);
		}
		// Midnight
		if(ticksSinceMidnight < 6000){
			// Held constant before 6000: the midpoint minus 7.5, which gives 4.54 in the example.
			baseTempInSelectBiome = maxTempDay - temperatureDifference / 2.0F - (tempScale) * 6000;
		}
		
		// Raising air humidity and lowering temperature when raining
		if((ticksSinceMidnight % 100) > 0 && player.field_70170_p.func_72896_J()){
			// Reached on 99 of every 100 ticks while it rains, since only multiples of 100 fail
			// the modulo test; each call lowers the result by 0.01.
			baseHumInSelectBiome += 0.01F;
			baseTempInSelectBiome -= 0.01F;
		}
		// Lowering temperature when in water
		if(player.func_70055_a(Material.field_151586_h))
			baseTempInSelectBiome -= 10.0F;
		return (float)round(baseTempInSelectBiome, 2);
	}
	
	public static int numLavaBlocksAround(World world, BlockPos playerPos, int radius){
		int blockCounter = 0;
		// Scans a radius-wide cube that starts radius/2 below the position on each axis, so radius
		// 5 at x = 10 covers x 8 to 12. An even radius puts one more block below than above, and a
		// radius of 0 or less scans nothing.
		int xPosOffset = playerPos.func_177958_n() - radius/2;
		int yPosOffset = playerPos.func_177956_o() - radius/2;
		int zPosOffset = playerPos.func_177952_p() - radius/2;
		for(int x = 0; x < radius; x++){
			for(int y = 0; y < radius; y++){
				for(int z = 0; z < radius; z++){
					IBlockState bState = world.func_180495_p(new BlockPos(xPosOffset + x, yPosOffset + y, zPosOffset + z));
					if(bState.func_177230_c() == Blocks.field_150353_l || bState.func_177230_c() == Blocks.field_150356_k)
						blockCounter++;
				}
			}
		}
		return blockCounter;
	}
	
	public static float getAirPressureAtPosition(World world, BlockPos pos){
		return 0.0F;
	}
	
	public static float getOxygenLevelAtPosition(World world, BlockPos pos){
		return 100.0F;
	}
	
	public static double round(double value, int precision) {
	    // For example, 12.0449 with precision 2 scales to 1204.49, rounds to 1204 and divides back
	    // to 12.04.
	    int scale = (int) Math.pow(10, precision);
	    return (double) Math.round(value * scale) / scale;
	}
	
	/**
	 * Returns a value from min inclusive to max exclusive. max must be above min or nextInt throws.
	 */
	public static int getRandIntInRange(int min, int max, boolean b){
		return min + new Random().nextInt(max - min);
	}
	
	public static ChatFormatting getColorForPercentage(float currentValue, float maxValue, int rgbStart, int rgbEnd, boolean inverse) {
		// The ratio is truncated to a whole percent, so 30 of 120 gives 25, which is GREEN here
		// and YELLOW when inverse; 100 percent or more falls through to WHITE.
		int percentageOfMaxValue = (int) ((currentValue * 100) / maxValue);
		if(!inverse){
			if(percentageOfMaxValue < 25) return ChatFormatting.DARK_GREEN;
			else if(percentageOfMaxValue < 50) return ChatFormatting.GREEN;
			else if(percentageOfMaxValue < 75) return ChatFormatting.YELLOW;
			else if(percentageOfMaxValue < 100) return ChatFormatting.RED;
		}
		else {
			if(percentageOfMaxValue < 25) return ChatFormatting.RED;
			else if(percentageOfMaxValue < 50) return ChatFormatting.YELLOW;
			else if(percentageOfMaxValue < 75) return ChatFormatting.GREEN;
			else if(percentageOfMaxValue < 100) return ChatFormatting.DARK_GREEN;
		}

		return ChatFormatting.WHITE;
	}
	
	public static void spawnPlayerParticles(EntityPlayer player, EnumParticleTypes particle, float negXoffset, float yOffset, float zOffsetRight, float particleDirection, double particleSpeed){
		
		// Builds a direction from the player's two rotation fields. Its x and z parts are scaled
		// by particleSpeed in the spawn call, and its y part is multiplied by -0.981.
		float xOffset = -MathHelper.func_76126_a(player.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(player.field_70125_A * 0.017453292F);
        float yOffset2 = -MathHelper.func_76126_a(player.field_70125_A * 0.017453292F);
        float zOffset = MathHelper.func_76134_b(player.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(player.field_70125_A * 0.017453292F);
        
        // Only a server world spawns anything, so calling this on the client does nothing.
        if (player.field_70170_p instanceof WorldServer)
        {
            ((WorldServer)player.field_70170_p).func_175739_a(particle, player.field_70165_t + negXoffset, player.field_70163_u + yOffset, player.field_70161_v + zOffsetRight, 0, xOffset * particleSpeed, yOffset2 * -0.981F, zOffset * particleSpeed, particleSpeed);
        }
		
	}
	
}
