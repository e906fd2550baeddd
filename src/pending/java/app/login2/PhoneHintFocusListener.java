package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.ZCrashLogger;

/**
 * On first focus of the phone field, tries to show the Google phone-number hint picker.
 */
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
            // Once a hint is pending, the picker is not requested again, but the field tap is
            // still logged.
            if (!activity.phoneHintPending) {
                try {
                    activity.phoneHintShown = true;
                    HintRequest request;
                    HintRequest.Builder builder = new HintRequest.Builder();
                    CredentialPickerConfig.Builder pickerBuilder = new CredentialPickerConfig.Builder();
                    pickerBuilder.a = true;
                    builder.setHintPickerConfig(pickerBuilder.build());
                    builder.b = true;
                    builder.a = false;
                    request = builder.build();
                    f.j.b.f.b.a.e.a credentialsApi = f.j.b.f.b.a.a.g;
                    GoogleApiClient client = activity.googleApiClient;
                    // The picked number comes back in onActivityResult with request code 22.
                    activity.startIntentSenderForResult(((f.j.b.f.h.d.e) credentialsApi)
                            .a(client, request).getIntentSender(), 22, null, 0, 0, 0);
                    activity.getEventTracker().trackEventWithDetails("PhonePopOpened", "app_login", "", "");
                } catch (Exception e) {
                    phoneHolder.mobileInput.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
                    activity.showKeyboard(phoneHolder.mobileInput.getzEditTextFinalViewHolder().editText);
                    ZCrashLogger.d(e.getMessage());
                }
            }
            activity.getEventTracker().trackEvent("PhoneNumberFieldTapped");
        }
    }
}
