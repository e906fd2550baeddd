/*
 * Dish-card entry for the combos list that extends the menu page's dish row with combo display
 * settings: a sub text, title and description line limits, a list position and a flag for dropping
 * the customisation text. It reports view type 3, and its setters only store values; the one piece
 * of logic is the setData override.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import android.text.TextUtils;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

public class ComboMenuItemVHData extends MenuPageMenuItemRvData {
    public String comboSubText;
    public int maxDescriptionLines;
    public int maxTitleLines;
    public int position;
    public boolean removeCustomizationText;

    public String getComboSubText() {
        return this.comboSubText;
    }

    public int getMaxDescriptionLines() {
        return this.maxDescriptionLines;
    }

    public int getMaxTitleLines() {
        return this.maxTitleLines;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public int getType() {
        return 3;
    }

    public boolean isRemoveCustomizationText() {
        return this.removeCustomizationText;
    }

    public void setComboSubText(String comboSubText) {
        this.comboSubText = comboSubText;
    }

    @Override
    public void setData(ZMenuItem menuItem, double customisedPricePerItem) {
        super.setData(menuItem, customisedPricePerItem);
        // The parent fills the row first, then a non-empty comboSubText replaces the sub text it
        // chose, so setComboSubText has to run before setData to count; a null or empty value
        // keeps the parent's text.
        if (!TextUtils.isEmpty(this.comboSubText)) {
            setSubText(this.comboSubText);
        }
    }

    public void setMaxDescriptionLines(int maxDescriptionLines) {
        this.maxDescriptionLines = maxDescriptionLines;
    }

    public void setMaxTitleLines(int maxTitleLines) {
        this.maxTitleLines = maxTitleLines;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemoveCustomizationText(boolean removeCustomizationText) {
        this.removeCustomizationText = removeCustomizationText;
    }
}
