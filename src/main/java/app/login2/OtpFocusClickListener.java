/*
 * Click handler installed on the OTP field when the email OTP page opens; it focuses the tapped
 * view and toggles the soft keyboard.
 */
package app.login2;

import android.view.View;

import app.utils.KeyboardHelper;
import com.application.zomato.login.ZomatoActivity;

public class OtpFocusClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public OtpFocusClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        KeyboardHelper.toggleKeyboard(activity);
    }
}
