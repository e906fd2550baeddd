/*
 * Search screen that opens only for a user with an old access token and otherwise routes to login.
 * The base class hooks split setup: createBinding inflates the layout and keeps the binding,
 * createViewModel builds the search view model from the launching intent's extras and a
 * SelectionHandler, and initViews joins the two. Back presses first clear the search text before
 * closing the screen.
 */
package com.application.zomato.talnorio;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.ui.binding3.SearchListBindingBase;
import app.talnorio.search.TalnoRioSearchViewModel;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import app.bridge.AppUtils;
import app.ui.SpanTextUtils;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import com.application.zomato.R;

public class TalnoRioActivity extends BindingViewModelFragment {

    public SearchListBindingBase binding;
    public TalnoRioSearchViewModel viewModel;

    /**
     * The Target enum is stored as a Serializable extra under the "target" key.
     */
    public static Intent createIntent(Context context, Target target) {
                Intent intent = new Intent(context, TalnoRioActivity.class);
        intent.putExtra("target", target);
        return intent;
    }

    /**
     * Only opens the screen when an old access token exists; otherwise it sends the user to login,
     * tagged with "TalnoRioPage" as the source.
     */
    public static void start(Activity activity, Target target) {

        if (SpanTextUtils.hasOldAccessToken()) {
            activity.startActivity(createIntent(activity, target));

        }
        else
        {
           AppUtils.openLogin(false, activity, "TalnoRioPage");
        }
    }

    @Override
    public ViewDataBinding createBinding() {
        // binding is assigned here, before initViews and onBackPressed read it, so
        // createBinding has to run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_restaurant);
        ViewUtils.setRoundedBackground(binding.searchEditText,
                ResourceHelper.getColor3(R.color.color_background_new),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius));
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent or no extras the view model receives null.
        Bundle extras = (intent != null) ? intent.getExtras() : null;

        viewModel = new TalnoRioSearchViewModel(new SelectionHandler(this), extras);
        return viewModel;
    }

    @Override
    public void initViews() {
        // Uses both fields set by createBinding and createViewModel, so neither may still be null
        // here.
        binding.setViewModel(viewModel);
        setupToolbar("", true, 0, null);
    }

    @Override
    public void onBackPressed() {
        // Non-empty search text is cleared and the screen stays; with typed text one press clears
        // it and the next hides the keyboard and leaves.
        if (!TextUtils.isEmpty(binding.searchEditText.getText())) {
            this.binding.searchEditText.clearText();
        } else {
            KeyboardHelper.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    /**
     * Declares no methods, so handlers only carry the activity reference.
     */
    public interface TalnoRioCallback {

    }

    /** The screen's callback: a picked restaurant is handed on from this activity. */
    public static class SelectionHandler implements TalnoRioCallback {
        public final TalnoRioActivity activity;

        public SelectionHandler(TalnoRioActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Values passed to createIntent and start to pick the screen's target.
     */
    public enum Target {
        TARGET_PHOTOS,
        TARGET_REVIEW,
        TARGET_PHOTOS_RESULT
    }
}
