/*
 * Maps the server response about unrated bookings: a blocker flag, one unrated booking, a
 * seated-user record and a feedback-popup flag. Container maps the outer key response onto this
 * object. Only the booking and the seated record have getters here.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnratedBookingsResponse {

	/**
	 * Boxed, so it stays null when show_blocker is missing, rather than defaulting to 0.
	 */
	@Expose
	@SerializedName("show_blocker")
	private Integer showBlocker;

	@Expose
	@SerializedName("unrated_booking")
	private UnratedBookingDetails unratedBooking;

	@Expose
	@SerializedName("user_seated")
	private UserSeated userSeated;
	
    /**
     * A primitive boolean, so it defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("show_feedback_first_popup")
    private boolean showFeedbackFirstPopup;

	public UnratedBookingDetails getUnratedBooking() {
		return unratedBooking;
	}

	public UserSeated getUserSeated() {
		return userSeated;
	}
	
    public static class Container implements Serializable {
        
        @Expose
        @SerializedName("response")
        public UnratedBookingsResponse unratedBookings;

        public UnratedBookingsResponse getUnratedBookings() {
            return unratedBookings;
        }

    }
}
