/*
 * Handles two buttons on a payment cart bottom sheet, picked by kind. Kind 0 hides the retry
 * banner and places an order only when the view model's selection validates. Kind 1 hides the
 * banner, shows the loading state and starts the payment activity again.
 */
package unnamed;

import android.view.View;

import app.galvotro.cart.payment.PaymentCartViewModel;
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart;

public final class PaymentCartSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaymentCartSheetClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((BottomSheetGalvotroPaymentCart) this.target).showRetryBanner(false, null);
                ((BottomSheetGalvotroPaymentCart) this.target).setLoading(true, true);
                ((BottomSheetGalvotroPaymentCart) this.target).getViewModel().startPaymentActivity();
                return;
            }
            throw null;
        }
        ((BottomSheetGalvotroPaymentCart) this.target).showRetryBanner(false, null);
        PaymentCartViewModel viewModel = ((BottomSheetGalvotroPaymentCart) this.target).getViewModel();
        // When validation fails nothing more happens here: the banner stays hidden and no loading
        // state is set.
        if (viewModel.validateSelection()) {
            viewModel.placeOrder();
        }
    }
}
