/*
 * Enables the proceed button only while the OTP field holds something other than whitespace.
 */
package app.wallet.recharge;

import android.text.Editable;
import android.text.TextWatcher;

public class OtpTextWatcher implements TextWatcher {
    public final LinkWalletOtpFragment fragment;

    public OtpTextWatcher(LinkWalletOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LinkWalletOtpFragment fragment = this.fragment;
        // Typing "  " leaves proceed disabled, while " 12" enables it. This is the only shown
        // place that re-enables proceed after startResendTimer disables it.
        if(fragment.otpInputField.getEditText().getText().toString().trim().length() > 0) {
            fragment.proceedButton.setClickable(true);
            fragment.proceedButton.setEnabled(true);
        } else {
            fragment.proceedButton.setClickable(false);
            fragment.proceedButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
