/*
 * Handles the feedback submit tap by checking the text, showing a loading state and, when the
 * device is online, sending the text with device info and the page's feedback type through
 * FeedbackService. The request is enqueued asynchronously, and FeedbackCallback reports the result
 * back on the same FeedbackPage. When the device is offline, showSubmitStatus is called and no
 * request is made.
 */
package app.feedback.ui;

import android.text.TextUtils;
import android.view.View;

import app.config.token.NetworkUtils;
import app.feedback.api.FeedbackService;
import com.application.zomato.feedback.FeedbackPage;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.lib.molecules.ZTextInputField;

public class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackPage feedbackPage;
    public final ZTextInputField inputField;

    public FeedbackSubmitListener(FeedbackPage feedbackPage, ZTextInputField inputField) {
        this.feedbackPage = feedbackPage;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View view) {
        // Text made only of spaces trims to empty, so a tap with "   " does nothing, not even show
        // loading.
        if (!TextUtils.isEmpty(this.inputField.getInputText().toString().trim())) {
            FeedbackPage feedbackPage = this.feedbackPage;
            // Loading is shown before the network check, so both the online and offline paths
            // start from the loading state.
            feedbackPage.viewHolder.progressBar.setVisibility(View.VISIBLE);
            feedbackPage.viewHolder.setLoading(true);
            if (NetworkUtils.isNetworkAvailable(feedbackPage.context)) {
                // Checks the page binding's text field instead of the inputField passed in; if
                // that field is blank, the method returns without sending anything.
                if (!feedbackPage.binding.textInputField.getInputText().toString().equals("") && feedbackPage.binding.textInputField.getInputText().toString().trim().length() > 0) {
                    String feedbackText = feedbackPage.binding.textInputField.getInputText().toString();
                    // An empty feedbackType is sent as null, not as an empty string.
                    String feedbackType = !TextUtils.isEmpty(feedbackPage.feedbackType) ? feedbackPage.feedbackType : null;
                    RetrofitHelper.createService(FeedbackService.class).submitFeedback(feedbackText, feedbackPage.app.getDeviceInfo(feedbackPage.context), feedbackType).enqueue(new FeedbackCallback(feedbackPage));
                    return;
                }
                return;
            }
            feedbackPage.showSubmitStatus();
        }
    }
}
