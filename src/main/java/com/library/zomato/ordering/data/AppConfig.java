/*
 * Holds ordering configuration read from JSON, either directly or unwrapped from the response key
 * through OuterContainer. Many flags arrive as ints and are exposed as booleans that are true only
 * for exactly 1, and the matching boolean setters write back 1 or 0. status works the same way
 * with the strings "success" and "failed". Field initializers supply defaults for keys missing
 * from the JSON, because Gson builds the object through the implicit no-argument constructor.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import feature.app.base.lib.flags.OrderingFlags;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class meant for config data related to ordering lib.
 */
public class AppConfig implements Serializable {
    /**
     * The default "failed" keeps isStatus false unless the JSON says "success". isStatus calls
     * equals on this value, so it must not be null.
     */
    @Expose
    @SerializedName("status")
    private String status = "failed";

    @Expose
    @SerializedName("address_template_flow")
    private boolean addressTemplateFlow;

    /**
     * Flags like this one are ints where only exactly 1 means on. The getters compare with 1, so
     * 0, 2 and -1 all read as false.
     */
    @Expose
    @SerializedName("referrals_enabled")
    private int referralsEnabled = 0;

    @Expose
    @SerializedName("loyalty_enabled")
    private int loyaltyEnabled = 0;

    @Expose
    @SerializedName("user_blocked")
    private int userBlocked = 0;

    /**
     * There is no initializer, but an int field already starts at 0. setIsPriority takes the raw
     * int, while getIsPriority returns a boolean.
     */
    @Expose
    @SerializedName("is_priority")
    private int isPriority;

    @Expose
    @SerializedName("chat_url")
    private String chatUrl;

    @Expose
    @SerializedName("chat_version")
    private String chatVersion;

    @Expose
    @SerializedName("chat_client")
    private String chatClient;

    @Expose
    @SerializedName("chat_title")
    private String chatTitle;

    /**
     * This field and the String fields from blockerMessage through treatsMembershipStatusColor
     * default to "", so their getters return an empty string when the key is absent. An explicit
     * JSON null still replaces the default with null.
     */
    @Expose
    @SerializedName("chat_header")
    private String chatHeaderText = "";

    @Expose
    @SerializedName("chat_update_available")
    private int chatUpdateAvailable;

    /**
     * The map is returned and replaced by reference, and it is null when chat_tags is absent.
     */
    @Expose
    @SerializedName("chat_tags")
    private HashMap<String, String> chatTags;

    @Expose
    @SerializedName("can_apply_referral_promo")
    private int canApplyReferralPromo = 0;

    @Expose
    @SerializedName("is_rating_optional")
    private int isRatingOptional = 0;

    @Expose
    @SerializedName("is_subscribed")
    private boolean isTreatsSubscribed;

    @Expose
    @SerializedName("show_expanded_cancellation")
    private boolean showExpandedCancellation;

    @Expose
    @SerializedName("track_user")
    private int isTrackUser = 0;

    @Expose
    @SerializedName("blocker_message")
    private String blockerMessage = "";

    @Expose
    @SerializedName("support_email")
    private String supportEmail = "";

    @Expose
    @SerializedName("total_orders_value_display")
    private String totalOrdersValueDisplay = "";

    @Expose
    @SerializedName("total_orders_count")
    private int totalOrdersCount = 0;

    @Expose
    @SerializedName("membership_url")
    private String treatsMembershipUrl = "";

    @Expose
    @SerializedName("membership_status")
    private String treatsMembershipStatus = "";

    @Expose
    @SerializedName("membership_status_color")
    private String treatsMembershipStatusColor = "";

    /**
     * Readable both raw through getAccessTokenInvalid and as a boolean through
     * isAccessTokenInvalid, which is true only for 1.
     */
    @Expose
    @SerializedName("access_token_invalid")
    private int accessTokenInvalid = 0;

    @Expose
    @SerializedName("chat_build_checksum")
    private String chatBundleCheckSum;

    @Expose
    @SerializedName("image_url_params")
    private String imageUrlParams;

    @Expose
    @SerializedName("unread_notifications")
    private int unread_notifications;

