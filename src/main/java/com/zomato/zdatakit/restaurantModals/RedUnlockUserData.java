/*
 * Holds user details that Gson fills from the JSON keys phone, name, country_code and country_id.
 * The class declares no setters and no constructor arguments, so its values come from
 * deserialization and stay null for any key the JSON lacks.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's details that prefill the unlock form: phone, name, country code and country id.
 */
public class RedUnlockUserData implements Serializable {
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The country code and country id are both kept as strings, as sent; nothing here converts
     * them to numbers.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("country_id")
    @Expose
    private String countryId;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }
}
