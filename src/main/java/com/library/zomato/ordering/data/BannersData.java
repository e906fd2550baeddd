/*
 * Groups the banner lists of one response under their JSON keys: "top_banners", "offers_info" and
 * "informative". Each getter returns the stored list itself, and a list is null when its key is
 * absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannersData implements Serializable {

    @Expose
    @SerializedName("top_banners")
    private ArrayList<TopBanner> topBanners;

    @Expose
    @SerializedName("offers_info")
    private ArrayList<Banner> offerBanners;

    /**
     * The key "informative" fills this list, while offer banners come from "offers_info".
     */
    @Expose
    @SerializedName("informative")
    private ArrayList<Banner> banners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<Banner> getOfferBanners() {
        return offerBanners;
    }

    public ArrayList<TopBanner> getTopBanners() {
        return topBanners;
    }

}
