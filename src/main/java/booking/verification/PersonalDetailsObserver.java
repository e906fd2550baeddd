/*
 * Reacts to the result of a phone verification request on the personal details page, driving the
 * continue button's loading state and choosing the next step. LOADING shows the spinner, while
 * ERROR or a null result shows a toast and stops it. On SUCCESS, code 1 means the number is
 * verified, so the activity stores the name and result. Any other code puts the request id, code
 * and number into the fragment's arguments and swaps in the code entry screen.
 */
package booking.verification;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.verification.NitroBookPersonalDetailsFragment;
import com.zomato.android.book.nitro.verification.NitroBookPhoneVerificationFragment;
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity;
import com.zomato.commons.network.Resource;

import app.phoneverification.model.VerifyPhoneResponse;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;

import f.b.b.b.a.storage.ResourceWriter;

import androidx.lifecycle.Observer;

public class PersonalDetailsObserver implements Observer {
    public final NitroBookPersonalDetailsFragment fragment;

    public PersonalDetailsObserver(NitroBookPersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object resource) {

        Resource<VerifyPhoneResponse> r = (Resource<VerifyPhoneResponse>) resource;
        if (r != null) {
            VerifyPhoneResponse res = r.getData();
            switch (r.getStatus()) {
                case LOADING:
                    if (fragment.views != null) {
                        fragment.views.continueButton.setLoading(true);
                    }
                    break;
                case ERROR:
                    // The generic try-again text is used both when there is no response and when
                    // the response's message is null or empty.
                    String msg = res != null ? res.getMessage() : ResourceHelper.getString(R.string.dialog_try_again_later);
                    msg = TextUtils.isEmpty(msg) ? ResourceHelper.getString(R.string.dialog_try_again_later) : msg;
                    NitroBookPersonalDetailsFragment.showToast(fragment, msg);
                    if (fragment.views != null) {
                        fragment.views.continueButton.setLoading(false);
                    }
                    break;
                case SUCCESS:
                    if (res != null) {
                        if (res.getCode() == 1) {
                            String msg1 = res.getMessage();
                            msg1 = TextUtils.isEmpty(msg1) ? ResourceHelper.getString(R.string.book_phone_verified) : msg1;
                            Toast.makeText(fragment.activity, msg1, Toast.LENGTH_LONG).show();
                            KeyboardHelper.hideKeyboard(fragment.activity);
                            NitroBookVerificationActivity activity = ((NitroBookVerificationActivity) fragment.activity);
                            String mobileNumber = fragment.views.mobileEditText.getText();
                            // The value sent as the country id is taken from details.minLength.
                            String countryId = String.valueOf(fragment.details.minLength);
                            activity.savePersonalName();
                            activity.saveResult(mobileNumber, countryId);
                        } else {
                            // NitroBookPhoneVerificationFragment receives this same Bundle,
                            // carrying the request id, code, number and country id; the key
                            // "verfication_phone" is spelled as it stands, so any reader must use
                            // that exact spelling.
                            fragment.arguments.putInt("verification_request_id", res.getRequestId());
                            fragment.arguments.putString("verification_code", res.getVerificationCode());
                            fragment.arguments.putString("verfication_phone", fragment.views.mobileEditText.getText());
                            fragment.arguments.putString("verification_country_id", String.valueOf(fragment.details.minLength));
                            fragment.arguments.putBoolean("ivr_verification_flag", true);

                            ResourceWriter.INSTANCE.write(fragment.getActivity(), null);
                            Fragment phoneVerifyFragment = new NitroBookPhoneVerificationFragment();
                            phoneVerifyFragment.setArguments(fragment.arguments);

                            // The top back-stack entry is popped before the replace, and the
                            // replace itself is not added to the back stack.
                            fragment.getFragmentManager().popBackStack();
                            FragmentManager fragmentManager = fragment.getFragmentManager();
                            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment, phoneVerifyFragment, null);
                            fragmentTransaction.commit();
                        }

                        // The button is reset only when a response is present; a SUCCESS with no
                        // data leaves its state as it was.
                        if (fragment.views != null) {
                            fragment.views.continueButton.setLoading(false);
                        }
                    }
                    break;
            }
        } else {
            // A null Resource is handled like an error: the generic message is shown and the
            // button returns to normal.
            String msg = ResourceHelper.getString(R.string.dialog_try_again_later);
            NitroBookPersonalDetailsFragment.showToast(fragment, msg);

            if (fragment.views != null) {
                fragment.views.continueButton.setLoading(false);
            }
        }
    }
}
