/*
 * Describes a section footer row with a title, a SectionFooterType, separator and padding flags,
 * an all-caps flag, an elevation flag and a text button size. The padding getters turn their
 * boolean flags into pixel sizes read from the nitro_padding_10 dimension through ResourceHelper,
 * so app resources must be reachable when they are called. The defaults give top padding but no
 * bottom padding, no separators, no caps and no elevation.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.R;

import app.restaurant.share.ValueObject;
import app.utils.ResourceHelper;

public class SectionFooterData extends ValueObject implements CustomRestaurantData {

    private String title;

    private SectionFooterType dataType;

    private boolean showTopSeparator = false;

    private boolean showBottomSeparator = false;

    private boolean topPadding = true;

    private boolean bottomPadding = false;

    private boolean isAllCaps = false;

    private boolean elevation = false;

    /**
     * Defaults to 5 until setTextButtonSize changes it; the model stores whatever value it is
     * given.
     */
    private int textButtonSize = 5;

    public SectionFooterData(String title, SectionFooterType dataType) {
        this.title = title;
        this.dataType = dataType;
    }

    /**
     * Returns the nitro_padding_10 pixel size when the flag is on and 0 otherwise, so with the
     * defaults this gives 0 while getTopPadding gives the dimension.
     */
    public int getBottomPadding() {
        if (bottomPadding) {
            return ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_padding_10);
        }
        return 0;
    }

    public SectionFooterType getDataType() {
        return dataType;
    }

    public int getTextButtonSize() {
        return textButtonSize;
    }

    public String getTitle() {
        return title;
    }

    public int getTopPadding() {
        if (topPadding) {
            return ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_padding_10);
        }
        return 0;
    }

    public boolean hasElevation() {
        return elevation;
    }

    public boolean isAllCaps() {
        return isAllCaps;
    }

    /**
     * Raw flag, unlike getBottomPadding, which converts it to pixels.
     */
    public boolean isBottomPadding() {
        return bottomPadding;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowRightArrow() {
        // Always false for footers.
        return false;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public boolean isTopPadding() {
        return topPadding;
    }

    public void setAllCaps(boolean allCaps) {
        isAllCaps = allCaps;
    }

    public void setBottomPadding(boolean bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setElevation(boolean elevation) {
        this.elevation = elevation;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public void setTextButtonSize(int textButtonSize) {
        this.textButtonSize = textButtonSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPadding(boolean topPadding) {
        this.topPadding = topPadding;
    }

    @Override
    public String toString() {
        // String.valueOf renders the footer type's name, or "null" when no type was given.
        return String.valueOf(getDataType());
    }

    @Override
    public int getType() {
        return 110;
    }
}
