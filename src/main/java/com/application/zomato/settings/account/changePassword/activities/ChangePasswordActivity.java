/*
 * Lets the user set or change a password. Accounts that AppUtils.isSocialLogin reports as social
 * get the "set password" title and no current-password field; all others get "change password" and
 * three fields. The submit listener checks the fields in order and flags the first one that fails.
 * On success it shows the shared dialog and either posts a form through Retrofit, with the reply
 * handled by ChangePasswordCallback, or runs the base class's timed progress when there is no
 * login type. onPause cancels any pending call and dismisses the dialog.
 */
package com.application.zomato.settings.account.changePassword.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.utils.ViewUtils;

import app.analytics.AnalyticsTracker;
import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import app.bridge.AppUtils;
import app.settings.account.password.api.ChangePasswordApi;
import app.settings.account.password.api.ChangePasswordResponse;
import app.settings.account.password.callbacks.ChangePasswordCallback;
import app.settings.account.password.views.ChangePasswordViews;
import app.main.core.settings.account.password.views.ConfirmPasswordWatcher;
import app.main.core.settings.account.password.views.CurrentPasswordWatcher;
import app.main.core.settings.account.password.views.NewPasswordWatcher;
import app.settings.base.activities.BaseDelayedActivity;
import okhttp3.FormBody;
import com.application.zomato.R;

public class ChangePasswordActivity extends BaseDelayedActivity {
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public String loginType;
    /**
     * Defaults to empty, so analytics gets a non-null value when the extra is absent.
     */
    public String triggerPage = "";
    public ChangePasswordViews passwordViews;
    /**
     * Kept in a field so onPause can cancel a request that is still in flight.
     */
    public retrofit2.Call<ChangePasswordResponse> passwordCall;

    @Override
    public int getDelayMillis() {
        // Delay in milliseconds for the base class's timed flow.
        return 2000;
    }

    @Override
    public void onDelayComplete() {
        // When the delay completes the screen closes; onTimeout only dismisses the dialog and
        // leaves the user on the form.
        dialog.dismiss();
        finish();
    }

    @Override
    public void onTimeout() {
        dialog.dismiss();
    }

