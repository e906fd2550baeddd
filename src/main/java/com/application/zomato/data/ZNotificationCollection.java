/*
 * Holds a page of notifications parsed by Gson, each wrapped in a ZNotification.Container as the
 * JSON lists them, plus flags for further pages and for marking as read. getNotificationsList and
 * setNotificationList unwrap and rewrap those containers, so callers work with plain ZNotification
 * objects.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;

public class ZNotificationCollection {

    @SerializedName("notifications")
    @Expose
    public ArrayList<ZNotification.Container> notificationsListContainers = new ArrayList<>();

    @SerializedName("unread_count")
    @Expose
    @Deprecated
    public int unreadCount;

    @SerializedName("unread_notifications")
    @Expose
    @Deprecated
    public int unreadNotifications;

    @SerializedName("more")
    @Expose()
    public int isMore;

    @Expose
    @SerializedName("allow_mark_as_read")
    public int allowMarkAsRead;

    public ZNotificationCollection() {
    }

    public int getIsMore() {
        return isMore;
    }

    /**
     * Returns a new list on each call, in stored order; changing it does not alter this
     * collection.
     */
    public ArrayList<ZNotification> getNotificationsList() {
        ArrayList<ZNotification> notificationsList = new ArrayList<>();
        for (ZNotification.Container container: notificationsListContainers) {
            notificationsList.add(container.getNotification());
        }
        return notificationsList;
    }

    public void setIsMore(int isMore) { this.isMore = isMore; }

    /**
     * Clears and refills the existing list in place, so anyone holding that list sees the new
     * contents; a null argument throws after the list has already been emptied.
     */
    public void setNotificationList(ArrayList<ZNotification> notificationsList) {
        this.notificationsListContainers.clear();
        for (ZNotification notificationItem : notificationsList) {
            ZNotification.Container notificationContainer = new ZNotification.Container();
            notificationContainer.setNotification(notificationItem);
            notificationsListContainers.add(notificationContainer);
        }
    }

    public boolean isAllowMarkAsRead() {
        return allowMarkAsRead != 0;
    }
}
