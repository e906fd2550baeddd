/*
 * Holds a user profile that Gson fills from JSON: each @Expose field is bound to the JSON key
 * named in its @SerializedName, and the no-arg constructor plus field initialisers give the
 * defaults that stay when a key is missing. Lists of related items (followers, following, mutual
 * followers, wishlist, been-there, reviews, blog posts, photos) are stored as lists of Container
 * wrappers, matching the JSON shape. The add and set methods wrap plain objects into those
 * containers, and the get_ methods unwrap them into new lists. Getters turn several server integer
 * flags into booleans. The nested Container wraps a User under a "user" key, and equals compares
 * ids.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.library.garsario.model.ReviewLimit;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.Wishlistitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the inherited isCelebrity, getUserType and setUserType so all three use the userType
 * field declared here, and takes its id from UserCompact through getId.
 */
public class User extends UserCompact implements Serializable {

    @Expose
    @SerializedName("no_of_collections")
    public int collectionsCount;

    @Expose
    @SerializedName("leaderboard_v2")
    public LeaderBoardV2Collection leaderBoardV2;

    @Expose
    @SerializedName("bio")
    public String bio;

    @Expose
    @SerializedName("blog_link")
    public String blogLink;

    @Expose
    @SerializedName("points_photo")
    public int photoPoints;

    @Expose
    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;

    @Expose
    @SerializedName("points_blog")
    public int blogPoints;

    @Expose
    @SerializedName("points_review")
    public int reviewPoints;

    @Expose
    @SerializedName("eligible_points")
    public int eligiblePoints;

    /**
     * Stored as an int; getHasOrderedBefore is true only for exactly 1, so a value of 2 reads as
     * false.
     */
    @Expose
    @SerializedName("has_ordered")
    public int hasOrderedBefore;

    @Expose
    @SerializedName("total_foodie_levels")
    public int totalLevels;

    @Expose
    @SerializedName("result_count")
    public int resultCount;

    /**
     * Checked with != 0 by isShowAdMob, unlike the flags read with == 1. For example, a value of 2
     * makes isShowAdMob true, while 2 in hasOrderedBefore reads as false.
     */
    @Expose
    @SerializedName("show_ad_mob")
    public int showAdMob = 0;

    /**
     * Starts as a fresh ReviewLimit, so getReviewLimit is non-null when the JSON omits the key. An
     * explicit JSON null or setReviewLimit(null) replaces it with null.
     */
    @Expose
    @SerializedName("reviews_limit_status")
    public ReviewLimit reviewLimit = new ReviewLimit();

    /**
     * isUserRed() treats only 1 as true; the default 0 and any other value read as false.
     */
    @Expose
    @SerializedName("is_user_red")
    public int isUserRed = 0;

    /**
     * setMezzoSupportExists writes 1 or 0 here, and isMezzoSupported reads it back with == 1, so
     * the two round-trip.
     */
    @Expose
    @SerializedName("mezzo_bookings_exist")
    public int mezzoSupportExists;

    @Expose
    @SerializedName("vat_number")
    public String vatNumber;

    /**
     * Private and read only through getMutualFollowersInfo; the empty-string default stays when
     * the key is absent.
     */
    @Expose
    @SerializedName("mutual_followers_info")
    private String mutualFollowersInfo = "";

    @Expose
    @SerializedName("website_link")
    public String WebsiteLink = "";

    @Expose
    @SerializedName("facebook_connect_flag")
    public String FacebookConnectFlag = "";

    @Expose
    @SerializedName("facebook_name")
    public String FacebookName = "";

    /**
     * A long rather than an int; it stays 0 when "facebook_id" is missing.
     */
    @Expose
    @SerializedName("facebook_id")
    public long facebookId = 0;

    @Expose
    @SerializedName("facebook_profile_image")
    public String facebookProfileImage = "";

    @Expose
    @SerializedName("post_to_facebook_flag")
    public String PostToFacebookFlag = "";

    @Expose
    @SerializedName("date_of_birth")
    public String DateOfBirth = "";

    @Expose
    @SerializedName("user_type")
    public String userType = "";

