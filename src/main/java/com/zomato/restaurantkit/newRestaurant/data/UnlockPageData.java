/*
 * Models the page shown before an unlock, deserialized by Gson from JSON using the @SerializedName
 * keys. It carries the restaurant summary, user details, button and help texts, visit counts and
 * flags. The nested Container matches an envelope whose "response" key holds this object, so a
 * caller parses a Container and calls getResponse to reach the page data. Most state is read-only
 * after parsing; only deeplink and restaurantCompact have setters, so callers can replace those
 * two afterwards.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData;
import com.zomato.zdatakit.restaurantModals.RedUnlockUserData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnlockPageData implements Serializable {

    @SerializedName("restaurant")
    @Expose
    private RedRestaurantCompact restaurantCompact;

    @SerializedName("user_details")
    @Expose
    private RedUnlockUserData userData;

    @SerializedName("unlock_button_text")
    @Expose
    private String unlockButtonText;

    @SerializedName("unlocking_text")
    @Expose
    private String unlockingText;

    @SerializedName("unlock_button_subtext")
    @Expose
    private String unlockButtonSubtext;

    /**
     * Visit state is spread over three primitives; when their keys are absent they keep their Java
     * defaults of false, false and 0.
     */
    @SerializedName("has_visits")
    @Expose
    private boolean hasVisits;

    @SerializedName("unlimited_visits")
    @Expose
    private boolean unlimitedVisits;

    @SerializedName("visits_remaining")
    @Expose
    private int visitsRemaining;

    @SerializedName("visits_title")
    @Expose
    private String visitTitle;

    @SerializedName("max_visits")
    @Expose
    private int maxVisits;

    @SerializedName("is_today_excluded")
    @Expose
    private boolean isTodayExcluded;

    @SerializedName("today_excluded_message")
    @Expose
    private String todayExcludedMessage;

    @SerializedName("greeting_text")
    @Expose
    private String greetingText;

    @SerializedName("info_title")
    @Expose
    private String infoTitle;

    @SerializedName("info_subtitle")
    @Expose
    private String infoSubTitle;

    @SerializedName("navigation_items")
    @Expose
    private List<RedUnlockNavigationData> navigationData;

    @SerializedName("help_text_title")
    @Expose
    private String helpTextTitle;

    @SerializedName("help_text")
    @Expose
    private ArrayList<String> helpTextList;

    /**
     * These two flags arrive as ints rather than booleans and are turned into booleans by the
     * is... getters below.
     */
    @SerializedName("has_phone_number")
    @Expose
    private int hasPhoneNumber;

    @SerializedName("show_request_callback")
    @Expose
    private int showRequestCallback;

    @SerializedName("offer_meaning_title")
    @Expose
    private String offerMeaningTitle;

    @SerializedName("offer_meaning_subtitle")
    @Expose
    private String offerMeaningSubtitle;

    @SerializedName("res_type_text")
    @Expose
    private String resTypeText;

    /**
     * The key "progress_bar_data" maps to the field goldUnlocksData, whose name differs from the
     * key.
     */
    @SerializedName("progress_bar_data")
    @Expose
    private ImageTextSnippetDataType15 goldUnlocksData;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getGreetingText() {
        return greetingText;
    }

    /**
     * Only the exact value 1 counts as true, so 0, 2 or -1 all give false. A missing key leaves
     * the int at 0, which also gives false.
     */
    public boolean isHasPhoneNumber() {
        return hasPhoneNumber == 1;
    }

    public ArrayList<String> getHelpTextList() {
        return helpTextList;
    }

    public String getHelpTextTitle() {
        return helpTextTitle;
    }

    public String getInfoSubTitle() {
        return infoSubTitle;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public List<RedUnlockNavigationData> getNavigationData() {
        return navigationData;
    }

    public String getUnlockButtonText() {
        return unlockButtonText;
    }

    public String getUnlockButtonSubtext() {
        return unlockButtonSubtext;
    }

    public String getUnlockingText() {
        return unlockingText;
    }

    public RedRestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public RedUnlockUserData getUserData() {
        return userData;
    }

    public int getMaxVisits() {
        return maxVisits;
    }

    public int getVisitsRemaining() {
        return visitsRemaining;
    }

    public boolean isHasVisits() {
        return hasVisits;
    }

    public boolean isUnlimitedVisits() {
        return unlimitedVisits;
    }

    public String getTodayExcludedMessage() {
        return todayExcludedMessage;
    }

    public boolean isTodayExcluded() {
        return isTodayExcluded;
    }

    /**
     * Uses the same rule as isHasPhoneNumber: true only when "show_request_callback" is exactly 1.
     */
    public boolean isShowRequestCallback() {
        return showRequestCallback == 1;
    }

    public String getOfferMeaningTitle() {
        return offerMeaningTitle;
    }

    public String getOfferMeaningSubtitle() {
        return offerMeaningSubtitle;
    }

    public String getResTypeText() {
        return resTypeText;
    }

    /**
     * Overwrites the deserialized restaurant summary, so later getRestaurantCompact calls return
     * the new reference.
     */
    public void setRestaurantCompact(RedRestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }


    /**
     * This is a non-static inner class, so Java serialization of a Container also writes whatever
     * enclosing UnlockPageData instance it holds. Every field it reaches must therefore be
     * Serializable.
     */
    public class Container implements Serializable {

        @SerializedName("response")
        @Expose
        private UnlockPageData unlockPageDataResponse;

        /**
         * Returns null when the envelope has no "response" key.
         */
        public UnlockPageData getResponse() {
            return unlockPageDataResponse;
        }

    }
}
