/*
 * Reports the booking item's id to the host activity when the view-reservation view is clicked.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.data.BookingItemModelData;

public class ViewReservationClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public ViewReservationClickListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless the activity implements PositionCallback, the "res" argument
        // holds a BookingItemModelData, and its id is not -1; for example, id 57 is passed on and
        // -1 is ignored.
        if (fragment.getActivity() instanceof PositionCallback) {
            BookingItemModelData bookingItemModelData = (BookingItemModelData) fragment.arguments.getSerializable("res");
            if (bookingItemModelData != null && bookingItemModelData.getId() != -1) {
                ((PositionCallback) fragment.getActivity()).onPositionChanged(bookingItemModelData.getId());
            }
        }
    }
}
