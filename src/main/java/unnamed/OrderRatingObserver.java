/*
 * Observes events from an order rating mini fragment. Kind 0 tells the fragment's listener that
 * the dialog was dismissed. Kind 1 opens the order status screen for the order held in the view
 * model's dialog model. Either step is skipped when its listener, model or order id is missing.
 */
package unnamed;

import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingMiniFragment;
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity;

import app.orderrating.OrderRatingListener;
import app.order.id.OrderIdHolder;

public final class OrderRatingObserver<T> implements androidx.lifecycle.Observer {
    // Selects whether this instance dismisses the dialog or opens the order status.
    public final int kind;
    public final Object owner;

    public OrderRatingObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                OrderRatingMiniFragment orderRatingMiniFragment = (OrderRatingMiniFragment) this.owner;
                OrderRatingMiniFragment.Companion companion = OrderRatingMiniFragment.Companion;
                // The order id comes from the view model's dialog model, not from the observed
                // value, which neither kind reads.
                OrderIdHolder orderIdHolder = orderRatingMiniFragment.getViewModel().getDialogModel();
                if (orderIdHolder != null) {
                    String orderId = orderIdHolder.getOrderId();
                    if (orderId != null) {
                        // Refreshing stays at its default, on.
                        OrderStatusActivity.Companion.start(((OrderRatingMiniFragment) this.owner).getActivity(), orderId, true);
                    }
                }
            } else {
                // Any other kind throws a NullPointerException.
                throw null;
            }
        } else {
            OrderRatingListener listener = ((OrderRatingMiniFragment) this.owner).getListener();
            if (listener != null) {
                listener.onDialogDismissed();
            }
        }
    }
}