    @Expose
    @SerializedName("friendly_joining_date_time_journey")
    public String journey_friendly_joining_date = "";

    /**
     * Order here is the order get_followers returns: addFollower inserts at the front, while
     * addAllFollowers and setFollowers append in the given order.
     */
    @Expose
    @SerializedName("followed_by")
    public ArrayList<Follow.Container> followerContainers = new ArrayList<>();

    @Expose
    @SerializedName("follows")
    public ArrayList<Follow.Container> followingContainers = new ArrayList<>();

    @Expose
    @SerializedName("mutual_followers")
    public ArrayList<Follow.Container> mutualContainers = new ArrayList<>();

    @Expose
    @SerializedName("wishlist")
    public ArrayList<Wishlistitem.Container> wishlistContainers = new ArrayList<>();

    @Expose
    @SerializedName("beenthere")
    public ArrayList<Wishlistitem.Container> beenthereContainers = new ArrayList<>();

    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviewContainers = new ArrayList<>();

    @Expose
    @SerializedName("blog_posts")
    public ArrayList<Review.Container> blogContainers = new ArrayList<>();

    /**
     * Starts as an empty NewsFeedCollection, so add_activities can call getNewsFeed on it when the
     * JSON has no "activities" key.
     */
    @Expose
    @SerializedName("activities")
    public NewsFeedCollection Activity = new NewsFeedCollection();

    @Expose
    @SerializedName("expertise")
    public ArrayList<ExpertSubzone> expertises = new ArrayList<>();

    /**
     * Country id, ISD code and mobile are private and reached only through their getters and
     * setters; the defaults are 0 and empty strings.
     */
    @Expose
    @SerializedName("mobile_country_id")
    private int countryId = 0;

    @Expose
    @SerializedName("mobile_country_isd")
    private String countryISDCode = "";

    @Expose
    @SerializedName("no_of_favorites")
    public int favoritesCount = 0;

    @Expose
    @SerializedName("no_of_wishlists")
    public int wishlistCount = 0;

    @Expose
    @SerializedName("no_of_beenthere")
    public int beenthereCount = 0;

    @Expose
    @SerializedName("no_of_ratings")
    public int ratingsCount = 0;

    @Expose
    @SerializedName("no_of_follows")
    public int followingCount = 0;

    /**
     * Kept as 1 or 0: setMoreActivitiesAvailable maps a boolean to those values and
     * getMoreActivitiesAvailable tests for 1.
     */
    @Expose
    @SerializedName("more_activities_available")
    public int moreActivitiesAvailable = 0;

    @Expose
    @SerializedName("mobile")
    private String mobile = "";

    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photoContainers = new ArrayList<>();

    /**
     * Inserts at index 0, so the newest follower comes first. For example, [A, B] followed by
     * addFollower(C) gives [C, A, B]. The bulk addAllFollowers appends at the end instead.
     */
    public void addFollower(Follow follow) {
        Follow.Container container = new Follow.Container();
        container.setFollowObject(follow);
        followerContainers.add(0, container);
    }

    /**
     * Does nothing for a null list. Otherwise it wraps each Follow in its own Container and
     * appends them after the existing entries in the given order, without checking for duplicates.
     */
    public void addAllFollowing(ArrayList<Follow> list) {
        if (list != null) {

            ArrayList<Follow.Container> containers = new ArrayList<>();

            for (Follow follow : list) {
                Follow.Container i = new Follow.Container();
                i.setFollowObject(follow);
                containers.add(i);
            }
            followingContainers.addAll(containers);
        }
    }

    /**
     * Compares rid with get_id of the Follow inside each container, not with the container itself.
     * It uses remove(int), which removes by position, so a hit is taken out at index i.
     */
    public void removeFollowing(int rid) {
        for (int i = 0; i < followingContainers.size(); i++) {
            if(followingContainers.get(i).getFollowObject().get_id() == rid){
                followingContainers.remove(i);
            }
        }
    }

