/*
 * Starts a reorder of the shown tab. When the activity has a presenter with a live view, the view
 * enters loading and a reorder request is queued, using the tab's id and the common network
 * params. The response callback receives both the presenter and the view. The reorder-button
 * action is tracked whenever a presenter exists, even if no request was sent.
 */
package app.order.summary.click;

import android.view.View;

import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.api.OrderApi;
import app.config.token.NetworkUtils;

public final class ReorderClickListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public ReorderClickListener(OrderSummaryActivity orderSummaryActivity) {
        this.activity = orderSummaryActivity;
    }

    @Override
    public final void onClick(View view) {
        OrderReorderPresenter reorderPresenter = this.activity.presenter;
        if (reorderPresenter != null) {
            if (!(reorderPresenter.viewRef == null || reorderPresenter.viewRef.get() == null)) {
                OrderSummaryView orderSummaryView = reorderPresenter.viewRef.get();
                orderSummaryView.setLoading(true);
                RetrofitHelper.createZomatoService(OrderApi.class).reorder(reorderPresenter.tab.getId(), NetworkUtils.getCommonParams()).enqueue(new ReorderResponseCallback(reorderPresenter, orderSummaryView));
            }
            this.activity.trackOrderSummaryAction(this.activity.tabId, this.activity.resId, "reorder_button");
        }
    }
}
