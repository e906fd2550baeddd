/*
 * Retry action on the booking history no-content view. When the network is available it starts a
 * new history load and hides the view. With no network the tap does nothing, and the view stays
 * for another try.
 */
package app.booking.listeners;

import android.view.View;

import app.config.token.NetworkUtils;

import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.click.ClickListener;

public class BookingHistoryRetryListener implements ClickListener {
    public final BookingHistoryActivity activity;
    public final NoContentView noContentView;

    public BookingHistoryRetryListener(BookingHistoryActivity activity, NoContentView noContentView) {
        this.activity = activity;
        this.noContentView = noContentView;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.loadBookingHistory();
            noContentView.setVisibility(View.GONE);
        }
    }
}
