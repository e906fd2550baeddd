/*
 * Refresh action for the no-content view that BookingResultObserver shows when offline. It calls
 * AddBookingDetails.onBookClicked on the observer's screen, then hides the view as INVISIBLE so
 * the view keeps its layout space.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.click.ClickListener;

public class RefreshClickListener implements ClickListener{
    public final BookingResultObserver owner;
    public final NoContentView noContentView;

    public RefreshClickListener(BookingResultObserver owner, NoContentView noContentView) {
        this.owner = owner;
        this.noContentView = noContentView;
    }

    @Override
    public void onClick(View v) {
        AddBookingDetails.onBookClicked(owner.activity);
        noContentView.setVisibility(View.INVISIBLE);
    }
}
