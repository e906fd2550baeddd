/*
 * Opens the booking summary screen when a history card is tapped. onClick reaches the host
 * activity through the holder's adapter, sets BookingNavigator.initiator to "BookingHistory", and
 * starts NitroBookingSummaryActivity for result with the order id and booking source as extras.
 */
package app.book.slots;

import android.content.Intent;
import android.view.View;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import booking.navigation.BookingNavigator;

public class BookingItemClickListener implements View.OnClickListener{
    public final BookingHistoryAdapter.BookingViewHolder holder;
    public final BookingDetails bookingDetailsData;

    public BookingItemClickListener(BookingHistoryAdapter.BookingViewHolder holder, BookingDetails bookingDetailsData) {
        this.holder = holder;
        this.bookingDetailsData = bookingDetailsData;
    }

    @Override
    public void onClick(View v) {
        final BookingHistoryAdapter adapter = holder.getAdapter();
        final String orderId = bookingDetailsData.getOrderId();
        final String bookingSource = bookingDetailsData.getBookingSource();

        BookingNavigator.initiator = "BookingHistory";
        final Intent intent = new Intent(adapter.activity, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);

        intent.putExtra("booking_source", bookingSource);
        // Request code 100 is the value the host activity receives in onActivityResult for this
        // launch.
        adapter.activity.startActivityForResult(intent, 100);
    }
}
