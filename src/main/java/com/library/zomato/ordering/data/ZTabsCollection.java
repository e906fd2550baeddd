/*
 * Holds a page of order tabs from a JSON reply. Gson fills the two container lists from "tabs" and
 * "unrated_orders", each entry wrapping one ZTab under "tab", along with a has-more flag, a status
 * and a subscriber channel. Response wraps the whole object under a "response" key. The plain ZTab
 * lists and the wallet balance have no @Expose, so a Gson that requires it skips them, and they
 * are filled through their setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;

public class ZTabsCollection implements Serializable {

    /**
     * Kept apart from the container lists below, and nothing in this class copies between them.
     * These lists stay empty until code outside the class fills them.
     */
    public ArrayList<ZTab> orderingTabs = new ArrayList<>();
    public ArrayList<ZTab> unratedTabs = new ArrayList<>();

    @Expose
    @SerializedName("tabs")
    public ArrayList<ZTab.Container> orderingTabContainers = new ArrayList<>();

    @Expose
    @SerializedName("unrated_orders")
    public ArrayList<ZTab.Container> unratedTabContainers = new ArrayList<>();

    /**
     * An int on the wire. isHasMore() treats only 1 as true, and setHasMore writes back 1 or 0.
     */
    @Expose
    @SerializedName(value = "has_more")
    private int hasMore = 0;

    @Expose
    @SerializedName(value = "status")
    public String status = "";

    @Expose
    @SerializedName(value = "subscriber_channel")
    private SubscriberChannel subscriberChannel;

    private String zwallet_display_balance = "";

    public ArrayList<ZTab.Container> getOrderingTabContainers() {
        return orderingTabContainers;
    }

    public ArrayList<ZTab> getOrderingTabs() {
        return orderingTabs;
    }

    public String getStatus() {
        return status;
    }

    public SubscriberChannel getSubscriberChannel() {
        return subscriberChannel;
    }

    public ArrayList<ZTab.Container> getUnratedTabContainers() {
        return unratedTabContainers;
    }

    public ArrayList<ZTab> getUnratedTabs() {
        return unratedTabs;
    }

    public String getZWalletDisplayBalance() {
        return zwallet_display_balance;
    }

    public boolean isHasMore() {
        return hasMore == 1;
    }

    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            this.hasMore = 1;
        } else {
            this.hasMore = 0;
        }
    }

    /**
     * Keeps the list passed in, not a copy, so later changes the caller makes to that list show up
     * here too.
     */
    public void setOrderingTabContainers(ArrayList<ZTab.Container> orderingTabs) {
        this.orderingTabContainers = orderingTabs;
    }

    public void setOrderingTabs(ArrayList<ZTab> orderingTabs) {
        this.orderingTabs = orderingTabs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnratedTabContainers(ArrayList<ZTab.Container> unratedTabs) {
        this.unratedTabContainers = unratedTabs;
    }

    public void setUnratedTabs(ArrayList<ZTab> unratedTabs) {
        this.unratedTabs = unratedTabs;
    }

    public void setZWalletDisplayBalance(String value) {
        this.zwallet_display_balance = value;
    }

    /**
     * Matches a reply shaped as {"response": {...}}. getTabsCollection() returns null when that
     * key is missing.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        private ZTabsCollection tabsCollection;

        public ZTabsCollection getTabsCollection() {
            return tabsCollection;
        }

        public void setTabsCollection(ZTabsCollection tabsCollection) {
            this.tabsCollection = tabsCollection;
        }
    }
}
