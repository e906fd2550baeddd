/*
 * Runs one of two actions on a SensoryViewModel held as a plain Object, chosen by mode; in both
 * modes target must be that view model, or the cast fails.
 */
package unnamed;

import app.util3.Event;
import app.adc.sensory.viewmodel.SensoryViewModel;
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction;

/**
 * Mode 0 publishes the stored event data as a one-shot event; mode 1 hands on the transaction and
 * clears loading.
 */
public final class PaymentTransactionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    /**
     * Read only in mode 1; mode 0 ignores it.
     */
    public final Object transaction;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((SensoryViewModel) this.target).onPaymentTransaction((MakePaymentTransaction) this.transaction);
                ((SensoryViewModel) this.target).loadingLiveData.setValue(Boolean.FALSE);
                return;
            }
            // Any other mode throws a NullPointerException, since throwing null raises one.
            throw null;
        }
        SensoryViewModel sensoryViewModel = (SensoryViewModel) this.target;
        // Wraps the view model's current eventData in a new Event on each run.
        sensoryViewModel.eventLiveData.setValue(new Event<>(sensoryViewModel.eventData));
    }

    public PaymentTransactionRunnable(int mode, Object target, Object transaction) {
        this.mode = mode;
        this.target = target;
        this.transaction = transaction;
    }
}
