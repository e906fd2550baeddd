/*
 * Asks the system input method manager to show the soft keyboard for the fragment's OTP field,
 * using the fragment's activity to look up the service.
 */
package app.order.listeners;

import android.view.inputmethod.InputMethodManager;

import com.library.zomato.ordering.order.CheckPhoneVerificationFragment;

public final class ShowKeyboardRunnable implements Runnable {
    public final CheckPhoneVerificationFragment fragment;

    @Override
    public final void run() {
        ((InputMethodManager) this.fragment.activity.getSystemService("input_method")).showSoftInput(this.fragment.otpEditText, 2);
    }

    public ShowKeyboardRunnable(CheckPhoneVerificationFragment checkPhoneVerificationFragment) {
        this.fragment = checkPhoneVerificationFragment;
    }
}
