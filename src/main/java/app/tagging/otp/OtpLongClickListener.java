/*
 * Long-click listener that passes the pressed view to the OTP field's handleLongClick.
 */
package app.tagging.otp;

import android.view.View;

import com.application.zomato.views.customViews.CustomOtpEditText;

public final class OtpLongClickListener implements View.OnLongClickListener {
    public final CustomOtpEditText otpEditText;

    public OtpLongClickListener(CustomOtpEditText customOtpEditText) {
        this.otpEditText = customOtpEditText;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CustomOtpEditText customOtpEditText = this.otpEditText;
        customOtpEditText.handleLongClick(view);
        // Returning true marks the long click consumed, so no other long-press handling runs.
        return true;
    }
}
