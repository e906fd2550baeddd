/*
 * Describes one status entry of the crystal flow: title, subtitle, an int state, footer text,
 * action title and deeplink. It can be filled by Gson from JSON, by the five-value constructor or
 * from an Android Parcel. The fields are public and are also reachable through getters and
 * setters. The class is Serializable but not Parcelable, and the Parcel constructor only reads.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalObject implements Serializable {
    /**
     * Sets five of the six fields. footerText stays null until setFooterText is called or Gson
     * fills it.
     */
    public CrystalObject(String title, String subtitle, int state, String actionTitle, String deeplink) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.actionTitle = actionTitle;
        this.deeplink = deeplink;
    }

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("sub_title")
    public String subtitle;

    /**
     * A plain int with no constants or checks in this class, 0 when the state key is absent.
     */
    @Expose
    @SerializedName("state")
    public int state;

    @Expose
    @SerializedName("footer_text")
    public String footerText;

    @Expose
    @SerializedName("action_title")
    public String actionTitle;

    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    public String getActionTitle() {
        return actionTitle;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getFooterText() {
        return footerText;
    }

    public int getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads string, string, int, string, string in that order, so whatever wrote the Parcel must
     * have used the same order. footerText is not read and stays null.
     */
    public CrystalObject(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        state = in.readInt();
        actionTitle = in.readString();
        deeplink = in.readString();
    }
}
