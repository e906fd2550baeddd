/*
 * Holds a renewal prompt read from JSON: a title, subtitle, action label and deeplink string, each
 * with a getter and setter and null when absent.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewalData implements Serializable {

    @SerializedName("action_text")
    @Expose
    private String actionText;
    /**
     * Kept as a raw string, with no parsing or checking here.
     */
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("title")
    @Expose
    private String title;

    public String getActionText() {
        return actionText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
