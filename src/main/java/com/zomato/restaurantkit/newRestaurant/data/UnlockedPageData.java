/*
 * Models the page shown after an unlock, deserialized by Gson using the @SerializedName keys. It
 * carries greeting and title texts, visit date and time strings, the visit id, offer and help
 * texts, and card, renewal and referral blocks. Parsing goes through two wrappers: Container maps
 * "response" to an UnlockResponseContainer, whose "unlock_page_data" key holds this object. A
 * caller therefore reads getResponse().getUnlockedPageData(). Many fields here also have setters,
 * so callers can adjust the parsed object before use.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15;
import com.zomato.zdatakit.restaurantModals.GoldCardData;
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData;
import com.zomato.zdatakit.restaurantModals.RedUnlockUserData;
import com.zomato.zdatakit.restaurantModals.ReferralBlock;
import com.zomato.zdatakit.restaurantModals.RenewalData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnlockedPageData implements Serializable {

    @SerializedName("title_text")
    @Expose
    private String titleText;

    @SerializedName("greeting_text")
    @Expose
    private String greetingText;

    @SerializedName("welcome_user_subtext")
    @Expose
    private String welcomeUserSubtext;

    @SerializedName("offer_meaning_title")
    @Expose
    private String offerMeaningTitle;

    @SerializedName("offer_meaning_subtitle")
    @Expose
    private String offerMeaningSubtitle;

    @SerializedName("navigation_items")
    @Expose
    private List<RedUnlockNavigationData> navigationData;

    @SerializedName("help_text_title")
    @Expose
    private String helpTextTitle;

    @SerializedName("help_text")
    @Expose
    private ArrayList<String> helpTextList;

    @SerializedName("please_note")
    @Expose
    private String pleaseNote;


    /**
     * Both flags arrive as ints. Each has a raw int getter and a boolean is... getter, so callers
     * can still see values other than 0 and 1.
     */
    @SerializedName("has_phone_number")
    @Expose
    private int hasPhoneNumber;

    @SerializedName("show_request_callback")
    @Expose
    private int showRequestCallback;

    @SerializedName("restaurant")
    @Expose
    private RedRestaurantCompact restaurantCompact;

    @SerializedName("user_details")
    @Expose
    private RedUnlockUserData userData;

    @SerializedName("visit_date_string")
    @Expose
    private String visitDateString;

    /**
     * The JSON key "visit_time_date_string" does not match the field name. Renaming the field does
     * not affect parsing because Gson reads the annotation, but changing the key string stops the
     * value from being filled.
     */
    @SerializedName("visit_time_date_string")
    @Expose
    private String visitTimeDisplayString;

    /**
     * Comes from its own key, "visit_time_string", with a getter and setter independent of
     * visitTimeDisplayString.
     */
    @SerializedName("visit_time_string")
    @Expose
    private String visitTimeString;

    /**
     * This is a primitive, so a missing "visit_id" reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("visit_id")
    @Expose
    private int visitId;

    @SerializedName("offer_text")
    @Expose
    private String offerText;

    @SerializedName("referral_block")
    @Expose
    private ReferralBlock referralBlock;

    @SerializedName("greeting_subtext")
    @Expose
    private String greetingSubText;

    @SerializedName("res_type_text")
    @Expose
    private String resTypeText;

    @SerializedName("card_data")
    @Expose
    private GoldCardData goldCardData;

    @SerializedName("renewal_data")
    @Expose
    private RenewalData renewalData;

    /**
     * The key "progress_bar_data" maps to goldUnlocksData, with the same key and type that
     * UnlockPageData uses.
     */
    @SerializedName("progress_bar_data")
    @Expose
    private ImageTextSnippetDataType15 goldUnlocksData;

    @SerializedName("separator_image")
    @Expose
    private String separatorImage;


    public String getGreetingText() {
        return greetingText;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    /**
     * Returns the raw int. For a payload value of 2, this returns 2 while isHasPhoneNumber returns
     * false.
     */
    public int getHasPhoneNumber() {
        return hasPhoneNumber;
    }

    public String getWelcomeUserSubtext() {
        return welcomeUserSubtext;
    }

    public void setHasPhoneNumber(int hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public ArrayList<String> getHelpTextList() {
        return helpTextList;
    }

    public void setHelpTextList(ArrayList<String> helpTextList) {
        this.helpTextList = helpTextList;
    }

    public String getHelpTextTitle() {
        return helpTextTitle;
    }

    public void setHelpTextTitle(String helpTextTitle) {
        this.helpTextTitle = helpTextTitle;
    }

    public List<RedUnlockNavigationData> getNavigationData() {
        return navigationData;
    }

    public String getOfferMeaningTitle() {
        return offerMeaningTitle;
    }

    public String getOfferMeaningSubtitle() {
        return offerMeaningSubtitle;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public ImageTextSnippetDataType15 getGoldUnlocksData() {
        return goldUnlocksData;
    }

    public void setGoldUnlocksData(ImageTextSnippetDataType15 goldUnlocksData) {
        this.goldUnlocksData = goldUnlocksData;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getGreetingSubText() {
        return greetingSubText;
    }

    public String getSeparatorImage() {
        return separatorImage;
    }

    public String getResTypeText() {
        return resTypeText;
    }

    public int getShowRequestCallback() {
        return showRequestCallback;
    }

    /**
     * True only for exactly 1; an absent key leaves 0, which gives false.
     */
    public boolean isShowRequestCallback() {
        return showRequestCallback == 1;
    }

    public boolean isHasPhoneNumber() {
        return hasPhoneNumber == 1;
    }

    public String getVisitDateString() {
        return visitDateString;
    }

    public String getVisitTimeDisplayString() {
        return visitTimeDisplayString;
    }

    public RedUnlockUserData getUserData() {
        return userData;
    }

    public String getOfferText() {
        return offerText;
    }

    public GoldCardData getGoldCardData() {
        return goldCardData;
    }

    public RenewalData getRenewalData() {
        return renewalData;
    }

    public ReferralBlock getReferralBlock() {
        return referralBlock;
    }

    public void setReferralBlock(ReferralBlock referralBlock) {
        this.referralBlock = referralBlock;
    }

    public String getPleaseNote() {
        return pleaseNote;
    }

    public void setShowRequestCallback(int showRequestCallback) {
        this.showRequestCallback = showRequestCallback;
    }

    public void setRenewalData(RenewalData renewalData) {
        this.renewalData = renewalData;
    }

    /**
     * Overwrites the value parsed from "visit_time_date_string"; getVisitTimeDisplayString then
     * returns whatever was last set.
     */
    public void setVisitTimeDisplayString(String visitTimeDisplayString) {
        this.visitTimeDisplayString = visitTimeDisplayString;
    }

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public RedRestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public void setRestaurantCompact(RedRestaurantCompact restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    public void setUserData(RedUnlockUserData userData) {
        this.userData = userData;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }


    public String getVisitTimeString() {
        return visitTimeString;
    }

    public void setVisitTimeString(String visitTimeString) {
        this.visitTimeString = visitTimeString;
    }


    /**
     * This is a non-static inner class, so Java serialization of a Container also writes any
     * enclosing UnlockedPageData it holds, along with the nested UnlockResponseContainer.
     */
    public class Container implements Serializable {

        @SerializedName("response")
        @Expose
        private UnlockResponseContainer responseContainer;

        public UnlockResponseContainer getResponse() {
            return responseContainer;
        }
    }

    /**
     * The middle layer of the envelope holds only the "unlock_page_data" key, and
     * getUnlockedPageData returns null when that key is absent. It is also non-static, so it
     * serializes any enclosing instance in the same way as Container.
     */
    public class UnlockResponseContainer implements Serializable {
        @SerializedName("unlock_page_data")
        @Expose
        private UnlockedPageData unlockedPageData;

        public UnlockedPageData getUnlockedPageData() {
            return unlockedPageData;
        }
    }

}
