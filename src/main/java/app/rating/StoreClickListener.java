/*
 * Handles the accept button of the store step that YesClickListener installs. It logs the choice,
 * opens the store page through a VIEW intent with a market URI, and sets the feedback flag. It
 * then dismisses the dialog whether or not the launch worked.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;

import app.location.LocationAnalytics;

public class StoreClickListener implements View.OnClickListener {
    public final RatingManager manager;

    public StoreClickListener(RatingManager ratingManager) {
        this.manager = ratingManager;

    }

    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingSecond(true, false, this.manager.triggerSource);
        RatingManager manager = this.manager;
        try {
            Context context = manager.getContext();
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.example.app")));
                // Set only after startActivity returns, so a failed launch leaves the flag unset
                // and the dialog may be offered again.
                manager.markFeedbackGiven();
            }
        } catch (ActivityNotFoundException e) {
            // No activity can open the store link; ignored
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        RatingManager.dismissDialog(this.manager);
    }
}
