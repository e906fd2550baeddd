/*
 * Describes a past booking that is awaiting a rating, as read by Gson: status, provider,
 * restaurant and user ids, booking time, order id, two flags, the restaurant, and three rating
 * payloads for the visited, not-visited and pre-rating cases. The class offers only getters, so
 * its values come only from deserialization. The two int flags are turned into booleans by
 * isBlocker and isBookingConfirmed.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util2.CommonHelpers;

import java.io.Serializable;

public class UnratedBookingDetails implements Serializable {

	@Expose
	@SerializedName("booking_status")
	private int bookingStatusId;
	/**
	 * The JSON key booking_from is stored under the name providerName.
	 */
	@Expose
	@SerializedName("booking_from")
	private String providerName;
	@Expose
	@SerializedName("res_id")
	private int resId;
	@Expose
	@SerializedName("user_id")
	private int userId;
	@Expose
	@SerializedName("booking_time")
	private String bookingTime;
	/**
	 * Kept as an int as sent; isBookingConfirmed turns it into a boolean.
	 */
	@Expose
	@SerializedName("is_booking_confirmed")
	private int bookingConfirmed;
	@Expose
	@SerializedName("is_blocker")
	private int blocker;
	@Expose
	@SerializedName("order_id")
	private String orderId;
	@Expose
	@SerializedName("restaurant")
	private Restaurant restaurant;
	@Expose
	@SerializedName("rating_not_visited")
	private RatingDetails notVisitedRatingDetails;
	@Expose
	@SerializedName("pre_rating")
	private PreRatingPopDetails preRatingPopDetails;
	@Expose
	@SerializedName("rating_visited")
	private RatingParentModel visitedRatingDetails;

	public int getBookingStatusId() {
		return bookingStatusId;
	}

	public String getBookingTime() {
		return bookingTime;
	}

	public RatingDetails getNotVisitedRatingDetails() {
		return notVisitedRatingDetails;
	}

	public String getOrderId() {
		// Builds the result by passing orderId and an empty string to
		// CommonHelpers.appendTwoStrings with a fresh StringBuilder, so what comes back, including
		// when orderId is null, is decided by that helper.
		return CommonHelpers.appendTwoStrings(new StringBuilder(), orderId, "");
	}

	public PreRatingPopDetails getPreRatingPopDetails() {
		return preRatingPopDetails;
	}

	public String getProviderName() {
		return providerName;
	}

	public int getResId() {
		return resId;
	}

	public Restaurant getRestaurant() {
		return restaurant;
	}

	public int getUserId() {
		return userId;
	}

	public RatingParentModel getVisitedRatingDetails() {
		return visitedRatingDetails;
	}
	
	public boolean isBlocker() {
		// Only the value 1 counts as true; 0, 2, or a missing key (which leaves the default 0) all
		// give false.
		return blocker == 1;
	}
	
	/**
	 * Uses the same rule as isBlocker: true only when the stored int is exactly 1.
	 */
	public boolean isBookingConfirmed() {
		return bookingConfirmed == 1;
	}
}
