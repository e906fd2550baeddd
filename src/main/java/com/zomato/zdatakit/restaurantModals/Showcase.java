/*
 * Read-only promotion data that Gson fills from the keys title, description, action_button_text,
 * action_button_color, deeplink and url. No constructor or setters are declared, so every field is
 * null until deserialized and any key missing from the JSON stays null.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotion shown as a snackbar: title, description and an action button that opens the
 * deeplink, or else the url.
 */
public class Showcase implements Serializable {
    /**
     * The title and description keys land in fields named showcaseTitle and showcaseDescription,
     * read through getShowcaseTitle and getShowcaseDescription.
     */
    @SerializedName("title")
    @Expose
    private String showcaseTitle;
    @SerializedName("description")
    @Expose
    private String showcaseDescription;
    @SerializedName("action_button_text")
    @Expose
    private String actionButtonText;
    @SerializedName("action_button_color")
    @Expose
    private String actionButtonColor;
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("url")
    @Expose
    private String url;

    public String getShowcaseTitle() {
        return showcaseTitle;
    }

    public String getShowcaseDescription() {
        return showcaseDescription;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getUrl() {
        return url;
    }
}
