/*
 * Mutable holder for a restaurant row: the restaurant, its rating snippets, its item type, whether
 * a separator shows and its position within a sub-section. The public fields and the accessors
 * reach the same storage, so a write through either one is seen by both.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

public class BaseRestaurantItemRVData implements UniversalRvData {
    /**
     * restaurantItemType has no accessor and is read and written only as a public field.
     */
    public RestaurantItemType restaurantItemType;
    public RestaurantCompact restaurant;
    public List<RatingSnippetItemData> ratingSnippetItemDataList;
    /**
     * Separators show unless a caller turns them off; subSectionPosition starts at 0.
     */
    public boolean showSeparator = true;
    private int subSectionPosition = 0;

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public int getSubSectionPosition() {
        return subSectionPosition;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public void setSubSectionPosition(int subSectionPosition) {
        this.subSectionPosition = subSectionPosition;
    }
}
