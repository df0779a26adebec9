/*
 * Declares the per-player coach state: boolean flags with getters and setters, plus a string route
 * that reads or writes a flag by its name and the name of its data type.
 */
package com.quavinor.rlm.common.capabilities.modcoach;

public interface IModCoach {



    public boolean getProfileEditedInitially();

    public void setProfileEditedInitially(boolean profileEditedInitially);

    public boolean getUserHasMOCAccount();

    public void setUserHasMOCAccount(boolean hasAccount);

    public boolean getProfileCompleted();

    public void setProfileCompleted(boolean profileCompleted);

    public boolean getPlayerKnowsThirst();

    public void setPlayerKnowsThirst(boolean playerKnowsThirst);

    public boolean getPlayerKnowsCirculation();

    public void setPlayerKnowsCirculation(boolean playerKnowsCirculation);

    /**
     * Sets the flag picked by name from a text value when the data type name matches.
     */
    public void updateCapsValueFromEncodedDataType(String name, String value, String dataType);

    /**
     * Returns the flag picked by name as text, or null when nothing matches.
     */
    public String getValueFromEncodedDataType(String name, String dataType);


}
