package unnamed;

import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingMiniFragment;
import com.library.tonguestun.faworderingsdk.orderstatus.OrderStatusActivity;

import app.orderrating.OrderRatingListener;
import app.order.id.OrderIdHolder;

/**
 * Observer for the mini rating dialog; kind 0 passes the dismissal to the listener and kind 1
 * opens the order status screen.
 */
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
                OrderIdHolder orderIdHolder = orderRatingMiniFragment.getViewModel().orderIdHolder;
                // The order status screen opens only when both the id holder and its order id are
                // present.
                if (orderIdHolder != null) {
                    String orderId = orderIdHolder.getOrderId();
                    if (orderId != null) {
                        // The trailing 4 is the default-argument mask for the call's optional
                        // parameters, so the false is overridden by its default.
                        OrderStatusActivity.Companion.start$default(OrderStatusActivity.Companion, ((OrderRatingMiniFragment) this.owner).getActivity(), orderId, false, 4);
                    }
                }
            } else {
                throw null;
            }
        } else {
            OrderRatingListener listener = ((OrderRatingMiniFragment) this.owner).listener;
            if (listener != null) {
                listener.onDialogDismissed();
            }
        }
    }
}
