/*
 * Handles the search action on the order-changed dialog. It passes a Bundle with the search flag
 * and the fragment's excludedResId to CurrencyFormatter.openSearch. It then flags the fragment to
 * finish on dismiss and dismisses its dialog if one exists.
 */
package app.order.listeners;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.order.OrderChangedDialogFragment;

import app.location.CurrencyFormatter;

public final class OrderChangedSearchListener implements View.OnClickListener {
    public final OrderChangedDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        OrderChangedDialogFragment orderChangedDialogFragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putBoolean("searchRestaurants", true);
        bundle.putInt("BUNDLE_KEY_EXCLUDED_RESID", orderChangedDialogFragment.excludedResId);
        CurrencyFormatter.openSearch(orderChangedDialogFragment.activity, bundle);
        // The activity is not finished directly here; only the finishOnDismiss flag is set before
        // the dialog closes.
        this.fragment.finishOnDismiss = true;
        AlertDialog alertDialog = this.fragment.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public OrderChangedSearchListener(OrderChangedDialogFragment orderChangedDialogFragment) {
        this.fragment = orderChangedDialogFragment;
    }
}
