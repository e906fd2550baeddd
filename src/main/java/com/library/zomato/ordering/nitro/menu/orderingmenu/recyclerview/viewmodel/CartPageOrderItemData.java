/*
 * Turns one cart order item into ready-to-show strings and flags for a cart row: a formatted
 * title, unit price, totals, discount and savings text, and bottom text and colour. Most members
 * are plain accessors, and setOrderData does the derivation. It reads the currency, the
 * currency-suffix flag and both treats flags from fields, so those setters must run before it. It
 * also stores the order item that isDiscountApplicable and setDiscountApplicable later
 * dereference.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.location.CurrencyFormatter;
import app.utils.ResourceHelper;

import java.util.Locale;

public class CartPageOrderItemData extends CustomRecyclerViewData {

    private String cartSubText;
    private String description;
    private OrderItem orderData;
    private int quantity;
    private String serves;
    private String title;
    private String totalItemCost;
    private String totalWithoutDiscount;
    private String unitPrice;
    private String itemCustomizations;
    private String priceDisplayText;
    private String tagImageUrl;
    private String specialItemDiscountPrice;

    private String discountPrice;
    /**
     * Use isDiscountApplicable rather than this raw field, because plan items are forced to false
     * on both write and read.
     */
    private boolean discountApplicable;
    private boolean isPlan;
    private boolean isBogoActive;

    private boolean isTreatsApplicable;
    private boolean isTreatsFreeDish;
    private boolean isTreatsSubscriptionAddedToCart;
    private String itemBottomText;
    private String itemBottomTextColor;
    private String currency;
    private boolean currencySuffix;


    public String getCartSubText() {
        return cartSubText;
    }


    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public boolean getIsBogoActive() {
        return isBogoActive;
    }

    public String getItemBottomText() {
        return itemBottomText;
    }

    public String getItemBottomTextColor() {
        return itemBottomTextColor;
    }


    public String getItemCustomizations() {
        return itemCustomizations;
    }

    public OrderItem getOrderData() {
        return orderData;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getServes() {
        return serves;
    }

    public String getSpecialItemSavingPriceString() {
        return specialItemDiscountPrice;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalItemCost() {
        return totalItemCost;
    }

    public String getTotalWithoutDiscount() {
        return totalWithoutDiscount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    /**
     * Rechecks the plan flag at read time, so a plan item reports false even if the field was set
     * otherwise. It throws NullPointerException if called before setOrderData has stored an order
     * item.
     */
    public boolean isDiscountApplicable() {

        if (orderData.is_plan) {
            return false;
        }
        return discountApplicable;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public boolean isTreatsApplicable() {
        return isTreatsApplicable;
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    public boolean isTreatsSubscriptionAddedToCart() {
        return isTreatsSubscriptionAddedToCart;
    }

    public void setCartSubText(String cartSubText) {
        this.cartSubText = cartSubText;
    }


    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySuffix(boolean currencySuffix) {
        this.currencySuffix = currencySuffix;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Dereferences orderData, so it is only valid after setOrderData has assigned it. For a plan
     * item the stored value is always false, whatever the argument.
     */
    public void setDiscountApplicable(boolean discountApplicable) {
        if (orderData.is_plan) {
            this.discountApplicable = false;
        } else {
            this.discountApplicable = discountApplicable;
        }
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }


    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    public void setItemBottomText(String itemBottomText) {
        this.itemBottomText = itemBottomText;
    }

    public void setItemBottomTextColor(String itemBottomTextColor) {
        this.itemBottomTextColor = itemBottomTextColor;
    }


    public void setItemCustomizations(String itemCustomizations) {
        this.itemCustomizations = itemCustomizations;
    }

    /**
     * discount is a fraction of the price, and discountAmountBased is the flag that decides
     * whether the discount is applied. orderData is assigned first because setDiscountApplicable
     * and isDiscountApplicable read it. Fields set only under a condition (discount price, tag
     * URL, some bottom colours) keep their earlier values when a later call skips them.
     */
    public void setOrderData(OrderItem orderData, double discount, boolean discountAmountBased) {
        this.orderData = orderData;
        setDiscountApplicable(discountAmountBased);
        setTitle(orderData.getItem_name());

        // Formatting uses the currency and suffix fields as they stand now, so setCurrency and
        // setCurrencySuffix must be called beforehand.
        setUnitPrice(CurrencyFormatter.formatPrice(currency, orderData.getUnit_cost(), currencySuffix));
        setTotalWithoutDiscount(CurrencyFormatter.formatPrice(currency, orderData.getTotal_cost(), currencySuffix));
        // For example, a total of 200 with discount 0.1 gives 200 × 0.9 = 180 as the item cost,
        // while the total without discount stays 200.
        if (isDiscountApplicable()) {
            setTotalItemCost(CurrencyFormatter.formatPrice(currency, orderData.getTotal_cost() * (1 - discount), currencySuffix));
        } else {
            setTotalItemCost(CurrencyFormatter.formatPrice(currency, orderData.getTotal_cost(), currencySuffix));
        }
        setPlan(orderData.isPlanItem());
        setTreatsFreeDish(orderData.isTreatsFreeDish());
        setQuantity(orderData.getQuantity());
        // Only set when a positive discount applies, so otherwise the value stays null or whatever
        // an earlier call left.
        if (isDiscountApplicable() && discount > 0.0) {
            setDiscountPrice(getDiscountPrice(discount));
        }

        // An empty or null tag URL leaves any previously stored URL in place.
        if (orderData.getItemTagImageUrl() != null && !orderData.getItemTagImageUrl().isEmpty()) {
            setTagImageUrl(orderData.getItemTagImageUrl());
        }
        setIsBogoActive(isBogoActive(this.orderData));
        if (isBogoActive(this.orderData)) {
            setItemBottomText(ResourceHelper.getString(R.string.bogo_offer_applied_text));
            setSpecialItemSavingPriceString(String.format("%s%s", "-", CurrencyFormatter.formatPriceNumber(currency, Double.valueOf(orderData.getTotal_cost()), currencySuffix)));
        } else if ("free_dish".equals(orderData.getItemType()) && orderData.getQuantityCalculatedFree() > 0) {

            if (orderData.getQuantity() >= orderData.getQuantityCalculatedFree()) {
                setItemBottomText(orderData.getAddedBottomTextText());
                setItemBottomTextColor(orderData.getBottomTextColor());
            } else {
                setItemBottomText(orderData.getNotAddedBottomTextText());
                setItemBottomTextColor(orderData.getNotAddedBottomTextColor());
            }

            // Savings equal the free quantity times the unit cost, reduced by the discount when it
            // applies. For example, 2 free × 50 × (1 − 0.2) = 80, shown with a leading minus sign.
            if (isDiscountApplicable() && discount > 0.0) {
                setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                    CurrencyFormatter.formatPrice(getCurrency(), orderData.getQuantityCalculatedFree() * orderData.getUnit_cost() * (1 - discount), isCurrencySuffix())));
            } else {
                setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                    CurrencyFormatter.formatPrice(getCurrency(), orderData.getQuantityCalculatedFree() * orderData.getUnit_cost(), isCurrencySuffix())));
            }
        } else if (orderData.getQuantity() > 0) {
            // A free dish whose free quantity is zero clears the bottom text and savings, but
            // keeps any earlier bottom colour.
            if ("free_dish".equals(orderData.getItemType()) && (orderData.getQuantityCalculatedFree() == 0)){
                setItemBottomText("");
                setSpecialItemSavingPriceString("");
            }else {
                setItemBottomText(orderData.getAddedBottomTextText());
                setItemBottomTextColor(orderData.getBottomTextColor());
            }

            // A treats free dish shows one discounted unit cost as its saving only when treats
            // apply or the subscription is in the cart. Otherwise it shows the plan-not-added text
            // and no saving.
            if (orderData.isTreatsFreeDish()) {
                if (isTreatsApplicable() || isTreatsSubscriptionAddedToCart()) {
                    if (isDiscountApplicable() && discount > 0.0) {
                        setSpecialItemSavingPriceString(
                            String.format(Locale.getDefault(), "%s%s", "-",
                                    CurrencyFormatter.formatPriceNumber(getCurrency(), Double.valueOf(orderData.getUnit_cost() * (1 - discount)), isCurrencySuffix()))
                        );
                    } else {
                        setSpecialItemSavingPriceString(
                            String.format(Locale.getDefault(), "%s%s", "-",
                                    CurrencyFormatter.formatPriceNumber(getCurrency(), Double.valueOf(orderData.getUnit_cost()), isCurrencySuffix()))
                        );
                    }
                } else {
                    setItemBottomText(orderData.getPlan_not_added_cart_bottom_text());
                    setSpecialItemSavingPriceString("");
                }
            }
        } else {
            setItemBottomText(orderData.getNotAddedBottomTextText());
            setItemBottomTextColor(orderData.getBottomTextColor());
            setSpecialItemSavingPriceString("");
            if(!isTreatsApplicable() && !isTreatsSubscriptionAddedToCart() && orderData.isPlanItem() && !TextUtils.isEmpty(orderData.getNotAddedBottomTextColor())) {
                setItemBottomTextColor(orderData.getNotAddedBottomTextColor());
            }
        }

        // Plan items show their description in the customisation slot, and other items show their
        // choice text.
        if (orderData.isPlanItem()) {
            setItemCustomizations(orderData.getDesc());
        } else {
            setItemCustomizations(orderData.getChoice_text());
        }

    }


    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }
    /**
     * Fills the value that getSpecialItemSavingPriceString returns, despite the parameter's name.
     */
    public void setSpecialItemSavingPriceString(String itemDiscountPrice) {
        this.specialItemDiscountPrice = itemDiscountPrice;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItemCost(String totalItemCost) {
        this.totalItemCost = totalItemCost;
    }

    public void setTotalWithoutDiscount(String totalWithoutDiscount) {
        this.totalWithoutDiscount = totalWithoutDiscount;
    }

    public void setTreatsApplicable(boolean treatsApplicable) {
        isTreatsApplicable = treatsApplicable;
    }

    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    public void setTreatsSubscriptionAddedToCart(boolean treatsSubscriptionAddedToCart) {
        isTreatsSubscriptionAddedToCart = treatsSubscriptionAddedToCart;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Per-unit price after discount, for example a unit cost of 120 with discount 0.25 gives 90.
     */
    private String getDiscountPrice(double discount) {
        return CurrencyFormatter.formatPrice(getCurrency(), orderData.getUnit_cost() * (1 - discount), isCurrencySuffix());
    }

    private boolean isBogoActive(OrderItem orderItem) {
        return false;
    }
}
