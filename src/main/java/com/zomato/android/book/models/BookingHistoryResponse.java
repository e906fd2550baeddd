/*
 * Models a page of past bookings parsed from JSON: Gson fills a list of
 * BookingDetails.BookingContainer wrappers plus the has_more and polling values. getBookings and
 * setBookings convert between that wrapped list and a plain list of BookingDetails. The wrapped
 * list is the stored state, and the plain list is rebuilt from it on each read.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingHistoryResponse implements Serializable {

    @SerializedName("bookings")
    @Expose
    private ArrayList<BookingDetails.BookingContainer> bookingsContainer = new ArrayList<>();

    @SerializedName("has_more")
    @Expose
    private int hasMore;

    @SerializedName("continue_polling")
    @Expose
    public int continuePolling;

    /**
     * An int here, while BookingDetails reads the same key into a long.
     */
    @SerializedName("polling_frequency")
    @Expose
    public int pollingFrequency;

    /**
     * Scratch result of getBookings, replaced on every call that finds bookings.
     */
    private ArrayList<BookingDetails> listBookingDetails;

    public ArrayList<BookingDetails> getBookings() {

        // A null or empty wrapped list gives null, not an empty list.
        if (bookingsContainer != null && !bookingsContainer.isEmpty()) {

            listBookingDetails = new ArrayList<>(bookingsContainer.size());

            for (int i = 0; i < bookingsContainer.size(); i++) {
                // Skips null wrappers and wrappers without details, so setBookings([a, null, b])
                // reads back as [a, b].
                if (bookingsContainer.get(i) != null && bookingsContainer.get(i).getBookingDetails() != null) {
                    listBookingDetails.add(bookingsContainer.get(i).getBookingDetails());
                }
            }
            return listBookingDetails;
        } else {
            return null;
        }

    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public int getHasMore() {
        return hasMore;
    }

    public int getPollingFrequency() {
        return pollingFrequency;
    }

    public void setBookings(ArrayList<BookingDetails> listBookingDetails) {

        // Null clears the wrapped list; an empty list stores an empty one, which getBookings then
        // reports as null.
        if (listBookingDetails == null) {
            bookingsContainer = null;
        } else {
            ArrayList<BookingDetails.BookingContainer> listBookingContainer = new ArrayList<>(listBookingDetails.size());
            BookingDetails.BookingContainer bookingContainer;
            for (BookingDetails b : listBookingDetails) {
                bookingContainer = new BookingDetails.BookingContainer();
                bookingContainer.setBookingDetails(b);
                listBookingContainer.add(bookingContainer);
            }
            bookingsContainer = listBookingContainer;
        }
    }

}
