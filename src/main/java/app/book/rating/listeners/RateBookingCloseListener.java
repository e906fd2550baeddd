/*
 * Click handler that opens a MinoZaUrls address through ActivityUtils.openUrl, using the activity
 * given at construction as context and null for the last argument.
 */
package app.book.rating.listeners;

import android.view.View;

import app.common.ActivityUtils;
import app.minoza.MinoZaUrls;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

public class RateBookingCloseListener implements View.OnClickListener {
    public final RateBookingActivity activity;

    public RateBookingCloseListener(RateBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.openUrl(activity, MinoZaUrls.getUrl(""), null);
    }
}
