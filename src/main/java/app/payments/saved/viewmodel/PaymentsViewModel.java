/*
 * Bindable loading and error state for a payment-methods screen. The constructor builds an adapter
 * from the given listener and a presenter from the bundle, and the presenter reports back through
 * the PaymentScreenListener defined here. Both the adapter and the presenter are also written to
 * static fields, so each new instance replaces the previous one for every reader of those fields.
 */
package app.payments.saved.viewmodel;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.utils.CollectionUtils;

public class PaymentsViewModel extends BaseObservable {

    /**
     * Static: constructing another PaymentsViewModel replaces the adapter that all users of this
     * field see.
     */
    public static PaymentMethodsAdapter sharedRouter;
    public SavedPaymentMethodsPresenter presenter;

    public boolean isLoading;

    public boolean isError = false;

    public int pageState = 1;

    public final SavedPaymentMethodsPresenter.PaymentScreenListener listener;

    public PaymentsViewModel(PaymentMethodsListener paymentMethodsListener, Bundle bundle) {
        sharedRouter = new PaymentMethodsAdapter(paymentMethodsListener);
        listener = new SavedPaymentMethodsPresenter.PaymentScreenListener() {
            @Override
            public void onClick2() {
                // A null or empty item list is treated as an error page: loading clears, isError
                // is set, pageState becomes 2 and property id 403 is notified; otherwise the items
                // go to the adapter and both flags clear.
                if (CollectionUtils.isNullOrEmpty(presenter.buildPaymentItems())) {
                    setLoadingState(PaymentsViewModel.this, false, true);
                    pageState = 2;
                    notifyPropertyChanged(403);
                } else {
                    sharedRouter.setItems(presenter.buildPaymentItems());
                    setLoadingState(PaymentsViewModel.this, false, false);
                }
            }

            @Override
            public void onError(String message) {
                setLoadingState(PaymentsViewModel.this, false, true);
            }

            @Override
            public void onPaymentRetry() {
                // Retry first lets the presenter refresh wallet entries inside the adapter's
                // current items, then tells the adapter to refresh its payment method rows.
                presenter.refreshWalletItems(sharedRouter.getItems());
                sharedRouter.refreshPaymentMethodItems();
            }

            @Override
            public void onComplete() {
                // Completion turns the loader on, not off; it is cleared again by onClick2,
                // onError or onCancel.
                setLoadingState(PaymentsViewModel.this, true, false);
            }

            /** A cancelled load only stops the loader. */
            @Override
            public void onCancel() {
                setLoadingState(PaymentsViewModel.this, false, false);
            }
        };
        presenter = new SavedPaymentMethodsPresenter("", listener, bundle);
        SavedPaymentMethodsPresenter.instance = presenter;
        // Set to true here, while SavedMethodsListViewModel sets false on its presenter, and the
        // two share the static instance field.
        presenter.isProcessing = true;
    }

    /**
     * Writes each flag and notifies its property id right after, isLoading with 217 and then
     * isError with 629.
     */
    public static void setLoadingState(PaymentsViewModel viewModel, boolean isLoading, boolean isError) {
        viewModel.isLoading = isLoading;
        viewModel.notifyPropertyChanged(217);

        viewModel.isError = isError;
        viewModel.notifyPropertyChanged(629);
    }


}
