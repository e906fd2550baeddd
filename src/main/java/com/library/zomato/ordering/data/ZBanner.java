/*
 * Extends the payments ZBanner with a third title line, a menu item and a restaurant, all read
 * from JSON by Gson. Container nests one banner under the key "banner", for use in lists or
 * responses where each banner is wrapped that way.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZBanner extends com.zomato.library.payments.paymentdetails.ZBanner {

    /**
     * Stays "" when the JSON omits the key, because Gson keeps field initializers, and becomes
     * null only when the JSON sends null.
     */
    @Expose
    @SerializedName ("sub_sub_title")
    private String subSubTitle = "";

    @Expose
    @SerializedName ("item_object")
    private ZMenuItem menuItem;

    @Expose
    @SerializedName ("restaurant")
    private NewRestaurant restaurant;

    public static class Container implements Serializable {

        @Expose
        @SerializedName ("banner")
        private ZBanner banner = new ZBanner();

        public ZBanner getBanner() {
            return banner;
        }

        public void setBanner(ZBanner banner) {
            this.banner = banner;
        }
    }

    public ZMenuItem getMenuItem() {
        return menuItem;
    }

    public NewRestaurant getRestaurant() {
        return restaurant;
    }

    public String getSubSubTitle() {
        return subSubTitle;
    }

    public void setMenuItem(ZMenuItem menuItem) {
        this.menuItem = menuItem;
    }
    
    public void setRestaurant(NewRestaurant restaurant) {
        this.restaurant = restaurant;
    }
    
    public void setSubSubTitle(String subSubTitle) {
        this.subSubTitle = subSubTitle;
    }
}
