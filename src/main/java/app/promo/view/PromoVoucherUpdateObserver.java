/*
 * Observer that redraws one promo row when its voucher data changes: it finds the emitted
 * PromoVHData among the adapter's items and notifies that position.
 */
package app.promo.view;

import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.promos.adapter.PromoAdapter;

public final class PromoVoucherUpdateObserver implements Observer {
    public final PromoActivity activity;

    public PromoVoucherUpdateObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        PromoVHData promoVHData = (PromoVHData) obj;
        Objects.requireNonNull(promoActivity);
        // Nothing happens for null data, a null voucher or an adapter that is not a PromoAdapter.
        if (promoVHData != null && promoVHData.getVoucher() != null && promoActivity.promoRecycler.getAdapter() instanceof PromoAdapter) {
            int indexOf = ((PromoAdapter) promoActivity.promoRecycler.getAdapter()).getItems().indexOf(promoVHData);
            if (indexOf != -1) {
                // indexOf matches by equals, and -1 means the data is not listed and is skipped;
                // the data goes as a payload for a partial rebind.
                promoActivity.promoRecycler.getAdapter().notifyItemChanged(indexOf, promoVHData);
            }
        }
    }
}
