/*
 * Reads a text file, keeps every line that does not start with "//", and rewrites each kept line
 * into a preformatted string. In that string, each word of the form prefix<name>suffix becomes
 * prefix@N suffix, where N indexes two parallel lists of variable names and values. parseVariable
 * turns such an @N pointer back into text taken from the player, and updateAndStoreVariable saves
 * that text at index N. Loading happens once, in the constructor, so the pointers written then
 * stay valid for the object's lifetime.
 */
package com.quavinor.rlm.client.api.gui;

import com.quavinor.rlm.RealLifeMod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

public class FormatedGuiText
{

	private ArrayList<String> variableNames = new ArrayList<String>();
	private ArrayList<String> variableValues = new ArrayList<String>();

	public ArrayList<String> preformattedLines = new ArrayList<String>();
	private Minecraft mc;

	public FormatedGuiText(Minecraft mcInstance, ResourceLocation textFileLocation)
	{
		mc = mcInstance;
		loadTextFile(textFileLocation);
	}

	private void loadTextFile(ResourceLocation textFileLocation)
	{
		// The path string is opened as a plain File, so a relative path resolves against the
		// working directory, not through resource loading.
		File textFile = new File(textFileLocation.func_110623_a());
		if (textFile.exists())
		{
			try
			{
				BufferedReader reader = new BufferedReader(new FileReader(textFile));
				String currentLine = null;
				while ((currentLine = reader.readLine()) != null)
				{
					// Skipped comment lines leave no entry, so the indices in preformattedLines
					// can differ from line numbers in the file.
					if (!currentLine.startsWith("//"))
					{
						preformattedLines.add(getPreFormattedString(currentLine));
					}
				}
				reader.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			RealLifeMod.log("Unable to load Textfile from: '" + textFileLocation.func_110623_a() + "'");
		}
	}

	private String getPreFormattedString(String currentLine)
	{
		StringBuilder string = new StringBuilder();
		// Split words are appended with one space between them.
		for (String word : currentLine.split(" "))
		{
			if (string.length() > 0)
				string.append(" ");
			// Words need a "<" followed later by ">". Example: "<player>," splits on "<" into ""
			// and "player>,", giving prefix "", name "player" and suffix ",", which is appended as
			// "@0,".
			if (word.length() > 2 && word.contains("<") && word.split("<")[1].contains(">"))
			{
				String varName = null;
				if (!word.endsWith("<"))
				{
					String preVar = word.split("<")[0];
					varName = word.split("<")[1].split(">")[0];
					string.append(preVar);
					variableNames.add(varName);
					variableValues.add("unparsed");
					// The pointer is the index of the entry just added, so a repeated name gets a
					// new pointer each time rather than reusing the earlier one.
					string.append("@" + (variableNames.size() - 1));
					if (!word.endsWith(">"))
					{
						String postVar = word.split("<")[1].split(">")[1];
						string.append(postVar);
					}
				}
			}
			else
			{
				string.append(word);
			}
		}
		return string.toString();
	}

	/**
	 * the {@link FormatedGuiText#variableNames} are treated as Pointers in the preprocessedstring and start always with @
	 * followed by number representing the index positon in the {@link FormatedGuiText#variableNames} and variableValues
	 * 
	 * @param variablePointer
	 */
	public String parseVariable(String variablePointer)
	{
		if (variablePointer.startsWith("@"))
		{
			// Anything after "@" that is not an integer makes Integer.valueOf throw
			// NumberFormatException. For example, "@12" yields 12.
			int variablePointerI = Integer.valueOf(variablePointer.trim().substring(1));
			// when the pointer no longer exists (wrong index)
			if (variablePointerI < variableNames.size())
			{
				// Lowercasing lets "Player" or "UUID" match. Any name not listed falls through to
				// "invalidPointer".
				switch (variableNames.get(variablePointerI).toLowerCase())
				{
				case "player":
					// Reads mc.field_71439_g, so this needs that field to be non-null when called.
					return mc.field_71439_g.getDisplayNameString();
				case "p":
					return mc.field_71439_g.getDisplayNameString();
				case "uuid":
					return mc.field_71439_g.func_189512_bd();
				}
				return "invalidPointer";
			}
			else
			{
				return "variable does not exist in memory!";
			}

		}
		return "malformatted variablePointer";
	}

	public void updateAndStoreVariable(int variablePointer)
	{
		// The result is stored even when it is one of the error strings, and an index past the
		// list end makes set throw.
		variableValues.set(variablePointer, parseVariable("@" + variablePointer));
	}

	public String getFullyFormattedString(String preFormattedString)
	{
		return FontRenderer.func_78282_e(preFormattedString);
	}

	public void fitTextToWindow(int maxCharsWidth, int maxCharsHeight, boolean wrappToHeight)
	{
		StringBuilder preProcessedString = new StringBuilder();
		for (String s : preformattedLines)
		{

		}
	}

	/**
	 * This is zero when the file was missing or could not be read.
	 */
	public int numLines()
	{
		return preformattedLines.size();
	}

}
