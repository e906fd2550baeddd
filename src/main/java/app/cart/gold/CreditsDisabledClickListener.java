/*
 * On click, asks the credits holder's action handler to show a pop-up built from the
 * credits-disabled title, subtitle, change and cancel strings.
 */
package app.cart.gold;

import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.library.payments.promos.VoucherPopUp;

import app.cart.checkout.payment.VoucherPopUpCallback;
import app.utils.ResourceHelper;

public final class CreditsDisabledClickListener implements View.OnClickListener {
    public final CreditsViewHolder owner;

    @Override
    public final void onClick(View view) {
        VoucherPopUpCallback voucherPopUpCallback = this.owner.actionHandler;
        // When the holder has no actionHandler, the click does nothing.
        if (voucherPopUpCallback != null) {
            voucherPopUpCallback.onVoucherPopUp(new VoucherPopUp(ResourceHelper.getString2(R.string.credits_disabled_title), ResourceHelper.getString2(R.string.credits_disabled_subtitles), ResourceHelper.getString2(R.string.change), ResourceHelper.getString2(R.string.cancel), true));
        }
    }

    public CreditsDisabledClickListener(CreditsViewHolder creditsViewHolder) {
        this.owner = creditsViewHolder;
    }
}
