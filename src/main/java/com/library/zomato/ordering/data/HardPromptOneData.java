/*
 * Holds the three strings of a two-button prompt: a heading, positive button text and negative
 * button text. isReady() tells whether all three are present before the prompt is used.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HardPromptOneData implements Serializable {

    @Expose
    @SerializedName("heading")
    public String title;

    @Expose
    @SerializedName("positive_text")
    public String positiveButton;

    @Expose
    @SerializedName("negative_text")
    public String negativeButton;

    public String getNegativeButton() {
        return negativeButton;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so this is true only when all three are
     * non-empty. For example, title "A", positive "Yes" and negative "" gives false, while " "
     * counts as non-empty and passes.
     */
    public boolean isReady() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(positiveButton) && !TextUtils.isEmpty(negativeButton);
    }
}
