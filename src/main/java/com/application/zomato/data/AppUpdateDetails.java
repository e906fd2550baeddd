/*
 * Gson model of an app update prompt: labels, title, message and the positive button URL are read
 * as strings, while show_prompt and is_hard_blocker arrive as ints.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateDetails implements Serializable {

    @SerializedName("show_prompt")
    @Expose
    public int isUpdateAvailable;

    @SerializedName("negative_button_label")
    @Expose
    public String negativeButtonLabel;

    @SerializedName("positive_button_label")
    @Expose
    public String positiveButtonLabel;

    @SerializedName("description")
    @Expose
    public String updatePromptMessage;

    @SerializedName("title")
    @Expose
    public String updatePromptTitle;

    @SerializedName("positive_button_url")
    @Expose
    public String updateUrl;

    @SerializedName("is_hard_blocker")
    @Expose
    public int isHardBlocker;


    public String getNegativeButtonLabel() {
        return negativeButtonLabel;
    }

    public String getPositiveButtonLabel() {
        return positiveButtonLabel;
    }

    public String getUpdatePromptMessage() {
        return updatePromptMessage;
    }

    public String getUpdatePromptTitle() {
        return updatePromptTitle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * True only when show_prompt is exactly 1; a missing key leaves 0 and so no prompt.
     */
    public boolean isUpdateAvailable() {
        return isUpdateAvailable == 1;
    }

    /**
     * Same rule for is_hard_blocker: any value but 1, including an absent key, gives false.
     */
    public boolean shouldShowHardBlocker() {
        return isHardBlocker == 1;
    }

}
