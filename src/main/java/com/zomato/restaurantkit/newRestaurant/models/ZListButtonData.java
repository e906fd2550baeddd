/*
 * Models a list row with a title, a description, an optional image and a button whose title,
 * subtitle and type string come from the constructor. The type string drives both the gradient
 * index and the enabled state. Both are computed on each call through ZUKButton.colorIndexForName,
 * so setButtonType changes both at once. Image URL, image size and the bottom separator flag are
 * set later through setters, and getType returns 105.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.buttons.ZUKButton;

import app.restaurant.share.ValueObject;

/**
 * List row with a button. Whether the button is enabled is derived from its type string through
 * ZUKButton.colorIndexForName ("disabled" gives 5).
 */
public class ZListButtonData extends ValueObject implements CustomRestaurantData {

    private String title;

    private String description;

    private String buttonTitle;

    private String buttonSubTitle;

    private String buttonType;

    /**
     * Stored as given and only reported back; the model does not combine it with isEnabled.
     */
    private boolean isClickableIfDisabled;

    /**
     * Whole number supplied by the caller; toString puts it first in its output.
     */
    private int identifier;

    private boolean bottomSeparatorDisabled;

    private String imageUrl;

    private ZListItem.ImageSize imageSize;

    private String titleColor;

    private String subTitleColor;

    private String deeplink;

    /**
     * Initialised to an empty string and never reassigned here, so it is never null.
     */
    private String trackingTapName = "";

    /**
     * Ten arguments in a fixed order; the colours and the deeplink are set only here, with no
     * setters.
     */
    public ZListButtonData(String title, String description, String buttonTitle, String buttonSubTitle, String buttonType, String titleColor, String subTitleColor, String deeplink, int identifier, boolean isClickableIfDisabled) {
        this.title = title;
        this.description = description;
        this.buttonTitle = buttonTitle;
        this.buttonSubTitle = buttonSubTitle;
        this.buttonType = buttonType;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.deeplink = deeplink;
        this.identifier = identifier;
        this.isClickableIfDisabled = isClickableIfDisabled;
    }

    public int getBackgroundImageUrl(){

        // No background image is set for any identifier
        if(identifier == 3){
        }

        return 0;
    }

    public int getButtonGradient() {
        // Passes the current buttonType on each call, so the result follows the latest
        // setButtonType; isEnabled reads the same index.
        return ZUKButton.colorIndexForName(getButtonType());
    }

    public String getButtonSubTitle() {
        return buttonSubTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescription() {
        return description;
    }

    public int getIdentifier() {
        return identifier;
    }

    public ZListItem.ImageSize getImageSize() {
        return imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTrackingTapName() {
        return trackingTapName;
    }

    public boolean isBottomSeparatorDisabled() {
        return bottomSeparatorDisabled;
    }

    public boolean isClickableIfDisabled() {
        return isClickableIfDisabled;
    }

    /**
     * The button counts as disabled exactly when the colour index that
     * ZUKButton.colorIndexForName derives from buttonType is 5. For example, a type that maps to 5 makes this return false.
     */
    public boolean isEnabled() {
        return ZUKButton.colorIndexForName(getButtonType()) != 5;
    }

    public void setBottomSeparatorDisabled(boolean bottomSeparatorDisabled) {
        this.bottomSeparatorDisabled = bottomSeparatorDisabled;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setImageSize(ZListItem.ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // The int identifier joins the strings by concatenation with no separators, so 3, "Book"
        // and "Now" give "3BookNow", and a null part appears as "null".
        String str1 =  identifier + buttonTitle + buttonSubTitle;
        return str1;
    }

    @Override
    public int getType() {
        return 105;
    }
}
