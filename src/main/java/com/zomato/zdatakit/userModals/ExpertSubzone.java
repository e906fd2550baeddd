/*
 * Gson model of one user's standing in a subzone: counts, review and photo thresholds, progress
 * and an expert flag, plus attached reviews, photos, comments and likes. Reviews, photos and
 * comments arrive as lists of per-item Container wrappers. Their getters unwrap them into new
 * lists on each call, and setComments and setPhotos wrap plain items back into Containers. The
 * is_expert and is_liked flags are stored as 0/1 ints and exposed as booleans. The outer Container
 * reads the whole object from a "response" key.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZLike;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpertSubzone implements Serializable {

    @SerializedName("subzone_id")
    @Expose
    public int subzoneId = 0;

    @SerializedName("subzone_name")
    @Expose
    public String subzoneName = "";

    @SerializedName("real_city")
    @Expose
    public String city = "";

    @SerializedName("num_reviews")
    @Expose
    public int numReviews = 0;

    @SerializedName("reviews_count")
    @Expose
    public int reviewsCount = 0;

    @SerializedName("num_photos")
    @Expose
    public int numPhotos = 0;

    @SerializedName("review_threshold")
    @Expose
    public int reviewThreshold = 0;

    @SerializedName("photo_threshold")
    @Expose
    public int photoThreshold = 0;

    @SerializedName("progress")
    @Expose
    public int progress = 0;

    @SerializedName("is_expert")
    @Expose
    public int isExpert = 0;

    @SerializedName("unique_id")
    @Expose
    public String uniqueId = "";

    @SerializedName("unique_hash")
    @Expose
    public String uniqueHash = "";

    @SerializedName("user_id")
    @Expose
    public int userId = 0;

    @SerializedName("stats_string")
    @Expose
    public String statsString = "";

    @SerializedName("share_url")
    @Expose
    public String shareUrl = "";

    /**
     * Maps the JSON key "photos_count". It is stored apart from "num_photos", and the two values
     * are never reconciled here.
     */
    @SerializedName("photos_count")
    @Expose
    public int photosCountCurrentlyInSubzone = 0;

    /**
     * Has no initializer, unlike photos and likes, so it stays null when the JSON omits it.
     * getReviews guards against that.
     */
    @SerializedName("reviews")
    @Expose
    public ArrayList<Review.Container> reviews;

    @SerializedName("photos")
    @Expose
    public ArrayList<ZPhotoDetails.Container> photos = new ArrayList<>();

    /**
     * May stay null like reviews. getComments returns an empty list in that case, and setComments
     * creates the list on first use.
     */
    @SerializedName("comments")
    @Expose
    public ArrayList<ZComment.Container> commentsContainer;

    @SerializedName("user_likes")
    @Expose
    public ArrayList<ZLike> likes = new ArrayList<>();

    @SerializedName("url")
    @Expose
    public String url = "";

    @SerializedName("likes_count")
    @Expose
    public int likesCount = 0;

    @SerializedName("comments_count")
    @Expose
    public int commentsCount = 0;

    @SerializedName("is_liked")
    @Expose
    public int isLikedByBrowser = 0;

    @SerializedName("user")
    @Expose
    public UserCompact user = new UserCompact();

    /**
     * Carries no Gson annotations, unlike every other field here. Its value is set in code through
     * setImpression rather than read from a named JSON key.
     */
    public String impression = "";

    public String getCity() {
        return city;
    }

    /**
     * Builds a fresh list on each call, so adding to or removing from the result does not change
     * commentsContainer. A null container list yields an empty result.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> comments = new ArrayList<>();
        if (commentsContainer != null) {
            for (ZComment.Container container : commentsContainer)
                comments.add(container.getComment());
        }
        return comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getImpression() {
        return impression;
    }

    public ArrayList<ZLike> getLikes() {
        return likes;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getNumPhotos() {
        return numPhotos;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public int getPhotoThreshold() {
        return photoThreshold;
    }

    public ArrayList<ZPhotoDetails> getPhotos() {
        ArrayList<ZPhotoDetails> photos = new ArrayList<>();
        // Iterates this.photos directly with no null guard, unlike getReviews and getComments. It
        // relies on the field holding a list, which it does from its initializer and from
        // setPhotos.
        for (ZPhotoDetails.Container container : this.photos) {
            photos.add(container.getPhotoDetails());
        }
        return photos;
    }

    public int getPhotosCountCurrentlyInSubzone() {
        return photosCountCurrentlyInSubzone;
    }

    public int getProgress() {
        return progress;
    }

    public int getReviewThreshold() {
        return reviewThreshold;
    }

    /**
     * Unwraps each Review.Container into a new list. If reviews is null the method returns an
     * empty list, so callers never see null.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> reviews1 = new ArrayList<>();
        if (reviews != null) {
            for (Review.Container container : reviews) {
                reviews1.add(container.getReview());
            }
        }
        return reviews1;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStatsString() {
        return statsString;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public String getUniqueHash() {
        return uniqueHash;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public UserCompact getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isExpert() {
        // Only the exact value 1 counts as true. Any other number, including 2 or -1, reads as
        // false.
        return isExpert == 1;
    }

    public boolean isLikedByBrowser() {
        return isLikedByBrowser == 1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * A null or empty argument leaves the existing comments untouched, so comments cannot be
     * cleared through this method. Otherwise the old list is reused after clear(), or created if
     * it was null.
     */
    public void setComments(ArrayList<ZComment> comments) {
        if (comments != null && !comments.isEmpty()) {
            if (commentsContainer == null) {
                commentsContainer = new ArrayList<>();
            } else
                commentsContainer.clear();

            for (ZComment comment : comments) {
                // Each comment gets its own new Container, matching the shape getComments later
                // unwraps.
                ZComment.Container container = new ZComment.Container();
                container.setComment(comment);
                commentsContainer.add(container);
            }
        }
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * Stores the flag in the same 1/0 encoding that isExpert() reads back.
     */
    public void setExpert(boolean expert) {
        if (expert) {
            isExpert = 1;
        } else {
            isExpert = 0;
        }
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setLikedByBrowser(boolean likedByBrowser) {
        if (likedByBrowser) {
            isLikedByBrowser = 1;
        } else {
            isLikedByBrowser = 0;
        }
    }

    public void setLikes(ArrayList<ZLike> likes) {
        this.likes = likes;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setNumPhotos(int numPhotos) {
        this.numPhotos = numPhotos;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    public void setPhotoThreshold(int photoThreshold) {
        this.photoThreshold = photoThreshold;
    }

    /**
     * Unlike setComments, this always replaces the list, so an empty argument clears the photos.
     * The argument is iterated directly and must be non-null.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> photos) {
        this.photos = new ArrayList<>();
        for (ZPhotoDetails photoDetails : photos) {
            ZPhotoDetails.Container container = new ZPhotoDetails.Container();
            container.setPhotoDetails(photoDetails);
            this.photos.add(container);
        }
    }

    public void setPhotosCountCurrentlyInSubzone(int photosCountCurrentlyInSubzone) {
        this.photosCountCurrentlyInSubzone = photosCountCurrentlyInSubzone;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReviewThreshold(int reviewThreshold) {
        this.reviewThreshold = reviewThreshold;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatsString(String statsString) {
        this.statsString = statsString;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setUniqueHash(String uniqueHash) {
        this.uniqueHash = uniqueHash;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Wrapper for a reply whose "response" key holds the subzone. eSubzone has no initializer, so
     * it is null until filled.
     */
    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        public ExpertSubzone eSubzone;

        public ExpertSubzone getESubzone() {
            return eSubzone;
        }
    }
}