    /**
     * Same position-based scan as removeFollowing, matching followerID against the wrapped
     * Follow's get_id in followerContainers.
     */
    public void removeFollower(int followerID) {
        for (int i = 0; i < followerContainers.size(); i++) {
            if(followerContainers.get(i).getFollowObject().get_id() == followerID){
                followerContainers.remove(i);
            }
        }
    }

    /**
     * The bulk counterpart of addFollower, but it appends to the end rather than the front. A null
     * list is ignored, and each Follow gets a new Container.
     */
    public void addAllFollowers(ArrayList<Follow> list){
        if(list != null) {
            ArrayList<Follow.Container> containerArrayList = new ArrayList<>();
            for (Follow follow : list) {
                Follow.Container i = new Follow.Container();
                i.setFollowObject(follow);
                containerArrayList.add(i);
            }
            followerContainers.addAll(containerArrayList);
        }
    }

    /**
     * Appends to the end of reviewContainers; addReviews routes each item through here.
     */
    public void add_review(Review ReviewObject) {
        Review.Container container = new Review.Container();
        container.setReview(ReviewObject);
        reviewContainers.add(container);
    }

    /**
     * Wraps the given details in a new Container and appends it to photoContainers, which
     * getPhotos unwraps in order.
     */
    public void addPhoto(ZPhotoDetails ratingObject) {
        ZPhotoDetails.Container container = new ZPhotoDetails.Container();
        container.setPhotoDetails(ratingObject);
        photoContainers.add(container);
    }

    /**
     * Keeps the given order by calling add_review for each item. The list must be non-null,
     * because the for-each loop dereferences it.
     */
    public void addReviews(ArrayList<Review> ReviewsList){
        for(Review item: ReviewsList){
            add_review(item);
        }
    }

    /**
     * Wraps items just like add_review but puts them in blogContainers, so blog posts stay apart
     * from reviews even though both are Review objects.
     */
    public void addBlogs(ArrayList<Review> ReviewsList){
        for(Review item: ReviewsList){
            Review.Container container = new Review.Container();
            container.setReview(item);
            blogContainers.add(container);
        }
    }

    /**
     * Adds only to wishlistContainers; been-there items have their own list, filled by
     * setBeenthere.
     */
    public void add_wishlist(Wishlistitem WlistObject) {
        Wishlistitem.Container container = new Wishlistitem.Container();
        container.setWishlistitem(WlistObject);
        wishlistContainers.add(container);
    }

    @Expose
    @SerializedName("total_points")
    public int points = 0;

    /**
     * Rank and network rank default to -1, and that value survives when the JSON omits "position"
     * or "network_position", because Gson builds the object through the no-arg constructor.
     */
    @Expose
    @SerializedName("position")
    public int rank = -1;

    @Expose
    @SerializedName("network_position")
    public int networkRank = -1;

    @Expose
    @SerializedName("leaderboard_rank")
    public int leaderboardRank;

    @Expose
    @SerializedName("instagram_connect_flag")
    public int instagramConnectFlag = 0;

    @Expose
    @SerializedName("instagram_access_token")
    public String instagramAccessToken = "";

    @Expose
    @SerializedName("instagram_id")
    public String instagramId = "";

    @Expose
    @SerializedName("instagram_profile_image")
    public String instagramProfileImage = "";

    @Expose
    @SerializedName("delivery_alias")
    public String deliveryAlias;

    /**
     * Private and read only through isEnableChatSupport; it is false when the key is absent.
     */
    @Expose
    @SerializedName("enable_chat_support")
    private boolean enableChatSupport;

    /**
     * Any non-zero value makes isSearchEngineHidden return true.
     */
    @Expose
    @SerializedName("se_hidden")
    public int searchEngineHidden;

    @Expose
    @SerializedName("login_type")
    public String loginType;

    /**
     * The setter stores the raw int, while hasAddedPlaces() is true only for exactly 1.
     */
    @Expose
    @SerializedName("has_added_places")
    private int hasAddedPlaces;

    @Expose
    @SerializedName("unread_count")
    public int unreadCount;

    @Expose
    @SerializedName("unread_notifications")
    public int unreadNotificationsCount;

