/*
 * Carries the argument bundle for a payments fragment, exposed as the final arguments field and
 * typed as a Reporter.
 */
package app.payments.common;

import android.os.Bundle;

import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;

import app.cards.view.Reporter;

public class PaymentsFragmentArgs implements Reporter {
    public final Bundle arguments;

    public PaymentsFragmentArgs(PaymentsFragmentContainerActivity activity, Bundle bundle) {
        arguments = bundle;
    }
}
