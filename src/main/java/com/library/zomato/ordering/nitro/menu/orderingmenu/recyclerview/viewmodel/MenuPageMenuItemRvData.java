/*
 * Turns one menu item into the values a menu list row shows. setData copies name, description,
 * stock state and similar fields from the item, formats its unit price and, when a discount
 * applies, a discounted price. It also picks the bottom text and colour from the item's quantity
 * and free-dish rules. Formatting reads currency, currencySuffix and showRoundedPrices, and the
 * image-expanded flag reads the view type, so all of these must be set before setData. The item
 * itself stays in the public data field, which getDiscountPrice(double) and updateDishCategoryData
 * read and write.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.location.CurrencyFormatter;
import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuPageMenuItemRvData extends CustomRecyclerViewData implements Serializable {
    /**
     * Shared with the item model itself: updateDishCategoryData writes the category fields back
     * into this same object.
     */
    public ZMenuItem data;
    /**
     * Read only while setData and getDiscountPrice(double) format prices. Changing it later does
     * not reformat prices already stored as strings.
     */
    public boolean showRoundedPrices = false;
    private String title;
    private String discountPrice;
    private String discountString;
    private String unitPrice;
    private String description;
    private boolean isPlan;
    private int quantity;
    /**
     * The stepper flags, showItemImage and the menu info are not filled by setData; callers set
     * them directly.
     */
    private boolean binaryStepper = false;
    private boolean disableStepper = false;
    @Nullable
    private String tagImageUrl;
    @Nullable
    private ArrayList<String> itemTagImagesList;
    private boolean showItemImage;
    private String itemImageUrl, itemImageThumbUrl;
    private String subText;
    /**
     * Category fields are set by callers, not by setData, and reach the item only through
     * updateDishCategoryData.
     */
    private String categoryId;
    private String categoryName;
    private int categoryRank;
    private int dishCategoryRank;
    private boolean isFirstItemInCategory;
    private boolean imageExpanded;
    private boolean outOfStock;
    private String subDescription;
    private boolean shouldBeExpanded = false;
    private boolean isCustomizationAvailable;
    private boolean isBogoActive;
    private boolean impressionTracked;
    private ZMenuInfo menuInfo;

    private boolean isDeliveringNow;
    private boolean isTreatsFreeDish;

    @Nullable
    private String itemBottomText, itemBottomTextColor;

    private String currency;
    private boolean currencySuffix;
    /**
     * Keeps the raw factor passed to setData. getDiscountPrice treats it as a fraction, so 0.2
     * means 20% off.
     */
    private double discountPercentage;
    private String serveText;

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getServeText() {
        return serveText;
    }

    public void setServeText(String serveText) {
        this.serveText = serveText;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySuffix(boolean currencySuffix) {
        this.currencySuffix = currencySuffix;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public ZMenuItem getData() {
        return data;
    }

    public void setData(ZMenuItem data, double discountPct) {
        this.data = data;

        // A null item is stored, but nothing else changes, so every other field,
        // discountPercentage included, keeps its earlier value.
        if (data == null) {
            return;
        }

        discountPercentage = discountPct;

        setTitle(data.getName());
        // The item's display text wins. Otherwise the minimum price is formatted, rounded first
        // when showRoundedPrices is set; for example, 149.5 becomes 150 before formatting.
        if (!TextUtils.isEmpty(data.getPriceDisplayText())) {
            setUnitPrice(data.getPriceDisplayText());
        } else {
            setUnitPrice(CurrencyFormatter.getAppCurrency(getCurrency(),
                    showRoundedPrices ? (double) Math.round(data.getMinPrice()) : data.getMinPrice(),
                    isCurrencySuffix()));
        }

        setDescription(data.getDesc());
        setSubText(data.getSubText());
        setPlan(data.isPlan());
        setTreatsFreeDish(data.isTreatsFreeDish());
        setQuantity(data.getQuantity());
        // In read-only mode the item's own flag decides. Otherwise customisation is offered when
        // CollectionUtils reports the item's groups as neither null nor empty.
        if(MenuSingleton.instance.isReadOnly) {
            setCustomizationAvailable(data.isShowCustomisation());
        } else {
            setCustomizationAvailable(!(CollectionUtils.isNullOrEmpty(data.getGroups())));
        }
        setSubDescription(data.getSubDesc());

        // A discounted price is set only for a non-plan item without its own offer data, with both
        // a positive discount and a positive minimum price. Otherwise discountPrice is left
        // untouched and keeps any earlier value.
        if(!data.isPlan() && data.getOfferData() == null &&
                discountPct > 0 && data.getMinPrice() > 0) {

            setDiscountPrice(getDiscountPrice(discountPct));
        }

        setTagImageUrl(data.getItemTagImageUrl());
        setItemTagImagesList(data.getTagImagesList());

        // With quantity above 0, the added text and colour are shown, except for a free_dish item
        // whose quantity is still below its free-dish quantity. For example, quantity 1 against a
        // free-dish quantity of 2 takes the not-added branch.
        if(data.getQuantity() > 0){
            if("free_dish".equals(data.getItemType())){
                if(data.getQuantity() >= data.getFreedishQuantity()){ // DISHQTY>0 ; DISHQTY>=FREEQTY
                    setItemBottomText(data.getAddedBottomTextText());
                    setItemBottomTextColor(data.getBottomTextColor());
                } else { // DISHQTY>0 ; DISHQTY<FREEQTY
                    setItemBottomText(data.getNotAddedBottomTextText());
                    setItemBottomTextColor(data.getNotAddedBottomTextColor());
                }

            } else{ // NOT FREEDISH @DISHQTY>0
                setItemBottomText(data.getAddedBottomTextText());
                setItemBottomTextColor(data.getBottomTextColor());
            }
        } else { //DISHQTY=0
            // Quantity 0 or less always sets the not-added text, but its colour replaces the
            // current one only when it is non-empty; otherwise the earlier colour stays.
            setItemBottomText(data.getNotAddedBottomTextText());

            if(!TextUtils.isEmpty(data.getNotAddedBottomTextColor()))
                setItemBottomTextColor(data.getNotAddedBottomTextColor());

        }

        // Runs after the quantity branches, so it overrides their colour: while treats are
        // inactive, a treats free dish always uses the not-added colour.
        if(!MenuSingleton.instance.isTreatsActive() && data.isTreatsFreeDish())
           setItemBottomTextColor(data.getNotAddedBottomTextColor());

        setItemImageUrl(data.getImageUrl());
        setItemImageThumbUrl(data.getImageUrlThumb());
        // An item whose visibility flag is false is shown as out of stock.
        setOutOfStock(!data.getIsVisible());
        // Expansion resets on every setData. The image starts expanded only for a row of view type
        // 14 whose item is flagged as expanded, which relies on getType already being set.
        setShouldBeExpanded(false);
        setImageExpanded(getType() == 14 && data.isImageExpanded());
    }

    /**
     * Copies this row's category name, id and ranks into the item, so those fields must be set
     * first. data must be non-null, or this throws NullPointerException.
     */
    public void updateDishCategoryData() {
        data.setMenuName(categoryName);
        data.setCategoryId(categoryId);
        data.setCategoryRank(categoryRank);
        data.setDishCategoryRank(dishCategoryRank);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public void setBinaryStepper(boolean binary) {
        this.binaryStepper = binary;
    }

    public boolean isBinaryStepper() {
        return binaryStepper;
    }

    public void setDisableStepper(boolean disableStepper) {
        this.disableStepper = disableStepper;
    }

    public boolean isDisableStepper() {
        return disableStepper;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemImageThumbUrl() {
        return itemImageThumbUrl;
    }

    public void setItemImageThumbUrl(String itemImageThumbUrl) {
        this.itemImageThumbUrl = itemImageThumbUrl;
    }

    public boolean isShowItemImage() {
        return showItemImage;
    }

    public void setShowItemImage(boolean showItemImage) {
        this.showItemImage = showItemImage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    public boolean isFirstItemInCategory() {
        return isFirstItemInCategory;
    }

    public void setFirstItemInCategory(boolean firstItemInCategory) {
        isFirstItemInCategory = firstItemInCategory;
    }

    public boolean isImageExpanded() {
        return imageExpanded;
    }

    public void setImageExpanded(boolean imageExpanded) {
        this.imageExpanded = imageExpanded;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public boolean shouldBeExpanded() {
        return shouldBeExpanded;
    }

    public void setShouldBeExpanded(boolean shouldBeExpanded) {
        this.shouldBeExpanded = shouldBeExpanded;
    }

    public boolean isCustomizationAvailable() {
        return isCustomizationAvailable;
    }

    public void setCustomizationAvailable(boolean customizationAvailable) {
        isCustomizationAvailable = customizationAvailable;
    }

    public boolean getIsBogoActive() {
        return isBogoActive;
    }

    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    public ZMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    public String getItemBottomText() {
        return itemBottomText;
    }

    public void setItemBottomText(String itemBottomText) {
        this.itemBottomText = itemBottomText;
    }

    public String getItemBottomTextColor() {
        return itemBottomTextColor;
    }

    public void setItemBottomTextColor(String itemBottomTextColor) {
        this.itemBottomTextColor = itemBottomTextColor;
    }

    public boolean isDeliveringNow() {
        return isDeliveringNow;
    }

    public void setDeliveringNow(boolean deliveringNow) {
        isDeliveringNow = deliveringNow;
    }

    public String getDiscountString() {
        return discountString;
    }

    public void setDiscountString(String discountString) {
        this.discountString = discountString;
    }

    public String getSpecialItemSavingPriceString() {
        return null;
    }

    public void setSpecialItemSavingPriceString(String specialItemSavingPriceString) {
        // No-op: the value is not stored.
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Applies the discount factor to the item's minimum price. A price of 200 with 0.2 gives 200 ×
     * 0.8 = 160. With rounding on, 199.5 × 0.8 = 159.6 becomes 160 before formatting. data must be
     * set.
     */
    public String getDiscountPrice(double discount) {
        double discountAmount = data.getMinPrice() * (1 - discount);
        return CurrencyFormatter.getAppCurrency(getCurrency(), showRoundedPrices ? (double) Math.round(discountAmount) : discountAmount, isCurrencySuffix());
    }

    public ArrayList<String> getItemTagImagesList() {
        return itemTagImagesList;
    }

    public void setItemTagImagesList(@Nullable ArrayList<String> itemTagImagesList) {
        this.itemTagImagesList = itemTagImagesList;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public void setTagImageUrl(@Nullable String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }
}
