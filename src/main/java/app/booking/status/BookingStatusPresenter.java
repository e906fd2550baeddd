/*
 * Holds one booking's state for the summary screen and drives its refresh cycle.
 * loadBookingDetails fetches the details, stores them with their restaurant, notifies the target
 * and starts polling. Each poll queries booking history, and BookingHistoryCallback calls
 * startPolling again, so polling is a chain of one-shot timer tasks. bookingDetails must be set
 * before startPolling or any flag getter runs.
 */
package app.booking.status;

import android.os.Bundle;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.booking.api.BookingApi;
import booking.fetch.BookingDetailsFetcher;
import app.config.token.NetworkUtils;
import app.ui.action.ActionData2;
import app.listeners.BookingDetailsListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BookingStatusPresenter extends ActionData2<ActionData2.ActionCallback> {

    public RestaurantCompact restaurant;
    public BookingDetails bookingDetails;
    public String bookingId;
    public BookingDetailsFetcher cancelRequest;
    /**
     * Chooses the fetch variant. The default empty string matches neither MEDIO nor MEZZO, so no
     * fetch starts until the mode is set.
     */
    public String mode = "";
    public Timer pollingTimer = null;
    public TimerTask pollingTask = null;

    public BookingStatusPresenter(Bundle bundle, ActionCallback callback) {
        this.extras = bundle;
        this.target = callback;
    }

    public int getRestaurantId() {
        return restaurant.getId();
    }

    public String getRestaurantPhone() {
        return restaurant.getPhone();
    }

    public final void startPolling() {
        // Polling continues only while the server reports continuePolling as 1. Any other value
        // tears down the timer.
        if (bookingDetails.getContinuePolling() == 1) {
            pollingTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread. The request is enqueued
                    // asynchronously, and BookingHistoryCallback handles the reply.
                    final BookingApi bookingApi = RetrofitHelper.createZomatoService(BookingApi.class);
                    bookingApi.getBookingHistory(bookingId, NetworkUtils.getDefaultParams()).enqueue(new BookingHistoryCallback(BookingStatusPresenter.this));
                }
            };

            // One Timer is reused across polls and is created again lazily after it has been
            // cancelled.
            if (pollingTimer == null) {
                pollingTimer = new Timer();
            }

            // Each call schedules a single run after pollingFrequency seconds, for example 30
            // gives a 30000 ms delay. The next run exists only if that poll's callback calls back
            // in.
            pollingTimer.schedule(pollingTask, TimeUnit.SECONDS.toMillis(bookingDetails.getPollingFrequency()));
        } else {
            if (pollingTimer != null) {
                pollingTimer.cancel();
                pollingTimer.purge();
                pollingTimer = null;
            }

            if (pollingTask != null) {
                pollingTask = null;
            }
        }
    }

    public final int getModifiedFlagValue() {
        String flag = bookingDetails.getModifiedFlag();
        try {
            // A null or non-numeric flag gives -1 after logging. For example, "2" gives 2 and "x"
            // gives -1.
            return Integer.parseInt(flag);
        } catch (NumberFormatException e) {
            ZCrashLogger.logException(e);
        }
        return -1;
    }

    public boolean isModifiable() {
        return bookingDetails.getModifiable() == 1;
    }

    public boolean isCancellable() {
        return bookingDetails.getCancellable() == 1;
    }

    public void loadBookingDetails() {
        cancelRequest = new BookingDetailsFetcher();

        String key = bookingId;

        BookingDetailsListener receiver = new BookingDetailsListener() {
            @Override
            public void onResult(Object object) {
                bookingDetails = (BookingDetails) object;
                restaurant = bookingDetails.getRestaurant();
                if (target != null) {
                    target.onClick2();
                }
                startPolling();
            }
        };

        cancelRequest.source = key;
        cancelRequest.listener = receiver;
        cancelRequest.callback = target;

        // Matching ignores case. MEDIO fetches the medio variant, MEZZO fetches the default one,
        // and any other mode fetches nothing.
        if (mode.equalsIgnoreCase("MEDIO")) {
            cancelRequest.fetchDetails("medio");
        } else if (mode.equalsIgnoreCase("MEZZO")) {
            cancelRequest.fetchDetails("");
        }
    }
}
