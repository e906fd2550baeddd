/*
 * Retry action for the no-content view that BookingResultObserver shows after a failure while
 * online. It behaves exactly like RefreshClickListener, calling onBookClicked on the observer's
 * screen and then making the view INVISIBLE.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.click.ClickListener;

public class RetryClickListener implements ClickListener{
    public final BookingResultObserver owner;
    public final NoContentView noContentView;

    public RetryClickListener(BookingResultObserver owner, NoContentView noContentView) {
        this.owner = owner;
        this.noContentView = noContentView;
    }

    @Override
    public void onClick(View v) {
        AddBookingDetails.onBookClicked(owner.activity);
        noContentView.setVisibility(View.INVISIBLE);
    }
}
