/*
 * One place the user added, filled by Gson from JSON: restaurant details, date added, status text
 * and color, banner text and an enabled flag. It extends the recycler item base, so the activity
 * can set its view type before adding it to the adapter's list. The getters return the parsed
 * fields unchanged.
 */
package com.application.zomato.activities.addedplaces;

import com.application.zomato.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.io.Serializable;

public class AddedPlace extends CustomRecyclerViewData implements Serializable {
    @Expose
    @SerializedName("banner_text")
    private String bannerText;
    /**
     * Hex color without the leading #: the activity prepends it before Color.parseColor, so 00AA00
     * becomes #00AA00.
     */
    @Expose
    @SerializedName("color_code")
    private String colorCodeString;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("enabled")
    private int enabled;
    @Expose
    @SerializedName("res_details")
    private Restaurant restaurant;
    @Expose
    @SerializedName("status_text")
    private String statusText;

    public String getBannerText() {
        return this.bannerText;
    }

    public String getColorCodeString() {
        return this.colorCodeString;
    }

    public String getDateAdded() {
        return this.dateAdded;
    }

    public int getEnabled() {
        return this.enabled;
    }

    public Restaurant getRestaurant() {
        return this.restaurant;
    }

    public String getStatusText() {
        return this.statusText;
    }
}
