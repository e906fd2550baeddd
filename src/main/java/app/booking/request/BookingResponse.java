/*
 * Gson model for a booking reply. The booking details come from the "booking" field, and the
 * nested wrapper reads a reply whose "response" field holds this object. Both fields are private
 * and exposed only through getters.
 */
package app.booking.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.android.book.models.BookingDetails;

public class BookingResponse extends ApiResponse2 {

    /**
     * Booking is the order details for whichever has been requested
     */
    @SerializedName("booking")
    @Expose
    private BookingDetails booking;

    public BookingDetails getBookingDetails() {
        return booking;
    }

    public static class BookingResponseWrapper {
        @SerializedName("response")
        @Expose
        private BookingResponse response;

        public BookingResponse getResponse() {
            return response;
        }
    }
}
