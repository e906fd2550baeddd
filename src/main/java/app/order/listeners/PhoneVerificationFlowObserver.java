/*
 * Drives CheckPhoneVerificationFragment from the Resource stream of a phone verification request,
 * choosing the branch by status ordinal. Ordinal 0 with response code 1 reports the number and
 * country to the host activity; with another code, a "call" request type triggers resendOtp.
 * Ordinal 1 toasts the response message or a retry error. Ordinal 2 only sets resendRequested to
 * true. A null resource clears that flag and shows the generic error toast.
 */
package app.order.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.commons.network.Resource;

import app.phoneverification.model.VerifyPhoneResponse;
import app.utils.ResourceHelper;

public final class PhoneVerificationFlowObserver implements Observer<Resource<VerifyPhoneResponse>> {
    public final CheckPhoneVerificationFragment fragment;

    @Override
    public final void onChanged(Resource<VerifyPhoneResponse> resource) {
        if (resource != null) {
            VerifyPhoneResponse verifyPhoneResponse = resource.getData();
            int ordinal = resource.getStatus().ordinal();
            if (ordinal == 0) {
                this.fragment.resendRequested = false;
                if (verifyPhoneResponse != null) {
                    if (verifyPhoneResponse.getCode() == 1) {
                        // The host activity is cast to PersonalDetailsActivity, so any other host
                        // throws ClassCastException here.
                        CheckPhoneVerificationFragment checkPhoneVerificationFragment = this.fragment;
                        ((PersonalDetailsActivity) checkPhoneVerificationFragment.activity).onPhoneVerified(checkPhoneVerificationFragment.phoneNumber, checkPhoneVerificationFragment.countryId);
                    } else if ("call".equalsIgnoreCase(this.fragment.requestType)) {
                        // A code other than 1 with a "call" request type, matched
                        // case-insensitively, resends the OTP to the same number and country. Any
                        // other request type does nothing.
                        CheckPhoneVerificationFragment checkPhoneVerificationFragment = this.fragment;
                        checkPhoneVerificationFragment.resendOtp(checkPhoneVerificationFragment.phoneNumber, checkPhoneVerificationFragment.countryId);
                    }
                }
            } else if (ordinal == 1) {
                this.fragment.resendRequested = false;
                // Falls back to the error_try_again string when the data is null or its message is
                // empty.
                String message = null;
                if (verifyPhoneResponse != null && !TextUtils.isEmpty(verifyPhoneResponse.getMessage())) {
                    message = verifyPhoneResponse.getMessage();
                }
                if (message == null) {
                    message = ResourceHelper.getString2(R.string.error_try_again);
                }
                Toast.makeText(this.fragment.activity, message, Toast.LENGTH_SHORT).show();
            } else if (ordinal == 2) {
                this.fragment.resendRequested = true;
            }
        } else {
            this.fragment.resendRequested = false;
            Toast.makeText(this.fragment.activity, ResourceHelper.getString2(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    public PhoneVerificationFlowObserver(CheckPhoneVerificationFragment checkPhoneVerificationFragment) {
        this.fragment = checkPhoneVerificationFragment;
    }
}
