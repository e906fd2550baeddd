/*
 * Reacts to each state of a booking-cancellation request on the summary screen. Loading shows
 * progress. An error shows the server's message or a toast. Success replaces the presenter's
 * booking details, redraws the screen, broadcasts the change and sets the activity result to OK.
 * Every failure path, including a null resource or a success without details, records a failed
 * cancellation for the same request.
 */
package app.booking.summary;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.commons.network.Resource;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.booking.request.CancelBookingRequest;
import app.booking.request.BookingResponse;
import app.booking.status.BookingStatusPresenter;
import dialog.listeners.ZCustomDialog;
import booking.ui.dialogs.PopupDismissListener;

public class CancelBookingObserver implements Observer {

    public final NitroBookingSummaryActivity activity;
    /**
     * The observed request is read again for the analytics values on both success and failure.
     */
    public final CancelBookingRequest cancelRequest;

    public CancelBookingObserver(NitroBookingSummaryActivity activity, CancelBookingRequest cancelRequest) {
        this.activity = activity;
        this.cancelRequest = cancelRequest;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;

        if (resource != null) {
            // The data is read before the status is checked, so it may be null in any state.
            BookingResponse bookingResponse = (BookingResponse) resource.getData();

            switch (resource.getStatus()) {
                case LOADING:
                    activity.summaryViewModel.setProgressVisible(true);
                    break;

                case ERROR:
                    // An error that carries a response body shows its message in a dialog. Back
                    // press and outside taps cannot close it; only the OK button can.
                    if (bookingResponse != null) {
                        // Show the server's message in a non-cancelable dialog
                        String okText = activity.getResources().getString(R.string.ok);
                        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity);
                        builder.messageText = bookingResponse.getMessage();
                        builder.positiveText = okText;
                        builder.listener = new PopupDismissListener(null);
                        builder.show().setCancelable(false);
                    } else {
                        activity.summaryViewModel.setProgressVisible(false);

                        NitroBookingSummaryActivity.showErrorToast(activity);
                    }

                    activity.bookingViewModel.trackCancelBookingFailed(cancelRequest);
                    break;

                case SUCCESS:
                    if (bookingResponse != null && bookingResponse.getBookingDetails() != null) {
                        // Update booking data in the presenter
                        BookingStatusPresenter presenter = activity.summaryViewModel.bookingData;
                        // The whole details object is replaced here, unlike the polling callback,
                        // which copies fields into the existing one.
                        presenter.bookingDetails = bookingResponse.getBookingDetails();
                        if (presenter.target != null) {
                            presenter.target.onClick2();
                        }

                        // Broadcast to other activities
                        Intent bookingIntent = new Intent("BookingReceiver");
                        // Only receivers registered in-process with LocalBroadcastManager for the
                        // BookingReceiver action get this broadcast.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(bookingIntent);

                        // A caller that started this activity for a result sees RESULT_OK once the
                        // activity finishes.
                        activity.setResult(Activity.RESULT_OK);

                        // Track cancel booking success event
                        AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                        event.eventName = "";
                        event.variable1 = "cancelBookingSuccess";
                        event.variable2 = cancelRequest.getOrderId();
                        event.variable3 = cancelRequest.getResId();
                        // MEDIO or MEZZO is chosen from the request's medio flag.
                        event.variable4 = cancelRequest.isMedioSupport() ? "MEDIO" : "MEZZO";
                        event.variable5 = "cancelBookingSuccess";
                        event.variable6 = "cancelBooking";
                        AnalyticsTracker.trackEvent(event.build(), "");
                    } else {
                        // A success without booking details is handled like a failure without a
                        // body.
                        activity.summaryViewModel.setProgressVisible(false);

                        NitroBookingSummaryActivity.showErrorToast(activity);

                        activity.bookingViewModel.trackCancelBookingFailed(cancelRequest);
                        break;
                    }
                    break;
            }
        } else {
            // A null resource is handled like an error without a body.
            activity.summaryViewModel.setProgressVisible(false);
            NitroBookingSummaryActivity.showErrorToast(activity);

            activity.bookingViewModel.trackCancelBookingFailed(cancelRequest);
        }
    }
}
