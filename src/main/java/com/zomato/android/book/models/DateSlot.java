/*
 * Describes one bookable date decoded by Gson: the date string, party-size bounds, a status code,
 * a deal flag, and lists of deal keys and deal slots. Both lists arrive wrapped, deal keys as
 * DealKeysContainer objects holding a key and deal slots as DealSlot.Container objects.
 * getDealKeys and getDealSlots unwrap them into the public dealKeys and dealSlots fields,
 * rebuilding those lists on every call. The setters reverse this, and the static Container lets a
 * response wrap a whole DateSlot under a dateslot key.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class DateSlot {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("min_ps")
    @Expose
    private int minPartySize;
    @SerializedName("max_ps")
    @Expose
    private int maxPartySize;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;
    /**
     * Public and without Gson annotations; nothing in this class sets it, so it stays null until a
     * caller assigns it.
     */
    public Date parsedDate;
    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeyContainers = new ArrayList<>();
    public ArrayList<String> dealKeys;
    @SerializedName("dealslots")
    @Expose
    private ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>();
    public ArrayList<DealSlot> dealSlots;

    public String getDate() {
        return date;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<String> getDealKeys() {
        // Returns null for a missing or empty list, and drops null containers and null keys, so
        // keys ["a", null] come back as ["a"].
        if(dealKeyContainers == null || dealKeyContainers.isEmpty()){
            return null;
        }
        dealKeys = new ArrayList<>(dealKeyContainers.size());
        for(int i = 0; i < dealKeyContainers.size(); i++){
            if(dealKeyContainers.get(i)!=null && dealKeyContainers.get(i).getDealKey() != null) {
                dealKeys.add(dealKeyContainers.get(i).getDealKey());
            }
        }
        return dealKeys;
    }

    public void setDealKeys(ArrayList<String> dealKeys){
        // Null clears the container list, so getDealKeys then returns null; an empty list leaves
        // an empty container list, which getDealKeys also reports as null.
        if(dealKeys == null){
            this.dealKeyContainers = null;
        }else {
            this.dealKeyContainers = new ArrayList<>(dealKeys.size());
            for (String key : dealKeys) {
                DealKeysContainer container = new DealKeysContainer();
                container.setDealKey(key);
                dealKeyContainers.add(container);
            }
        }
    }

    /**
     * An inner, non-static class, so each container that setDealKeys creates is bound to this
     * DateSlot instance.
     */
    public class DealKeysContainer implements Serializable{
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

    public int getMaxPartySize() {
        return maxPartySize;
    }

    public int getMinPartySize() {
        return minPartySize;
    }

    public ArrayList<DealSlot> getDealSlots() {
        if(dealSlotContainers == null || dealSlotContainers.isEmpty()){
            return null;
        }
        dealSlots = new ArrayList<>(dealSlotContainers.size());
        for(int i = 0; i < dealSlotContainers.size(); i++){
            if(dealSlotContainers.get(i) != null && dealSlotContainers.get(i).getDealSlot() != null){
                dealSlots.add(dealSlotContainers.get(i).getDealSlot());
            }
        }
        return dealSlots;
    }

    public void setDealSlots(ArrayList<DealSlot> dealSlots){
        // Has no null check, so the argument must be non-null, unlike in setDealKeys; an empty
        // list gives empty containers, and getDealSlots then returns null.
        ArrayList<DealSlot.Container> dealSlotContainers = new ArrayList<>(dealSlots.size());
        for(DealSlot dealSlot : dealSlots){
            DealSlot.Container container = new DealSlot.Container();
            container.setDealSlot(dealSlot);
            dealSlotContainers.add(container);
        }
        this.dealSlotContainers = dealSlotContainers;
    }


    public static class Container implements Serializable {
        @SerializedName("dateslot")
        @Expose
        private DateSlot dateSlot;

        public DateSlot getDateSlot() {
            return dateSlot;
        }

        public void setDateSlot(DateSlot dateSlot) {
            this.dateSlot = dateSlot;
        }
    }

}
