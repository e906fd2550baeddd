package com.zomato.ui.android.helpers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country as the countries API returns it: id, name, flag image URL and dialling (ISD) code.
 */
public class Country implements Serializable {

    @Expose
    @SerializedName("id")
    private int countryId;

    @Expose
    @SerializedName("name")
    private String countryName;

    @Expose
    @SerializedName("flag_url")
    private String countryFlagUrl;

    @Expose
    @SerializedName("isd_code")
    private String countryIsdCode;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }
}
