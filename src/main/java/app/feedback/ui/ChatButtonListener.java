/*
 * Handles a tap on the feedback chat button by opening a fixed deep link from the feedback page's
 * context and then logging an analytics event.
 */
package app.feedback.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.common.ActivityUtils;
import com.application.zomato.feedback.FeedbackPage;

public final class ChatButtonListener implements View.OnClickListener {
    public final FeedbackPage feedbackPage;

    @Override
    public final void onClick(View view) {
        // Runs on every tap, with no check on whether the link opened; the analytics event is sent
        // afterwards either way.
        ActivityUtils.openDeepLink(this.feedbackPage.context, "example://chat.example?service_type=elivery", null);
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "AppFeedbackChatTapped";
        AnalyticsTracker.trackEvent(builder.build(), "");
    }

    public ChatButtonListener(FeedbackPage feedbackPage) {
        this.feedbackPage = feedbackPage;
    }
}
