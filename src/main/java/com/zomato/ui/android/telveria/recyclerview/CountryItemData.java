/*
 * Holds one country's id, name, flag URL and integer code as a Serializable CustomRecyclerViewData
 * item, with plain getters and setters and no validation.
 */
package com.zomato.ui.android.telveria.recyclerview;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.io.Serializable;

/**
 * Model class for Country Item View
 */
public class CountryItemData extends CustomRecyclerViewData implements Serializable {
    private String countryName;
    private int countryCode;
    private String countryFlagUrl;
    /**
     * Stored from the constructor's first argument; its accessors keep the m prefix, as
     * getmCountryId and setmCountryId.
     */
    private int mCountryId;

    /**
     * The argument order is id, name, flag URL, code, which differs from the field declaration
     * order; the two ints are easy to swap unnoticed.
     */
    public CountryItemData(int countryId, String countryName, String countryFlagUrl, int countryCode) {
        mCountryId = countryId;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryFlagUrl = countryFlagUrl;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getmCountryId() {
        return mCountryId;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setmCountryId(int mCountryId) {
        this.mCountryId = mCountryId;
    }
}
