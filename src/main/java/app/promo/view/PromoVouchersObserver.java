/*
 * Observer that merges refreshed vouchers into rows already shown: for each emitted Voucher it
 * finds the first PromoVHData row with the same voucher code, copies the bottom container and
 * additional-info flag onto that row's voucher, and notifies its position. Vouchers with no
 * matching row are ignored, and the observer never adds or removes rows.
 */
package app.promo.view;

import android.util.Pair;

import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

import app.promos.adapter.PromoAdapter;

public final class PromoVouchersObserver implements Observer {
    public final PromoActivity activity;

    public PromoVouchersObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        List list = (List) obj;
        Objects.requireNonNull(promoActivity);
        // A null or empty list leaves the rows untouched.
        if (list != null && !list.isEmpty()) {
            for (Voucher voucher : (List<Voucher>) list) {
                // Placeholder pair whose index -1 means no match; its fresh PromoVHData is not
                // used when no row matches or the adapter is not a PromoAdapter.
                Pair pair = new Pair(-1, new PromoVHData(voucher, true));
                if (promoActivity.promoRecycler.getAdapter() instanceof PromoAdapter) {
                    List<CustomRecyclerViewData> items = ((PromoAdapter) promoActivity.promoRecycler.getAdapter()).getItems();
                    if (items != null && !items.isEmpty()) {
                        int i = 0;
                        while (true) {
                            if (i >= items.size()) {
                                break;
                            }
                            CustomRecyclerViewData customRecyclerViewData = items.get(i);
                            if (customRecyclerViewData instanceof PromoVHData) {
                                PromoVHData promoVHData = (PromoVHData) customRecyclerViewData;
                                Voucher voucher2 = promoVHData.getVoucher();
                                // Rows match on equal voucher codes; a row with a null voucher or
                                // a null code never matches, and the loop stops at the first
                                // match.
                                if (!(voucher2 == null || voucher2.getVoucherCode() == null || !voucher2.getVoucherCode().equals(voucher.getVoucherCode()))) {
                                    pair = new Pair(Integer.valueOf(i), promoVHData);
                                    break;
                                }
                            }
                            i++;
                        }
                    }
                }
                if (((Integer) pair.first).intValue() != -1) {
                    int intValue = ((Integer) pair.first).intValue();
                    PromoVHData promoVHData2 = (PromoVHData) pair.second;
                    if (promoVHData2.getVoucher() != null) {
                        // A null incoming bottom container keeps the row's existing one, while the
                        // additional-info flag is always overwritten.
                        if (voucher.getBottomContainer() != null) {
                            promoVHData2.getVoucher().setBottomContainer(voucher.getBottomContainer());
                        }
                        promoVHData2.getVoucher().setAdditionalInfoFetched(voucher.isAdditionalInfoFetched());
                        // Example: incoming code A found at position 3 updates that row's voucher
                        // and calls notifyItemChanged(3, row) for a partial rebind.
                        promoActivity.promoRecycler.getAdapter().notifyItemChanged(intValue, promoVHData2);
                    }
                }
            }
        }
    }
}
