/*
 * Models a user profile as Gson maps it from JSON and hands it to callers through getters and
 * setters. Several JSON flags arrive as integers and are exposed as booleans: 1 means true and any
 * other value false, and the setters write back 1 or 0. Image data lives in a nested ProfileImage
 * that starts non-null, so the image accessors work on a freshly built object. Container unwraps a
 * payload whose user sits under a "user" key, and toFollow packs selected fields into a Follow.
 */
package com.zomato.zdatakit.userModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.common.AppIndexInfo;

import java.io.Serializable;

public class UserCompact implements Serializable {

    @SerializedName("id")
    @Expose
    public int id = 0;

    @SerializedName("name")
    @Expose
    public String name = "";

    @SerializedName("phone")
    @Expose
    private String phone = "";

    @SerializedName("profile_url")
    @Expose
    public String url = "";

    @SerializedName("profile_image")
    @Expose
    public ProfileImage profileImage = new ProfileImage();

    @SerializedName("city_id")
    @Expose
    public int cityId;

    @SerializedName("city_name")
    @Expose
    public String city = "";

    @SerializedName("email")
    @Expose
    public String email = "";

    @SerializedName("zomato_handle")
    @Expose
    public String vanityUrl = "";

    /**
     * Has no Gson annotations, unlike the mapped fields around it; within this class only
     * setSubzoneExpertText writes it.
     */
    private String subzoneExpertText = "";

    @SerializedName("template_text")
    @Expose
    public String templateText = "";

    @SerializedName("instagram_user_name")
    @Expose
    public String instagramUsername = "";

    @SerializedName("joining_date_time")
    @Expose
    public String joining_date = "";

    @SerializedName("friendly_joining_date_time")
    @Expose
    public String friendly_joining_date = "";

    @SerializedName("foodie_level")
    @Expose
    public String level = "";

    @SerializedName("foodie_color")
    @Expose
    public String levelColor = "";

    @SerializedName("foodie_level_num")
    @Expose
    public int levelNum;

    /**
     * Has no Gson annotations; it is written through setUserType and read by isCelebrity, which
     * needs the exact value "CELEBRITY".
     */
    private String userType = "";

    @SerializedName("no_of_followers")
    @Expose
    public int followersCount;

    /**
     * This flag and the two int flags after it come from JSON as numbers, but their accessors
     * report true only for 1, so 2 or -1 read as false.
     */
    @SerializedName("is_following_back")
    @Expose
    public int followingBack;

    @SerializedName("is_followed")
    @Expose
    public int followedByBrowser;

    @SerializedName("is_verified")
    @Expose
    public int verifiedUser;

    @SerializedName("no_of_reviews")
    @Expose
    public int reviewsCount = 0;

    @SerializedName("no_of_photos")
    @Expose
    public int photosCount;

    @SerializedName("no_of_blog_posts")
    @Expose
    public int blogsCount;

    @SerializedName("show_leader_board")
    @Expose
    private int showLeaderboard = 0;

    /**
     * Has no Gson annotations and is a separate field from followedByBrowser, so getFollowStatus
     * and getFollowedByBrowser can return different answers.
     */
    private boolean followStatus;

    /**
     * Defaults to -1, and that value stays when the JSON has no phone_country_id key, because Gson
     * uses the no-argument constructor and so runs the field initialisers.
     */
    @SerializedName("phone_country_id")
    @Expose
    public int phoneCountryId = -1;

    @SerializedName("app_indexing_info")
    @Expose
    public AppIndexInfo.AppIndexInfoSection appIndexInfoSection;

    private boolean isSubzoneExpert;

    @SerializedName("show_profile_red_dot")
    @Expose
    private boolean showProfileRedDot = true;

    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto = "";

    @SerializedName("online_ordering_enabled")
    @Expose
    public boolean isOnlineOrderingEnabled;

    public AppIndexInfo.AppIndexInfoSection getAppIndexInfoSection() {
        return appIndexInfoSection;
    }

    public void setAppIndexInfoSection(AppIndexInfo.AppIndexInfoSection appIndexInfoSection) {
        this.appIndexInfoSection = appIndexInfoSection;
    }

    public int getBlogsCount() {
        return blogsCount;
    }

