/*
 * Opens NitroBookingSummaryActivity for the booking being rated, passing its order id and a
 * booking source picked from the restaurant's support flags.
 */
package app.book.rating.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public class OpenBookingSummaryClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public OpenBookingSummaryClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // RateBookingViewModel.onDestroy nulls navigationListener, so clicks after teardown are
        // ignored.
        if (viewModel.navigationListener == null) {
            return;
        }
        String orderId = viewModel.presenter.unratedBooking != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getOrderId()) ? viewModel.presenter.unratedBooking.getOrderId() : "";
        // This stays empty without a restaurant, so neither branch below matches and nothing
        // opens. Otherwise Medio is the default, and Mezzo is picked only when Mezzo is supported
        // and Medio is not; with both flags true the source is Medio.
        String mgmt = "";
        if (viewModel.presenter.restaurant != null) {
            mgmt = "Medio";
            if (viewModel.presenter.restaurant.isMezzoSupport() && !viewModel.presenter.restaurant.isMedioSupport()) {
                mgmt = "Mezzo";
            }
        }
        Activity context = (RateBookingActivity) viewModel.navigationListener;
        // An empty order id, including the case of a missing booking, opens nothing.
        if (!TextUtils.isEmpty(orderId)) {
            if (mgmt.equals("Medio")) {
                Intent intent = new Intent(context, NitroBookingSummaryActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("booking_source", "MEDIO");
                context.startActivity(intent);
            } else if (mgmt.equals("Mezzo")) {
                Intent intent = new Intent(context, NitroBookingSummaryActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("booking_source", "MEZZO");
                context.startActivity(intent);
            }
        }
    }
}
