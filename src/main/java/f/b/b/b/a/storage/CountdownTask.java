/*
 * Ticks a phone verification countdown from a Timer thread and moves each tick's work onto the
 * activity's UI thread. Each run lowers the fragment's countdownSeconds and shows the remaining
 * seconds in both button labels. At zero or below it restores the resend and call labels, enables
 * both buttons, resets the counter and cancels the timer.
 */
package f.b.b.b.a.storage;

import com.zomato.ui.android.R;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

import app.utils.ResourceHelper;

import java.util.TimerTask;

/**
 * Counts down on each tick and re-enables the resend and call buttons once the countdown ends.
 */
public class CountdownTask extends TimerTask {

    public final BasePhoneVerificationFragment fragment;

    public CountdownTask(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A null activity leaves no UI thread to post to, so the timer is cancelled instead.
        if (fragment.activity != null) {
            fragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check runs on the UI thread, so a fragment destroyed before the posted
                    // work runs is left untouched.
                    if (!fragment.destroyed) {
                        fragment.countdownSeconds--;
                        if (fragment.countdownSeconds <= 0) {
                            // Reset so the next countdown starts again from 30; for example, a
                            // tick at 1 drops to 0 and takes this branch.
                            fragment.countdownSeconds = 30;
                            fragment.firstActionButton.setButtonPrimaryText(ResourceHelper.getString2(R.string.ui_kit_resend_code));
                            fragment.firstActionButton.setClickable(true);
                            fragment.firstActionButton.setEnabled(true);
                            fragment.secondActionButton.setButtonPrimaryText(ResourceHelper.getString2(R.string.ui_kit_call_me));
                            fragment.secondActionButton.setClickable(true);
                            fragment.secondActionButton.setEnabled(true);
                            fragment.timer.cancel();
                        } else {
                            fragment.firstActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit__retry_in, fragment.countdownSeconds));
                            fragment.secondActionButton.setButtonPrimaryText(ResourceHelper.getStringWithArg(R.string.ui_kit_call_in, fragment.countdownSeconds));
                        }
                    }
                }
            });
        } else {
            fragment.timer.cancel();
        }
    }
}
