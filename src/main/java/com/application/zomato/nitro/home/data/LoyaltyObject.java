/*
 * Read-only Gson model for a loyalty banner whose field names differ from the JSON keys: icon
 * fills iconImageUrl, title fills heading and sub_title fills subTitle, and there are no setters.
 */
package com.application.zomato.nitro.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyObject implements Serializable {

    @SerializedName("icon")
    @Expose
    private String iconImageUrl;

    @SerializedName("title")
    @Expose
    private String heading;

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getHeading() {
        return heading;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
