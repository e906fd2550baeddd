package com.zomato.ui.android.nitro.detailslayout;

/**
 * Optional parts of a details row: the description under the value, a footer and a tag.
 */
public class DetailsLayoutExtras {
    public String description;
    public String footer;
    public String tag;
}
