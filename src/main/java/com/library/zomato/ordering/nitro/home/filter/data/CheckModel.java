/*
 * Item for a checkable label list: a title, a key and value pair, an optional image URL, a checked
 * flag and a separator flag. The interface methods read these fields. No subtitle is stored:
 * getSubTitle always returns null and setSubTitle discards its argument. The fields title, key,
 * value, isChecked and showSeparator are public, so callers can change them without going through
 * the setters.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckModel implements ZCheckLabel.CheckLabelItem {
    public CharSequence title;

    /**
     * Starts as an empty string, so after the three-argument constructor getImageUrl returns ""
     * rather than null.
     */
    private String imageUrl = "";

    public String key;

    public String value;

    /**
     * Neither constructor sets it, so every new item starts unchecked.
     */
    public boolean isChecked;

    /**
     * Defaults to true; only setShowSeparator or a direct write turns it off.
     */
    public boolean showSeparator = true;


    public CheckModel(CharSequence title, String key, String value) {
        this.title = title;
        this.key = key;
        this.value = value;
    }

    public CheckModel(CharSequence title, String key, String value, String imageUrl) {
        this.title = title;
        this.key = key;
        this.value = value;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    public void setSubTitle(CharSequence subTitle) {
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
