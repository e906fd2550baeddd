/*
 * Models one party-size slot: a status, a party size, a deal flag, and deal keys and deal slots
 * that the JSON nests one level deep inside wrapper objects. The getters unwrap those wrappers
 * into fresh flat lists, and the setters wrap flat lists back, so callers never handle the
 * wrappers directly. Container wraps a whole PartySlot under a partyslot key.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;

public class PartySlot {

    /**
     * These are public result holders that getDealKeys and getDealSlotList overwrite with a new
     * list on every call. They carry no annotations, and a list taken from them earlier is not
     * updated by later calls.
     */
    public ArrayList<String> dealKeyStrings;
    public ArrayList<DealSlot> dealSlotList;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("size")
    @Expose
    private Integer partySize;

    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;

    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeyContainers = new ArrayList<>();

    @SerializedName("dealslots")
    @Expose
    private ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>();

    public ArrayList<String> getDealKeys() {
        // Returns null, not an empty list, when the wrappers are null or empty, so callers must
        // null-check. Null entries and entries holding a null key are skipped, so three wrappers
        // with one null key give a list of two.
        if(dealKeyContainers != null && dealKeyContainers.size() != 0){
        dealKeyStrings = new ArrayList<>(dealKeyContainers.size());
        for (int i = 0; i < dealKeyContainers.size(); i++) {
            if(dealKeyContainers.get(i)!= null && dealKeyContainers.get(i).getDealKey()!=null)
               dealKeyStrings.add(dealKeyContainers.get(i).getDealKey());
        }
        return dealKeyStrings;
        }
        return null;
    }

    public ArrayList<DealSlot> getDealSlotList() {
        if(dealSlotContainers != null && dealSlotContainers.size()!=0){
            dealSlotList = new ArrayList<>(dealSlotContainers.size());
            for (int i = 0; i < dealSlotContainers.size(); i++) {
                if (dealSlotContainers.get(i) != null && dealSlotContainers.get(i).getDealSlot() != null)
                   dealSlotList.add(dealSlotContainers.get(i).getDealSlot());
            }
            return dealSlotList;
        }
        return null;
    }

    public Integer getPartySize() { return partySize; }

    public Integer getStatus() { return status; }

    /**
     * A null argument nulls the wrapper list, and getDealKeys then returns null. Each string,
     * including null, gets its own new wrapper, so setDealKeys(["a", null]) followed by
     * getDealKeys() returns ["a"].
     */
    public void setDealKeys(ArrayList<String> dealKeys) {
        if (dealKeys == null) {
            dealKeyContainers = null;
            return;
        }
        ArrayList<DealKeysContainer> dealKeysContainers = new ArrayList<>(dealKeys.size());
        for (String dealKey : dealKeys) {
            DealKeysContainer container = new DealKeysContainer();
            container.setDealKey(dealKey);
            dealKeysContainers.add(container);
        }
        dealKeyContainers = dealKeysContainers;
    }

    /**
     * Mirrors setDealKeys for deal slots: null clears the wrappers, and otherwise each DealSlot is
     * wrapped in a new DealSlot.Container, keeping the same order.
     */
    public void setDealSlots(ArrayList<DealSlot> dealSlots) {
        if (dealSlots == null) {
            dealSlotContainers = null;
            return;
        }
        ArrayList<DealSlot.Container> dealSlotsContainers = new ArrayList<>(dealSlots.size());
        for (DealSlot dealSlot : dealSlots) {
            DealSlot.Container container = new DealSlot.Container();
            container.setDealSlot(dealSlot);
            dealSlotsContainers.add(container);
        }
        dealSlotContainers = dealSlotsContainers;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setPartySize(Integer partySize) {
        this.partySize = partySize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class Container implements Serializable {

        @SerializedName("partyslot")
        @Expose
        private PartySlot partySlot;


        public PartySlot getPartySlot() {
            return partySlot;
        }

        public void setPartySlot(PartySlot partySlot) {
            this.partySlot = partySlot;
        }

    }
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
}
