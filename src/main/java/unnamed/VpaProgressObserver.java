/*
 * Feeds Integer emissions into the progress bar of the VPAVerificationActivity held as target. Id
 * 0 sets the bar's maximum and id 1 its current progress.
 */
package unnamed;

import android.widget.ProgressBar;

import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity;

public final class VpaProgressObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public VpaProgressObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object num) {
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            Integer num2 = (Integer) num;
            // Null values and a missing progress bar are ignored, so emissions that arrive before
            // the bar exists are dropped rather than queued.
            if (num2 != null) {
                ProgressBar progressBar = ((VPAVerificationActivity) this.target).progressBar;
                if (progressBar != null) {
                    progressBar.setProgress(num2.intValue());
                    return;
                }
                return;
            }
            return;
        }
        Integer num3 = (Integer) num;
        if (num3 != null) {
            ProgressBar progressBar2 = ((VPAVerificationActivity) this.target).progressBar;
            if (progressBar2 != null) {
                // ProgressBar clamps progress to its max, so progress sent before the max is set
                // may be cut short.
                progressBar2.setMax(num3);
            }
        }
    }
}