    public void setBlogsCount(int blogsCount) {
        this.blogsCount = blogsCount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String get_city() {
        return city;
    }

    public void setCity(String mCity) {
        this.city = mCity;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Maps the int flag to a boolean: 1 gives true, while 0 or any other number gives false.
     */
    public boolean getFollowedByBrowser() {
        return followedByBrowser == 1 ? true : false;
    }

    /**
     * Stores 1 or 0, so getFollowedByBrowser reads back exactly the value that was set.
     */
    public void setFollowedByBrowser(boolean followedByBrowser) {
        this.followedByBrowser = followedByBrowser ? 1 : 0;
    }

    public boolean getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public void setFriendly_joining_date(String friendly_joining_date) {
        this.friendly_joining_date = friendly_joining_date;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstagramUsername() {
        Strings.htmlToText(instagramUsername);
        return instagramUsername;
    }

    public void setInstagramUsername(String instagramUsername) {
        this.instagramUsername = instagramUsername;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    /**
     * Reads through profileImage, so it needs profileImage to be non-null; after
     * setProfileImage(null), this accessor and the other image accessors throw
     * NullPointerException.
     */
    public String get_large_image() {
        return profileImage.largeUrl;
    }

    public void setLargeImage(String largeImage) {
        this.profileImage.largeUrl = largeImage;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public UserCompact() {
    }

    /**
     * Converts HTML in the stored name to plain text on each call, while the field keeps the raw
     * value, which is what toFollow passes on.
     */
    public String get_name() {
        return Strings.htmlToText(this.name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_phone() {
        return phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(int phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        this.profileImage = profileImage;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public String get_thumb_image() {
        return profileImage.thumbUrl;
    }

    /**
     * Returns the thumbExists flag as received, whereas ProfileImage.isThumbExists judges only by
     * whether thumbUrl is non-empty, so the two can disagree; setThumbExists changes only this
     * flag.
     */
    public boolean isThumbExists() {
        return profileImage.thumbExists;
    }

    public void setThumbExists(boolean thumbImage) {
        this.profileImage.thumbExists = thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.profileImage.thumbUrl = thumbImage;
    }

    public String get_url() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String mUserType) {
        userType = mUserType;
    }

    public String getVanityUrl() {
        return vanityUrl;
    }

    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    public boolean isShowProfileRedDot() {
        return showProfileRedDot;
    }

    public void setShowProfileRedDot(boolean showProfileRedDot) {
        this.showProfileRedDot = showProfileRedDot;
    }

    /**
     * Reads the private int flag and gives true only when it is 1.
     */
    public boolean shouldShowLeaderboard() {
        return showLeaderboard == 1;
    }

    /**
     * Compares without null errors and with case: a null userType or the text "celebrity" both
     * give false.
     */
    public boolean isCelebrity() {
        return userType != null && userType.equals("CELEBRITY");
    }

    public boolean isVerifiedUser() {
        return verifiedUser == 1;
    }

    public void setVerifiedUser(boolean verifiedUser) {
        this.verifiedUser = verifiedUser ? 1 : 0;
    }

    public void setFollowingBack(boolean followingBack) {
        this.followingBack = followingBack ? 1 : 0;
    }

    public boolean isFollowingBack() {
        return followingBack == 1;
    }

    /**
     * Nested image record holding the thumb and large URLs together with the existence flags sent
     * alongside them.
     */
    public static class ProfileImage implements Serializable {

        @SerializedName("thumb")
        @Expose
        public String thumbUrl = "";

        @SerializedName("large")
        @Expose
        public String largeUrl = "";

        @SerializedName("thumb_exists")
        @Expose
        public boolean thumbExists;

        @SerializedName("large_exists")
        @Expose
        public boolean largeExists;

        /**
         * Decides from thumbUrl alone: null or "" gives false and any other string gives true,
         * whatever the thumbExists field holds.
         */
        public boolean isThumbExists() {
            return !TextUtils.isEmpty(this.thumbUrl);
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

    /**
     * Wrapper for payloads that carry the user object under a "user" key; getUserCompact returns
     * null when that key is absent.
     */
    public static class Container implements Serializable {

        @SerializedName("user")
        @Expose
        public UserCompact userCompact;

        public UserCompact getUserCompact() {
            return userCompact;
        }
    }

    /**
     * Builds a Follow from positional arrays, so the order of entries must match what the Follow
     * constructor reads. The second string slot is always an empty string, and the ints go
     * followers, reviews, then id. The name is passed raw rather than through get_name, and the
     * thumbnail URL is set afterwards because it is not part of the arrays.
     */
    public Follow toFollow() {

        String[] strings = {
                name,
                "",
                level,
                city,
                joining_date,
                friendly_joining_date,
                levelColor
        };

        int[] ints = {
                followersCount,
                reviewsCount,
                id
        };

        Follow follow = new Follow(strings, ints,
                getFollowedByBrowser(), isVerifiedUser(), userType);
        follow.setThumbUrl(this.profileImage.thumbUrl);
        return follow;
    }

    public String getSubzoneExpertText() {
        return subzoneExpertText;
    }

    public void setSubzoneExpertText(String subzoneExpertText) {
        this.subzoneExpertText = subzoneExpertText;
    }

    public String getTemplateText() {
        return templateText;
    }

    public void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    /**
     * The flag has no Gson annotations, so it holds only what setSubzoneExpert stored, and false
     * before that.
     */
    @Deprecated
    public boolean isSubzoneExpert() {
        return isSubzoneExpert;
    }

    public void setSubzoneExpert(boolean subzoneExpert) {
        isSubzoneExpert = subzoneExpert;

    }

    public boolean isOnlineOrderingEnabled() {
        return isOnlineOrderingEnabled;
    }

    public void setOnlineOrderingEnabled(boolean onlineOrderingEnabled) {
        isOnlineOrderingEnabled = onlineOrderingEnabled;
    }
}
