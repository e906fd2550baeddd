/*
 * Handles the modify-booking confirmation. No only closes the dialog. Yes opens the availability
 * screen with the restaurant and booking, then closes the summary.
 */
package app.booking.summary;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import dialog.listeners.ZCustomDialog;

public class ModifyDialogListener implements ZCustomDialog.ButtonListener {

    public final ModifyDialogController controller;
    public final RestaurantCompact compact;
    public final BookingDetails details;

    public ModifyDialogListener(ModifyDialogController controller, RestaurantCompact compact, BookingDetails details) {
        this.controller = controller;
        this.compact = compact;
        this.details = details;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();

        // The restaurant is wrapped as a BookingItemModelData to send as the res extra.
        BookingItemModelData item = new BookingItemModelData().init(compact);

        ComponentActivity activity = controller.activity;
        // The availability screen opens only when the booking has its own restaurant. It receives
        // source "modify" and the booking details, under request code 3456.
        if (details.getRestaurant() != null) {
            Intent intent = new Intent(activity, CheckAvailabilityActivity.class);
            intent.putExtra("res", item);
            intent.putExtra("source", "modify");

            intent.putExtra("booking_details", details);

            activity.startActivityForResult(intent, 3456);
        }

        // The summary activity finishes whether or not the availability screen was opened.
        controller.activity.finish();
    }
}
