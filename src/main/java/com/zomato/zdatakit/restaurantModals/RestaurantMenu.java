/*
 * Describes one menu page as a thumbnail URL and a full URL; Container wraps one page under the
 * JSON key "page".
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantMenu implements Serializable {

    /**
     * The field and accessors keep the spelling thmubUrl, while the JSON key is "thumb_url".
     * Renaming the field leaves the mapping intact because SerializedName fixes the key.
     */
    @SerializedName("thumb_url")
    @Expose
    public String thmubUrl;
    @SerializedName("url")
    @Expose
    public String url;


    public String getThmubUrl() {
        return thmubUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setThmubUrl(String thmubUrl) {
        this.thmubUrl = thmubUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Container implements Serializable {


        @SerializedName("page")
        @Expose
        public RestaurantMenu restaurantMenu;

        public RestaurantMenu getRestaurantMenu() {
            return restaurantMenu;
        }

        public void setRestaurantMenu(RestaurantMenu restaurantMenu) {
            this.restaurantMenu = restaurantMenu;
        }

    }
}
