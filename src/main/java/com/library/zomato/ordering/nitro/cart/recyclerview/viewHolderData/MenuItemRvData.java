/*
 * Holds the display values for one cart item row, filled from an OrderItem by
 * setDataAndAttributes, which sets the title colour, quantity, currency, formatted unit and total
 * prices, texts and flags. Rows for an order summary must have setOrderSummaryItem(true),
 * setCurrency and setCurrencySuffix called before setDataAndAttributes, because that method
 * otherwise overwrites the currency from the menu singleton. Several fields carry names that
 * differ from their accessors: itemCost backs the discount-price pair, itemSubtitle backs the
 * description and itemDiscountLabel backs the bottom text.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.location.CurrencyFormatter;
import app.utils.ResourceHelper;

public class MenuItemRvData extends CustomRecyclerViewData {

    private String itemTitle;
    private String itemSubtitle;
    private String currency;
    private String itemCost;
    /**
     * Set by setUnitPrice and read by getUnitPrice; setDataAndAttributes fills it with the
     * formatted per-unit cost.
     */
    private String itemCostWithoutDiscount;
    private String itemTypeImageUrl;
    private String itemDiscountValue;
    private int quantity;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    private String itemDiscountLabel;
    private String bottomTextColor;
    private OrderItem data;
    /**
     * Holds either the item's display discounted price string as given or the formatted total
     * cost, depending on which branch setDataAndAttributes takes.
     */
    private String itemTotalCost;
    /**
     * Filled only when the item has a display discounted price; otherwise setDataAndAttributes
     * leaves whatever value it held before.
     */
    private String itemTotalCostWithoutDiscount;
    /**
     * A resolved colour int from ResourceHelper, not a resource id.
     */
    private int titleColor;

    public boolean isOrderSummaryItem() {
        return isOrderSummaryItem;
    }

    public void setOrderSummaryItem(boolean orderSummaryItem) {
        isOrderSummaryItem = orderSummaryItem;
    }

    /**
     * Defaults to false, so setDataAndAttributes takes the currency from the menu unless a caller
     * has flipped it first.
     */
    private boolean isOrderSummaryItem = false;

    private boolean hideSeparator;

    private boolean isCurrencySuffix;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTitle() {
        return itemTitle;
    }

    public void setTitle(String title) {
        this.itemTitle = title;
    }

    public void setDescription(String description) {
        this.itemSubtitle = description;
    }

    public String getDescription() {
        return itemSubtitle;
    }

    public String getDiscountPrice() {
        return itemCost;
    }

    public void setDiscountPrice(String discountPrice) {
        this.itemCost = discountPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setUnitPrice(String unitPrice) {
        this.itemCostWithoutDiscount = unitPrice;
    }

    public String getUnitPrice() {
        return itemCostWithoutDiscount;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setCurrencySuffix(boolean currencySuffix) {
        isCurrencySuffix = currencySuffix;
    }

    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    /**
     * Copies an OrderItem into the row fields. The item is stored before the null check, so a null
     * argument makes getOrderItem return null while every other field keeps its earlier value.
     */
    public void setDataAndAttributes(OrderItem item) {
        this.data = item;
        if(item == null) return;

        // Plan items get the treats colour and a hidden separator. The other branch sets only the
        // colour and leaves hideSeparator as it was.
        if(item.isPlanItem()){
            setTitleColor(ResourceHelper.getColor3(R.color.treats_text));
            setHideSeparator(true);
        } else {
            setTitleColor(ResourceHelper.getColor3(R.color.z_text_color));
        }
        setQuantity(item.getQuantity());
        // For normal rows the currency comes from the menu info held by MenuSingleton and is
        // placed as a prefix. Order summary rows keep the currency and suffix flag set by the
        // caller, so those must be set first.
        if (!isOrderSummaryItem())
        {
            setCurrency(MenuSingleton.instance.menuInfo.getCurrency());
            setCurrencySuffix(false);
        }
        // Formatting uses the currency and suffix flag settled just above, so this line must stay
        // after that block.
        setUnitPrice(CurrencyFormatter.formatPrice(currency, item.getUnit_cost(), isCurrencySuffix));
        // TextUtils.isEmpty is true for null or an empty string. When the item gives a display
        // discounted price, that string becomes the total unchanged and the formatted total_cost
        // becomes the without-discount value. When the price is null or empty, the formatted
        // total_cost becomes the total.
        if(!TextUtils.isEmpty(item.getDisplayDiscountedPrice())){
            setItemTotalCost(item.getDisplayDiscountedPrice());
            setItemTotalCostWithoutDiscount(CurrencyFormatter.formatPrice(currency, item.getTotal_cost(), isCurrencySuffix));
        } else {
            setItemTotalCost(CurrencyFormatter.formatPrice(currency, item.getTotal_cost(), isCurrencySuffix));
        }
        setTitle(item.getItem_name());
        setTreatsFreeDish(item.isTreatsFreeDish());
        setPlan(item.isPlanItem());
        setDescription(item.getChoice_text());
        setTagImageUrl(item.getItemTagImageUrl());
        setItemBottomText(item.getAddedBottomTextText());
        setBottomTextColor(item.getBottomTextColor());
    }

    public String getTagImageUrl() {
        return itemTypeImageUrl;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.itemTypeImageUrl = tagImageUrl;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    public String getItemBottomText() {
        return itemDiscountLabel;
    }

    public void setItemBottomText(String itemBottomText) {
        this.itemDiscountLabel = itemBottomText;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }


    public String getItemDiscountValue() {
        return itemDiscountValue;
    }

    public void setItemDiscountValue(String itemDiscountValue) {
        this.itemDiscountValue = itemDiscountValue;
    }

    public boolean getIsBogoActive() {
        return false;
    }

    public void setIsBogoActive(boolean isBogoActive) {

    }

    public String getSpecialItemSavingPriceString()
    {
        return null;
    }

    public void setSpecialItemSavingPriceString(String str)
    {

    }

    /**
     * Returns the last OrderItem passed to setDataAndAttributes, including null.
     */
    public OrderItem getOrderItem()
    {
        return data;
    }

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    public String getItemTotalCost() {
        return itemTotalCost;
    }

    public void setItemTotalCost(String totalCost) {
        this.itemTotalCost = totalCost;
    }

    public String getItemTotalCostWithoutDiscount() {
        return itemTotalCostWithoutDiscount;
    }

    public void setItemTotalCostWithoutDiscount(String itemTotalCostWithoutDiscount) {
        this.itemTotalCostWithoutDiscount = itemTotalCostWithoutDiscount;
    }
}
