/*
 * Wraps a home promo response made of a bottom-left and a bottom-right block, each parsed by Gson
 * from its own nested JSON object.
 */
package com.library.zomato.ordering.data.homepromo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Home Promo response object
 *
 */

public class HomePromo implements Serializable {

    @SerializedName("bottom_left")
    @Expose
    private BottomLeft bottomLeft;
    /**
     * Either block is null when its key is missing, so callers check each before reading its
     * fields.
     */
    @SerializedName("bottom_right")
    @Expose
    private BottomRight bottomRight;

    public BottomLeft getBottomLeft() {
        return bottomLeft;
    }

    public BottomRight getBottomRight() {
        return bottomRight;
    }


    public void setBottomLeft(BottomLeft bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public void setBottomRight(BottomRight bottomRight) {
        this.bottomRight = bottomRight;
    }


}
