/*
 * Click listener bound to one RefundViewHolder and its CrystalRefundData. On each click it reads
 * the holder's current listener.
 */
package app.refund;

import android.view.View;

import com.library.zomato.ordering.crystal.data.CrystalRefundData;

import app.order.summary.click.NoOpListener;

public final class RefundCardClickListener implements View.OnClickListener {
    public final RefundViewHolder owner;
    public final CrystalRefundData refundData;

    public RefundCardClickListener(RefundViewHolder owner, CrystalRefundData refundData) {
        this.owner = owner;
        this.refundData = refundData;
    }

    @Override
    public final void onClick(View view) {
        RefundViewHolder.RefundListener listener = owner.listener;
        if (listener != null) {
            // A non-null listener must be a NoOpListener here, or this cast throws
            // ClassCastException.
            NoOpListener summaryListener = (NoOpListener) listener;
        }
    }
}
