/*
 * Handles the result of a resend or call request on the code entry screen. resendRequested is true
 * only while a request is LOADING and is cleared on every other outcome, including a null result.
 * On SUCCESS the fragment's request id and code are replaced with the new ones. Code 1 hands the
 * number back to the activity; otherwise a "call" request type triggers resendOtp with the same
 * number and country id.
 */
package booking.verification;

import android.widget.Toast;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.verification.NitroBookPhoneVerificationFragment;
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity;
import com.zomato.commons.network.Resource;

import app.phoneverification.model.VerifyPhoneResponse;

import androidx.lifecycle.Observer;

public class PhoneVerificationObserver implements Observer {
    public final NitroBookPhoneVerificationFragment fragment;

    public PhoneVerificationObserver(NitroBookPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object resource) {

        Resource<VerifyPhoneResponse> r = (Resource<VerifyPhoneResponse>) resource;
        if (r != null) {
            VerifyPhoneResponse res = r.getData();
            switch (r.getStatus()) {
                case LOADING:
                    fragment.resendRequested = true;
                    break;
                case ERROR:
                    fragment.resendRequested = false;
                    // The default text is shown only when there is no response; a present
                    // response's message replaces it.
                    String msg = fragment.activity.getResources().getString(R.string.error_try_again);
                    if (res != null) {
                        msg = res.getMessage();
                    }
                    Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    fragment.resendRequested = false;
                    if (res != null) {
                        // These are stored before the code check, so the fragment holds the newest
                        // id and code on both branches.
                        fragment.verificationRequestId = res.getRequestId();
                        fragment.verificationCode = res.getVerificationCode();
                        if (res.getCode() == 1) {
                            // the number is verified, hand the result back to the activity
                            NitroBookVerificationActivity activity = ((NitroBookVerificationActivity) fragment.activity);
                            activity.savePersonalName();
                            activity.saveResult(fragment.phoneNumber, fragment.countryId);
                        } else {
                            // The match ignores case, so "Call" or "CALL" also resends; any other
                            // request type just waits.
                            if ("call".equalsIgnoreCase(fragment.requestType)) {
                                fragment.resendOtp(fragment.phoneNumber, fragment.countryId);
                            }
                        }
                    }
                    break;
            }
        } else {
            fragment.resendRequested = false;

            String msg = fragment.activity.getResources().getString(R.string.error_try_again);
            Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
