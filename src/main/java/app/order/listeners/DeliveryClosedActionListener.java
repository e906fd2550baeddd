/*
 * Handles the action button on the delivery-closed dialog. If the fragment's activity is still
 * alive, it closes the cart through the cart listener for the single-restaurant client type, or
 * hands the activity to OrderSDK.onActivity for any other type. In every case it then flags the
 * fragment to notify on dismiss and dismisses its dialog.
 */
package app.order.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.menucart.views.CartFragment;
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment;

import app.utils.Prefs;

public final class DeliveryClosedActionListener implements View.OnClickListener {
    public final DeliveryClosedDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.activity;
        // This check guards only the client-type branch. The flag and dismissal below still run
        // when the activity is null, destroyed or finishing.
        if (activity != null && !activity.isDestroyed() && !this.fragment.activity.isFinishing()) {
            if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                DeliveryClosedDialogFragment deliveryClosedDialogFragment = this.fragment;
                CartFragment.CloseCartFragmentActions closeCartFragmentActions = deliveryClosedDialogFragment.cartListener;
                if (closeCartFragmentActions != null) {
                    closeCartFragmentActions.onCloseCart();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("promo_param", Prefs.getString("promo_param", ""));
                OrderSDK.getInstance().onActivity(this.fragment.activity);
            }
        }
        // The flag is set before dismiss() so any dismissal handling that reads it already sees
        // true.
        this.fragment.notifyOnDismiss = true;
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DeliveryClosedActionListener(DeliveryClosedDialogFragment deliveryClosedDialogFragment) {
        this.fragment = deliveryClosedDialogFragment;
    }
}
