/*
 * Drives CheckPhoneVerificationFragment's progress container, toasts and host activity from the
 * Resource of a check-phone-verification request. Ordinal 2 shows the progress container only when
 * no code was entered or the OTP was auto-filled. Ordinal 0 hides it and, under that same
 * condition, toasts the response message (or a phone_verified default), reports the number to
 * PersonalDetailsActivity and hides the keyboard. Ordinal 1 and a null resource toast an error and
 * hide the container.
 */
package app.order.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.commons.network.Resource;

import app.location.CurrencyFormatter;
import app.phoneverification.model.CheckPhoneVerificationResponse;
import app.utils.ResourceHelper;

public final class PhoneVerifiedObserver implements Observer<Resource<CheckPhoneVerificationResponse>> {
    public final CheckPhoneVerificationFragment fragment;

    @Override
    public final void onChanged(Resource<CheckPhoneVerificationResponse> resource) {
        if (resource != null) {
            int ordinal = resource.getStatus().ordinal();
            boolean codeMissing = false;
            if (ordinal == 0) {
                CheckPhoneVerificationResponse response = resource.getData();
                // Visibility 8 is View.GONE, and 0 further down is View.VISIBLE.
                this.fragment.rootView.findViewById(R.id.progress_bar_container).setVisibility(8);
                if (response != null) {
                    // A code counts only if it is non-empty and has at least one non-blank
                    // character after trim. For example, "  " counts as no code, while " 4" counts
                    // as a code.
                    boolean hasCode = !TextUtils.isEmpty(this.fragment.verificationCode) && this.fragment.verificationCode.trim().length() >= 1;
                    // A hand-typed code that was not auto-filled skips the toast and activity
                    // callback entirely, even on a non-null response.
                    if (!hasCode || this.fragment.otpAutoFilled) {
                        String message = response.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = ResourceHelper.getString2(R.string.phone_verified);
                        }
                        Toast.makeText(this.fragment.activity, message, Toast.LENGTH_LONG).show();
                        ((PersonalDetailsActivity) this.fragment.activity).onPhoneVerified(this.fragment.phoneNumber, this.fragment.countryId);
                        CurrencyFormatter.hideKeyboard(this.fragment.activity);
                    }
                }
            } else if (ordinal == 1) {
                CheckPhoneVerificationResponse response = resource.getData();
                String message = ResourceHelper.getString2(R.string.error_try_again);
                if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    message = response.getMessage();
                }
                Toast.makeText(this.fragment.activity, message, Toast.LENGTH_LONG).show();
                this.fragment.rootView.findViewById(R.id.progress_bar_container).setVisibility(8);
            } else if (ordinal == 2) {
                // Mirrors the hasCode test above, so the progress container appears under the same
                // condition the ordinal 0 branch acts on.
                if (TextUtils.isEmpty(this.fragment.verificationCode) || this.fragment.verificationCode.trim().length() < 1) {
                    codeMissing = true;
                }
                if (codeMissing || this.fragment.otpAutoFilled) {
                    this.fragment.rootView.findViewById(R.id.progress_bar_container).setVisibility(0);
                }
            }
        } else {
            Toast.makeText(this.fragment.activity, ResourceHelper.getString2(R.string.error_try_again), Toast.LENGTH_LONG).show();
            this.fragment.rootView.findViewById(R.id.progress_bar_container).setVisibility(8);
        }
    }

    public PhoneVerifiedObserver(CheckPhoneVerificationFragment checkPhoneVerificationFragment) {
        this.fragment = checkPhoneVerificationFragment;
    }
}
