/*
 * Handles the result of the feedback submit request started by FeedbackSubmitListener and reports
 * the outcome on the owning FeedbackPage. Only an HTTP success whose body status equals 1 counts
 * as submitted: a toast is shown, the event is logged, and the page closes. Every other response
 * and any network failure calls showSubmitStatus, and failures are also sent to the crash logger.
 */
package app.feedback.ui;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.network.callback.BaseApiCallback;
import app.review.tag.model.FeedbackResponse;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.feedback.FeedbackPage;
import com.zomato.commons.logging.ZCrashLogger;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackCallback extends BaseApiCallback<FeedbackResponse> {
    public final FeedbackPage feedbackPage;

    public FeedbackCallback(FeedbackPage feedbackPage) {
        this.feedbackPage = feedbackPage;
    }

    @Override
    public void onFailureImpl(Call<FeedbackResponse> call, Throwable throwable) {
        FeedbackPage feedbackPage = this.feedbackPage;
        int i = FeedbackPage.DEFAULT_TYPE;
        feedbackPage.showSubmitStatus();
        ZCrashLogger.logException(throwable);
    }

    @Override
    public void onResponseImpl(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
        if (response.isSuccessful()) {
            // Both checks must pass: an HTTP 200 with body status 0 takes the showSubmitStatus
            // branch below, as does any non-success HTTP code.
            if (response.body().getResponse().getStatus().intValue() == 1) {
                FeedbackPage feedbackPage = this.feedbackPage;
                String message = ResourceHelper.getString(R.string.feedback_success);
                int i = FeedbackPage.DEFAULT_TYPE;
                feedbackPage.showToast(message);
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "AppFeedbackSubmitted";
                AnalyticsTracker.trackEvent(builder.build(), "");
                // Runs last, after the toast and the analytics event, so both happen before the
                // page leaves.
                this.feedbackPage.goBack(null);
                return;
            }
            FeedbackPage feedbackPage2 = this.feedbackPage;
            int i2 = FeedbackPage.DEFAULT_TYPE;
            feedbackPage2.showSubmitStatus();
            return;
        }
        FeedbackPage feedbackPage3 = this.feedbackPage;
        int i3 = FeedbackPage.DEFAULT_TYPE;
        feedbackPage3.showSubmitStatus();
    }
}
