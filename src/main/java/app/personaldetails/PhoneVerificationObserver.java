/*
 * Reacts to each phone-verification result for the personal details fragment by driving the
 * continue button's loading state and choosing the next screen. The status ordinal picks the
 * branch: ordinal 2 turns loading on, ordinal 1 stops it and shows an error toast, and ordinal 0
 * stops it and reads the VerifyPhoneResponse. A response code of 1 completes verification in the
 * hosting PersonalDetailsActivity, and any other code stores the request details in the fragment's
 * arguments and opens CheckPhoneVerificationFragment. A null resource is handled like a failure,
 * with a generic error toast.
 */
package app.personaldetails;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.location.CurrencyFormatter;
import app.phoneverification.model.VerifyPhoneResponse;
import f.b.b.b.a.storage.ResourceWriter;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment;
import com.zomato.commons.network.Resource;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class PhoneVerificationObserver implements Observer {
    public final PersonalDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        PersonalDetailsFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        Objects.requireNonNull(fragment);
        if (resource != null) {
            int ordinal = resource.getStatus().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        fragment.views.continueButton.setLoading(true);
                    }
                } else {
                    if (fragment.views != null) {
                        fragment.views.continueButton.setLoading(false);
                    }
                    // The toast prefers the server message and falls back to error_try_again when
                    // the response or its message is missing or empty.
                    String string = ResourceHelper.getString(R.string.error_try_again);
                    VerifyPhoneResponse verifyPhoneResponse = (VerifyPhoneResponse) resource.getData();
                    if (verifyPhoneResponse != null && !TextUtils.isEmpty(verifyPhoneResponse.getMessage())) {
                        string = verifyPhoneResponse.getMessage();
                    }
                    // The keyboard is hidden only for a logged-out user whose response has
                    // showLogin equal to 1.
                    if (!CurrencyFormatter.isUserLoggedIn() && verifyPhoneResponse != null && verifyPhoneResponse.getShowLogin() == 1) {
                        fragment.hideKeyboard();
                    }
                    Toast.makeText(fragment.activity, string, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (fragment.views != null) {
                    fragment.views.continueButton.setLoading(false);
                }
                VerifyPhoneResponse verifyPhoneResponse2 = (VerifyPhoneResponse) resource.getData();
                // A null payload here only stops loading and shows no message.
                if (verifyPhoneResponse2 != null) {
                    if (verifyPhoneResponse2.getCode() == 1) {
                        // Example: code 1 with an empty message shows the phone_verified string as
                        // a long toast.
                        String message = !TextUtils.isEmpty(verifyPhoneResponse2.getMessage()) ? verifyPhoneResponse2.getMessage() : ResourceHelper.getString(R.string.phone_verified);
                        // After the toast, the keyboard is hidden from the phone field's window
                        // and the activity receives the phone text and details.minLength; the cast
                        // requires the fragment's activity to be a PersonalDetailsActivity.
                        Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show();
                        ((InputMethodManager) fragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(fragment.views.mobileEditText.getRootView().getWindowToken(), 0);
                        ((PersonalDetailsActivity) fragment.activity).onPhoneVerified(fragment.views.mobileEditText.getText(), String.valueOf(fragment.details.minLength));
                    } else {
                        // The request id, verification code, phone text, details.minLength and
                        // details.required go into the fragment's own arguments bundle, and that
                        // same bundle object becomes the new fragment's arguments.
                        fragment.arguments.putInt("verification_request_id", verifyPhoneResponse2.getRequestId());
                        fragment.arguments.putString("verification_code", verifyPhoneResponse2.getVerificationCode());
                        fragment.arguments.putString("verfication_phone", fragment.views.mobileEditText.getText());
                        fragment.arguments.putString("verification_country_id", String.valueOf(fragment.details.minLength));
                        fragment.arguments.putBoolean("ivr_verification_flag", fragment.details.required);
                        ResourceWriter.INSTANCE.write(fragment.getActivity(), null);
                        CheckPhoneVerificationFragment checkPhoneVerificationFragment = new CheckPhoneVerificationFragment();
                        checkPhoneVerificationFragment.setArguments(fragment.arguments);
                        // Navigation is skipped when the fragment has no activity; otherwise the
                        // container is replaced and the change goes on the back stack under the
                        // fragment's TAG, so Back returns to this screen.
                        if (fragment.getActivity() != null) {
                            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout_container, checkPhoneVerificationFragment, (String) null);
                            transaction.addToBackStack(PersonalDetailsFragment.TAG);
                            transaction.commit();
                        }
                    }
                }
            }
        } else {
            // A null resource resets the button when views exist and shows the generic error.
            if (fragment.views != null) {
                fragment.views.continueButton.setLoading(false);
            }
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    public PhoneVerificationObserver(PersonalDetailsFragment fragment2) {
        this.fragment = fragment2;
    }
}
