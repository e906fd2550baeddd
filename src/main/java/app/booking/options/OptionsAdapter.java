/*
 * Lists booking options as rows and, on a tap, runs the chosen option's flow. Action 0 closes the
 * options dialog and asks the user to confirm a modification. Action 1 closes it and may open the
 * cancellation popup. The tap handler reaches the dialog, the summary activity and its view model
 * by treating the listener as a ModifyDialogController, because OptionListener declares nothing of
 * its own. Confirmation is handled in ModifyDialogListener, and the popup reports back to the
 * summary activity under request code 44.
 */
package app.booking.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.ComponentActivity;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.PopupActivity;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.booking.status.BookingStatusPresenter;
import app.booking.summary.ModifyDialogController;
import app.booking.summary.ModifyDialogListener;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;

import java.util.List;

public class OptionsAdapter extends ArrayAdapter<OptionItem> {
    public interface OptionListener {

    }

    /**
     * This is the same list handed to the ArrayAdapter. Rows read title and action from it by
     * position, so it must stay in step with the adapter's contents.
     */
    public List<OptionItem> options;

    /**
     * Must be a ModifyDialogController by the time rows are tapped. While it is null, taps do
     * nothing.
     */
    public OptionListener listener;

    public OptionsAdapter(Context context, int resource, List<OptionItem> items) {
        super(context, resource, items);
        this.options = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, so every property set below is reapplied on each bind
        // to overwrite the previous item's values.
        if (convertView == null) {
            convertView = new ZListItem(parent.getContext());
        }

        int padding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        convertView.setPadding(padding, 0, padding, 0);
        ZListItem zListItem = (ZListItem) convertView;
        zListItem.setTitleText(options.get(position).title);

        zListItem.setShowRightArrow(false);

        // The listener is replaced on each bind and captures this call's position, so a recycled
        // row acts on the item it now shows.
        zListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int action = options.get(position).action;
                    ModifyDialogController controller = (ModifyDialogController) listener;
                    // Action 0 asks to modify the booking, action 1 opens the cancel popup
                    if (action == 0) {
                        controller.dialog.dismiss();
                        RestaurantCompact compact = controller.activity.summaryViewModel.getRestaurant();
                        BookingDetails details = controller.activity.summaryViewModel.getBookingDetails();
                        // Without both the restaurant and the booking details there is nothing to
                        // prefill, so the tap only closes the options dialog.
                        if (compact != null && details != null) {
                            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(controller.activity);
                            builder.setTitle(R.string.modify_booking);
                            builder.setMessage(R.string.modify_confirmation);
                            builder.setPositiveButton(R.string.yes);
                            builder.setNegativeButton(R.string.no);
                            // On Yes, ModifyDialogListener opens the availability screen for this
                            // restaurant and booking and then finishes the summary.
                            builder.listener = new ModifyDialogListener(controller, compact, details);
                            builder.show();
                            AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                            event.eventName = "tableRes";
                            event.variable1 = "bookATableModifyClicked";
                            event.variable2 = details.getOrderId();
                            event.variable3 = String.valueOf(compact.getId());
                            event.variable4 = details.getBookingProviderName();
                            event.variable5 = "booking_detail_page";
                            event.variable6 = "modifyBooking";
                            AnalyticsTracker.trackEvent(event.build(), "");
                        }
                    } else if (action == 1) {
                        controller.dialog.dismiss();
                        BookingStatusPresenter presenter = controller.activity.summaryViewModel.bookingData;
                        // The flag is false when there is no presenter. It picks the MEDIO or
                        // MEZZO label and the popup's is_medio_support extra.
                        boolean isMedio = presenter != null && presenter.restaurant.isMedioSupport();
                        String orderId;
                        // A missing presenter or booking id leaves an empty order id, which the
                        // check below treats the same as missing reasons.
                        if (presenter == null || (orderId = presenter.bookingId) == null) {
                            orderId = "";
                        }
                        BookingDetails bookingDetails;
                        CancelReasons cancelReasons;
                        if (presenter != null && (bookingDetails = presenter.bookingDetails) != null) {
                            cancelReasons = bookingDetails.getCancellationReasons();
                        } else {
                            cancelReasons = null;
                        }
                        // Both an order id and cancellation reasons are required. Otherwise the
                        // tap just closes the options dialog, with no tracking and no navigation.
                        if (!TextUtils.isEmpty(orderId) && cancelReasons != null) {
                            RestaurantCompact compact = controller.activity.summaryViewModel.getRestaurant();
                            AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                            event.eventName = "tableRes";
                            event.variable1 = "modifyBooking";
                            event.variable2 = orderId;
                            event.variable3 = compact != null ? String.valueOf(compact.getId()) : "";
                            event.variable4 = isMedio ? "MEDIO" : "MEZZO";
                            AnalyticsTracker.trackEvent(event.build(), "");
                            ComponentActivity activity = controller.activity;
                            // The event is tracked even when the reasons say not to show the
                            // popup. In that case nothing further happens.
                            if (cancelReasons.shouldShowPopup()) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", orderId);
                                    bundle.putInt("flow", 0);
                                    bundle.putBoolean("is_medio_support", isMedio);
                                    bundle.putSerializable("cancel_reasons", cancelReasons);
                                    Intent intent = new Intent(activity, PopupActivity.class);
                                    intent.putExtras(bundle);
                                    // The bundle carries the order id, flow 0, the medio flag and
                                    // the serialized reasons. Request code 44 identifies the
                                    // popup's result when it returns to the activity.
                                    activity.startActivityForResult(intent, 44);
                                } catch (IllegalStateException e) {
                                    ZCrashLogger.logException(e);
                                }
                            }
                        }
                    }
                }
            }
        });

        return convertView;
    }
}
