/*
 * TextWatcher that makes the fragment's second action button clickable and enabled only while the
 * OTP field holds non-blank text, and disables it otherwise. It reads fragment.otpInput rather
 * than the Editable it receives.
 */
package app.wallet;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.library.payments.wallets.CreateWalletFragment;

/**
 * Listener class that enables the submit button once an OTP
 * has been entered
 */

public class WalletTextWatcher implements TextWatcher {
    
    public final CreateWalletFragment fragment;

    public WalletTextWatcher(CreateWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input counts as empty, which matches the check OtpSubmitClickListener
        // applies before submitting.
        if (fragment.otpInput.getText().trim().length() > 0) {
            fragment.secondActionButton.setClickable(true);
            fragment.secondActionButton.setEnabled(true);
        } else {
            fragment.secondActionButton.setClickable(false);
            fragment.secondActionButton.setEnabled(false);
        }
    }
}
