/*
 * Click handler that opens booking details through the flow callback when one is set.
 */
package app.book.seated.ui;

import android.view.View;

public class ViewBookingDetailsListener implements View.OnClickListener {
    public final SeatedFlowViewModel viewModel;

    public ViewBookingDetailsListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.callback != null) {
            // A null order id becomes empty text; the source is MEDIO for a restaurant with medio
            // support, MEZZO without it, and empty when no restaurant is loaded.
            String orderId = viewModel.presenter.orderId != null ? String.valueOf(viewModel.presenter.orderId) : "";
            String bookingSource = viewModel.presenter.restaurant != null ?
                    viewModel.presenter.restaurant.isMedioSupport() ? "MEDIO" : "MEZZO" : "";
            viewModel.callback.goToBookingDetails(orderId, bookingSource);
        }
    }
}
