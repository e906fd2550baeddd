package app.cyratix.payment;

import com.application.zomato.red.data.NitroRedCartData;

/**
 * The cart calculation of a gold cart payment page: while it runs the page shows its loader; the
 * calculated cart fills the page's state (bills, total, buyer, payment methods) and its checkout
 * details. Without a cart the page offers a retry. A page that is no longer active is left alone.
 */
public class CyraTixResponseHandler extends CartCalculationTask {

    public final CartPaymentPresenter<?> presenter;

    public CyraTixResponseHandler(CartPaymentPresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        if (presenter.active) {
            presenter.view.setLoading(true);
        }
    }

    @Override
    public void onCartCalculated(NitroRedCartData cart) {
        if (!presenter.active) {
            return;
        }
        CartPaymentView view = presenter.view;
        view.setLoading(false);
        if (cart == null) {
            view.onRetry();
            return;
        }
        CyraTixPaymentData state = presenter.paymentSelection;
        state.bills = cart.getBills();
        state.totalCost = cart.getTotalCost();
        if (cart.getUser() != null) {
            state.user = cart.getUser();
        }
        if (cart.getPaymentDetails() != null) {
            state.updateFromDetails(cart.getPaymentDetails());
        }
        presenter.refreshUi();
        view.showCheckoutDetails(state.bills, state.wallet, null, state.voucherCode, state.voucher, true,
                state.applyZomatoCredits, state.user, !presenter.isPaymentValid(), presenter.getCartSummary(cart), null);
    }
}