    public String getScreenTitle() {
        // Both the header and the button text come from this, so a null loginType leaves both
        // blank.
        if (loginType == null) return "";
        return getString(AppUtils.isSocialLogin(loginType) ? R.string.set_password : R.string.change_password);
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        // With zero or one back-stack entry, back closes the activity. Otherwise the top entry's
        // fragment is looked up by the entry's name, removed with a slide-out animation, and the
        // stack is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 ||
                getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            String tag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, com.application.zomato.R.anim.slide_out_right);
            transaction.remove(fragment);
            transaction.commit();

            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("LOGIN_TYPE")) {
                loginType = extras.getString("LOGIN_TYPE");
            }

            if (extras.containsKey("trigger_page")) {
                triggerPage = getIntent().getStringExtra("trigger_page");
            }
        }

        setupToolbar("", true, 0, null);

        // The second argument becomes showFields, which is true for non-social logins and controls
        // the current-password container below.
        passwordViews = new ChangePasswordViews(findViewById(R.id.main_form), !AppUtils.isSocialLogin(loginType));

        PageHeaderData headerData = new PageHeaderData(getScreenTitle(), "");

        String btnText = getScreenTitle();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden current-password field counts as an empty old password.
                if (passwordViews.currentPassword.getVisibility() == View.VISIBLE) {
                    oldPassword = passwordViews.currentPassword.getText();
                } else {
                    oldPassword = "";
                }

                newPassword = passwordViews.newPassword.getText();
                confirmPassword = passwordViews.confirmPassword.getText();

                // Checks run in a fixed order and stop at the first failure, so each tap flags one
                // field. For example, with new and confirm both empty, only the new-password field
                // gets an error.
                Error error = Error.NO_ERROR;
                if (!AppUtils.isSocialLogin(loginType)) {
                    if (oldPassword == null || oldPassword.length() == 0) error = Error.OLD_PASSWORD_EMPTY;
                }

                if (error == Error.NO_ERROR) {
                    if (newPassword == null || newPassword.length() == 0) error = Error.NEW_PASSWORD_EMPTY;
                }

                if (error == Error.NO_ERROR) {
                    if (confirmPassword == null || confirmPassword.length() == 0) error = Error.CONFIRM_PASSWORD_EMPTY;
                }

                if (error == Error.NO_ERROR) {
                    // The comparison is exact and case-sensitive, so "abc" and "abc " count as a
                    // mismatch.
                    if (confirmPassword == null || !confirmPassword.equals(newPassword)) {
                        error = Error.CONFIRM_PASSWORD_MISMATCH;
                    }
                }

                if (error == Error.NO_ERROR) {
                    // Only the dialog's middle section stays visible while the request or timed
                    // progress runs.
                    dialog.topLayout.setVisibility(View.GONE);
                    dialog.middleLayout.setVisibility(View.VISIBLE);
                    dialog.bottomLayout.setVisibility(View.GONE);
                    dialog.show();
                    // With no login type no request is sent; the base class's timed progress runs
                    // instead.
                    if (loginType == null || loginType.isEmpty()) {
                        showTimedProgress();
                    } else {
                        // Actual api call
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("new_password", newPassword);
                        builder.add("repeat_password", confirmPassword);
                        // old_password is sent only for non-social logins, matching the field that
                        // is shown.
                        if (!AppUtils.isSocialLogin(loginType)) {
                            builder.add("old_password", oldPassword);
                        }

                        passwordCall = RetrofitHelper.createService(ChangePasswordApi.class).changePassword(builder.build(), NetworkUtils.getRequestParams());
                        // The callback holds this activity and handles the server's reply
                        // asynchronously.
                        passwordCall.enqueue(new ChangePasswordCallback(ChangePasswordActivity.this));
                    }
                } else {
                    switch (error) {
                        case OLD_PASSWORD_EMPTY:
                            passwordViews.currentPassword.setError(ResourceHelper.getString(R.string.current_password_error));
                            break;
                        case NEW_PASSWORD_EMPTY:
                            passwordViews.newPassword.setError(ResourceHelper.getString(R.string.new_password_error));
                            break;
                        case CONFIRM_PASSWORD_EMPTY:
                            passwordViews.confirmPassword.setError(ResourceHelper.getString(R.string.confirm_new_password_error));
                            break;
                        case CONFIRM_PASSWORD_MISMATCH:
                            passwordViews.confirmPassword.setError(ResourceHelper.getString(R.string.passwords_dont_match));
                            // Along with the mismatch message on the confirm field, an empty error
                            // is also set on the new-password field.
                            passwordViews.newPassword.setError("");
                            break;
                    }
                }
            }
        };

        // The current password field is only shown for non-social logins
        if (!passwordViews.showFields) {
            passwordViews.rootView.findViewById(R.id.et_old_password_container).setVisibility(View.GONE);
        }
        passwordViews.passwordHeader.bindPageHeaderData(headerData);
        passwordViews.submitButton.setButtonPrimaryText(btnText);
        passwordViews.submitButton.setOnClickListener(onClickListener);
        passwordViews.currentPassword.setTextWatcher(new CurrentPasswordWatcher(passwordViews));
        passwordViews.newPassword.setTextWatcher(new NewPasswordWatcher(passwordViews));
        passwordViews.confirmPassword.setTextWatcher(new ConfirmPasswordWatcher(passwordViews));

        AnalyticsTracker.trackEvent("Account settings change email",triggerPage, "", "", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending request is cancelled when the screen pauses, and the dialog is dismissed
        // whether or not a call was made.
        if (passwordCall != null) passwordCall.cancel();
        dialog.dismiss();
    }

    /**
     * NO_ERROR means validation passed; every other value names the single field that gets an
     * error message.
     */
    public enum Error {
        NO_ERROR,
        OLD_PASSWORD_EMPTY,
        NEW_PASSWORD_EMPTY,
        CONFIRM_PASSWORD_EMPTY,
        CONFIRM_PASSWORD_MISMATCH
    }
}
