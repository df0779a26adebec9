/*
 * Holds the coach flags for one player in plain boolean fields, all false until set. The typed
 * getters and setters touch the fields directly. The two string methods match the field by a
 * case-insensitive name and a data type name, so callers can work without the typed API.
 * RLMModCoachCapsStorage copies the same fields to and from NBT through the typed getters and
 * setters.
 */
package com.quavinor.rlm.common.capabilities.modcoach;

import com.quavinor.rlm.RealLifeMod;

public class RLMModCoachCaps implements IModCoach{

    /**
     * This key is also used by the NBT storage, so both sides must agree on it. The other names
     * below are matched only in this class, and the storage writes some flags under other keys,
     * such as profilecomplete and knowsthirst.
     */
    public static final String KEY_PROFILE_EDITED_INITIALLY = "profileeditedinitially";

    private boolean profileEditedInitially = false;
    private boolean profileCompleted = false;
    private boolean hasAccount = false;
    private boolean playerKnowsThirst = false;
    private boolean playerKnowsCirculation = false;




    @Override
    public boolean getProfileEditedInitially() {
        return this.profileEditedInitially;
    }

    @Override
    public void setProfileEditedInitially(boolean profileEditedInitially) {
        this.profileEditedInitially = profileEditedInitially;
    }

    @Override
    public boolean getUserHasMOCAccount() {
        return this.hasAccount;
    }

    @Override
    public void setUserHasMOCAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    @Override
    public boolean getProfileCompleted() {
        return this.profileCompleted;
    }

    @Override
    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    @Override
    public boolean getPlayerKnowsThirst() {
        return this.playerKnowsThirst;
    }

    @Override
    public void setPlayerKnowsThirst(boolean playerKnowsThirst) {
        this.playerKnowsThirst = playerKnowsThirst;
    }

    @Override
    public boolean getPlayerKnowsCirculation() {
        return this.playerKnowsCirculation;
    }

    @Override
    public void setPlayerKnowsCirculation(boolean playerKnowsCirculation) {
        this.playerKnowsCirculation = playerKnowsCirculation;
    }

    /**
     * Only the boolean type changes state. A name that matches no flag is ignored without error.
     * Boolean.parseBoolean yields true only for "true" in any case, so "TRUE" sets true and "yes",
     * "1" or null set false. A null dataType throws NullPointerException at the first check, and
     * with type boolean so does a null name.
     */
    @Override
    public void updateCapsValueFromEncodedDataType(String name, String value, String dataType) {
        // Each name check is its own if rather than else-if, but the names differ, so at most one
        // flag is set per call.
        if(dataType.equalsIgnoreCase("boolean")) {
            if(name.equalsIgnoreCase(KEY_PROFILE_EDITED_INITIALLY)) {
                profileEditedInitially = Boolean.parseBoolean(value);
            }
            if(name.equalsIgnoreCase("profilecompleted")) {
                profileCompleted = Boolean.parseBoolean(value);
            }
            if(name.equalsIgnoreCase("hasaccount")) {
                hasAccount = Boolean.parseBoolean(value);
            }
            if(name.equalsIgnoreCase("playerknowsthirst")) {
                playerKnowsThirst = Boolean.parseBoolean(value);
                // Of all the flags, only the thirst flag logs when it is set.
                RealLifeMod.log(getClass(), "PlayerKnowsThirst was set to: "+value);
            }
            if(name.equalsIgnoreCase("playerknowscirculation")) {
                playerKnowsCirculation = Boolean.parseBoolean(value);
            }
        }
        if(dataType.equalsIgnoreCase("int")) {

        }
        if(dataType.equalsIgnoreCase("float")) {

        }
        if(dataType.equalsIgnoreCase("double")) {

        }
        if(dataType.equalsIgnoreCase("long")) {

        }
        if(dataType.equalsIgnoreCase("String")) {

        }
    }

    /**
     * The lookup mirrors the update method, with the same names and case-insensitive matching. For
     * example ("HasAccount", "Boolean") returns "true" or "false", while ("hasaccount", "int")
     * falls through every branch and returns null. Callers must handle that null.
     */
    @Override
    public String getValueFromEncodedDataType(String name, String dataType) {
        if(dataType.equalsIgnoreCase("boolean")) {
            if(name.equalsIgnoreCase(KEY_PROFILE_EDITED_INITIALLY)) {
                return String.valueOf(profileEditedInitially);
            }
            if(name.equalsIgnoreCase("profilecompleted")) {
                return String.valueOf(profileCompleted);
            }
            if(name.equalsIgnoreCase("hasaccount")) {
                return String.valueOf(hasAccount);
            }
            if(name.equalsIgnoreCase("playerknowsthirst")) {
                return String.valueOf(playerKnowsThirst);
            }
            if(name.equalsIgnoreCase("playerknowscirculation")) {
                return String.valueOf(playerKnowsCirculation);
            }
        }
        if(dataType.equalsIgnoreCase("int")) {

        }
        if(dataType.equalsIgnoreCase("float")) {

        }
        if(dataType.equalsIgnoreCase("double")) {

        }
        if(dataType.equalsIgnoreCase("long")) {

        }
        if(dataType.equalsIgnoreCase("String")) {

        }
        return null;
    }


}
