/*
 * Describes one pre-order time slot read from JSON: an id, an availability value kept as an int,
 * and three display strings that default to empty. Container unwraps the slot under the "slot"
 * key. It starts with a default slot, so a missing key still gives an object to read.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreOrderSlot implements Serializable {

    @SerializedName("id")
    @Expose
    private int id = 0;

    /**
     * Stored as the raw int from "is_available" and returned unchanged. No boolean reading is
     * applied here, so callers decide which values mean available.
     */
    @SerializedName("is_available")
    @Expose
    private int isAvailable = 0;

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("subtitle")
    @Expose
    private String subtitle = "";

    @SerializedName("description")
    @Expose
    private String description = "";

    public String getDescription() {
        return description;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    /**
     * Exposes the "id" field under the name slotId; setSlotId writes the same field.
     */
    public int getSlotId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setSlotId(int id) {
        this.id = id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public static class Container implements Serializable, Cloneable {

        @SerializedName("slot")
        @Expose
        private PreOrderSlot preOrderSlot = new PreOrderSlot();

        public PreOrderSlot getPreOrderSlot() {
            return preOrderSlot;
        }

        public void setPreOrderSlot(PreOrderSlot preOrderSlot) {
            this.preOrderSlot = preOrderSlot;
        }
    }

}
