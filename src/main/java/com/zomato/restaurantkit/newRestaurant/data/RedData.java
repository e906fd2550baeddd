/*
 * Gson-mapped membership data for a restaurant: integer flags, titles, links, images, visit counts
 * and unlock page blocks. The boolean getters treat a flag as true only when it equals 1. The
 * nested Container and RedResponseContainer follow the JSON nesting response → red_data, so a
 * parsed Container gives this object through getResponse().getRedData().
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedData implements Serializable {

    /**
     * isRedEnabled reads this flag as value == 1. It is 0 by default, and any other number, such
     * as 2, also reads as false.
     */
    @Expose
    @SerializedName("is_red")
    private int isRedEnabled = 0;

    /**
     * Comes from is_user_red but can be overwritten locally through setIsUserRedEnabled.
     * isUserRedEnabled is true only while it holds 1.
     */
    @Expose
    @SerializedName("is_user_red")
    private int isUserRedEnabled = 0;

    /**
     * Starts as an empty string, so getTitle returns "" rather than null when the key is absent.
     * The field is also public and can be set directly.
     */
    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("landing_page")
    private String landingPage = "";

    /**
     * Mapped from the red_logo key. getImage returns it and setImage replaces it.
     */
    @Expose
    @SerializedName("red_logo")
    private String image = "";

    @Expose
    @SerializedName("red_plan_link")
    private String redPlanLink = "";

    @Expose
    @SerializedName("red_link")
    private String redLink = "";

    @Expose
    @SerializedName("red_saving_link")
    private String redSavingLink = "";

    @Expose
    @SerializedName("red_tag_image")
    private String redTagImage = "";

    @Expose
    @SerializedName("ongoing_visit")
    private int isOngoingVisitAtCurrentRestaurant = 0;

    @Expose
    @SerializedName("ongoing_visit_text")
    private String ongoingVisitText = "";

    /**
     * getShowRedButtonInMenu returns true only for 1. The default 0 hides the button.
     */
    @Expose
    @SerializedName("show_menu_flag")
    private int showRedButtonInMenu = 0;

    @Expose
    @SerializedName("menu_title")
    private String menuTitle = "";

    @Expose
    @SerializedName("menu_subtitle")
    private String menuSubtitle = "";

    /**
     * Has no initializer, so a missing key leaves 0, which isMembershipExpired reports as not
     * expired. Only 1 counts as expired.
     */
    @Expose
    @SerializedName("is_expired")
    private int isExpired;

    @Expose
    @SerializedName("tag_caption")
    private String tagCaption;

    /**
     * getShowVisits turns this flag into a boolean, true only for 1. maxVisitsAllowed and
     * visitsLeft below come back as raw counts with no range check.
     */
    @Expose
    @SerializedName("show_visits")
    private int showVisits;

    @Expose
    @SerializedName("max_visits_allowed")
    private int maxVisitsAllowed;

    @Expose
    @SerializedName("visits_left")
    private int visitsLeft;

    @Expose
    @SerializedName("red_referral_link")
    private String referralLink;

    @Expose
    @SerializedName("unlock_page_data")
    private UnlockPageData unlockPageData;

    @Expose
    @SerializedName("unlocked_page_data")
    private UnlockedPageData unlockedPageData;

    @Expose
    @SerializedName("deeplink")
    private String deeplink = "";

    public String getDeeplink() {
        return deeplink;
    }

    public boolean getShowVisits() {
        return showVisits == 1;
    }

    public int getMaxVisitsAllowed() {
        return maxVisitsAllowed;
    }

    public int getVisitsLeft() {
        return visitsLeft;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public UnlockPageData getUnlockPageData() {
        return unlockPageData;
    }

    public UnlockedPageData getUnlockedPageData() {
        return unlockedPageData;
    }

    /**
     * Takes the raw int rather than a boolean. Passing 1 enables the flag, and any other value
     * makes isUserRedEnabled return false.
     */
    public void setIsUserRedEnabled(int isEnabled) {
        this.isUserRedEnabled = isEnabled;
    }

    public boolean isUserRedEnabled() {
        return isUserRedEnabled == 1;
    }

    public boolean isRedEnabled() {
        return isRedEnabled == 1;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getImage() {
        return image;
    }

    public String getRedPlanLink() {
        return redPlanLink;
    }

    public String getRedSavingLink() {
        return redSavingLink;
    }

    public String getRedTagImage() {
        return redTagImage;
    }

    public boolean getShowRedButtonInMenu() {
        return showRedButtonInMenu == 1;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuSubtitle() {
        return menuSubtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public boolean isMembershipExpired() {
        return isExpired == 1;
    }

    public String getTagCaption() {
        return tagCaption;
    }

    /**
     * The outer layer of the response nesting. Its response key holds a RedResponseContainer, and
     * getResponse returns null if that key is missing.
     */
    public class Container implements Serializable {

        @Expose
        @SerializedName("response")
        private RedResponseContainer redResponseContainer;

        public RedResponseContainer getResponse() {
            return redResponseContainer;
        }
    }

    /**
     * The middle layer, whose red_data key holds the RedData. getRedData returns null when that
     * key is absent.
     */
    public class RedResponseContainer implements Serializable {

        @Expose
        @SerializedName("red_data")
        private RedData redData;

        public RedData getRedData() {
            return redData;
        }
    }
}
