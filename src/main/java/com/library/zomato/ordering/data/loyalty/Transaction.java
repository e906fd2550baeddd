/*
 * Holds one loyalty ledger entry as a title and subtitle, each a TextAndColorObject read by Gson.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

/**
 * Loyalty Transaction object
 *
 */

public class Transaction implements Serializable {

    @SerializedName("title")
    @Expose
    private TextAndColorObject title;
    @SerializedName("subtitle")
    @Expose
    private TextAndColorObject subtitle;

    /**
     * When subtitle is null, this getter stores a new TextAndColorObject built from an empty
     * string and "#173143", so it never returns null and later calls return that same object.
     */
    public TextAndColorObject getSubtitle() {
        if (subtitle == null) {
            subtitle = new TextAndColorObject("", "#173143");
        }
        return subtitle;
    }

    /**
     * Same fallback for title; a null passed to setTitle brings it back on the next call.
     */
    public TextAndColorObject getTitle() {
        if (title == null) {
            title = new TextAndColorObject("", "#173143");
        }
        return title;
    }

    public void setSubtitle(TextAndColorObject subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TextAndColorObject title) {
        this.title = title;
    }
}
