/*
 * Gson model of one user in a follow list: name, contact, level, city, join dates and counts, with
 * follow and verified flags stored as 0/1 ints. A nested ProfileImage holds the thumb and large
 * URLs. Instances come either from JSON through Container, whose getter turns the name from HTML
 * into text once per object, or from the positional constructor. Equality depends on id alone.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class Follow implements Serializable {

    @SerializedName("user_type")
    @Expose
    public String userType = "";

    @SerializedName("name")
    @Expose
    public String name = "";

    @SerializedName("email")
    @Expose
    public String email = "";

    @SerializedName("foodie_level")
    @Expose
    public String level = "";

    @SerializedName("no_of_followers")
    @Expose
    public int follower_count = 0;

    @SerializedName("friendly_joining_date_time")
    @Expose
    public String friendly_joining_date = "";

    @SerializedName("joining_date_time")
    @Expose
    public String joining_date = "";

    @SerializedName("id")
    @Expose
    public int id = 0;

    @SerializedName("no_of_reviews")
    @Expose
    public int reviews_count = 0;

    @SerializedName("no_of_blog_posts")
    @Expose
    public int blogs_count = 0;

    @SerializedName("is_followed")
    @Expose
    public int isFollowed = 0;

    @SerializedName("is_verified")
    @Expose
    public int isVerified = 0;

    @SerializedName("city_name")
    @Expose
    public String city = "";

    @SerializedName("foodie_color")
    @Expose
    public String levelColor = "";

    @SerializedName("profile_image")
    @Expose
    public ProfileImage profileImage = new ProfileImage();

    /**
     * Has no JSON mapping. Callers set and read it through setFollowRunning and isFollowRunning.
     */
    public boolean followRunning;

    public Follow() {

    }


    /**
     * args needs at least seven entries and itArgs at least three. blogs_count is the optional
     * fourth int. For example, {120, 45, 987} sets follower_count 120, reviews_count 45 and id 987
     * and leaves blogs_count at 0, while {120, 45, 987, 3} sets it to 3. Shorter arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public Follow(String[] args, int[] itArgs, boolean isFollowing, boolean isVerified, String userType) {
        //{  user_name, user_email, user_level, user_city, joining_date, friendly_join, levelColor},{followerCount, user_reviews_count, user_id, blogs_count},isLoggedUserFollowing,isVerified
        this.name = args[0];
        this.email = args[1];
        this.level = args[2];
        this.city = args[3];
        this.joining_date = args[4];
        this.friendly_joining_date = args[5];
        this.levelColor = args[6];
        this.userType = userType;
        this.follower_count = itArgs[0];
        this.reviews_count = itArgs[1];
        this.id = itArgs[2];
        if (itArgs.length > 3)
            this.blogs_count = itArgs[3];
        this.isFollowed = isFollowing ? 1 : 0;
        this.isVerified = isVerified ? 1 : 0;
        // Starts with an empty ProfileImage, so getThumbUrl returns "" until setThumbUrl supplies
        // a URL.
        profileImage = new ProfileImage();
    }


    /**
     * Two Follow objects with the same id are equal whatever their other fields hold. For example,
     * List.indexOf or remove matches an entry by id alone.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Follow && id == ((Follow) o).get_id();
    }

    public int getBlogs_count() {
        return blogs_count;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public ProfileImage getProfileImage() {
        return profileImage;
    }

    /**
     * Reads through profileImage and so depends on it being non-null. The field initializer and
     * both constructors provide one.
     */
    public String getThumbUrl() {
        return profileImage.thumbUrl;
    }

    public String get_city() {
        return city;
    }

    public String get_email() {
        return email;
    }

    public int get_follower_count() {
        return follower_count;
    }

    public String get_friendly_joining_date() {
        return friendly_joining_date;
    }

    public int get_id() {
        return id;
    }

    public boolean get_isFollowed() {
        return isFollowed == 1;
    }

    public String get_joining_date() {
        return joining_date;
    }

    public String get_level() {
        return level;
    }

    public String get_name() {
        return name;
    }

    public int get_reviews_count() {
        return reviews_count;
    }

    public boolean isCelebrity() {
        // Exact, case-sensitive match on "CELEBRITY". A null userType yields false.
        return userType != null && userType.equals("CELEBRITY");
    }

    public boolean isFollowRunning() {
        return followRunning;
    }


    public boolean isVerified() {
        return isVerified == 1;
    }

    public void setBlogs_count(int blogs_count) {
        this.blogs_count = blogs_count;
    }

    public void setFollowRunning(boolean followRunning) {
        this.followRunning = followRunning;
    }

    public void setFollowerCount(int follower_count) {
        this.follower_count = follower_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFollowed(boolean newVal) {
        this.isFollowed = newVal ? 1 : 0;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setThumbUrl(String thumbUrl) {
        this.profileImage.thumbUrl = thumbUrl;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified ? 1 : 0;
    }

    public static class Container implements Serializable {
        @SerializedName("user")
        @Expose
        public Follow followObject;

        /**
         * Transient, so it is left out of serialization. It remembers, by reference, which
         * followObject already had its name converted.
         */
        private transient Follow convertedObject;

        /**
         * Converts the name from HTML to text in place once for the current followObject, so
         * repeated calls do not convert text already converted. It throws if followObject is null.
         */
        public Follow getFollowObject() {
            // When the name is null, conversion is skipped and convertedObject is left unchanged.
            // An object passed through setFollowObject fails the reference check and is converted
            // on the next call.
            if (followObject.get_name()!=null && followObject != convertedObject) {
                followObject.name = Strings.htmlToText(followObject.get_name());
                convertedObject = followObject;
            }
            return followObject;
        }

        public void setFollowObject(Follow follow) {
            this.followObject = follow;
        }
    }


    /**
     * Image block of the user JSON. The URL fields default to "" and the exists flags to false.
     */
    public static class ProfileImage implements Serializable {
        @SerializedName("thumb_exists")
        @Expose
        public boolean thumbExists;
        @SerializedName("large_exists")
        @Expose
        public boolean largeExists;
        @SerializedName("thumb")
        @Expose
        public String thumbUrl = "";
        @SerializedName("large")
        @Expose
        public String largeUrl = "";

        public String getLargeUrl() {
            return largeUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
