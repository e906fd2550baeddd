/*
 * Turns the first rating question into the store step when the user answers yes. It logs the
 * answer, rewrites the message and both button labels on the open dialog, and points the buttons
 * at StoreClickListener and StoreDismissListener. It mirrors NoClickListener and differs only in
 * the message text and the second-step listeners.
 */
package app.rating;

import android.content.Context;
import android.view.View;

import app.location.LocationAnalytics;
import com.application.zomato.R;

public class YesClickListener implements View.OnClickListener {
    public final RatingManager manager;

    public YesClickListener(RatingManager ratingManager) {
        this.manager = ratingManager;
    }

    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingFirst(true, this.manager.triggerSource);
        RatingManager manager = this.manager;
        Context context = manager.getContext();
        // A click after dismissDialog has run, or after the context is collected, finds nothing to
        // update and returns.
        if (context == null || manager.dialog == null) {
            return;
        }
        if (manager.messageText != null) {
            manager.messageText.setText(context.getResources().getString(R.string.base_app_rating_manager_rate_us));
        }
        if (manager.yesButton != null) {
            manager.yesButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_ok_sure));
            manager.yesButton.setOnClickListener(new StoreClickListener(manager));
        }
        if (manager.noButton != null) {
            manager.noButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_now));
            manager.noButton.setOnClickListener(new StoreDismissListener(manager));
        }
        if (!manager.dialog.isShowing()) {
            manager.dialog.show();
        }

    }
}
