/*
 * Feedback screen for gold ratings. It inflates a data-binding layout, builds a FeedbackViewModel
 * from the launching intent's extras and binds the two. As the view model's host, it reacts to a
 * submission by notifying the event bus, showing a toast and closing itself shortly after.
 * createIntent packs a GoldFeedbackConfig into the launching intent.
 */
package com.application.zomato.red.nitro.goldRating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.bridge.AppUtils;
import app.common.ActivityUtils;
import app.events.Event;
import app.events.EventBusImpl;
import app.location.EventKeys;
import app.red.goldrating.feedback.FeedbackViewModel;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import app.ui.binding3.NoContentProgressBinding;
import app.utils.ResourceHelper;
import androidx.databinding.DataBindingUtil;

public class GoldRatingActivity extends BindingViewModelFragment implements FeedbackViewModel.FeedbackHost {
    public FeedbackViewModel feedbackViewModel;
    public NoContentProgressBinding binding;

    @Override
    public ViewDataBinding createBinding() {
        NoContentProgressBinding noContentProgressBinding = (NoContentProgressBinding) DataBindingUtil.setContentView(this, R.layout.activity_gold_rating);
        this.binding = noContentProgressBinding;
        return noContentProgressBinding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // Extras stay null when there is no intent; the saved-state bundle passed in is not used.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        this.feedbackViewModel = new FeedbackViewModel(this, extras);
        return this.feedbackViewModel;
    }

    @Override
    public void initViews() {
        // Reads both fields, so createBinding and createViewModel must already have run.
        this.binding.setViewModel(this.feedbackViewModel);
    }

    public final void onFeedbackSubmitted(boolean success) {
        if (success) {
            // Listeners on the event bus learn of the submission through FEEDBACK_SUBMITTED, with
            // no payload.
            Event event = new Event(EventKeys.FEEDBACK_SUBMITTED, null);
            EventBusImpl.INSTANCE.publish(event);
            Toast.makeText(this, ResourceHelper.getString(R.string.toast_feedback_success), Toast.LENGTH_LONG).show();
        } else {
            AppUtils.showErrorToast(this);
        }
        // Close the screen shortly afterwards unless it is already going away
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after either outcome, so the error path closes the screen too.
                if (!ActivityUtils.isActivityInvalid(GoldRatingActivity.this)) {
                    GoldRatingActivity.this.finish();
                }
            }
        }, 300);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar("", true, 0, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the view model after the base class's own onDestroy.
        this.feedbackViewModel.onDestroy();
    }

    public static Intent createIntent(Context context, GoldFeedbackConfig config) {
        Bundle bundle = new Bundle();
        // The config travels as a Serializable extra under feedback_config, the bundle whose
        // extras createViewModel later reads.
        bundle.putSerializable("feedback_config", config);
        Intent intent = new Intent(context, GoldRatingActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
}
