/*
 * Passes a tap on a bill row's action to the holder's listener, which is read at click time. With
 * no listener set, the tap does nothing.
 */
package app.cart.gold;

import android.view.View;

public final class PageActionClickListener implements View.OnClickListener {
    public final BillItemViewHolder presenter;

    public PageActionClickListener(BillItemViewHolder billItemViewHolder) {
        this.presenter = billItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BillItemViewHolder.BillItemListener listener = this.presenter.listener;
        if (listener != null) {
            listener.onActionClick();
        }
    }
}
