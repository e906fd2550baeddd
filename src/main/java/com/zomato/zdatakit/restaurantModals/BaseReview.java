/*
 * Holds one review read from JSON through Gson: its text, rating, counts, like state, user,
 * restaurant, photos, comments, management replies and tag maps. It also holds fields set only
 * through setters, such as list position and the like-running flag. Photos, comments and
 * management replies arrive wrapped in Container objects; the list getters unwrap them into new
 * lists and the setters wrap the given items again. The no-argument constructor fills every string
 * with "" and the lists, tag maps, user and restaurant with empty instances, which Gson keeps for
 * keys the JSON lacks. The copy constructor shares the source's lists and objects instead of
 * copying them.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.userModals.UserCompact;

import app.ui.snippet.listener.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements Identifiable through getId, which returns the raw id string rather than the parsed
 * int.
 */
public class BaseReview implements Serializable, Identifiable{
    /**
     * Character cut-off used by getWarmedUpString: a collapsed text longer than this is cut to its
     * first 400 characters plus "...".
     */
    public final static int TRUNCATE_LIMIT = 400;

    /**
     * Matches any run of carriage returns, line feeds and spaces, so "a\r\n  b" becomes "a b"
     * after replaceAll; tabs are not matched and stay as they are.
     */
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("[\r\n ]+");

    /**
     * Kept as the JSON string. getId returns it raw, getReviewId parses it to an int, and
     * setReviewId writes it back as decimal text.
     */
    @Expose @SerializedName("id") private String reviewId;

    @Expose @SerializedName("review_time") private String reviewTime;
    @Expose @SerializedName("review_time_friendly") private String reviewTimeFriendly;
    @Expose @SerializedName("review_last_updated_time_friendly")
    private String reviewLastUpdatedTimeFriendly;

    @Expose @SerializedName("rating") private double rating;
    @Expose @SerializedName("rating_color") private String ratingColor;
    @Expose @SerializedName("rating_text") private String ratingText;

    @Expose @SerializedName("timestamp") private long timestamp;
    @Expose @SerializedName("review_text") private String reviewText;

    /**
     * Counts are stored as received and not recomputed from the lists; setPhotos is the only
     * method here that updates a count (photosCount) from a list size.
     */
    @Expose @SerializedName("comments_count") private int commentsCount;
    @Expose @SerializedName("likes") private int likesCount;
    /**
     * Stored as an int. isLikedByBrowser is true only for 1, and setLikedByBrowser writes 1 or 0.
     */
    @Expose @SerializedName("liked_by_user") private int likedByBrowser;
    /**
     * Declared final, so code in this class can only clear and refill this list, as setPhotos
     * does, never assign a new one after construction.
     */
    @Expose @SerializedName("photos") private final ArrayList<ZPhotoDetails.Container> photoContainers;
    @Expose @SerializedName("comments") private ArrayList<ZComment.Container> comments;
    @Expose @SerializedName("impressions") private String impression;
    private String reviewUUId;
    @Expose @SerializedName("review_type") private String reviewType;
    @Expose @SerializedName("external_u_r_l") private String externalUrl;
    @Expose @SerializedName("urbanspoon_status") private int urbanspoonStatus;
    @Expose @SerializedName("tag_struct_array") private TagStructArray reviewTagMap;
    @Expose @SerializedName("with_struct_array") private TagStructArray withUserTagMap;
    @Expose @SerializedName("user") private UserCompact user;
    @Expose @SerializedName("restaurant") private RestaurantCompact restaurant;
    @Expose @SerializedName("management_comments")
    private ArrayList<ManagementComment.Container> managementCommentContainers;
    /**
     * 0 means the review exists for isExists, and setExists(false) stores 1; any non-zero value
     * from the JSON reads as deleted.
     */
    @Expose @SerializedName("deleted_flag") public int deleted;
    @Expose @SerializedName("user_photo_count") private int userPhotosCount;
    @Expose @SerializedName("restaurant_user_photos_count") private int restUserPhotosCount;
    private boolean isUserNewExpert = false;
    private String userNewExpertString;
    private int userNewExpertSubzoneId = 0;
    @Expose @SerializedName("all_comments_count") private int allCommentCount;
    @Expose @SerializedName("photos_count") private int photosCount;
    @Expose @SerializedName("management_comments_count") private int managementCommentsCount;
    @Expose @SerializedName("oldest_management_comment") private ManagementComment oldestManagementComment;
    @Expose @SerializedName("rating_snippet")private RatingSnippetItemData ratingSnippetItemData;

