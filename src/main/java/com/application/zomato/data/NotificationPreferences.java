/*
 * Holds a user's email and push notification settings as Gson maps them from JSON whose "response"
 * holds "status", "message" and "settings", with "settings" split into "Email" and "Device"
 * groups. The outer getters and setters reach through notifResponse, settingsPreferences and then
 * emailPrefs or deviceNotifPrefs, so callers read or change one flag without touching the nested
 * types. Every nested object is created by a field initializer, so a freshly constructed instance
 * can be read and written at once and reports 0 for every flag. All classes are Serializable, so
 * an instance can be passed whole through Java serialization.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationPreferences implements Serializable{

    /**
     * Root of the nested chain; the getters and setters below dereference it and each object under
     * it without null checks, so every level has to be non-null when they are called.
     */
    @Expose
    @SerializedName("response")
    public NotificationPreferencesResponse notifResponse = new NotificationPreferencesResponse();

    /**
     * Email getters read straight from emailPrefs and return the stored int unchanged, so any
     * value the server sent, not just 0 or 1, comes back as is.
     */
    public int getEmailFollow() {
        return notifResponse.settingsPreferences.emailPrefs.emailFollow;
    }

    public int getEmailJoin() {
        return notifResponse.settingsPreferences.emailPrefs.emailJoin;
    }

    public int getEmailMiscellaneous() {
        return notifResponse.settingsPreferences.emailPrefs.emailMiscellaneous;
    }

    public int getEmailPhotoActivity() {
        return notifResponse.settingsPreferences.emailPrefs.emailPhotoActivity;
    }

    public int getEmailReviewActivity() {
        return notifResponse.settingsPreferences.emailPrefs.emailReviewActivity;
    }

    public int getEmailWeeklyNewsLetter() {
        return notifResponse.settingsPreferences.emailPrefs.emailWeeklyNewsLetter;
    }

    public int getEmailZUpdate() {
        return notifResponse.settingsPreferences.emailPrefs.emailZUpdate;
    }

    /**
     * Push getters read the same kind of flag from deviceNotifPrefs, which is filled from the
     * "Device" JSON group rather than "Email".
     */
    public int getPushNotificationFollow() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationFollow;
    }

    public int getPushNotificationJoin() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationJoin;
    }

    public int getPushNotificationMiscellaneous() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationMiscellaneous;
    }

    public int getPushNotificationPhotoActivity() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationPhotoActivity;
    }

    public int getPushNotificationReviewActivity() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationReviewActivity;
    }

    public int getPushNotificationZUpdate() {
        return notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationZUpdate;
    }

    /**
     * Setters write into the same nested objects the getters read, so a change shows at once
     * through the matching getter and is carried along when the object is serialized again.
     */
    public void setEmailFollow(int emailFollow) {
        notifResponse.settingsPreferences.emailPrefs.emailFollow = emailFollow;
    }

    public void setEmailJoin(int emailJoin) {
        notifResponse.settingsPreferences.emailPrefs.emailJoin = emailJoin;
    }

    public void setEmailMiscellaneous(int emailMiscellaneous) {
        notifResponse.settingsPreferences.emailPrefs.emailMiscellaneous = emailMiscellaneous;
    }

    public void setEmailPhotoActivity(int emailPhotoActivity) {
        notifResponse.settingsPreferences.emailPrefs.emailPhotoActivity = emailPhotoActivity;
    }

    public void setEmailReviewActivity(int emailReviewActivity) {
        notifResponse.settingsPreferences.emailPrefs.emailReviewActivity = emailReviewActivity;
    }

    public void setEmailWeeklyNewsLetter(int emailWeeklyNewsLetter) {
        notifResponse.settingsPreferences.emailPrefs.emailWeeklyNewsLetter = emailWeeklyNewsLetter;
    }

    public void setEmailZUpdate(int emailZUpdate) {
        notifResponse.settingsPreferences.emailPrefs.emailZUpdate = emailZUpdate;
    }

    public void setPushNotificationFollow(int pushNotificationFollow) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationFollow = pushNotificationFollow;
    }

    public void setPushNotificationJoin(int pushNotificationJoin) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationJoin = pushNotificationJoin;
    }

    public void setPushNotificationMiscellaneous(int pushNotificationMiscellaneous) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationMiscellaneous = pushNotificationMiscellaneous;
    }

    public void setPushNotificationPhotoActivity(int pushNotificationPhotoActivity) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationPhotoActivity = pushNotificationPhotoActivity;
    }

    public void setPushNotificationReviewActivity(int pushNotificationReviewActivity) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationReviewActivity = pushNotificationReviewActivity;
    }

    public void setPushNotificationZUpdate(int pushNotificationZUpdate) {
        notifResponse.settingsPreferences.deviceNotifPrefs.pushNotificationZUpdate = pushNotificationZUpdate;
    }

    /**
     * Values of the "Email" group; its JSON keys are the same ones DeviceNotifPreferences uses, so
     * only the enclosing "Email" or "Device" key decides which class a flag lands in.
     */
    public static class EmailPreferences implements Serializable {

        @Expose
        @SerializedName("REVIEW_ACTIVITY")
        public int emailReviewActivity = 0;

        @Expose
        @SerializedName("PHOTO_ACTIVITY")
        public int emailPhotoActivity = 0;

        @Expose
        @SerializedName("USER_FOLLOW")
        public int emailFollow = 0;

        /**
         * Has no explicit initializer, but as an int field it still starts at 0 like its
         * neighbours.
         */
        @Expose
        @SerializedName("FRIEND_JOINED")
        public int emailJoin;

        @Expose
        @SerializedName("ZOMATO_UPDATES")
        public int emailZUpdate = 0;

        @Expose
        @SerializedName("ACTIVITY_ACTIVITY")
        public int emailMiscellaneous = 0;

        @Expose
        @SerializedName("WEEKLY_NEWSLETTER")
        public int emailWeeklyNewsLetter = 0;

    }

    /**
     * Maps the "response" object; status and message start as empty strings, so reading them
     * before any data arrives gives "" rather than null.
     */
    public static class NotificationPreferencesResponse implements Serializable {

        @Expose
        @SerializedName("status")
        public String status="";

        @Expose
        @SerializedName("message")
        public String message="";

        @Expose
        @SerializedName("settings")
        public SettingsPrefs settingsPreferences = new SettingsPrefs();

    }

    /**
     * Values of the "Device" group, read and written through the push getters and setters of the
     * outer class.
     */
    public static class DeviceNotifPreferences implements Serializable {

        @Expose
        @SerializedName("REVIEW_ACTIVITY")
        public int pushNotificationReviewActivity = 0;

        @Expose
        @SerializedName("PHOTO_ACTIVITY")
        public int pushNotificationPhotoActivity = 0;

        @Expose
        @SerializedName("USER_FOLLOW")
        public int pushNotificationFollow = 0;

        @Expose
        @SerializedName("FRIEND_JOINED")
        public int pushNotificationJoin = 0;

        @Expose
        @SerializedName("ZOMATO_UPDATES")
        public int pushNotificationZUpdate = 0;

        @Expose
        @SerializedName("ACTIVITY_ACTIVITY")
        public int pushNotificationMiscellaneous = 0;

        @Expose
        @SerializedName("WEEKLY_NEWSLETTER")
        public int pushNotificationWeeklyNewsLetter = 0;
    }

    /**
     * Returns the "status" string of the response, or "" on a new instance where none has been
     * set.
     */
    public String getResponseStatus() {

        return notifResponse.status;
    };

    /**
     * Maps "settings"; both groups are created up front so the outer accessors can reach them
     * without first checking for null.
     */
    public static class SettingsPrefs implements Serializable {

        @Expose
        @SerializedName("Email")
        public EmailPreferences emailPrefs = new EmailPreferences();

        @Expose
        @SerializedName("Device")
        public DeviceNotifPreferences deviceNotifPrefs = new DeviceNotifPreferences();

    }
}
