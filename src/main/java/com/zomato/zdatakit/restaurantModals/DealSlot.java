/*
 * Models one bookable time slot with deal information, read from JSON through Gson's
 * SerializedName mappings. Deal keys arrive as a list of small wrapper objects. getDealKeys
 * unwraps them into plain strings, and setDealKeys wraps strings back. The two form a round trip
 * that drops null keys on the way out. The isSlot methods classify the raw slot_status string
 * against fixed status words, and Container wraps a slot under the "dealslot" key of a response.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealSlot implements Serializable {

    @SerializedName("display_sub_text")
    @Expose
    private String displaySubText;
    @SerializedName("display_time")
    @Expose
    private String displayTime;
    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;
    @SerializedName("req_params")
    @Expose
    private ReqParams reqParams;
    @SerializedName("slot_status")
    @Expose
    private String slotStatus;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Raw "deal_keys" entries, each wrapping one key. It starts as an empty list, but
     * setDealKeys(null) sets it to null, which getDealKeys treats the same as an empty list.
     */
    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeysContainer = new ArrayList<>();

    /**
     * Result buffer of getDealKeys, replaced by a new list on every call, so a caller holding an
     * earlier result does not see later changes.
     */
    private ArrayList<String> listDealKeys;


    /**
     * slot status
     */

    private final String SLOT_STATUS_AVAILABLE = "available";
    private final String SLOT_STATUS_NOT_AVAILABLE = "not_available";
    private final String SLOT_STATUS_OPENING_TIME = "opening_time";
    private final String SLOT_STATUS_CLOSING_TIME = "closing_time";
    private final String SLOT_STATUS_FULL = "full";


    /**
     * Non-static inner class, so every instance is tied to an enclosing DealSlot; setDealKeys
     * creates them through this slot.
     */
    public class DealKeysContainer implements Serializable {

        @SerializedName("key")
        @Expose
        private String dealKey;

        public String getDealKey() {
            return dealKey;
        }

        public void setDealKey(String dealKey) {
            this.dealKey = dealKey;
        }

    }

    /**
     * Request params
     */
    public class ReqParams implements Serializable {

        @SerializedName("correlation_data")
        @Expose
        private String correlationData;
        @SerializedName("RestaurantLocationId")
        @Expose
        private Integer restaurantLocationId;
    }

    /**
     * Unwraps the container list into the bare key strings, keeping their order. Example: entries
     * {"a"}, null, {null}, {"b"} give ["a", "b"].
     */
    public ArrayList<String> getDealKeys() {
        String key;
        // Returns null, not an empty list, when there are no entries, so callers must null-check.
        // An empty list comes back instead when every entry is null or has a null key.
        if (dealKeysContainer == null || dealKeysContainer.size() == 0) {
            return null;
        }
        // Sized to the entry count as an upper bound, since skipped entries shrink the result.
        listDealKeys = new ArrayList<>(dealKeysContainer.size());

        for (int i = 0; i < dealKeysContainer.size(); i++) {

            if (dealKeysContainer.get(i) == null || dealKeysContainer.get(i).getDealKey() == null) {
                continue;
            }

            key = dealKeysContainer.get(i).getDealKey();

            listDealKeys.add(key);

        }

        return listDealKeys;
    }

    public String getDisplaySubText() {
        return displaySubText;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public Boolean getHasDeal() {
        return hasDeal;
    }

    public ReqParams getReqParams() {
        return reqParams;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    /**
     * Each status check is null-safe and ignores case, so "FULL" and "full" both make isSlotFull
     * true. A null or unrecognised status makes all five checks false.
     */
    public boolean isSlotAvailable() {
        return slotStatus != null && slotStatus.equalsIgnoreCase(SLOT_STATUS_AVAILABLE);
    }

    public boolean isSlotUnavailable() {
        return slotStatus != null && slotStatus.equalsIgnoreCase(SLOT_STATUS_NOT_AVAILABLE);
    }

    public boolean isSlotOpeningTime() {
        return slotStatus != null && slotStatus.equalsIgnoreCase(SLOT_STATUS_OPENING_TIME);
    }

    public boolean isSlotClosingTime() {
        return slotStatus != null && slotStatus.equalsIgnoreCase(SLOT_STATUS_CLOSING_TIME);
    }

    public boolean isSlotFull() {
        return slotStatus != null && slotStatus.equalsIgnoreCase(SLOT_STATUS_FULL);
    }

    /**
     * Replaces the deal keys with one wrapper per string, in order. Null strings are still
     * wrapped, so setDealKeys(["a", null]) followed by getDealKeys() yields ["a"]. Passing an
     * empty list makes getDealKeys() return null.
     */
    public void setDealKeys(ArrayList<String> listDeals) {

        // A null argument clears the container to null rather than to an empty list.
        if (listDeals == null) {
            this.dealKeysContainer = null;
            return;
        }

        ArrayList<DealKeysContainer> listTemp = new ArrayList<>(listDeals.size());

        for (String key : listDeals) {
            DealKeysContainer dealKeysContainer = new DealKeysContainer();
            dealKeysContainer.setDealKey(key);
            listTemp.add(dealKeysContainer);
        }

        this.dealKeysContainer = listTemp;
    }

    public void setDisplaySubText(String displaySubText) {
        this.displaySubText = displaySubText;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setReqParams(ReqParams reqParams) {
        this.reqParams = reqParams;
    }

    public void setSlotStatus(String slotStatus) {
        this.slotStatus = slotStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Response envelope holding a single slot under the "dealslot" key.
     */
    public static class Container implements Serializable {

        @SerializedName("dealslot")
        @Expose
        private DealSlot dealSlot;

        public DealSlot getDealSlot() {
            return dealSlot;
        }

        public void setDealSlot(DealSlot dealSlot) {
            this.dealSlot = dealSlot;
        }

    }
}
