/*
 * Page header data for a recycler list: title, subtitle, image URL, subtitle color and side
 * padding. Each constructor chains down to the no-argument one, so every instance starts with the
 * inherited type set to 0 before its title, subtitle or color are filled in.
 */
package com.zomato.ui.android.nitro.pageheader;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.list.item.Typed;

public class PageHeaderItem extends CustomRecyclerViewData implements Typed, UniversalRvData {

    public String pageTitle;
    public String pageSubtitle;
    public String imageUrl;
    public int subtitleColor;
    /**
     * Private with accessors, unlike the public text fields, and 0 until set.
     */
    private int sidePadding;

    public PageHeaderItem(String pageTitle) {
        this();
        this.pageTitle = pageTitle;
    }

    public PageHeaderItem(String pageTitle, String pageSubtitle) {
        this(pageTitle);
        this.pageSubtitle = pageSubtitle;
    }

    /**
     * With the shorter constructors subtitleColor keeps its int default of 0.
     */
    public PageHeaderItem(String pageTitle, String pageSubtitle, int subtitleColor) {
        this(pageTitle, pageSubtitle);
        this.subtitleColor = subtitleColor;
    }

    /**
     * Sets the type field inherited from CustomRecyclerViewData, and every other constructor
     * reaches this line first.
     */
    public PageHeaderItem() {
        this.type = 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    /**
     * Only forwards to the superclass setter.
     */
    @Override
    public void setType(int type) {
        super.setType(type);
    }
}