    // On unless the app-wide flag turns it off
    @Expose
    @SerializedName("show_crystal_flow")
    private boolean showCrystalFlow = !OrderingFlags.crystalFlowDisabled;

    /**
     * This is null when location_search_debounce_data is absent, so callers of
     * getLocationSearchDebounceData must check it before reading any delay.
     */
    @Expose
    @SerializedName("location_search_debounce_data")
    private GenericDebounceData locationSearchDebounceData;

    public int getAccessTokenInvalid() {
        return accessTokenInvalid;
    }

    public boolean getAddressTemplateFlow() {
        return addressTemplateFlow;
    }

    public String getBlockerMessage() {
        return blockerMessage;
    }

    public String getChatBundleCheckSum() {
        return chatBundleCheckSum;
    }

    public String getChatClient() {
        return chatClient;
    }

    public String getChatHeaderText() {
        return chatHeaderText;
    }

    public HashMap<String, String> getChatTags() {
        return chatTags;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public int getChatUpdateAvailable() {
        return chatUpdateAvailable;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public String getChatVersion() {
        return chatVersion;
    }

    public String getImageUrlParams() {
        return imageUrlParams;
    }

    public boolean getIsPriority() {
        return isPriority == 1;
    }

    public boolean getIsRatingOptional() {
        return isRatingOptional == 1;
    }

    /**
     * Returns the JSON value when the key is present, otherwise the value derived from
     * OrderingFlags when this object was constructed.
     */
    public boolean getIsShowCrystalFlow() {
        return showCrystalFlow;
    }

    public boolean getIsTrackUser() {
        return isTrackUser == 1;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public int getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public String getTotalOrdersValueDisplay() {
        return totalOrdersValueDisplay;
    }

    public String getTreatsMembershipStatus() {
        return treatsMembershipStatus;
    }

    public String getTreatsMembershipStatusColor() {
        return treatsMembershipStatusColor;
    }

    public String getTreatsMembershipUrl() {
        return treatsMembershipUrl;
    }

    public int getUnread_notifications() {
        return unread_notifications;
    }

    public boolean isAccessTokenInvalid() {
        return accessTokenInvalid == 1;
    }

    public boolean isCanApplyReferralPromo() {
        return canApplyReferralPromo == 1;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled == 1;
    }

    public boolean isReferralsEnabled() {
        return referralsEnabled == 1;
    }

    public boolean isShowExpandedCancellation() {
        return showExpandedCancellation;
    }

    public boolean isStatus() {
        return status.equals("success");
    }

    public boolean isTreatsSubscribed() {
        return isTreatsSubscribed;
    }

    public boolean isUserBlocked() {
        return userBlocked == 1;
    }

    public void setAccessTokenInvalid(int accessTokenInvalid) {
        this.accessTokenInvalid = accessTokenInvalid;
    }

    public void setAddressTemplateFlow(boolean addressTemplateFlow) {
        this.addressTemplateFlow = addressTemplateFlow;
    }

    public void setBlockerMessage(String blockerMessage) {
        this.blockerMessage = blockerMessage;
    }

    /**
     * Converts the boolean to the 1-or-0 encoding the getters expect. setIsTrackUser,
     * setLoyaltyEnabled, setReferralsEnabled and setUserBlocked follow the same pattern.
     */
    public void setCanApplyReferralPromo(boolean promoEnabled) {
        if (promoEnabled)
            canApplyReferralPromo = 1;
        else
            canApplyReferralPromo = 0;
    }


    public void setChatBundleCheckSum(String chatBundleCheckSum) {
        this.chatBundleCheckSum = chatBundleCheckSum;
    }

    public void setChatClient(String chatClient) {
        this.chatClient = chatClient;
    }

    public void setChatHeaderText(String chatHeaderText) {
        this.chatHeaderText = chatHeaderText;
    }

    public void setChatTags(HashMap<String, String> chatTags) {
        this.chatTags = chatTags;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    /**
     * Stored and returned as a raw int; no getter maps it to a boolean.
     */
    public void setChatUpdateAvailable(int chatUpdateAvailable) {
        this.chatUpdateAvailable = chatUpdateAvailable;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public void setChatVersion(String chatVersion) {
        this.chatVersion = chatVersion;
    }

    /**
     * Unlike the boolean setters, this stores the int unchanged, so any value other than 1 makes
     * getIsPriority return false.
     */
    public void setIsPriority(int isPriority) {
        this.isPriority = isPriority;
    }

    /**
     * Overrides both the JSON value and the default derived from the flag.
     */
    public void setIsShowCrystalFlow(boolean showCrystalFlow) {
        this.showCrystalFlow = showCrystalFlow;
    }

    public void setIsTrackUser(boolean isTrackUser) {
        if (isTrackUser)
            this.isTrackUser = 1;
        else
            this.isTrackUser = 0;
    }

    public void setLoyaltyEnabled(boolean isLoyaltyEnabled) {
        if (isLoyaltyEnabled) {
            this.loyaltyEnabled = 1;
        } else {
            this.loyaltyEnabled = 0;
        }
    }

    public void setReferralsEnabled(boolean isReferralsEnabled) {
        if (isReferralsEnabled) {
            this.referralsEnabled = 1;
        } else {
            this.referralsEnabled = 0;
        }
    }

    public void setShowExpandedCancellation(boolean showExpandedCancellation) {
        this.showExpandedCancellation = showExpandedCancellation;
    }

    /**
     * Writes the exact strings isStatus checks for, so setStatus(true) makes isStatus return true
     * and setStatus(false) restores the default.
     */
    public void setStatus(boolean isStatus) {
        if (isStatus) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setTreatsMembershipStatus(String treatsMembershipStatus) {
        this.treatsMembershipStatus = treatsMembershipStatus;
    }

    public void setTreatsMembershipStatusColor(String treatsMembershipStatusColor) {
        this.treatsMembershipStatusColor = treatsMembershipStatusColor;
    }

    public void setTreatsMembershipUrl(String treatsMembershipUrl) {
        this.treatsMembershipUrl = treatsMembershipUrl;
    }

    public void setTreatsSubscribed(boolean treatsSubscribed) {
        isTreatsSubscribed = treatsSubscribed;
    }

    public void setUnread_notifications(int unread_notifications) {
        this.unread_notifications = unread_notifications;
    }

    public void setUserBlocked(boolean isUserBlocked) {
        if (isUserBlocked) {
            this.userBlocked = 1;
        } else {
            this.userBlocked = 0;
        }
    }

    public GenericDebounceData getLocationSearchDebounceData() {
        return locationSearchDebounceData;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an AppConfig; it is
     * Serializable, so a non-null value is serialized along with its AppConfig.
     */
    public class GenericDebounceData implements Serializable {

        /**
         * All five debounce settings are ints with no range checks in this class, and each is 0
         * when its key is absent. Only duration and minCharacters have setters.
         */
        @SerializedName("min_characters")
        @Expose
        private int minCharacters;

        @SerializedName("threshold_char_length")
        @Expose
        private int thresholdCharLenght;

        @SerializedName("delay_before_threshold")
        @Expose
        private int delayBeforeThreshold;

        @SerializedName("delay_after_threshold")
        @Expose
        private int delayAfterThreshold;

        @SerializedName("duration")
        @Expose
        private int duration;

        public int getDelayAfterThreshold() {
            return delayAfterThreshold;
        }

        public int getDelayBeforeThreshold() {
            return delayBeforeThreshold;
        }

        public int getDuration() {
            return duration;
        }

        public int getMinCharacters() {
            return minCharacters;
        }

        public int getThresholdCharLenght() {
            return thresholdCharLenght;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setMinCharacters(int minCharacters) {
            this.minCharacters = minCharacters;
        }
    }

    /**
     * A static wrapper for a JSON object whose configuration sits under the response key. config
     * starts as a new AppConfig, so when response is absent, getAppConfigObject returns a default
     * instance whose isStatus is false rather than null.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("response")
        public AppConfig config = new AppConfig();

        public AppConfig getAppConfigObject() {
            return config;
        }
    }
}
