/*
 * Turns one order-history tab, or a saved cart, into the fields a history card shows. The tab
 * constructor reads the restaurant, dishes, status, rating, order time, total cost and schedule
 * labels once, setting orderType to 2 for active orders and 1 otherwise. The saved-cart
 * constructor fills only the restaurant id, name, image and dish names. After construction the
 * card is read through getters; only the impression flag, order type, tab id, restaurant id,
 * rating list and schedule labels can be changed later.
 */
package com.library.zomato.ordering.order.history.recyclerview.data;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.snippets.RateNowSnippetData;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import f.a.a.a.cart.SavedCart;
import app.location.CurrencyFormatter;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderItemCardData extends CustomRecyclerViewData implements OrderItemCardType {

    private int resId;
    private String imageUrl = "";
    private String restaurantName = "";
    private String address = "";
    private String orderStatusText;
    private String deliveryTimeText;
    private String orderedOnDetails;
    private String totalCostText;
    private RateNowSnippetData rateNowSnippetData;
    private String items;
    /**
     * 2 marks an active order and 1 a past one; the saved-cart constructor never sets it, so it
     * stays 0 there.
     */
    public int orderType;
    private boolean isImpressionSent = false;
    private String tabId;
    private boolean showReorderButton;
    private ZTextData scheduleOrderKey;
    private ZTextData scheduledOrderValue;

    private List<RatingSnippetItemData> ratingSnippetItemDataList;

    private String orderRatingText;
    /**
     * Set only for a non-active tab that has no rating snippets and a delivery rating of at least
     * 1; otherwise it stays 0.
     */
    private int orderRating;
    private boolean restaurantDeliveringNow;
    public boolean showFooterProgress;


    /**
     * Every tab card uses view type 0. When the tab has no restaurant, the name, address and image
     * stay at their empty-string defaults.
     */
    public OrderItemCardData(ZTab tab) {
        tabId = tab.getId();
        setType(0);
        RestaurantCompact resCompact = tab.getRestaurant();
        if (resCompact != null) {
            restaurantName = resCompact.getName();
            resId = resCompact.getId();
            address = resCompact.getLocality();

            // Prefer the verbose locality when the restaurant has one
            String longLocality = resCompact.getLocalityVerbose();
            if (!TextUtils.isEmpty(longLocality)) address = longLocality;

            imageUrl = resCompact.getThumbimage();
        }
        items = tab.getDishString();

        rateNowSnippetData = tab.getRatingNowSnippetData();

        // Chooses status text and order type in priority order. An active order shows the plain
        // delivery label. A past order with rating snippets, or with a delivery rating of 1 or
        // more, gets the rating-aware label. Anything else shows the plain label.
        if (tab.isActiveOrder()) {
            orderStatusText = tab.getDeliveryLabel();
            setOrderType(2);
        } else if ((tab.getRatingSnippetItemDataList() != null) &&
                (tab.getRatingSnippetItemDataList().size() > 0)) {
            setOrderStatusText(tab, rateNowSnippetData);
            ratingSnippetItemDataList = tab.getRatingSnippetItemDataList();
            setOrderType(1);
        } else if (tab.getYourDeliveryRating()>=1) {
            setOrderStatusText(tab, rateNowSnippetData);
            // The cast drops any fraction, so a rating of 4.5 is stored as 4.
            orderRating =  (int)tab.getYourDeliveryRating();
            setOrderType(1);
        } else {
            orderStatusText = tab.getDeliveryLabel();
            setOrderType(1);
        }

        deliveryTimeText = tab.getDeliveryTimeText();
        long createdTimeTimeStamp = tab.getCreatedTimestamp();
        NumberFormat addBookingResult = CurrencyFormatter.addBookingResult;

        // The timestamp is in seconds
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(createdTimeTimeStamp * 1000);
        // Date and time are formatted separately (day, short month name and four-digit year, then
        // hour and minute with an AM/PM marker) and joined with " at ".
        String orderedOnDate = DateFormat.format("dd MMM yyyy", cal).toString();
        String orderedOnTime = DateFormat.format("h:mm a", cal).toString();
        orderedOnDetails = CommonHelpers.concat3Strings(orderedOnDate, " at ", orderedOnTime);

        String totalCost =  getPriceString(tab.getCurrency() , tab.getTotalCost());
        totalCostText = totalCost;

        // A tab without a restaurant is treated as not delivering now.
        restaurantDeliveringNow = tab.restaurant != null && tab.restaurant.isDeliveringNow();

        showReorderButton = tab.isShowReorderButton();

        // Both schedule labels stay null for tabs without a scheduled order.
        if (tab.getScheduledOrder() != null) {
            scheduleOrderKey = ZTextData.Companion.create(11, tab.getScheduledOrder().getTitleData(), null, null, null, 0, null, android.R.attr.textColorSecondary);
            scheduledOrderValue = ZTextData.Companion.create(23, tab.getScheduledOrder().getSubtitleData(), null, null, null, 0, null, android.R.attr.textColorPrimary);
        }
        showFooterProgress = false;
    }


    /**
     * itemCountCache is used as the restaurant id. When it is 0 the constructor returns at once,
     * leaving the name and image as empty strings and the items as null.
     */
    public OrderItemCardData(SavedCart savedCart) {
        setType(0);

        int resId = savedCart.itemCountCache;
        if (resId == 0) return;

        this.resId = resId;
        restaurantName = savedCart.resName;
        imageUrl = savedCart.resThumbImage;

        // Comma separated names of the dishes that have a quantity
        ArrayList<OrderItem> dishList = savedCart.parseOrder().getDishes();
        int dishListCount = dishList.size();
        StringBuilder itemBuilder = new StringBuilder();
        // Dishes with zero quantity are skipped. For dishes A, B and C all ordered, the result is
        // "A, B, C": reaching the last index stops the loop before a separator is added.
        for (int i = 0; i < dishListCount; i++) {
            OrderItem dish = dishList.get(i);
            if (dish.getQuantity() > 0) {
                itemBuilder.append(dish.getItem_name());
                if (i == (dishListCount - 1)) break;
                itemBuilder.append(", ");
            }
        }
        items = itemBuilder.toString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getAddress() {
        return address;
    }

    public String getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getOrderedOnDetails() {
        return orderedOnDetails;
    }

    public String getItems() {
        return items;
    }

    public RateNowSnippetData getRatingNowSnippetData() {
        return rateNowSnippetData;
    }

    public int getResId() {
        return resId;
    }

    public boolean getImpressionSent() {
        return isImpressionSent;
    }

    public void setImpressionSent(boolean impressionSent) {
        isImpressionSent = impressionSent;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * True only when a rate-now snippet exists and it carries a button.
     */
    public boolean rateNowButtonVisible() {
        return rateNowSnippetData != null && rateNowSnippetData.getButton() != null;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public String getTotalCostText() {
        return totalCostText;
    }


    public String getOrderRatingText() {
        return orderRatingText;
    }

    public int getOrderRating() {
        return orderRating;
    }

    public ZTextData getScheduleOrderKey() {
        return scheduleOrderKey;
    }

    public void setScheduleOrderKey(ZTextData scheduleOrderKey) {
        this.scheduleOrderKey = scheduleOrderKey;
    }

    public ZTextData getScheduledOrderValue() {
        return scheduledOrderValue;
    }

    public void setScheduledOrderValue(ZTextData scheduledOrderValue) {
        this.scheduledOrderValue = scheduledOrderValue;
    }

    /**
     * Formats the amount with two decimals in the device locale, so 249.5 becomes "249.50". If
     * formatting throws, the exception is logged and the amount is rounded to two places by hand
     * (249.456 gives 249.46) and printed as a plain double. The currency string is passed to
     * CommonHelpers.concatStrings ahead of the price.
     */
    private String getPriceString(String currency, Double amount) {
        String priceString;
        try {

            priceString = String.format(Locale.getDefault(), "%.2f", amount);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            double price = Math.round(amount * 100.0)/100.0;
            priceString = "" + price;
        }

        return  CommonHelpers.concatStrings(currency, priceString);

    }

    public boolean isRestaurantDeliveringNow() {
        return restaurantDeliveringNow;
    }

    /**
     * Without a rate-now snippet, the delivery label is wrapped in the ordersdk_and_rated string
     * resource; with one, the bare label is used.
     */
    private void setOrderStatusText(ZTab tab, RateNowSnippetData rateNowSnippetData) {
        if ( rateNowSnippetData == null ) {
            orderStatusText = ResourceHelper.getStringWithArgs(R.string.ordersdk_and_rated, tab.getDeliveryLabel());
        } else {
            orderStatusText = tab.getDeliveryLabel();
        }
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

}
