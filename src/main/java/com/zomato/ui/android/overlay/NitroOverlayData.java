/*
 * Holds the state NitroOverlay renders. Overlay type picks the visible child (1 no-content, 2
 * progress, 3 shimmer, 0 none), and the other fields set size, progress bar, colors and shimmer
 * content. The value 0 (UNSET_VALUE) means "not provided" for several int fields, so NitroOverlay
 * skips a shimmer color, child color, layout-based text array or overlay type left at 0. As
 * CustomRecyclerViewData it carries an item type, 1015 by default. getId and getContent return
 * fixed strings that are the same for every instance.
 */
package com.zomato.ui.android.overlay;

import com.zomato.ui.android.R;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.core.click.listener.ClickListener;
import app.utils.ResourceHelper;
import app.ui.listing.DiffableItem;
import app.snippet.style.SnippetStyle;

public class NitroOverlayData extends CustomRecyclerViewData implements DiffableItem {

    /**
     * Because 0 means unset, a real value of 0 cannot be requested for any field checked against
     * it, such as a transparent shimmer color.
     */
    public static final int UNSET_VALUE = 0;
    /**
     * Default 2 matches NitroOverlay's attribute default: height wraps content and the no-content
     * view shows only its message.
     */
    private int sizeType = 2;
    private int progressBarType = UNSET_VALUE;
    private int overlayType = UNSET_VALUE;
    /**
     * Applied to the overlay each time it becomes visible, replacing the background set from XML.
     */
    private int backgroundColor = ResourceHelper.getColor3(R.color.color_white);
    private int shimmerColor = UNSET_VALUE;
    private int shimmerChildViewColor = UNSET_VALUE;
    private int shimmerLayoutID = UNSET_VALUE;
    private int shimmerChildTextViewArray = UNSET_VALUE;
    private boolean isShimmerDark = false;

    // No Content View data
    @Deprecated
    private ClickListener ncvRefreshClickListener;
    /**
     * getNcvType and setNcvType read and write this object's sort order, so setNcvType mutates
     * whichever SnippetStyle is stored here.
     */
    private SnippetStyle noContentViewData = new SnippetStyle(1);
    ;

    public NitroOverlayData() {
        // 1015 is the default item type when none is given.
        super(1015);
    }

    public NitroOverlayData(int type) {
        super(type);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Deprecated
    public ClickListener getNcvRefreshClickListener() {
        return ncvRefreshClickListener;
    }

    /**
     * The no-content type is stored as the SnippetStyle's sort order, not in a field of its own.
     */
    public int getNcvType() {
        return noContentViewData.getSortOrder();
    }

    public SnippetStyle getNoContentViewData() {
        return noContentViewData;
    }

    public int getOverlayType() {
        return overlayType;
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public int getShimmerChildTextViewArray() {
        return shimmerChildTextViewArray;
    }

    public int getShimmerChildViewColor() {
        return shimmerChildViewColor;
    }

    public int getShimmerColor() {
        return shimmerColor;
    }

    public int getShimmerLayoutID() {
        return shimmerLayoutID;
    }

    public int getSizeType() {
        return sizeType;
    }

    public boolean isShimmerDark() {
        return isShimmerDark;
    }

    /**
     * At most one of these three checks is true: types 1, 2 and 3 each enable one, and any other
     * type enables none.
     */
    public boolean isShowNcv() {
        return overlayType == 1;
    }

    public boolean isShowProgressView() {
        return overlayType == 2;
    }

    public boolean isShowShimmerView() {
        return overlayType == 3;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setNcvRefreshClickListener(ClickListener ncvRefreshClickListener) {
        this.ncvRefreshClickListener = ncvRefreshClickListener;
    }

    public void setNcvType(int ncvType) {
        this.noContentViewData.setSortOrder(ncvType);
    }

    /**
     * Replaces the object, so later setNcvType calls write to the new SnippetStyle.
     */
    public void setNoContentViewData(SnippetStyle noContentViewData) {
        this.noContentViewData = noContentViewData;
    }

    public void setOverlayType(int type) {
        overlayType = type;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
    }

    public void setShimmerChildTextViewArray(int shimmerChildTextViewArray) {
        this.shimmerChildTextViewArray = shimmerChildTextViewArray;
    }

    public void setShimmerChildViewColor(int shimmerChildViewColor) {
        this.shimmerChildViewColor = shimmerChildViewColor;
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
    }

    /*
        isShimmerDark flag should be set if the background color as well as the child elements (such as shimmer strings has dark theme)
     */
    public void setShimmerDark(boolean shimmerDark) {
        isShimmerDark = shimmerDark;
    }

    public void setShimmerLayoutID(int shimmerLayoutID) {
        this.shimmerLayoutID = shimmerLayoutID;
    }

    public void setSizeType(final int sizeType) {
        this.sizeType = sizeType;
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    @Override
    public String getId() {
        return "NITRO_OVERLAYDATA_BETTER_ADAPTER_ID";
    }

    @Override
    public String getContent() {
        return "NITRO_OVERLAY_DATA";
    }
}
