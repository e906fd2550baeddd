/*
 * On the first focus of the phone field it opens Google's phone-number hint picker, and it tracks
 * every focus gain. The activity's phoneHintShown flag is shared state that limits the picker to
 * one try per activity.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.ZCrashLogger;

public final class PhoneHintFocusListener implements View.OnFocusChangeListener {
    public final ZomatoActivity activity;
    public final LoginViewHolder phoneHolder;

    public PhoneHintFocusListener(ZomatoActivity activity, LoginViewHolder phoneViewHolder) {
        this.activity = activity;
        this.phoneHolder = phoneViewHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!activity.phoneHintShown) {
                try {
                    // Set before the request is built, so even a failed launch is not retried on
                    // later focus.
                    activity.phoneHintShown = true;
                    HintRequest request;
                    HintRequest.Builder builder = new HintRequest.Builder();
                    CredentialPickerConfig.Builder pickerBuilder = new CredentialPickerConfig.Builder();
                    pickerBuilder.setShowAddAccountButton(true);
                    builder.setHintPickerConfig(pickerBuilder.build());
                    // Asks for phone numbers only, not email addresses, and shows an add-account
                    // button in the picker.
                    builder.setPhoneNumberIdentifierSupported(true);
                    builder.setEmailAddressIdentifierSupported(false);
                    request = builder.build();
                    GoogleApiClient client = activity.googleApiClient;
                    // The picked number comes back to the activity under request code 22.
                    activity.startIntentSenderForResult(Auth.CredentialsApi
                            .getHintPickerIntent(client, request).getIntentSender(), 22, null, 0, 0, 0);
                    activity.getEventTracker().trackEventWithDetails("PhonePopOpened", "app_login", "", "");
                } catch (Exception e) {
                    // If the picker cannot start, the soft keyboard is allowed back on focus and
                    // the field is focused so the user can type; the error is only logged.
                    phoneHolder.mobileInput.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
                    activity.focusEditText(phoneHolder.mobileInput.getzEditTextFinalViewHolder().editText);
                    ZCrashLogger.logMessage(e.getMessage());
                }
            }
            activity.getEventTracker().trackEvent("PhoneNumberFieldTapped");
        }
    }
}
