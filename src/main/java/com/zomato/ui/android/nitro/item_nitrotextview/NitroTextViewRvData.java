/*
 * Carries the text, color, padding, line spacing, alpha and text-to-deeplink map for one text row
 * in a recycler list. Text color lives in two linked fields, a type code and a resolved color
 * value, and each of the two color setters keeps them in step. The item padding and background
 * getters return fixed zeros and the stored background resource, separate from the row's own
 * padding getters.
 */
package com.zomato.ui.android.nitro.item_nitrotextview;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.list.item.Typed;

import java.util.HashMap;

public class NitroTextViewRvData implements Typed, UniversalRvData {

    private String text;
    /**
     * Stays -1 until setType is called.
     */
    private int type = -1;
    private int nitroTextViewType;
    private int textColorValue;
    private HashMap<String, String> textToDeeplinkMap;
    private int sidePadding;
    private int lineSpacing;
    private int textViewColor;
    private int bottomPadding;
    private float alpha = 1;
    private int topPadding;
    private int backgroundColor;

    public NitroTextViewRvData() {
        textViewColor = 0;
        // Starts as the color for type 0, matching the textViewColor of 0 set just above.
        textColorValue = NitroTextView.getColorForType(0);
        // Starts as an empty map, so the getter returns a map rather than null unless a setter
        // passes null.
        textToDeeplinkMap = new HashMap<>(0);
        alpha = 1;
        // Holds a color resource id, not a resolved color, and getItemBackgroundColor returns it
        // as stored.
        backgroundColor = R.color.color_transparent;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getItemBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Item-level paddings are always zero; the row's own spacing is read through getTopPadding,
     * getBottomPadding and getSidePadding instead.
     */
    public int getItemBottomPadding() {
        return 0;
    }

    public int getItemEndPadding() {
        return 0;
    }

    public int getItemStartPadding() {
        return 0;
    }

    public int getItemTopPadding() {
        return 0;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getNitroTextViewType() {
        return nitroTextViewType;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public String getText() {
        return text;
    }

    public int getTextColorValue() {
        return textColorValue;
    }

    /**
     * Returns the held map itself, so a caller's edits change this item's map.
     */
    public HashMap<String, String> getTextToDeeplinkMap() {
        return textToDeeplinkMap;
    }

    public int getTextViewColor() {
        return textViewColor;
    }

    public int getTopPadding() {
        return topPadding;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setNitroTextViewType(int nitroTextViewType) {
        this.nitroTextViewType = nitroTextViewType;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColorValue(int textColorValue) {
        this.textViewColor = -2147483647; // marks that an explicit color value is set instead of a type color
        this.textColorValue = textColorValue;
    }

    public void setTextToDeeplinkMap(HashMap<String, String> textToDeeplinkMap) {
        this.textToDeeplinkMap = textToDeeplinkMap;
    }

    /**
     * Looks up the color for the given type through NitroTextView and stores both values, so
     * getTextColorValue follows this type until setTextColorValue overrides it.
     */
    public void setTextViewColor(int textViewColor) {
        this.textColorValue = NitroTextView.getColorForType(textViewColor);
        this.textViewColor = textViewColor;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setType(int type) {
        this.type = type;
    }
}
