/*
 * On window detach, casts the callback to the row's binding, reads its view model and unsubscribes
 * it from the order status timer. This mirrors the subscription that AttachListener makes on
 * attach, so a recycled or removed row is no longer held by the timer.
 */
package app.payments.listeners;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

import app.orderrating.ui.SnippetOrderStatusBinding;
import ordering.statustimer.OrderStatusTimer;
import ordering.statustimer.SnippetOrderCounterStatusItem;

public final class DetachListener implements ViewBindingAdapter.OnViewDetachedFromWindow {
    public final DetachCallback callback;
    public final int position;
    public DetachListener(DetachCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    public interface DetachCallback {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        SnippetOrderCounterStatusItem item = ((SnippetOrderStatusBinding) callback).getViewModel();
        // An unbound row has no view model and is skipped; a row that was never subscribed on
        // attach is still passed to unsubscribe.
        if (item != null) {
            OrderStatusTimer.Companion.getInstance().unsubscribe(item);
        }
    }
}
