/*
 * Models one search filter from JSON with its title, key, icon, display order, colour, image and
 * bank-offer flag, plus a Container that wraps it under 'search_filter'. Title and icon are
 * converted from HTML on read; the others come back as stored.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class SearchFilter implements Serializable
{
    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("key")
    @Expose
    public String key;

    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("order")
    @Expose
    public int order;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("bank_offer")
    @Expose
    public int bankOffer;

    @SerializedName("image")
    @Expose
    public String imageUrl;

    /**
     * String fields start empty and bankOffer at 0, so a filter missing those keys reads as empty
     * text and not a bank offer; order keeps the int default 0.
     */
    public SearchFilter()
    {
        title = "";
        key = "";
        icon = "";
        color = "";
        bankOffer = 0;
        imageUrl = "";
    }

    public String getTitle() {
        return Strings.htmlToText(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIcon() {
        return Strings.htmlToText(icon);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The JSON sends an int flag, and only exactly 1 counts as true, so 0 and 2 both read false;
     * setBankOffer writes back 1 or 0.
     */
    public boolean isBankOffer() {
        return bankOffer == 1;
    }

    public void setBankOffer(boolean bankOffer) {
        this.bankOffer = bankOffer?1:0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static class Container implements Serializable
    {
        @SerializedName("search_filter")
        @Expose
        public SearchFilter searchfilter;

        public SearchFilter getSearchfilter() {
            return searchfilter;
        }
    }
}
