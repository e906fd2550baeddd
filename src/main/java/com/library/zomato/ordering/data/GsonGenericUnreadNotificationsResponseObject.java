/*
 * Reads an unread notification count inside a "response" wrapper. The count is a plain int that
 * defaults to 0, and the container pre-creates the payload. A response without a count therefore
 * reads as zero unread rather than failing. No range check is made, so a negative value from JSON
 * is kept as it is.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericUnreadNotificationsResponseObject extends GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("unread_count")
    public int unreadCount;

    public int getUnreadCount() { return this.unreadCount; }

    public void setUnreadCount(int value) { this.unreadCount = value; }

    public GsonGenericUnreadNotificationsResponseObject() {
        this.unreadCount = 0;
    }

    /**
     * Maps "response" to the count payload and pre-builds it so the getter is non-null by default.
     */
    public static class GsonGenericUnreadNotificationsResponseObjectContainer implements Serializable {
        public GsonGenericUnreadNotificationsResponseObject getResponseObject() {
            return responseObject;
        }

        public void setResponseObject(GsonGenericUnreadNotificationsResponseObject value) {
            this.responseObject = value;
        }

        @Expose
        @SerializedName("response")
        public GsonGenericUnreadNotificationsResponseObject responseObject;

        public GsonGenericUnreadNotificationsResponseObjectContainer() {
            this.responseObject = new GsonGenericUnreadNotificationsResponseObject();
        }
    }
}
