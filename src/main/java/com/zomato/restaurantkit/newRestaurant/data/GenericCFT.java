/*
 * Holds a Gson-mapped block of ZCFTObject entries with tooltip text, a list of extra text lines
 * and an icon string, all kept in one Serializable value.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericCFT implements Serializable {
    @Expose
    @SerializedName("cft_objects")
    private List<ZCFTObject> cftObjects;

    @Expose
    @SerializedName("tooltip_text")
    private String tooltipText;

    @Expose
    @SerializedName("extra_text")
    private List<String> extraTextList;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * Sets three of the four fields. The icon stays null here and has no setter, so only Gson
     * filling the icon key gives it a value.
     */
    public GenericCFT(List<ZCFTObject> cftObjects, String tooltipText, List<String> extraTextList) {
        this.cftObjects = cftObjects;
        this.tooltipText = tooltipText;
        this.extraTextList = extraTextList;
    }

    public List<ZCFTObject> getCftObjects() {
        return cftObjects;
    }

    public String getIcon() {
        return icon;
    }
}