    @Expose
    @SerializedName("facebook_post_permission")
    public boolean facebookPostPermission;

    @Expose
    @SerializedName("no_of_mutual_followers")
    public int mutualFollowersCount;

    /**
     * Transactions, page tabs and the tour object have no initialiser, so they are null when the
     * JSON lacks their keys, and their getters then return null.
     */
    @Expose
    @SerializedName("transactions_info")
    private List<UserTransaction> userTransactions;

    @Expose
    @SerializedName("tabs")
    private List<UserPageTab> userPageTabs;

    @Expose
    @SerializedName("tour_obj")
    private UserProfileTour tourObj;

    @Expose
    @SerializedName("faw_linked")
    private Boolean isFawLinkedUser;

    /**
     * Java runs super(), then this class's field initialisers, then these assignments. Gson builds
     * through this constructor and then overwrites only the keys present in the JSON, so these
     * values are the fallbacks.
     */
    public User(){
        super();
        journey_friendly_joining_date = "";
        deliveryAlias = "";
        searchEngineHidden = 0;
        loginType = "";
        isFawLinkedUser = false;
    }


    /**
     * Builds a new list on each call: adding to or removing from it leaves wishlistContainers
     * unchanged, but the Wishlistitem objects are shared. A null container list gives an empty
     * result.
     */
    public ArrayList<Wishlistitem> get_wishlist(){
        ArrayList<Wishlistitem> WlistarrayList = new ArrayList<>();
        if(wishlistContainers != null) {
            for (Wishlistitem.Container item : wishlistContainers) {
                WlistarrayList.add(item.getWishlistitem());
            }
        }
        return WlistarrayList;
    }

    /**
     * Unwraps reviewContainers in stored order into a new list, so later changes to that list do
     * not reach this object.
     */
    public ArrayList<Review> get_reviews(){
        ArrayList<Review> ReviewArrayList = new ArrayList<>();
        for(Review.Container item: reviewContainers){
            ReviewArrayList.add(item.getReview());
        }
        return ReviewArrayList;
    }

    /**
     * Unwraps blogContainers, the list filled by addBlogs, not the reviews list.
     */
    public ArrayList<Review> get_Blogs(){
        ArrayList<Review> ReviewArrayList = new ArrayList<>();
        for(Review.Container item: blogContainers){
            ReviewArrayList.add(item.getReview());
        }
        return ReviewArrayList;
    }

    /**
     * Unwraps photoContainers into a new list in insertion order, which reflects addPhoto calls
     * and the last setPhotos.
     */
    public ArrayList<ZPhotoDetails> getPhotos(){
        ArrayList<ZPhotoDetails> PhotoArrayList = new ArrayList<>();
        for(ZPhotoDetails.Container item: photoContainers){
            PhotoArrayList.add(item.getPhotoDetails());
        }
        return PhotoArrayList;
    }

    /**
     * Returns followers in container order, so ones added through addFollower come first; a null
     * container list gives an empty list.
     */
    public ArrayList<Follow> get_followers(){
        ArrayList<Follow> FollowerArrayList = new ArrayList<>();
        if(followerContainers != null) {
            for (Follow.Container item : followerContainers) {
                FollowerArrayList.add(item.getFollowObject());
            }
        }
        return FollowerArrayList;
    }

    public ArrayList<Follow> get_following(){
        ArrayList<Follow> FollowingArrayList = new ArrayList<>();
        if(followingContainers != null) {
            for (Follow.Container item : followingContainers) {
                FollowingArrayList.add(item.getFollowObject());
            }
        }
        return FollowingArrayList;
    }

    public ArrayList<Wishlistitem> get_beenthere(){
        ArrayList<Wishlistitem> WlistArrayList = new ArrayList<>();
        if(beenthereContainers != null) {
            for (Wishlistitem.Container item : beenthereContainers) {
                WlistArrayList.add(item.getWishlistitem());
            }
        }
        return WlistArrayList;
    }

