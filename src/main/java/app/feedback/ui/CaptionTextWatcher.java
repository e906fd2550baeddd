package app.feedback.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.feedback.FeedbackPage;

/**
 * Keeps the feedback page's submit button in step with the typed text: clickable and in the
 * strong colour once the text holds more than whitespace, else not clickable and faded, as the
 * page sets it up at first.
 */
public class CaptionTextWatcher implements TextWatcher {
    public final FeedbackPage feedbackPage;

    public CaptionTextWatcher(FeedbackPage feedbackPage) {
        this.feedbackPage = feedbackPage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString().trim())) {
            feedbackPage.binding.actionButton.setClickable(false);
            feedbackPage.binding.actionButton.setButtonColor(ResourceHelper.getColor3(R.color.sushi_red_50));
        } else {
            feedbackPage.binding.actionButton.setClickable(true);
            feedbackPage.binding.actionButton.setButtonColor(ResourceHelper.getColor3(R.color.sushi_red_500));
        }
    }
}
