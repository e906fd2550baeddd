package com.zomato.ui.android.countrychooser.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.helpers.Country;

import java.util.ArrayList;

/**
 * Body of the countries API: status is "success" when countries holds the list.
 */
public class CountriesResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("countries")
    private ArrayList<Country> countries;

    public String getStatus() {
        return status;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }
}
