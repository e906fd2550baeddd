/*
 * Holds a separator style code and an indent flag for a feed list item; getType returns 501, and
 * getId gives the same id for every instance.
 */
package com.zomato.restaurantkit.newRestaurant.models;

@Deprecated
public class SeperatorData implements FeedRecyclerViewData {

    /**
     * Kept as given and changeable through setSeperatorType, while the indent flag is fixed at
     * construction.
     */
    private int seperatorType;

    private boolean leftRightIndented;

    public SeperatorData(int seperatorType,boolean leftRightIndented){
        this.seperatorType=seperatorType;
        this.leftRightIndented=leftRightIndented;
    }

    @Override
    public int getType() {
        return 501;
    }

    public int getSeperatorType() {
        return seperatorType;
    }

    public boolean isLeftRightIndented() {
        return leftRightIndented;
    }

    public void setSeperatorType(int seperatorType) {
        this.seperatorType = seperatorType;
    }

    @Override
    public String getId() {
        return "";
    }
}
