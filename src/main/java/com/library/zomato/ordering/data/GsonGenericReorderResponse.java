/*
 * Reads a reorder result inside a "response" wrapper. The result holds a ZTab, an int code and a
 * can_proceed flag. Default construction gives a fresh ZTab, code 0 and false, so an empty
 * response still has a non-null tab. The code is stored as received, and its meaning is left to
 * the callers.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericReorderResponse extends GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("tab")
    public ZTab tab;

    @Expose
    @SerializedName("code")
    public int code;

    /**
     * Read from "can_proceed", so the name adds a link to code 2 that the JSON key does not carry;
     * nothing here checks the code before the flag is read.
     */
    @Expose
    @SerializedName("can_proceed")
    private boolean canProceedOnCode2;

    public boolean getCanProceedOnCode2() { return this.canProceedOnCode2; }

    public void setCanProceedOnCode2(boolean value) { this.canProceedOnCode2 = value; }

    public int getCode() { return this.code; }

    public void setCode(int value) { this.code = value; }

    public ZTab getTab() { return this.tab; }

    public void setTab(ZTab value) { this.tab = value; }

    /**
     * Fills every field with a default so a sparse response never leaves tab null.
     */
    public GsonGenericReorderResponse() {
        this.tab = new ZTab();
        this.code = 0;
        this.canProceedOnCode2 = false;
    }

    /**
     * Maps "response" to the reorder result and pre-creates it.
     */
    public static class GsonGenericReorderResponseContainer implements Serializable {
        public GsonGenericReorderResponse getReorderResponseObj() {
            return reorderResponseObj;
        }

        public void setReorderResponseObj(GsonGenericReorderResponse value) {
            this.reorderResponseObj = value;
        }

        @Expose
        @SerializedName("response")
        public GsonGenericReorderResponse reorderResponseObj;

        public GsonGenericReorderResponseContainer() {
            this.reorderResponseObj = new GsonGenericReorderResponse();
        }
    }
}
