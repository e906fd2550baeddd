/*
 * Editor-action listener that forwards the keyboard's Done action to the OTP field's
 * handleDoneAction and ignores every other action.
 */
package app.tagging.otp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.zomato.views.customViews.CustomOtpEditText;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final CustomOtpEditText otpEditText;

    public OtpEditorActionListener(CustomOtpEditText customOtpEditText) {
        this.otpEditText = customOtpEditText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CustomOtpEditText customOtpEditText = this.otpEditText;
        if (i == EditorInfo.IME_ACTION_DONE) {
            customOtpEditText.handleDoneAction();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling for it
        // still runs.
        return false;
    }
}
