/*
 * Gives the booking summary view model a way back into its activity. A call request first logs a
 * call event with the booking's order id, phone index and provider, but only when booking details
 * are loaded. It then records the number and index on the view model and hands them to
 * RestaurantCallHandler.
 */
package com.zomato.android.book.nitro.summary.view;

import com.zomato.android.book.models.BookingDetails;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.ui.call.RestaurantCallHandler;
import booking.summary.viewmodel.BookingSummaryViewModel;

/**
 * The booking summary screen as its view model's host: the summary's click handlers reach the
 * activity through it, and a call request dials the restaurant.
 */
public class NitroBookingSummaryActivityHost implements BookingSummaryViewModel.BookingSummaryHost {

    public final NitroBookingSummaryActivity activity;

    public NitroBookingSummaryActivityHost(NitroBookingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallRequested(String phoneNumber, int phoneIndex) {
        BookingDetails bDetails = activity.summaryViewModel.getBookingDetails();
        // With no booking details the event is skipped, but the call still goes ahead.
        if (bDetails != null) {
            AnalyticsTracker.track(AnalyticsEvent.builder().setEventName("Call_TableReservation").setVariable1("Call_Restaurant").setVariable2(bDetails.getOrderId()).setVariable3(String.valueOf(phoneIndex)).setVariable4(bDetails.getBookingProviderName()).setVariable5("booking_detail_page").setVariable6("callScreenTrFlow").build(), "");
        }
        // The call details are set before the handler runs, so the view model holds this call's
        // number and index.
        activity.summaryViewModel.callDetails = new BookingSummaryViewModel.CallDetails(phoneNumber, phoneIndex);
        new RestaurantCallHandler(activity, phoneNumber, phoneIndex).execute(null);
    }
}
