package app.bridge;

import lib.kit.payments.token.PaymentTokenEvent;
import app.payment.token.PaymentTokenStore;

public final class DispatchRunnable implements Runnable {
    public final PaymentTokenStore store;

    public DispatchRunnable(PaymentTokenStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        // Posts a fresh PaymentTokenEvent on the shared store instance; the store passed to the
        // constructor is not used here.
        PaymentTokenStore.companion.getInstance().post(new PaymentTokenEvent());
    }
}
