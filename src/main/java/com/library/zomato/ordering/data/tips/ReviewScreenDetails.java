/*
 * Serializable, Gson-mapped group of three styled texts, a title, a subtitle and a savings line,
 * each a TextAndColorObject and each null when its key is absent from the JSON.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

public class ReviewScreenDetails implements Serializable {
    @SerializedName("title")
    @Expose
    private TextAndColorObject title;
    @SerializedName("subtitle")
    @Expose
    private TextAndColorObject subtitle;
    /**
     * This field has a getter but no setter, so only deserialization or other reflection-based
     * filling sets it.
     */
    @SerializedName("savings_text")
    @Expose
    private TextAndColorObject savingsText;

    public TextAndColorObject getSavingsText() {
        return this.savingsText;
    }

    public TextAndColorObject getSubtitle() {
        return this.subtitle;
    }

    public TextAndColorObject getTitle() {
        return this.title;
    }

    public void setSubtitle(TextAndColorObject textAndColorObject) {
        this.subtitle = textAndColorObject;
    }

    public void setTitle(TextAndColorObject textAndColorObject) {
        this.title = textAndColorObject;
    }
}
