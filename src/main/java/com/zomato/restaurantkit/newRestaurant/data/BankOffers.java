/*
 * Describes one bank offer parsed from JSON. Every field starts as an empty string, so a key
 * absent from the JSON leaves "" rather than null. equals treats two offers as the same only when
 * all five strings match.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankOffers implements Serializable {
    @Expose
    @SerializedName("type")
    public String bankType = "";
    @Expose
    @SerializedName("discount_detail")
    public String discountDetail = "";
    @Expose
    @SerializedName("more_info")
    public String moreBody = "";
    @Expose
    @SerializedName("more_info_title")
    public String moreTitle = "";
    @Expose
    @SerializedName("logo_image")
    public String logoImage = "";

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        // Any argument that is not a BankOffers, including null, is unequal.
        if (obj instanceof BankOffers) {
            BankOffers bankOffers = (BankOffers) obj;
            // equals is called on this object's fields, so all five of them must be non-null. The
            // "" defaults ensure this unless an explicit JSON null or a direct assignment replaces
            // one. A null field on the other object just compares unequal.
            equals = (((this.bankType.equals(bankOffers.bankType) && this.logoImage.equals(bankOffers.logoImage)) && this.discountDetail.equals(bankOffers.discountDetail)) && this.moreTitle.equals(bankOffers.moreTitle)) && this.moreBody.equals(bankOffers.moreBody);
        } else {
            equals = false;
        }
        return equals;
    }

    public String getBankType() {
        return this.bankType;
    }

    public String getDiscountDetail() {
        return this.discountDetail;
    }

    public String getLogoImage() {
        return this.logoImage;
    }

    public String getMoreBody() {
        return this.moreBody;
    }

    public String getMoreTitle() {
        return this.moreTitle;
    }
}
