/*
 * Holds the text, colours, image, link and separator flags for one header row in a restaurant
 * list. Its header kind is fixed at construction from ItemHeaderType. Callers fill the optional
 * parts through setters after building it. getType returns the constant 111, and toString joins
 * the title and subtitle.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import app.restaurant.share.ValueObject;

public class ItemHeaderData extends ValueObject implements CustomRestaurantData {

    private String imageUrl;

    private String titleText;

    private String titleTextColor;

    private String descriptionColor;

    private String titleSubtext;

    private String titleSubtextColor;

    private String description;

    private String deeplink;

    /**
     * Both separator flags default to false, so no separator lines are requested unless a setter
     * turns them on.
     */
    private boolean showTopSeparator = false;

    private boolean showBottomSeparator = false;

    private ItemHeaderType headerType;

    /**
     * Only the header kind is required; every string field stays null until its setter runs.
     */
    public ItemHeaderData(ItemHeaderType type){
        this.headerType = type;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public ItemHeaderType getHeaderType() {
        return headerType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitleSubtext() {
        return titleSubtext;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @Override
    public String toString() {
        // Plain concatenation with no space, so "Top" and "Picks" give "TopPicks", and a null part
        // appears as the text "null".
        String str1 =  titleText +  titleSubtext;
        return str1;
    }

    public boolean isShowKnowMore(){
        // Always false for this model, whatever its fields hold.
        return false;
    }

    @Override
    public int getType() {
        // Fixed code 111; each model in this package returns its own distinct constant from
        // getType.
        return 111;
    }
}
