package com.zomato.ui.android.countrychooser.recyclerview;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * One country row of the country chooser: id, name, flag URL and dialling code.
 */
public class CountryItemData extends CustomRecyclerViewData {

    private final int mCountryId;
    private final String countryName;
    private final String countryFlagUrl;
    private final String countryCode;

    public CountryItemData(int countryId, String countryName, String countryFlagUrl, String countryCode) {
        this.mCountryId = countryId;
        this.countryName = countryName;
        this.countryFlagUrl = countryFlagUrl;
        this.countryCode = countryCode;
    }

    public int getmCountryId() {
        return mCountryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