    private int position;

    private boolean likeRunning = false;

    @Expose @SerializedName("translation_allowed") public boolean translationAllowed = false;
    @Expose @SerializedName("show_org_trans") public String showOrgTrans;

    /**
     * Does nothing when the container list is null, for example after copying from a null source,
     * or when the comment is null. Otherwise the comment is wrapped and appended at the end, and
     * managementCommentsCount is left unchanged.
     */
    public void addManagementComments(ManagementComment managementComment) {
        if (managementCommentContainers == null || managementComment == null) return;

        ManagementComment.Container managementCommentContainer = new ManagementComment.Container();
        managementCommentContainer.setManagementComment(managementComment);
        managementCommentContainers.add(managementCommentContainer);
    }

    /**
     * Compares the parsed int ids, so "12" and "012" match, and two reviews with empty ids both
     * give 0 and count as equal. A non-numeric id makes getReviewId throw NumberFormatException.
     */
    public boolean equalsReview(Review review) {
        if (review == null) return false;

        return this.getReviewId() == review.getReviewId();
    }

    public int getAllCommentsCount() {
        return allCommentCount;
    }

    /**
     * Returns an immutable empty list when the container list is null, otherwise a new list on
     * each call. Null containers are skipped, but a container holding a null comment still adds
     * null.
     */
    public List<ZComment> getComments() {
        if (comments == null) return Collections.emptyList();

        final List<ZComment> commentList = new ArrayList<>(comments.size());

        for (ZComment.Container container : comments) {
            if (container != null) commentList.add(container.getComment());
        }

        return commentList;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public String getId() {
        return this.reviewId;
    }

    public String getImpression() {
        return impression;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getManagementCommentCount() {
        return managementCommentsCount;
    }

    /**
     * Unlike getComments, this skips containers whose comment is null. It returns an immutable
     * empty list when the container list is null.
     */
    public List<ManagementComment> getManagementComments() {
        if (managementCommentContainers == null) return Collections.emptyList();

        final List<ManagementComment> managementCommentList =
                new ArrayList<>(managementCommentContainers.size());

        if(managementCommentContainers != null) {
            for (ManagementComment.Container container : managementCommentContainers) {
                final ManagementComment managementComment = container.getManagementComment();
                if (managementComment != null) managementCommentList.add(managementComment);
            }
        }

        return managementCommentList;
    }

    public ManagementComment getOldestManagementComment() {
        return oldestManagementComment;
    }

    /**
     * Returns the live list, so changes made through it also change what getPhotos returns and
     * what setPhotos clears.
     */
    public ArrayList<ZPhotoDetails.Container> getPhotoContainers() {
        return photoContainers;
    }

    /**
     * Unwraps each container into a new list in the same order; the stored photosCount is not
     * consulted, so the two can differ.
     */
    public List<ZPhotoDetails> getPhotos() {
        if (photoContainers == null) return Collections.emptyList();

        final ArrayList<ZPhotoDetails> photos = new ArrayList<>(photoContainers.size());

        for (ZPhotoDetails.Container container : photoContainers) {
            photos.add(container.getPhotoDetails());
        }

        return photos;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public int getPosition(){
        return this.position;
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public RatingSnippetItemData getRatingSnippetItemData() {
        return ratingSnippetItemData;
    }

    public String getRatingText() {
        return ratingText;
    }

    public int getRestUserPhotosCount() {
        return restUserPhotosCount;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    /**
     * An empty or null id gives 0; otherwise Integer.parseInt is used, so "345" gives 345, while
     * text like "abc" or a value beyond int range throws NumberFormatException.
     */
    public int getReviewId() {
        return TextUtils.isEmpty(reviewId) ? 0 : Integer.parseInt(reviewId);
    }

    public String getReviewLastUpdatedTimeFriendly() {
        return reviewLastUpdatedTimeFriendly;
    }

    /**
     * Returns whatever map the TagStructArray holds. setReviewTagMap writes into this same
     * TagStructArray object rather than replacing it, so a review made by the copy constructor
     * shares it with its source.
     */
    public Map<Integer, String> getReviewTagMap() {
        return reviewTagMap.getTagStructArray();
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getReviewUUId() {
        return reviewUUId;
    }

    public String getShowOrgTrans() {
        return showOrgTrans;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUrbanspoonStatus() {
        return urbanspoonStatus;
    }

    public UserCompact getUser() {
        return user;
    }

    public String getUserNewExpertString() {
        return userNewExpertString;
    }

    public int getUserNewExpertSubzoneId() {
        return userNewExpertSubzoneId;
    }

    public int getUserPhotosCount() {
        return userPhotosCount;
    }

    /**
     * Collapses and truncates first through getWarmedUpString, then converts with
     * Strings.htmlToText, so the 400-character cut is applied to the unconverted text.
     */
    public String getWarmedUpHtmlEscapedString() {
        return Strings.htmlToText(getWarmedUpString());
    }

    public String getWarmedUpString() {
        // A null text gives "" rather than null.
        if (reviewText == null) return "";

        final String reviewString = WHITESPACE_PATTERN.matcher(reviewText).replaceAll(" ");

        // The length test uses the trimmed text, but the cut is taken from the untrimmed one. A
        // 500-character collapsed text yields its first 400 characters plus "..." (403 in all),
        // while 400 or fewer come back whole, including any single leading or trailing space.
        return reviewString.trim().length() > TRUNCATE_LIMIT ?
                reviewString.substring(0, TRUNCATE_LIMIT) + "..." : reviewString;
    }

    public Map<Integer, String> getWithUserTagMap() {
        return withUserTagMap.getTagStructArray();
    }

    public boolean isExists() {
        return deleted == 0;
    }

    public boolean isLikeRunning() {
        return likeRunning;
    }

    public boolean isLikedByBrowser() {
        return likedByBrowser == 1;
    }

    public boolean isTranslationAllowed(){
        return translationAllowed;
    }

    public boolean isUserNewExpert() {
        return isUserNewExpert;
    }

    public void setAllCommentsCount(int allCommentCount) {
        this.allCommentCount = allCommentCount;
    }

    /**
     * A null argument leaves the current comments untouched. Otherwise a new container list
     * replaces the old one and wraps each item in order, nulls included. commentsCount and
     * allCommentCount are not updated.
     */
    public void setComments(Collection<ZComment> comments) {
        if (comments == null) return;

        this.comments = new ArrayList<>(comments.size());

        for (ZComment comment : comments) {
            final ZComment.Container container = new ZComment.Container();
            container.setComment(comment);
            this.comments.add(container);
        }
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setExists(boolean exists) {
        deleted = exists ? 0 : 1;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setLikeRunning(boolean likeRunning) {
        this.likeRunning = likeRunning;
    }

    public void setLikedByBrowser(boolean likedByBrowser) {
        this.likedByBrowser = likedByBrowser ? 1 : 0;
    }

    public void setLikesCount(int likes) {
        this.likesCount = likes;
    }

    public void setManagementCommentCount(int managementCommentsCount) {
        this.managementCommentsCount = managementCommentsCount;
    }

    /**
     * The existing list is cleared first, even when the argument is null, so
     * setManagementComments(null) empties it. If the list field itself is null, nothing is stored.
     * managementCommentsCount is left as it was.
     */
    public void setManagementComments(Iterable<ManagementComment> managementComments) {
        if (managementCommentContainers != null) managementCommentContainers.clear();

        if (managementComments == null || managementCommentContainers == null) return;

        for (ManagementComment managementComment : managementComments) {
            final ManagementComment.Container managementCommentContainer = new ManagementComment.Container();
            managementCommentContainer.setManagementComment(managementComment);
            managementCommentContainers.add(managementCommentContainer);
        }
    }

    public void setOldestManagementComment(
            ManagementComment oldestManagementComment) {
        this.oldestManagementComment = oldestManagementComment;
    }

    /**
     * The list is cleared before the null check, so setPhotos(null) leaves no photos but keeps
     * photosCount at its old value. For a non-null argument, photosCount becomes the number of
     * items added; for example, three photos give 3.
     */
    public void setPhotos(Iterable<ZPhotoDetails> photos) {
        photoContainers.clear();

        if (photos == null) return;

        for (ZPhotoDetails photoDetail : photos) {
            final ZPhotoDetails.Container photoDetailsContainer = new ZPhotoDetails.Container();
            photoDetailsContainer.setPhotoDetails(photoDetail);
            photoContainers.add(photoDetailsContainer);
        }

        setPhotosCount(photoContainers.size());
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingSnippetItemData(RatingSnippetItemData ratingSnippetItemData) {
        this.ratingSnippetItemData = ratingSnippetItemData;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public void setRestUserPhotosCount(int restUserPhotosCount) {
        this.restUserPhotosCount = restUserPhotosCount;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Stores the decimal text, so setReviewId(7) makes getId return "7" and getReviewId return 7.
     */
    public void setReviewId(int id) {
        this.reviewId = String.valueOf(id);
    }

    public void setReviewLastUpdatedTimeFriendly(String reviewLastUpdatedTimeFriendly) {
        this.reviewLastUpdatedTimeFriendly = reviewLastUpdatedTimeFriendly;
    }

    /**
     * Writes into the existing TagStructArray instead of replacing it, so reviews sharing it
     * through the copy constructor see the change too; setWithUserTagMap works the same way.
     */
    public void setReviewTagMap(Map<Integer, String> reviewTagMap) {
        this.reviewTagMap.setTagStructArray(reviewTagMap);
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setReviewUUId(String reviewUUId) {
        this.reviewUUId = reviewUUId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrbanspoonStatus(int urbanspoonStatus) {
        this.urbanspoonStatus = urbanspoonStatus;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUserNewExpert(boolean isUserNewExpert) {
        this.isUserNewExpert = isUserNewExpert;
    }

    public void setUserNewExpertString(String userNewExpertString) {
        this.userNewExpertString = userNewExpertString;
    }

    public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
        this.userNewExpertSubzoneId = userNewExpertSubzoneId;
    }

    public void setUserPhotosCount(int userPhotosCount) {
        this.userPhotosCount = userPhotosCount;
    }

    /**
     * Has the same effect as setRating; both write the single rating field.
     */
    public void setUser_rating(double rating) {
        this.rating = rating;
    }

    public void setWithUserTagMap(Map<Integer, String> withUserTagMap) {
        this.withUserTagMap.setTagStructArray(withUserTagMap);
    }

    /**
     * Fields not assigned here keep Java defaults: counts and timestamp 0, oldestManagementComment
     * and ratingSnippetItemData null, and deleted 0, so a new review reports isExists true.
     */
    public BaseReview() {
        this.reviewId = "";
        this.reviewTime = "";
        this.reviewTimeFriendly = "";
        this.reviewLastUpdatedTimeFriendly = "";
        this.ratingColor = "";
        this.ratingText = "";
        this.reviewText = "";
        this.photoContainers = new ArrayList<>();
        this.comments = new ArrayList<>();
        this.impression = "";
        this.reviewUUId = "";
        this.reviewType = "";
        this.externalUrl = "";
        this.reviewTagMap = new TagStructArray();
        this.withUserTagMap = new TagStructArray();
        this.user = new UserCompact();
        this.restaurant = new RestaurantCompact();
        this.managementCommentContainers = new ArrayList<>(0);
        // Both photo counts start at -1 rather than 0, so -1 remains until the JSON or a setter
        // supplies a count.
        this.userPhotosCount = -1;
        this.restUserPhotosCount = -1;
        this.userNewExpertString = "";
        this.showOrgTrans = "";
    }

    /**
     * Copy CTOR
     */
    public BaseReview(BaseReview sourceReview) {
        // With a null source only the final photo list is created. Every other field keeps its
        // Java default, so strings, the other lists, the tag maps, user and restaurant are null
        // rather than the empty values the no-argument constructor gives.
        if (sourceReview == null) {
            this.photoContainers = new ArrayList<>();
            return;
        }

        // Every field, including position, likeRunning and the new-expert fields that Gson never
        // fills, is assigned directly from the source.
        this.reviewId = sourceReview.reviewId;
        this.reviewTime = sourceReview.reviewTime;
        this.reviewTimeFriendly = sourceReview.reviewTimeFriendly;
        this.reviewLastUpdatedTimeFriendly = sourceReview.reviewLastUpdatedTimeFriendly;

        this.rating = sourceReview.rating;
        this.ratingColor = sourceReview.ratingColor;
        this.ratingText = sourceReview.ratingText;

        this.timestamp = sourceReview.timestamp;
        this.reviewText = sourceReview.reviewText;

        this.commentsCount = sourceReview.commentsCount;
        this.likesCount = sourceReview.likesCount;
        this.likedByBrowser = sourceReview.likedByBrowser;
        // The copy shares this list, the comment and management lists, the tag maps, user and
        // restaurant with the source. Calling setPhotos or setManagementComments on either review
        // clears and refills the list both see, while setComments assigns a new list only on the
        // review it is called on.
        this.photoContainers = sourceReview.photoContainers;
        this.comments = sourceReview.comments;
        this.impression = sourceReview.impression;
        this.reviewUUId = sourceReview.reviewUUId;
        this.reviewType = sourceReview.reviewType;
        this.externalUrl = sourceReview.externalUrl;
        this.urbanspoonStatus = sourceReview.urbanspoonStatus;
        this.reviewTagMap = sourceReview.reviewTagMap;
        this.withUserTagMap = sourceReview.withUserTagMap;
        this.user = sourceReview.user;
        this.restaurant = sourceReview.restaurant;
        this.managementCommentContainers = sourceReview.managementCommentContainers;
        this.position = sourceReview.position;
        this.deleted = sourceReview.deleted;
        this.userPhotosCount = sourceReview.userPhotosCount;
        this.restUserPhotosCount = sourceReview.restUserPhotosCount;
        this.isUserNewExpert = sourceReview.isUserNewExpert;
        this.userNewExpertString = sourceReview.userNewExpertString;
        this.userNewExpertSubzoneId = sourceReview.userNewExpertSubzoneId;
        this.allCommentCount = sourceReview.allCommentCount;
        this.photosCount = sourceReview.photosCount;
        this.managementCommentsCount = sourceReview.managementCommentsCount;
        this.oldestManagementComment = sourceReview.oldestManagementComment;
        this.likeRunning = sourceReview.likeRunning;
        this.translationAllowed = sourceReview.translationAllowed;
        this.showOrgTrans = sourceReview.showOrgTrans;
        this.ratingSnippetItemData = sourceReview.ratingSnippetItemData;
    }
}
