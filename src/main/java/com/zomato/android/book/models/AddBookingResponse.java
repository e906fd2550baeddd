/*
 * Maps the JSON reply to an add-booking request with Gson, on top of whatever ApiResponse2
 * carries. The reply holds the order id, the created booking under "booking" and a provider reply.
 * AddBookingContainer reads the same reply when it arrives nested under a "response" key.
 */
package com.zomato.android.book.models;

import app.booking.request.ApiResponse2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBookingResponse extends ApiResponse2 implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("booking")
    @Expose
    private BookingDetails bookingDetails;

    @SerializedName("provider_response")
    @Expose
    private ProviderResponse providerResponse;

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public static class AddBookingContainer {

        @SerializedName("response")
        @Expose
        public AddBookingResponse response;

    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing AddBookingResponse; it
     * holds only the restaurant_message text.
     */
    public class ProviderResponse implements Serializable {

        @SerializedName("restaurant_message")
        @Expose
        private String restaurantMessage;
    }

}
