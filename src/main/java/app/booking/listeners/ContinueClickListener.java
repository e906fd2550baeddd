/*
 * Continue action of the booking details form, which does nothing unless validateForm passes. The
 * details are then saved and the screen finished only when the phone number is unchanged and
 * either phoneVerificationRequired is "0" or isPhoneVerified is set. Any other case starts phone
 * verification.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.AddBookingDetails;

public class ContinueClickListener implements View.OnClickListener {
    public final AddBookingDetails activity;

    public ContinueClickListener(AddBookingDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int requestCode = AddBookingDetails.requestCode;
        if (activity.validateForm()) {
            // The typed number is compared with the stored phone ignoring case, and any difference
            // forces verification.
            boolean phoneDiff = !(activity.phoneField.getText().equalsIgnoreCase(activity.phone));
            if (activity.phoneVerificationRequired.equals("0") && !phoneDiff) {
                activity.saveUserDetailsAndFinish();
            } else {
                if (activity.isPhoneVerified && !phoneDiff) {
                    activity.saveUserDetailsAndFinish();
                } else {
                    activity.startPhoneVerification();
                }
            }
        }
    }
}
