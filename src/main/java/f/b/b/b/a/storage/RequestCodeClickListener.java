/*
 * Click listener that does nothing while the fragment's resendRequested flag is set; otherwise it
 * records the current time in whole seconds, then calls onOtpAutoFilled and startCountdown in that
 * order.
 */
package f.b.b.b.a.storage;

import android.view.View;

import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

public class RequestCodeClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public RequestCodeClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.resendRequested) {
            // Integer division truncates, e.g. 12999 ms gives 12.
            fragment.startTimeSeconds = System.currentTimeMillis() / 1000;
            fragment.onOtpAutoFilled();
            fragment.startCountdown();
        }
    }
}
