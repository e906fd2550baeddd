/*
 * Reacts to the status of the add or modify booking request on the AddBookingDetails screen.
 * Success tracks the event, sets RESULT_OK, opens the booking summary with the restaurant,
 * response and modify flag, finishes this screen and clears the static
 * BaseBookingActivity.bookingRequest. Error tracks the failure and shows a non-cancelable dialog
 * whose OK is handled by BookingErrorDialogListener, and loading shows the dummy view and the
 * button's loading state. A null resource ends loading and shows the no-content view with a
 * refresh or retry action, chosen by network availability, each of which calls
 * AddBookingDetails.onBookClicked again.
 */
package app.booking.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.main.book.booking.utils.BookingLog;
import app.booking.utils.BookingTracker;
import dialog.listeners.ZCustomDialog;
import app.holder.AppHolder;
import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;

import androidx.lifecycle.Observer;

@SuppressWarnings("ALL")
public class BookingResultObserver implements Observer {

    /**
     * The error dialog, refresh and retry listeners reach the screen through this field of their
     * owner.
     */
    public final AddBookingDetails activity;

    public BookingResultObserver(AddBookingDetails activity) {
        this.activity = activity;
    }


    @Override
    public void onChanged(Object o) {
        Resource addBookingResponseResource = (Resource) o;
        if (addBookingResponseResource != null) {
            // Data is read before the switch so the error branch can show a server message when a
            // response came back.
            AddBookingResponse bookingResponse = (AddBookingResponse) addBookingResponseResource.getData();
            // Status ordinals: 0 success, 1 error, 2 loading
            switch (addBookingResponseResource.getStatus().ordinal()) {
                case 0:
                    // Modify mode sends both a tracking event and a view-model success call; a new
                    // booking sends only the event.
                    if(activity.isModifyMode){
                        BookingTracker.trackEvent(activity.bookingItem, "modifyBookingSuccess", activity.screenName);
                        activity.bookingViewModel.trackModifyBookingSuccess(activity.orderId, activity.restaurantId, activity.bookingItem.isMedioSupport());
                    }
                    else {
                        BookingTracker.trackEvent(activity.bookingItem, "bookingSuccess", activity.screenName);
                    }
                    // RESULT_OK is set before finish so the screen that started this one for
                    // result sees success.
                    activity.setResult(Activity.RESULT_OK);
                    String summaryMessage = "showing booking summary :" + activity.orderId + "Res :" + activity.bookingItem;
                    String logTag = BookingLog.TAG;
                    // Built on the application context; FLAG_ACTIVITY_SINGLE_TOP avoids launching
                    // a second summary screen when one is already on top.
                    Intent intent = new Intent(AppHolder.application, NitroBookingSummaryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("source", "AddBooking");
                    // The from_tr extra is added only when the source equals that string; calling
                    // equals on the literal also covers a null source.
                    if ("from_tr".equals(activity.source)) {
                        intent.putExtra("from_tr", true);
                    }
                    intent.putExtra("res", activity.bookingItem);
                    intent.putExtra("response", bookingResponse);
                    intent.putExtra("modify", activity.isModifyMode);
                    activity.startActivity(intent);
                    activity.finish();
                    // The request is static and would otherwise outlive this screen, so it is
                    // cleared once the booking succeeds.
                    BaseBookingActivity.bookingRequest = null;
                    break;
                case 1:
                    if(activity.isModifyMode){
                        BookingTracker.trackEvent(activity.bookingItem, "modifyBookingFailed", activity.screenName);
                        activity.bookingViewModel.trackModifyBookingFailed(activity.orderId, activity.restaurantId, activity.bookingItem.isMedioSupport());
                    }
                    else {
                        BookingTracker.trackEvent(activity.bookingItem, "bookingFailed", activity.screenName);
                    }
                    String text = null;
                    if(bookingResponse != null) {
                        text = bookingResponse.getMessage();
                    }
                    // Falls back to a generic try-again message when the response is null or its
                    // message is empty.
                    if(TextUtils.isEmpty(text))
                        text = ResourceHelper.getString(R.string.error_try_again);
                    String positiveText = ResourceHelper.getString(R.string.ok);
                    ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
                    builder.messageText = text;
                    builder.positiveText = positiveText;
                    builder.listener = new BookingErrorDialogListener(this);
                    ZCustomDialog dialog = builder.show();
                    // Not cancelable, so OK is the only way out, and its listener restores the
                    // booking screen.
                    dialog.setCancelable(false);
                    break;
                case 2:
                    // Covers the screen with the dummy view and puts the button in its loading
                    // state while the request runs; success finishes the screen and error clears
                    // this through the dialog.
                    AddBookingDetails.setDummyViewVisible(activity, true);
                    activity.bookButton.setLoading(true);
                    break;
            }

        } else {
            // A null resource counts as a failure: loading ends first, then the no-content view is
            // shown.
            AddBookingDetails.setDummyViewVisible(activity, false);
            activity.stopBookLoading();
            final NoContentView noContentView = (NoContentView) activity.findViewById(R.id.no_content);
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                noContentView.setVisibility(View.VISIBLE);
                // Type 0 with a refresh action is used when offline, and type 1 with a retry
                // action otherwise; both actions call onBookClicked again.
                noContentView.setNoContentViewType(0);
                noContentView.setOnRefreshClickListener(new RefreshClickListener(this, noContentView));
            } else {
                noContentView.setVisibility(View.VISIBLE);
                noContentView.setVisibility(View.VISIBLE);
                noContentView.setNoContentViewType(1);
                noContentView.setOnRefreshClickListener(new RetryClickListener(this, noContentView));
            }
        }
    }
}
