/*
 * Observes promo data for a FawPromoFragment and handles it in one of two ways, chosen by the
 * mode. Mode 0 applies the promo's voucher code through the fragment's PromoCodeListener. Mode 1
 * opens an offer-details dialog built from the same promo data. In both modes a value that is not
 * FwPromoData is treated as null.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.utils.ResourceHelper;
import app.promo.listeners.PromoCodeListener;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment;
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoOfferDetailsFragment;
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData;

public final class FawPromoObserver<T> implements Observer<Object> {
    public final int mode;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                FawPromoFragment fawPromoFragment = (FawPromoFragment) this.target;
                // A value of any other type becomes null, so the cast below cannot fail; a null
                // value then skips the dialog.
                if (!(obj instanceof FwPromoData)) {
                    obj = (Object) null;
                }
                FwPromoData fwPromoData = (FwPromoData) obj;
                FawPromoFragment.Companion companion = FawPromoFragment.Companion;
                if (fawPromoFragment.getChildFragmentManager() != null && fwPromoData != null) {
                    FawPromoOfferDetailsFragment.Companion detailsCompanion = FawPromoOfferDetailsFragment.Companion;
                    // The title comes from a string resource and reaches the details fragment
                    // under BUNDLE_KEY_PAGE_TITLE, next to the promo, which is serialized under
                    // BUNDLE_KEY_MODEL_POPUP_CONTENT.
                    String string = ResourceHelper.getString2(R.string.order_offer_details);
                    FawPromoOfferDetailsFragment fawPromoOfferDetailsFragment = new FawPromoOfferDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT", fwPromoData);
                    bundle.putString("BUNDLE_KEY_PAGE_TITLE", string);
                    fawPromoOfferDetailsFragment.setArguments(bundle);
                    // It is shown in the child fragment manager, so the dialog belongs to this
                    // fragment rather than to its activity.
                    fawPromoOfferDetailsFragment.show(fawPromoFragment.getChildFragmentManager(), "FawPromoOfferDetailsFragment");
                }
            } else {
                // Modes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            FawPromoFragment fawPromoFragment2 = (FawPromoFragment) this.target;
            PromoCodeListener promoCodeListener = fawPromoFragment2.getListener();
            if (promoCodeListener != null) {
                FwPromoData fwPromoData2 = (FwPromoData) (!(obj instanceof FwPromoData) ? null : obj);
                String voucherCode;
                // Missing promo data or a null voucher code sends an empty string, so an existing
                // listener always gets a non-null code; the second argument is always false here.
                promoCodeListener.applyPromoCode((fwPromoData2 == null || (voucherCode = fwPromoData2.getVoucherCode()) == null) ? "" : voucherCode, false);
            }
        }
    }

    public FawPromoObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
