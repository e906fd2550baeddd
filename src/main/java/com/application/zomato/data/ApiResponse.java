/*
 * Gson model of a general API reply that may carry one of many payloads: a user, comments, a
 * follow list, a photo, a promo, a restaurant, a review, user collections, a profile picture, a
 * token or like data. getResponse folds whichever payload is present into a four-slot Object
 * array, and Container wraps the reply found under the response key. The -1 defaults on the like
 * and comment counters mark values the server did not send.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.ProfilePic;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.userModals.Follow;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse implements Serializable {

    @SerializedName("user")
    @Expose
    public User followedUser;

    @SerializedName("status")
    @Expose
    public String status = "";

    @SerializedName("message")
    @Expose
    public String message = "";

    @SerializedName("restaurant")
    @Expose
    public Restaurant res;

    @SerializedName("review")
    @Expose
    public Review review;

    @SerializedName("profile_image")
    @Expose
    public ProfilePic profilePic;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("users")
    @Expose
    public ArrayList<Follow> userList;

    @SerializedName("comments")
    @Expose
    public ArrayList<ZComment> comments;

    @SerializedName("photo")
    @Expose
    public ZPhotoDetails photo;

    @SerializedName("offer")
    @Expose
    public ZPromo promo;

    @SerializedName("comment")
    @Expose
    public ZComment comment;

    @SerializedName("user_collections")
    @Expose
    public ArrayList<ZCollectionResponse.Container> userColl;

    @SerializedName("likes_count")
    @Expose
    public int likesCount = -1;

    @SerializedName("is_liked")
    @Expose
    public int isLiked = -1;

    @SerializedName("comment_id")
    @Expose
    public int commentId = -1;

    public String getCode() {
        return code;
    }

    /**
     * Returns the collection from the first container only; a null or empty list gives null.
     */
    public ZCollectionResponse getCollection() {
        if (userColl != null) {
            for (ZCollectionResponse.Container c : userColl) {
                return c.getCollectionResponse();
            }
        }
        return null;
    }

    public ZComment getComment() {
        return comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public ArrayList<ZComment> getComments() {
        return comments;
    }

    public ArrayList<Follow> getFollowList() {
        return userList;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * Never returns null: a null message becomes an empty string.
     */
    public String getMessage() {
        if (message != null)
            return message;
        return "";
    }

    public ZPhotoDetails getPhoto() {
        return photo;
    }

    public ProfilePic getProfilePic() {
        return profilePic;
    }

    public ZPromo getPromo() {
        return promo;
    }

    public Restaurant getRes() {
        return res;
    }

    /**
     * Slot 0 starts as the status and slot 1 as the message, slot 2 takes code when present, and
     * slot 3 stays a plain Object. Then only the first matching branch below runs, so order
     * decides which payload wins: a reply with both a user and a photo yields the user in slot 2
     * and drops the photo.
     */
    public Object[] getResponse() {
        Object[] resp = new Object[4];
        resp[0] = "failed";
        resp[1] = "could not connect";
        resp[2] = new Object();
        resp[3] = new Object();

        resp[0] = getStatus();
        resp[1] = getMessage();
        if (getCode() != null) {
            resp[2] = getCode();
        }
        if (getUser() != null) {
            resp[2] = getUser();
        } else if (getComments() != null && getComments().size() > 0) {
            resp[0] = getComments();
        } else if (getComment() != null) {
            resp[2] = getComment();
        } else if (getFollowList() != null) {
            resp[1] = getFollowList();
        } else if (getPhoto() != null) {
            resp[2] = getPhoto();
        } else if (getPromo() != null) {
            resp[2] = getPromo();
        } else if (getRes() != null) {
            resp[2] = getRes();
        } else if (getReview() != null) {
            resp[2] = getReview();
        } else if (getCollection() != null && getCollection().getNumberOfRestaurants() > 0) {
            resp[2] = new ZCollectionResponse();
            resp[2] = getCollection();
        } else if (getProfilePic() != null) {
            resp[2] = getProfilePic();
        } else if (getToken() != null) {
            resp[2] = getToken();
        } else if (getComments() != null && getComments().size() > 0) {
            resp[0] = getComments();
        } else if (getCommentId() != -1) {
            resp[2] = getCommentId();
        } else if (getCommentId() != -1) {
            resp[2] = getCommentId();
        } else if (getIsLiked() != -1) {
            resp[0] = "failed";
            resp[1] = "could not connect";
            resp[2] = new Object();
            resp[3] = new Object();

            resp[0] = getStatus();
            resp[1] = getMessage();
            resp[2] = getLikesCount();
            resp[3] = getIsLiked();
        } else if (getLikesCount() != -1) {
            resp[0] = getLikesCount();
        }

        return resp;
    }

    public Review getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return followedUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfilePic(ProfilePic profilePic) {
        this.profilePic = profilePic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        public ApiResponse resp;

        /**
         * Starts with an empty ApiResponse, so when the JSON lacks the response key getResponse
         * still works and returns an empty status and message followed by two plain Objects.
         */
        public Container() {
            this.resp = new ApiResponse();
        }

        public Object[] getResponse() {
            return this.resp.getResponse();
        }
    }
}
