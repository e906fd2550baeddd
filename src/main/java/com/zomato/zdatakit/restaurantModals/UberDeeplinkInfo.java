package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The deep link that opens a ride to the restaurant in the Uber app.
 */
public class UberDeeplinkInfo implements Serializable {
    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }
}
