/*
 * Holds one page of notifications from JSON: a "more" value, two unread counters and the
 * notifications, stored as ZNotification containers. The getter and setter convert between the
 * containers and plain ZNotification objects.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.common.ZNotification;

import java.io.Serializable;
import java.util.ArrayList;

public class ZNotificationCollection implements Serializable {

	/**
	 * Kept as an int under the key "more", not as a boolean.
	 */
	@Expose
	@SerializedName("more")
	public int isMore;

	@Expose
	@SerializedName("unread_count")
	public int unreadCount;

	@Expose
	@SerializedName("unread_notifications")
	public int unreadNotifications;

	@Expose
	@SerializedName("notifications")
	public ArrayList<ZNotification.Container> notificationsList = new ArrayList<>();

	public int getIsMore() {
		return isMore;
	}

	public ArrayList<ZNotification> getNotificationsList() {
		// Builds a new list on each call, so adding to or removing from the result does not change
		// the stored containers, although the notification objects themselves are the same ones.
		ArrayList<ZNotification> data = new ArrayList<>();
		for (ZNotification.Container notificationContainer : notificationsList) {
			data.add(notificationContainer.getNotification());
		}
		return data;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public int getUnreadNotifications() {
		return unreadNotifications;
	}

	public void setIsMore(int isMore) {
		this.isMore = isMore;
	}

	public void setNotificationsList(ArrayList<ZNotification> notificationsList) {
		// Replaces the stored list instead of appending to it. A null argument throws in the loop
		// after the field has already been set to an empty list.
		this.notificationsList = new ArrayList<>();
		for (ZNotification notification : notificationsList) {
			ZNotification.Container container = new ZNotification.Container();
			container.setNotification(notification);
			this.notificationsList.add(container);
		}
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setUnreadNotifications(int unreadNotifications) {
		this.unreadNotifications = unreadNotifications;
	}
}
