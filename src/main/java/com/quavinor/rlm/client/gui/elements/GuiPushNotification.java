package com.quavinor.rlm.client.gui.elements;

/**
 * Use this to send custom Push Notifications from anywhere in your mod!
 */
public class GuiPushNotification
{
	private int durationInSeconds;
	private boolean alreadyShown = false;
	
	private boolean isMultiLineMessage = false;
	private boolean shouldDisappearAutomatically = false;
	
	private int numLines = 1;
	private String[] message = null;
	private int longestMessageIndex = 0;
	
	private boolean hasHighlightElement;
	private String highlightedGuiElementName = "";
	
	/**
	 * @param messageString - Use an escape sequence delimited by a return statement (will create new Line in the message) <br>
	 * 		eg. 'This'\n'is a Multi-Line Message!'
	 * @param durationInSeconds - How long message will be displayed <br>
	 * 		eg. 10
	 * @param shouldDisappearAutomatically - should this message hide after the set amount of time has elapsed? <br>
	 * 		eg. True = hide after set duration.
	 */
	public GuiPushNotification(String messageString, int durationInSeconds, boolean shouldDisappearAutomatically)
	{
		this.durationInSeconds = durationInSeconds;
		this.shouldDisappearAutomatically = shouldDisappearAutomatically;
		
		// The line separator is the three-character sequence quote, newline, quote, not a bare
		// newline. For example, "A'\n'BB" splits into "A" and "BB", giving numLines 2 and a
		// longest index of 1.
		if(messageString.contains("'\n'"))
		{
			this.message = messageString.split("'\n'");
			
			if(!this.message[this.message.length - 1].isEmpty())
			{
				this.isMultiLineMessage = true;
			}
			
			for(int i = 0; i < this.message.length; i++)
			{
				String lMessage = this.getMessage(i);
				
				if (i == 0) { this.longestMessageIndex = 0; }
				
				// Compares by character count, not drawn width. Strict greater-than means ties
				// keep the earliest line.
				if(lMessage.length() > this.message[this.longestMessageIndex].length())
				{
					this.longestMessageIndex = i;
				}
			}
		} else
		{
			// Without the separator the whole string is one line. isMultiLineMessage stays false
			// and the longest index stays 0.
			this.message = new String[1];
			this.message[0] = messageString;
		}
		
		this.numLines = this.message.length;		
	}
	
	/**
	 * This version will allow you to set an element to be highlighted<br>
	 * NOTE: this is the name of the element.
	 * 
	 * @param messageString - Use an escape sequence delimited by a return statement (will create new Line in the message) <br>
	 * 		eg. 'This'\n'is a Multi-Line Message!'
	 * @param durationInSeconds - How long message will be displayed <br>
	 * 		eg. 10
	 * @param shouldDisappearAutomatically - should this message hide after the set amount of time has elapsed? <br>
	 * 		eg. True = hide after set duration.
	 * @param highlightElementName
	 */
	public GuiPushNotification(String messageString, int durationInSeconds, boolean shouldDisappearAutomatically, String highlightElementName)
	{
		// Delegates first so the message is parsed; the setter sets hasHighlightElement from the name.
		this(messageString, durationInSeconds, shouldDisappearAutomatically);
		this.setHighlightedElement(highlightElementName);
	}
	
	/**
	 * Set the element that will be highlighted for the duration of this message notice.
	 * Use NULL to unset any highlights that may have been set.
	 * @param highlightedElementName - NULL for no element to be highlighted.
	 */
	public void setHighlightedElement(String highlightedElementName)
	{
		this.highlightedGuiElementName = highlightedElementName;
		this.hasHighlightElement = highlightedElementName != null;
	}
	
	public boolean getHasGuiElementToHighlight()
	{
		return hasHighlightElement;
	}

	public String getMessage()
	{
		return this.message[0];
	}
	
	public String getMessage(int i)
	{
		return this.message[i];
	}
	
	/**
	 * Note that this is in SECONDS.<br>
	 * To convert to time to render this message use the following formula<br>
	 * <b> minecraft ticks = second * 20 </b>
	 * @return
	 */
	public int getDurationInSeconds()
	{
		// For example, 10 seconds is 200 ticks at 20 ticks per second.
		return this.durationInSeconds;
	}
	
	public void setHasBeenShown()
	{
		// The flag is set before the hook so overrides already see getHasBeenShown as true.
		this.alreadyShown = true;
		onMessageConfirmed();
	}
	
	public boolean getHasBeenShown()
	{
		return this.alreadyShown;
	}
	
	public boolean getIsMultLineMessage()
	{
		return this.isMultiLineMessage;
	}
	
	public int getNumLines()
	{
		return this.numLines;
	}
	
	/**
	 * Use this to draw the Background container.
	 * @return
	 */
	public String getLongestMessage()
	{
		return this.message[this.longestMessageIndex];
	}
	
	public boolean getShouldDisappearAutomatically() 
	{
		return this.shouldDisappearAutomatically;
	}
	
	public String getHighlightElementName()
	{
		return this.highlightedGuiElementName;
	}
	
	/**
	 * Override this to change the method of the confirmation, else it does nothing.
	 */
	public void onMessageConfirmed()
	{
		
	}
}
