/*
 * Handles the menu action on the order-changed dialog. It flags the fragment to finish on dismiss
 * and packs the fragment's excludedResId, deliveryMode and fixed flow and source tags into a
 * Bundle. It then opens the next screen through ServiceHolder.openRenvilin with the fragment's
 * activity and finishes that activity.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.order.OrderChangedDialogFragment;

import navigation.photos.ServiceHolder;

public final class OrderChangedMenuListener implements View.OnClickListener {
    public final OrderChangedDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        OrderChangedDialogFragment orderChangedDialogFragment = this.fragment;
        orderChangedDialogFragment.finishOnDismiss = true;
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", orderChangedDialogFragment.excludedResId);
        bundle.putString("preferred_mode", orderChangedDialogFragment.deliveryMode);
        bundle.putString("Flow", "OrderChanged");
        bundle.putString("MenuPageSource", "Order_Changed_Dialog");
        ServiceHolder.Companion.getInstance().openRenvilin(orderChangedDialogFragment.activity, bundle);
        // The host activity is finished directly here instead of dismissing the dialog as the
        // other dialog listeners do.
        orderChangedDialogFragment.activity.finish();
    }

    public OrderChangedMenuListener(OrderChangedDialogFragment orderChangedDialogFragment) {
        this.fragment = orderChangedDialogFragment;
    }
}
