/*
 * Resends the login mail from the deeplink screen, using the activity's identifier hash, the
 * oauth_enabled preference and a ResendOtpCallback bound to the resend button.
 */
package app.login2;

import android.text.TextUtils;
import android.view.View;

import app.utils.Prefs;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.lib.atom.ZButton;

public class SendOtpClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SendOtpClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when there is no pending login or the identifier hash is null or empty.
        if (activity.pendingLogin != null && !TextUtils.isEmpty(activity.identifierHash)) {
            ZButton resButton = activity.deeplinkViews.resendButton;
            activity.sendLoginMail(activity.identifierHash,
                new ResendOtpCallback(activity, resButton),
                Prefs.getBoolean("oauth_enabled", false));
        }
    }
}
