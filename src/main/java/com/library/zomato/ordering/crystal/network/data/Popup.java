/*
 * Holds the emoji, title and subtitle strings that Gson reads from the JSON keys of the same
 * names. Each getter and setter reads or replaces one field without checks, so any field is null
 * when its key is absent.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {
    @Expose
    @SerializedName("emoji")
    private String mEmoji;

    @Expose
    @SerializedName("subtitle")
    private String mSubtitle;

    @Expose
    @SerializedName("title")
    private String mTitle;

    public String getEmoji()
    {
        return mEmoji;
    }

    public String getSubtitle()
    {
        return mSubtitle;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setEmoji(String emoji)
    {
        mEmoji = emoji;
    }

    public void setSubtitle(String subtitle)
    {
        mSubtitle = subtitle;
    }

    public void setTitle(String title)
    {
        mTitle = title;
    }

}
