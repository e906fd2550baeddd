/*
 * Holds one polling result for tabs: whether to keep polling, how often, and the ordering tabs
 * from the "tabs" key, each wrapped in a ZTab.Container in JSON. The ordering-tab getter and
 * setter unwrap and wrap those containers, so callers work with plain ZTab lists. A second,
 * unannotated list of cashless tabs is filled only through setTabList. Container unwraps the
 * "response" key and starts with a default response.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TabPollingResponse implements Serializable {

    @SerializedName("continue_polling")
    @Expose
    private int continuePolling = 0;
    /**
     * Defaults to 20 when the key is absent and is returned unchanged by getPollingFrequency.
     */
    @SerializedName("polling_frequency")
    @Expose
    private int pollingFrequency = 20;
    private ArrayList<ZTab> cashlessTabs = new ArrayList<>();

    @SerializedName("tabs")
    @Expose
    private ArrayList<ZTab.Container> orderingTabs = new ArrayList<>();

    /**
     * Builds a new list on each call, in stored order, so changes to the returned list do not
     * reach the stored containers.
     */
    public ArrayList<ZTab> getOrderingTabList() {
        ArrayList<ZTab> orderingTabs = new ArrayList<>();
        for (ZTab.Container ztabContainer : this.orderingTabs) {
            orderingTabs.add(ztabContainer.getZtab());
        }
        return orderingTabs;
    }

    public int getPollingFrequency() {
        return pollingFrequency;
    }

    public ArrayList<ZTab> getTabList() {
        return cashlessTabs;
    }

    /**
     * Only the exact value 1 means keep polling; the default 0 and any other number mean stop.
     */
    public boolean isContinuePolling() {
        return (continuePolling == 1);
    }

    public void setContinuePolling(boolean continuePolling) {
        if (continuePolling)
            this.continuePolling = 1;
        else
            this.continuePolling = 0;

    }

    /**
     * Replaces the stored list with fresh containers, one per tab in the same order, so the
     * caller's list is not kept.
     */
    public void setOrderingTabList(ArrayList<ZTab> orderingTabs) {
        this.orderingTabs = new ArrayList<>();
        for (ZTab ztab : orderingTabs) {
            ZTab.Container ztabContainer = new ZTab.Container();
            ztabContainer.setZtab(ztab);
            this.orderingTabs.add(ztabContainer);
        }
    }

    public void setPollingFrequency(int pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public void setTabList(ArrayList<ZTab> tabList) {
        this.cashlessTabs = tabList;
    }

    public static class Container implements Serializable {

        @SerializedName("response")
        @Expose
        public TabPollingResponse pollingResponse;

        public Container() {
            pollingResponse = new TabPollingResponse();
        }

        public TabPollingResponse getPollingResponse() {
            return pollingResponse;
        }

    }

}