    /**
     * Returns an unwrapped copy, whereas getMutualContainers hands out the stored container list
     * itself.
     */
    public ArrayList<Follow> getMutualfollowers(){
        ArrayList<Follow> MutualfollowersList = new ArrayList<>();
        if(mutualContainers != null) {
            for (Follow.Container item : mutualContainers) {
                MutualfollowersList.add(item.getFollowObject());
            }
        }
        return MutualfollowersList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * These counts are separate from the list sizes: setting one leaves the containers alone, and
     * add_wishlist and the other add methods do not change the counts.
     */
    public void setWishlistCount(int count){
        wishlistCount = count;
    }

    public void setBeenthereCount(int count){
        beenthereCount= count;
    }

    public void setRatingsCount(int count){
        ratingsCount= count;
    }

    public void setFollowingCount(int count){
        followingCount= count;
    }

    /**
     * Clears the existing list object before refilling it, so a null argument leaves it empty
     * rather than keeping old entries. Code that holds a reference to followerContainers sees the
     * new contents.
     */
    public void setFollowers(ArrayList<Follow> list){
        followerContainers.clear();
        if(list != null && followerContainers != null) {
            for (Follow follow : list) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(follow);
                followerContainers.add(container);
            }
        }

    }

    /**
     * Replaces the following list in place. A null argument leaves it empty, and each Follow gets
     * a new Container.
     */
    public void setFollowing(ArrayList<Follow> list){
        followingContainers.clear();
        if(list != null && followingContainers!=null) {
            for (Follow follow : list) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(follow);
                followingContainers.add(container);
            }
        }

    }

    /**
     * Replaces been-there entries in place. A null argument empties the list.
     */
    public void setBeenthere(ArrayList<Wishlistitem> list){
        beenthereContainers.clear();
        if(list!=null && beenthereContainers!=null) {
            for (Wishlistitem wishlistitem : list) {
                Wishlistitem.Container container = new Wishlistitem.Container();
                container.setWishlistitem(wishlistitem);
                beenthereContainers.add(container);
            }
        }
    }

    /**
     * Clears and refills photoContainers. A null list leaves no photos.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> list){
        photoContainers.clear();
        if(list!=null) {
            for (ZPhotoDetails photoDetails : list) {
                ZPhotoDetails.Container container = new ZPhotoDetails.Container();
                container.setPhotoDetails(photoDetails);
                photoContainers.add(container);
            }
        }
    }

    /**
     * Clears reviewContainers, then wraps each review in order. The list must be non-null, because
     * the for-each dereferences it after the clear.
     */
    public void setReviews(ArrayList<Review> list){
        reviewContainers.clear();
        for(Review review:list){
            Review.Container container = new Review.Container();
            container.setReview(review);
            reviewContainers.add(container);
        }
    }

    /**
     * Replaces wishlist entries in place. A null argument leaves the wishlist empty.
     */
    public void setWishList(ArrayList<Wishlistitem> list){
        wishlistContainers.clear();
        if(list!=null && wishlistContainers!=null) {
            for (Wishlistitem wishlistitem : list) {
                Wishlistitem.Container container = new Wishlistitem.Container();
                container.setWishlistitem(wishlistitem);
                wishlistContainers.add(container);
            }
        }
    }

    /**
     * Reads the current feed list, appends the item and passes the list back through setNewsFeed,
     * so the new item ends up in the collection even when the getter returns a separate list.
     */
    public void add_activities(NewsFeed newsFeed){
        ArrayList<NewsFeed> newsFeeds = Activity.getNewsFeed();
        newsFeeds.add(newsFeed);
        Activity.setNewsFeed(newsFeeds);
    }

    /**
     * Matches JSON objects of the form {"user": {...}}, the same wrapper pattern used by
     * Follow.Container and the other container types here.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("user")
        public User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

    }

    /**
     * Two users are equal when obj is a User, subclasses included, and both getId values compare
     * equal with ==; null and other types give false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof User){
            return ((User) obj).getId() == getId();
        }
        return false;
    }

    public int getRank() {
        return rank;
    }

    public int getNetworkRank() {
        return networkRank;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this user's mutual
     * followers.
     */
    public ArrayList<Follow.Container> getMutualContainers() {
        return mutualContainers;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getMutualFollowersCount() {
        return mutualFollowersCount;
    }

    public void setMutualFollowersCount(int mutualFollowersCount) {
        this.mutualFollowersCount = mutualFollowersCount;
    }

    public String getFacebookConnectFlag() {
        return FacebookConnectFlag;
    }

    public void setFacebookConnectFlag(String facebookConnectFlag) {
        FacebookConnectFlag = facebookConnectFlag;
    }

    public String getFacebookName() {
        Strings.htmlToText(FacebookName);
        return FacebookName;
    }

    public void setFacebookName(String facebookName) {
        FacebookName = facebookName;
    }

    public long getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(long facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookProfileImage(String facebookProfileImage) {
        this.facebookProfileImage = facebookProfileImage;
    }

    public String getPostToFacebookFlag() {
        return PostToFacebookFlag;
    }

    public void setPostToFacebookFlag(String postToFacebookFlag) {
        PostToFacebookFlag = postToFacebookFlag;
    }

    public String getWebsiteLink() {
        return WebsiteLink;
    }

    public void setWebsiteLink(String websiteLink) {
        WebsiteLink = websiteLink;
    }

    /**
     * Turns the int into a boolean; the constructor's 0 means not hidden.
     */
    public boolean isSearchEngineHidden(){
        return this.searchEngineHidden != 0;
    }

    /**
     * Exact, case-sensitive match: "CELEBRITY" gives true, while "celebrity" or a null userType
     * gives false.
     */
    @Override
    public boolean isCelebrity(){
            return userType != null && userType.equals("CELEBRITY");
    }

    public ArrayList<ExpertSubzone> getExpertises() {
        return  expertises;

    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    /**
     * True only for exactly 1; 0, 2 or -1 give false.
     */
    public boolean getHasOrderedBefore() {
        return hasOrderedBefore == 1;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public NewsFeedCollection getActivity() {
        return Activity;
    }

    public void setActivity(NewsFeedCollection activity) {
        Activity = activity;
    }

    /**
     * Converts the stored bio with Strings.htmlToText on each call. The field itself keeps the raw
     * value from the JSON or setBio.
     */
    public String getBio() {
        return Strings.htmlToText(bio);
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBlogLink() {
        return blogLink;
    }

    public void setBlogLink(String blogLink) {
        this.blogLink = blogLink;
    }

    public int getPhotoPoints() {
        return photoPoints;
    }

    public int getBlogPoints() {
        return blogPoints;
    }

    public int getReviewPoints() {
        return reviewPoints;
    }

    public int getEligiblePoints() {
        return eligiblePoints;
    }

    public void setEligiblePoints(int eligiblePoints) {
        this.eligiblePoints = eligiblePoints;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getBeenthereCount() {
        return beenthereCount;
    }

    /**
     * True only when the stored value is exactly 1, which is what setMoreActivitiesAvailable(true)
     * writes.
     */
    public boolean getMoreActivitiesAvailable() {
        return moreActivitiesAvailable == 1;
    }

    public void setrank(int rank) {
        this.rank = rank;
    }

    public void setTotalFoodieLevels(int totalLevels) {
        this.totalLevels = totalLevels;
    }

    /**
     * Encodes true as 1 and false as 0, so a later getMoreActivitiesAvailable returns what was
     * set.
     */
    public void setMoreActivitiesAvailable(boolean moreActivitiesAvailable) {
        this.moreActivitiesAvailable = moreActivitiesAvailable ? 1: 0;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getWishlistCount() {
        return wishlistCount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setFavoritesCount(int favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public ReviewLimit getReviewLimit() {
        return reviewLimit;
    }

    public String getCountryISDCode() {
        return countryISDCode;
    }

    public void setCountryISDCode(String countryISDCode) {
        this.countryISDCode = countryISDCode;
    }

    /**
     * Any non-zero value counts as true, so both 1 and 2 show the ad flag as set.
     */
    public boolean isShowAdMob() {
        return showAdMob != 0;
    }

    public void setNetworkRank(int networkRank) {
        this.networkRank = networkRank;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public int getInstagramConnectFlag() {
        return instagramConnectFlag;
    }

    public void setInstagramConnectFlag(int instagramConnectFlag) {
        this.instagramConnectFlag = instagramConnectFlag;
    }

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }

    public String getInstagramProfileImage() {
        Strings.htmlToText(instagramProfileImage);
        return instagramProfileImage;
    }

    public void setInstagramProfileImage(String instagramProfileImage) {
        this.instagramProfileImage = instagramProfileImage;
    }

    public void setInstagramId(String instagramId) {
        this.instagramId = instagramId;
    }

    public boolean hasFacebookPostPermission() {
        return facebookPostPermission;
    }

    public void setFacebookPostPermission(boolean facebookPostPermission) {
        this.facebookPostPermission = facebookPostPermission;
    }

    public int getLeaderboardRank() {
        return leaderboardRank;
    }

    public void setLeaderBoardV2(LeaderBoardV2Collection leaderBoardV2) {
        this.leaderBoardV2 = leaderBoardV2;
    }

    public LeaderBoardV2Collection getLeaderBoardV2() {
        return leaderBoardV2;
    }

    /**
     * Only 1 counts; the default 0 or any other number gives false.
     */
    public boolean isUserRed() {
        return this.isUserRed == 1;
    }

    public String getJourney_friendly_joining_date() {
        return journey_friendly_joining_date;
    }

    public void setJourney_friendly_joining_date(String journey_friendly_joining_date) {
        this.journey_friendly_joining_date = journey_friendly_joining_date;
    }

    public void setPhoneVerified(boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public void setReviewLimit(ReviewLimit reviewLimit) {
        this.reviewLimit = reviewLimit;
    }

    public String getMutualFollowersInfo() {
        return mutualFollowersInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes show up here.
     */
    public void setMutualContainers(ArrayList<Follow.Container> mutualContainers) {
        this.mutualContainers = mutualContainers;
    }

    public boolean getFawLinked() {
        // The constructor sets false, but a JSON "faw_linked": null read by Gson leaves null here,
        // which reads as false.
        return Boolean.TRUE.equals(isFawLinkedUser);
    }

    public boolean isEnableChatSupport() {
        return enableChatSupport;
    }

    public void setDeliveryAlias(String deliveryAlias) {
        this.deliveryAlias = deliveryAlias;
    }

    /**
     * Writes the same userType field that getUserType returns and isCelebrity tests.
     */
    @Override
    public void setUserType(String type) {
        this.userType = type;
    }

    public void setSearchEngineHidden(int searchEngineHidden) {
        this.searchEngineHidden = searchEngineHidden;
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * True only when the stored int is 1.
     */
    public boolean hasAddedPlaces() {
        return hasAddedPlaces == 1;
    }

    public void setHasAddedPlaces(int hasAddedPlaces) {
        this.hasAddedPlaces = hasAddedPlaces;
    }

    public void setLoginType(String login_type) {
        this.loginType = login_type;
    }

    /**
     * Reads the int that setMezzoSupportExists writes as 1 or 0; only 1 means supported.
     */
    public boolean isMezzoSupported() {
        return mezzoSupportExists == 1;
    }

    /**
     * Maps true to 1 and false to 0, the values isMezzoSupported expects.
     */
    public void setMezzoSupportExists(boolean mezzo_bookings_exist) {
        this.mezzoSupportExists = mezzo_bookings_exist ? 1 : 0;
    }

    public void setUnreadNotificationsCount(int unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    /**
     * May return null when the JSON had no "transactions_info" key, because the field has no
     * default.
     */
    public List<UserTransaction> getUserTransactions() {
        return userTransactions;
    }

    public List<UserPageTab> getUserPageTabs() {
        return userPageTabs;
    }

    /**
     * Returns null when neither the JSON nor setTourObj supplied a tour object.
     */
    public UserProfileTour getTourObj(){
        return tourObj;
    }

    public void setTourObj(UserProfileTour tourObj){
        this.tourObj = tourObj;
    }
}
