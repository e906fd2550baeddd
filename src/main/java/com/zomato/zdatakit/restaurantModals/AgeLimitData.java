/*
 * Holds age-limit data read from JSON: a numeric limit plus instruction, valid and invalid message
 * texts, which start as empty strings so absent keys read as "". It can be copied through clone.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgeLimitData implements Serializable, Cloneable{

    @Expose @SerializedName("instruction_text")     public String instructions = "";
    @Expose @SerializedName("valid_text")           public String validMessage = "";
    @Expose @SerializedName("invalid_text")         public String invalidMessage = "";
    /**
     * Stays 0 when the JSON has no age_limit key.
     */
    @Expose @SerializedName("age_limit")            public int ageLimit;

    @Override
    public Object clone(){
        // super.clone copies the fields one by one, so the copy shares the same String instances.
        // Object.clone throws CloneNotSupportedException only for classes not implementing
        // Cloneable, so this class does not reach the fallback.
        try{
            return super.clone();
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return new Object();
    }

    public int getAgeLimit(){
        return this.ageLimit;
    }

    public String getInstructions(){
        return this.instructions;
    }

    public String getInvalidMessage(){
        return this.invalidMessage;
    }

    public String getValidMessage(){
        return this.validMessage;
    }

    public void setAgeLimit(int ageLimit){
        this.ageLimit = ageLimit;
    }

    public void setInstructions(String instructions){
        this.instructions = instructions;
    }

    public void setInvalidMessage(String invalidMessage){
        this.invalidMessage = invalidMessage;
    }

    public void setValidMessage(String validMessage){
        this.validMessage = validMessage;
    }

}
