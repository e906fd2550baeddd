/*
 * Shows a feedback form screen with a page header, a multi-line text input, a submit button and a
 * contact card. onCreate reads a trigger page, a feedback type and a numeric mode from the
 * launching intent, then wires helper classes that receive this activity: CaptionTextWatcher on
 * the input, FeedbackSubmitListener on the button and ChatButtonListener on the card.
 * showSubmitStatus hides the progress overlay and toasts a message that depends only on current
 * connectivity. createIntent builds the intent carrying the mode extra that onCreate reads.
 */
package com.application.zomato.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;

import app.analytics.AnalyticsTracker;
import app.config.token.NetworkUtils;
import com.application.zomato.app.ZomatoApp;
import app.feedback.ui.CaptionTextWatcher;
import app.feedback.ui.ChatButtonListener;
import app.feedback.ui.FeedbackSubmitListener;
import app.snippet.style.ProgressStateHelper;
import app.ui.base.ToolbarActivity;
import app.ui.binding2.FormScreenBinding;
import app.utils.ResourceHelper;
import ui.pageheader.PageHeaderViewModel;

public class FeedbackPage extends ToolbarActivity {
    public static final int DEFAULT_TYPE;
    public final Context context = this;
    /**
     * Mode 2 is the default, and only mode 2 logs the page-load event in onCreate.
     */
    public int feedbackMode = 2;
    public FormScreenBinding binding;
    public ZomatoApp app;
    public String triggerPage;
    public String feedbackType;
    /**
     * Created as the last step of onCreate, so showSubmitStatus must not run before onCreate has
     * finished.
     */
    public ProgressStateHelper viewHolder;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Stores the int mode under FEEDBACK_TYPE_EXTRA, the key read by onCreate's switch; the
     * trigger_page and FEEDBACK_TYPE string extras must be added by the caller.
     */
    public static Intent createIntent(Context context, int feedbackType) {
        Intent intent = new Intent(context, FeedbackPage.class);
        intent.putExtra("FEEDBACK_TYPE_EXTRA", feedbackType);
        return intent;
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showSubmitStatus() {
        // Hides the progress overlay's root view and re-enables the helper; the no-network or
        // success toast is chosen by checking connectivity at this moment.
        viewHolder.rootView.setVisibility(View.GONE);
        viewHolder.setAsDisabled(false);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(ResourceHelper.getString2(R.string.no_network_detected_feedback));
        } else {
            showToast(ResourceHelper.getString2(R.string.feedback_submit_success));
        }
    }

    public void goBack(View view) { onBackPressed(); }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling so it does not stay open when
        // the screen is left.
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_page_ui_kit);
        setupToolbar("", true, 0, null);
        app = (ZomatoApp) getApplicationContext();

        Intent intent = getIntent();
        // Without an intent or extras, triggerPage and feedbackType stay null and feedbackMode
        // stays 2.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("trigger_page")) {
                triggerPage = intent.getStringExtra("trigger_page");
            }
            if (intent.getExtras().containsKey("FEEDBACK_TYPE")) {
                feedbackType = intent.getStringExtra("FEEDBACK_TYPE");
            }
            // A missing extra reads as 2, and values other than 1 or 2 match no case, so
            // feedbackMode keeps its initial 2.
            switch (intent.getIntExtra("FEEDBACK_TYPE_EXTRA", 2)) {
                case 1:
                    feedbackMode = 1;
                    break;
                case 2:
                    feedbackMode = 2;
                    break;
            }
        }

        // triggerPage may still be null here when the intent had no trigger_page extra.
        if (feedbackMode == 2)
            AnalyticsTracker.trackEvent("Feedback_pageload", triggerPage, "", "", "passive");

        binding.setViewModel(new PageHeaderViewModel(ResourceHelper.getString2(R.string.talk_to_local_foods_team_heading),
                ResourceHelper.getString2(R.string.give_feedback_sub_heading), null));

        ZTextInputField textInputField = binding.textInputField;
        textInputField.setMaxLines(10);
        textInputField.setTextWatcher(new CaptionTextWatcher(this));
        //initial disabled state for action button
        if (TextUtils.isEmpty(textInputField.getInputText().toString().trim())) {
            binding.actionButton.setClickable(false);
            binding.actionButton.setButtonColor(ResourceHelper.getColor3(R.color.sushi_red_50));
        } else {
            binding.actionButton.setClickable(true);
            binding.actionButton.setButtonColor(ResourceHelper.getColor3(R.color.sushi_red_500));
        }
        binding.actionButton.setOnClickListener(new FeedbackSubmitListener(this, textInputField));

        TextData subtitle2Data = new TextData(ResourceHelper.getString2(R.string.feedback_snippet_subtitle));
        // The subtitle uses the red 500 color token, the same shade as the enabled button.
        final Double zero = 0d;
        subtitle2Data.setColor(new ColorData("red", "500", null, null, zero, zero));

        binding.imageTextSnippet.setRadius(ResourceHelper.getDimension2(R.dimen.corner_radius_large));
        binding.imageTextSnippet.setElevation(ResourceHelper.getDimension2(R.dimen.sushi_spacing_base));
        // The type-33 snippet gets a heading, an image, the contact-us label and the red subtitle;
        // every other slot is null and the boolean is false.
        binding.imageTextSnippet.setData(new ImageTextSnippetDataType33(
                new TextData(ResourceHelper.getString2(R.string.need_quicker_resolution_heading)),
                null,
                new ImageData("https://images.example/data/o2_assets/2fde4f409901b74bdb9828716a0608cc1605779868.png"),
                null,
                null,
                new TextData(ResourceHelper.getString2(R.string.contact_us)),
                subtitle2Data,
                null,
                null,
                null,
                false,
                null));

        binding.imageTextSnippet.setOnClickListener(new ChatButtonListener(this));

        View root = findViewById(R.id.progress_layout);
        viewHolder = new ProgressStateHelper(root);
    }
}
