/*
 * When a row's view is attached to the window, subscribes that row's view model to the order
 * status timer, but only if its item has a positive counter order time. DetachListener removes the
 * subscription again on detach. The callback is cast to the row's binding to reach its current
 * view model.
 */
package app.payments.listeners;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

import app.orderrating.ui.SnippetOrderStatusBinding;
import ordering.statustimer.OrderStatusTimer;
import app.ui.listing.BaseItemViewModel;

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderstatus.SnippetOrderCounterStatusData;

import java.util.LinkedList;

public final class AttachListener implements ViewBindingAdapter.OnViewAttachedToWindow {
    public final AttachCallback callback;
    public final int position;
    public AttachListener(AttachCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    public interface AttachCallback {}

    @Override
    public void onViewAttachedToWindow(View v) {
        BaseItemViewModel vm = ((SnippetOrderStatusBinding) callback).getViewModel();
        if (vm != null) {
            SnippetOrderCounterStatusData data = (SnippetOrderCounterStatusData) vm.item;
            // A missing item, or a counter order time of 0 or less, leaves the row out of the
            // timer's subscribers.
            if (data != null && data.getCounterOrderTime() > 0) {
                OrderStatusTimer timer = OrderStatusTimer.Companion.getInstance();
                ((LinkedList) timer.subscribers).add(vm);
            }
        }
    }
}
