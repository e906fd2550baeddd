/*
 * Gson model of one feed notification, read from JSON by the serialized names on its fields. The
 * read, seen, admin and following flags arrive as ints and are exposed as booleans, where only 1
 * counts as true. The read and following flags can be set back the same way. The associated
 * objects come wrapped in containers and are handed out unwrapped, in payload order. The nested
 * Container type matches a payload that carries the notification under its own key.
 */
package com.zomato.zdatakit.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ActivityObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One notification of the user's feed: the summary template with the objects it refers to, who or
 * what it is about (subject id, action), its read and seen state and where a tap leads.
 */
public class ZNotification implements Serializable {
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("thumb_url")
    @Expose
    private String thumb_url;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Starts as "" so that a payload without the key leaves an empty action rather than null.
     */
    @SerializedName("action")
    @Expose
    private String action = "";
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    /**
     * Flags are ints from the payload: 1 reads as true, and any other value (0, 2, -1) reads as
     * false.
     */
    @SerializedName("unread")
    @Expose
    private int unread;
    @SerializedName("unseen")
    @Expose
    private int unseen;
    @SerializedName("is_admin_notification")
    @Expose
    private int adminNotification;
    @SerializedName("browser_following")
    @Expose
    private int browserFollowing;
    @SerializedName("deeplink")
    @Expose
    private String deepLinkUri;
    /**
     * Starts empty for a payload without the key; the getter still checks for null.
     */
    @SerializedName("associated_objects")
    @Expose
    private ArrayList<ActivityObject.ObjectContainer> associatedObjects = new ArrayList<>();

    public String getSummary() {
        return summary;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTime() {
        return time;
    }

    public String getAction() {
        return action;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isUnread() {
        return unread == 1;
    }

    /**
     * Stores 1 or 0, so isUnread reads back exactly what was set.
     */
    public void setUnread(boolean unread) {
        this.unread = unread ? 1 : 0;
    }

    public boolean isUnseen() {
        return unseen == 1;
    }

    public boolean isAdminNotification() {
        return adminNotification == 1;
    }

    public boolean isBrowserFollowing() {
        return browserFollowing == 1;
    }

    public void setBrowserFollowing(boolean browserFollowing) {
        this.browserFollowing = browserFollowing ? 1 : 0;
    }

    public String getDeepLinkUri() {
        return deepLinkUri;
    }

    /**
     * The objects the summary template refers to, in template order, unwrapped from their
     * containers.
     */
    public ArrayList<ActivityObject> getAssociatedObjects() {
        // A new list is built on each call, so adding to or removing from it leaves the stored
        // containers unchanged.
        ArrayList<ActivityObject> objects = new ArrayList<>();
        if (associatedObjects != null) {
            for (ActivityObject.ObjectContainer container : associatedObjects) {
                objects.add(container.getObject());
            }
        }
        return objects;
    }

    /**
     * Wrapper matching a payload that nests the notification under the "notification" key.
     */
    public static class Container implements Serializable {
        /**
         * Filled from the value under "notification"; stays null when the payload lacks that key.
         */
        @SerializedName("notification")
        @Expose
        private ZNotification notification;

        public ZNotification getNotification() {
            return notification;
        }

        public void setNotification(ZNotification notification) {
            this.notification = notification;
        }
    }
}
