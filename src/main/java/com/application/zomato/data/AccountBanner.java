/*
 * Gson model of an account banner: title, subtitle, background image and deep link are read from
 * their JSON keys, and the getters return them unchanged.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBanner implements Serializable {

    @SerializedName("title")
    @Expose
    public String banner_title;

    @SerializedName("sub_title")
    @Expose
    public String banner_sub_title;

    @SerializedName("bg_image")
    @Expose
    public String banner_bg_image;

    @SerializedName("deep_link")
    @Expose
    public String banner_deep_link;


    public String getBannerBgImage() {
        return banner_bg_image;
    }

    public String getBannerDeepLink() {
        return banner_deep_link;
    }

    public String getBannerSubTitle() {
        return banner_sub_title;
    }

    public String getBannerTitle() {
        return banner_title;
    }


    /**
     * Wrapper for a payload whose banner sits under the recommendation key; getAccountBanner
     * returns null when that key is absent.
     */
    public static class Container implements Serializable {
        @SerializedName("recommendation")
        @Expose
        public AccountBanner accountBanner;

                public AccountBanner getAccountBanner() {
            return accountBanner;
        }
    }
}
