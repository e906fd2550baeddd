/*
 * Holds the status, message and affected review that the server returns after a review is deleted.
 * The nested Container reads it from a "response" key. The fields have no defaults, so any of them
 * may be null.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

/**
 * A POJO for the review delete response body from the server.
 */
public class ReviewDeleteResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("review")
    @Expose
    private Review review;

    /**
     * Leaves status, message and review null. Container's default constructor uses it, and it lets
     * instances be created without arguments.
     */
    public ReviewDeleteResponse() {

    }

    public ReviewDeleteResponse(String status, String message, Review review) {
        this.status = status;
        this.message = message;
        this.review = review;
    }

    public String getMessage() {
        return message;
    }

    public Review getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private ReviewDeleteResponse response;

        /**
         * Holds an empty response rather than null, so getResponse returns an object whose fields
         * are all null.
         */
        public Container() {
            response = new ReviewDeleteResponse();
        }

        /**
         * Stores the given response as is, including null.
         */
        public Container(ReviewDeleteResponse resp) {
            this.response = resp;
        }

        public ReviewDeleteResponse getResponse() {
            return response;
        }

        public void setResponse(ReviewDeleteResponse response) {
            this.response = response;
        }

    }
}
