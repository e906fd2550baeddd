/*
 * Wraps the review returned by a like request, read from "review" inside a Container's "response"
 * object. Container starts with an empty instance, so getResp is non-null even before data
 * arrives, though its review is then null.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ReviewLikeResponse implements Serializable {

    @SerializedName("review")
    @Expose
    public Review review;

    public ReviewLikeResponse() {

    }

    public Review getReview() {
        return review;
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private ReviewLikeResponse resp = new ReviewLikeResponse();

        public ReviewLikeResponse getResp() {
            return resp;
        }
    }
}
