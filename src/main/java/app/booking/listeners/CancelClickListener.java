/*
 * Click handler that calls AddBookingDetails.onBookClicked for its screen, the same static call
 * the refresh and retry listeners make.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.AddBookingDetails;

public class CancelClickListener implements View.OnClickListener{
    public final AddBookingDetails activity;

    public CancelClickListener(AddBookingDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddBookingDetails.onBookClicked(activity);
    }
}
