/*
 * Gson model of a gold search response that adds restaurants, collections, banners, an
 * exclusion-day banner, an image banner, an action button and a progress bar to the filter
 * response it extends. Each exposed field maps one JSON key. A field whose key is absent keeps its
 * Java default, so lists and objects can be null and flags false. BannerObject describes one
 * banner, and the restaurant list can grow across calls through addRestaurants.
 */
package com.application.zomato.red.screens.search;

import com.application.zomato.data.Restaurant;
import com.application.zomato.red.data.ActionButton;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.ZCollection;

import app.membership.model.ImageDeeplinkData;
import app.promo.data.GoldProgressBarData;
import f.c.a.g.filter.FilterResponse2;

import java.io.Serializable;
import java.util.ArrayList;

public class RedSearchResponse extends FilterResponse2 implements Serializable {
    @Expose
    @SerializedName("action_button")
    private ActionButton actionButton;
    @Expose
    @SerializedName("banner_object")
    private BannerObject bannerObject;
    @Expose
    @SerializedName("banners")
    private ArrayList<BannerObject> banners;
    @Expose
    @SerializedName("collections")
    private ArrayList<ZCollection> collections;
    @Expose
    @SerializedName("cuisine_ids")
    private String cuisineIds;
    @Expose
    @SerializedName("exclusion_day_banner_object")
    private BannerObject exclusionDayBanner;
    @Expose
    @SerializedName("img_banner")
    private ImageDeeplinkData imageBanner;
    /**
     * Defaults to false when "success" is missing.
     */
    @Expose
    @SerializedName("success")
    private boolean isSuccess;
    @Expose
    @SerializedName("progress_bar")
    private GoldProgressBarData progressBarSubsection;
    @Expose
    @SerializedName("restaurants")
    private ArrayList<Restaurant> restaurants;
    @Expose
    @SerializedName("should_show_exclusion_day_banner")
    private boolean shouldShowExclusionDayBanner;
    /**
     * Filled from the "has_total" key as an int; it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("has_total")
    private int totalCount;

    /**
     * One banner entry usable as recycler-view data; besides its JSON fields it carries an
     * impression flag.
     */
    public static class BannerObject extends CustomRecyclerViewData implements Serializable {
        @Expose
        @SerializedName("banner_id")
        private int bannerId;
        @Expose
        @SerializedName("banner_type")
        private String bannerType;
        /**
         * Accepts either "deeplink" or "deep_link"; if both appear, Gson keeps the later one in
         * the object.
         */
        @Expose
        @SerializedName(alternate = {"deep_link"}, value = "deeplink")
        private String deepLink;
        private boolean isImpressionRecorded;
        @Expose
        @SerializedName("img_url")
        private String imageUrl;
        @Expose
        @SerializedName("red_res_obj")
        private Restaurant redRestaurant;
        @Expose
        @SerializedName("slot_number")
        private int slotNumber;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Accepts "subtitle" or the alternate "sub_title".
         */
        @Expose
        @SerializedName(alternate = {"sub_title"}, value = "subtitle")
        private String subTitle;

        /**
         * Gson calls this no-argument constructor, so text fields missing from the JSON read as
         * empty strings rather than null; an explicit JSON null still overwrites them.
         */
        public BannerObject() {
            this.bannerType = "";
            this.slotNumber = 0;
            this.title = "";
            this.subTitle = "";
            this.imageUrl = "";
            this.deepLink = "";
            this.isImpressionRecorded = false;
        }

        public int getBannerId() {
            return this.bannerId;
        }

        public String getBannerType() {
            return this.bannerType;
        }

        public String getDeepLink() {
            return this.deepLink;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public Restaurant getRedRestaurant() {
            return this.redRestaurant;
        }

        public int getSlotNumber() {
            return this.slotNumber;
        }

        public String getSubTitle() {
            return this.subTitle;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isImpressionRecorded() {
            return this.isImpressionRecorded;
        }

        public void setImpressionRecorded(boolean impressionRecorded) {
            this.isImpressionRecorded = impressionRecorded;
        }

        /**
         * Copies type, slot, title, subtitle, image URL and deep link from the given banner; the
         * copy's impression flag starts false whatever the source's flag holds.
         */
        public BannerObject(BannerObject bannerObject) {
            this.bannerType = bannerObject.getBannerType();
            this.slotNumber = bannerObject.getSlotNumber();
            this.title = bannerObject.getTitle();
            this.subTitle = bannerObject.getSubTitle();
            this.imageUrl = bannerObject.getImageUrl();
            this.deepLink = bannerObject.getDeepLink();
            this.isImpressionRecorded = false;
        }
    }

    /**
     * Appends to any existing list, creating it first when absent, e.g. pages of 10 then 5
     * restaurants leave 15; setRestaurants replaces the list instead.
     */
    public void addRestaurants(ArrayList<Restaurant> arrayList) {
        if (this.restaurants == null) {
            this.restaurants = new ArrayList<>();
        }
        this.restaurants.addAll(arrayList);
    }

    public ActionButton getActionButton() {
        return this.actionButton;
    }

    public BannerObject getBannerObject() {
        return this.bannerObject;
    }

    public ArrayList<BannerObject> getBanners() {
        return this.banners;
    }

    public ArrayList<ZCollection> getCollections() {
        return this.collections;
    }

    public String getCuisineIds() {
        return this.cuisineIds;
    }

    public BannerObject getExclusionDayBanner() {
        return this.exclusionDayBanner;
    }

    public ImageDeeplinkData getImageBanner() {
        return this.imageBanner;
    }

    public GoldProgressBarData getProgressBarSubsection() {
        return this.progressBarSubsection;
    }

    /**
     * Null when the response had no "restaurants" key and addRestaurants was never called.
     */
    public ArrayList<Restaurant> getRestaurants() {
        return this.restaurants;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public boolean isShouldShowExclusionDayBanner() {
        return this.shouldShowExclusionDayBanner;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

    public void setActionButton(ActionButton actionButton) {
        this.actionButton = actionButton;
    }

    public void setCuisineIds(String cuisineIds) {
        this.cuisineIds = cuisineIds;
    }

    public void setProgressBarSubsection(GoldProgressBarData goldProgressBarData) {
        this.progressBarSubsection = goldProgressBarData;
    }

    public void setRestaurants(ArrayList<Restaurant> arrayList) {
        this.restaurants = arrayList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
