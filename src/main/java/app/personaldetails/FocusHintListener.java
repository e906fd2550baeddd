/*
 * Opens the Google credentials phone-number hint picker when the phone field gains focus while the
 * fragment's credentialHintShown flag is false. It uses the fragment's googleApiClient and starts
 * the picker through the fragment's activity with request code 22, so the chosen hint returns to
 * that activity's result handling. If building or launching the picker fails, it falls back to the
 * regular soft keyboard.
 */
package app.personaldetails;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.utils.KeyboardHelper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment;
import com.zomato.commons.logging.ZCrashLogger;

import java.util.Objects;

public final class FocusHintListener implements View.OnFocusChangeListener {
    public final PersonalDetailsFragment fragment;
    public final EditText phoneField;

    @Override
    public final void onFocusChange(View v, boolean hasFocusParam) {
        PersonalDetailsFragment fragment = this.fragment;
        EditText editText = this.phoneField;
        Objects.requireNonNull(fragment);
        // Losing focus, or a hint already shown, leaves the field untouched.
        if (hasFocusParam && !fragment.credentialHintShown) {
            try {
                ComponentActivity activity = fragment.getActivity();
                HintRequest.Builder requestBuilder = new HintRequest.Builder();
                CredentialPickerConfig.Builder pickerConfigBuilder = new CredentialPickerConfig.Builder();
                // The picker offers an add-account button and asks only for phone numbers, with
                // email identifiers turned off.
                pickerConfigBuilder.setShowAddAccountButton(true);
                requestBuilder.setHintPickerConfig(pickerConfigBuilder.build());
                requestBuilder.setPhoneNumberIdentifierSupported(true);
                requestBuilder.setEmailAddressIdentifierSupported(false);
                HintRequest request = requestBuilder.build();
                CredentialsApi credentialsApi = Auth.CredentialsApi;
                GoogleApiClient apiClient = fragment.googleApiClient;
                // Request code 22 with no fill-in intent and zero flags; a null activity or a
                // launch error both end up in the catch block.
                activity.startIntentSenderForResult(credentialsApi.getHintPickerIntent(apiClient, request).getIntentSender(), 22, (Intent) null, 0, 0, 0);
            } catch (Exception e) {
                // On failure the field may show the soft keyboard on focus again, and the keyboard
                // is toggled only if the activity exists and is not finishing, before the message
                // is logged.
                editText.setShowSoftInputOnFocus(true);
                if (!(fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
                    KeyboardHelper.toggleKeyboard(fragment.getActivity());
                }
                ZCrashLogger.logMessage(e.getMessage());
            }
        }
    }

    public FocusHintListener(PersonalDetailsFragment fragment2, EditText editText) {
        this.fragment = fragment2;
        this.phoneField = editText;
    }
}
