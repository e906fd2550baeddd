/*
 * A ResultCallback whose message and result methods are both empty, so any outcome reported to it
 * has no effect.
 */
package app.payments.common;

import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;

import app.cards.view.ResultCallback;

public class PaymentsFragmentListener implements ResultCallback {
    public PaymentsFragmentListener(PaymentsFragmentContainerActivity activity) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onResult(boolean succeeded) {
    }
}
