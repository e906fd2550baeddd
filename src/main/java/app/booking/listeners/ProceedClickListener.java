/*
 * Proceed action that always starts phone verification on the AddBookingDetails screen, without
 * the form validation or phone checks that ContinueClickListener applies.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.AddBookingDetails;

public class ProceedClickListener implements View.OnClickListener{
    public final AddBookingDetails activity;

    public ProceedClickListener(AddBookingDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int requestCode = AddBookingDetails.requestCode;
        activity.startPhoneVerification();
    }
}
