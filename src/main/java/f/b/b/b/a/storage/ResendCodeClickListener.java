/*
 * Click listener that does nothing while the fragment's resendRequested flag is set; otherwise it
 * calls onOtpExpired on the fragment and then startCountdown.
 */
package f.b.b.b.a.storage;

import android.view.View;

import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

public class ResendCodeClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public ResendCodeClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.resendRequested) {
            fragment.onOtpExpired();
            fragment.startCountdown();
        }
    }
}
