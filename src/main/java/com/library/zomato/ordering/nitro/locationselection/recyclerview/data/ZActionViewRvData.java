/*
 * Row model for an action-style list row whose view type is passed to the constructor. Besides
 * plain text, image and flag fields, it derives Android visibility constants. The description,
 * secondary description and icon font show only when their text is non-empty, the proceed icon
 * follows showRightArrow, and a dummy view shows when either description does. The visibility
 * getters work from the current fields on each call, so a setter takes effect the next time a view
 * reads them.
 */
package com.library.zomato.ordering.nitro.locationselection.recyclerview.data;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ZActionViewRvData extends CustomRecyclerViewData {
    private String descriptionText;
    /**
     * Boxed and initialised to 0, unlike imageUrl, which starts null. setImageID(null) makes
     * getImageID return null.
     */
    private Integer imageID = 0;
    private String imageUrl;
    private String secondaryDescriptionText;
    private boolean showBottomSeparator;
    private boolean showRightArrow;
    private String titleText;
    /**
     * Defaults to 0, which isNormalTitle treats as the normal title; any other value makes
     * isNormalTitle return false.
     */
    private int titleTextViewType;
    private boolean showTopSeparator;
    private String iconFontSource;

    public ZActionViewRvData(int type) {
        super(type);
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public int getDescriptionVisibility() {
        // TextUtils.isEmpty treats null and "" alike, so an unset description is GONE.
        return TextUtils.isEmpty(this.descriptionText) ? View.GONE : View.VISIBLE;
    }

    public int getDummyViewVisibility() {
        // VISIBLE if at least one description is visible. For example, description "a" with no
        // secondary text gives VISIBLE, and both null gives GONE.
        return (getDescriptionVisibility() != View.GONE
                || getSecondaryDescriptionVisibility() != View.GONE)
                ? View.VISIBLE : View.GONE;
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public int getIconFontVisibility() {
        return TextUtils.isEmpty(iconFontSource) ? View.GONE : View.VISIBLE;
    }

    public Integer getImageID() {
        return imageID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Reads the same flag as isShowRightArrow and maps it to VISIBLE or GONE.
     */
    public int getProceedIconVisibility() {
        return showRightArrow ? View.VISIBLE : View.GONE;
    }

    public String getSecondaryDescriptionText() {
        return secondaryDescriptionText;
    }

    public int getSecondaryDescriptionVisibility() {
        return TextUtils.isEmpty(this.secondaryDescriptionText) ? View.GONE : View.VISIBLE;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isNormalTitle() {
        return titleTextViewType == 0;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        this.secondaryDescriptionText = secondaryDescriptionText;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextViewType(int titleTextViewType) {
        this.titleTextViewType = titleTextViewType;
    }
}
