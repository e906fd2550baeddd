package app.bridge;

import com.zomato.library.paymentskit.utils.PaymentTokenFetcher;

import app.payment.token.PaymentTokenStore;

public final class DispatchRunnable implements Runnable {

    public final PaymentTokenStore store;

    public DispatchRunnable(PaymentTokenStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        // Fetches a fresh payment token into the shared store (PaymentTokenFetcher writes
        // PaymentTokenStore.token); the store passed to the constructor is not used here.
        PaymentTokenFetcher.INSTANCE.doInBackground();
    }
}
