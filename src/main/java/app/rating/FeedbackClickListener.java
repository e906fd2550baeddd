/*
 * Handles the accept button of the second rating step, which NoClickListener installs after a
 * first "no". It logs the choice and, while the manager's context is alive, opens the feedback
 * screen and sets the feedback flag that showRatingDialog checks.
 */
package app.rating;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.application.zomato.feedback.FeedbackPage;

import app.location.LocationAnalytics;

public class FeedbackClickListener implements View.OnClickListener {
    public final RatingManager manager;

    public FeedbackClickListener(RatingManager ratingManager) {
        this.manager = ratingManager;
    }

    @Override
    public void onClick(View view) {
        LocationAnalytics.trackTwoStepRatingSecond(true, true, this.manager.triggerSource);
        RatingManager manager = this.manager;
        Context context = manager.getContext();
        if (context != null) {
            Intent intent = new Intent(context, FeedbackPage.class);
            intent.putExtra("trigger_page", "app_rating_manager");
            context.startActivity(FeedbackPage.createIntent(context, 2));
            manager.markFeedbackGiven();
        }
        // Runs even when the context is gone; in that case dismissDialog itself changes nothing.
        RatingManager.dismissDialog(this.manager);
    }
}
