/*
 * Serves as both a list item and a ZCheckLabel.CheckLabelItem, holding a title, subtitle, checked
 * state, separator flag and an id for a check-label row. The interface methods read these fields
 * directly. setChecked is part of the interface, so a checked state changed through it is stored
 * in this same object.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class CheckLabelRvData extends CustomRecyclerViewData implements ZCheckLabel.CheckLabelItem {

    private CharSequence title;
    private CharSequence subTitle;
    private boolean isChecked;
    /**
     * The separator is hidden unless setShowSeparator(true) is called.
     */
    private boolean showSeparator = false;
    /**
     * The id is not part of the interface and stays 0 until it is set.
     */
    private int id;

    @Override
    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    public void setImageUrl(String url) {

    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
