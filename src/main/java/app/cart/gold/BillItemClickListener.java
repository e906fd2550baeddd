/*
 * Handles a tap on a bill row. For cart bill items it first logs an analytics event with the
 * current menu's restaurant id and name from MenuSingleton, then passes the tap to the view
 * holder's listener if one is set.
 */
package app.cart.gold;

import android.view.View;

import app.location.LocationAnalytics;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

public final class BillItemClickListener implements View.OnClickListener {
    public final BillItemViewHolder presenter;
    public final BillItemData billItem;

    public BillItemClickListener(BillItemViewHolder billItemViewHolder, BillItemData billItemData) {
        this.presenter = billItemViewHolder;
        this.billItem = billItemData;
    }

    @Override
    public final void onClick(View view) {
        BillItemViewHolder holder = this.presenter;
        BillItemData billItemData = this.billItem;
        // Only cart bill items are tracked; other bill rows go straight to the listener.
        if (billItemData.isCart()) {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            LocationAnalytics.trackCartBillItemClick(singleton.resId, singleton.getResName());
        }
        BillItemViewHolder.BillItemListener listener = holder.listener;
        if (listener != null) {
            listener.onBillItemClicked();
        }
    }
}
