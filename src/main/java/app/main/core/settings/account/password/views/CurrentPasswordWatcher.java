package app.main.core.settings.account.password.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.settings.account.password.views.ChangePasswordViews;

/**
 * Watches the change-password form's current password field: typing in it clears the error that the
 * submit check set on it.
 */
public class CurrentPasswordWatcher implements TextWatcher {

    public final ChangePasswordViews views;

    public CurrentPasswordWatcher(ChangePasswordViews views) {
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        views.currentPassword.setError("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
