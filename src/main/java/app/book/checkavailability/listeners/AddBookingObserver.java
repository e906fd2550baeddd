/*
 * Reacts to each state of the add-booking request held in a Resource. LOADING locks the screen,
 * SUCCESS opens the booking summary and clears the pending request, and ERROR shows a dialog whose
 * OK button (DialogDismissListener) unlocks the screen again. All of this UI state lives on the
 * shared CheckAvailabilityFragment. Its dummy view and the book button's loading flag are always
 * switched together.
 */
package app.book.checkavailability.listeners;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.commons.network.Resource;

import app.analytics5.SessionManager;
import app.booking.activity.SubmitCallbacks;
import app.booking.listeners.BaseBookingActivity;
import app.helpers.ActivityUtils;
import app.holder.AppHolder;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;

public class AddBookingObserver implements Observer {

    public final CheckAvailabilityFragment fragment;

    public AddBookingObserver(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        Resource resource = (Resource) object;
        // A null resource clears the overlay and the spinner so the user is not left behind them,
        // and logs an error.
        if (resource == null) {
            fragment.setDummyViewVisible(false);
            fragment.bookButton.setLoading(false);
            Long totalInitTime = ActivityUtils.addBookingResult;
            ActivityUtils.logError(SessionManager.getInstance().context);
        } else {
            // Read before the switch so the ERROR branch can use the server's message; it may be
            // null in any state.
            AddBookingResponse bookingResponse = (AddBookingResponse) resource.getData();
            switch (resource.getStatus()) {
                case LOADING:
                    // The overlay and the button's loading flag go on together here and off
                    // together in DialogDismissListener, so the screen stays blocked while the
                    // request runs.
                    fragment.setDummyViewVisible(true);
                    fragment.bookButton.setLoading(true);
                    break;
                case SUCCESS:
                    if (fragment.activityCallbacks != null) {
                        fragment.activityCallbacks.onTabSelected(-1);
                    }
                    // Modify-success tracking needs both the booking details and the booking item;
                    // if either is missing, tracking is skipped but navigation below still
                    // happens.
                    if (fragment.isModify) {
                        if (fragment.bookingDetails != null && fragment.bookingItem != null) {
                            String resId = Integer.toString(fragment.bookingDetails.getResId());
                            fragment.bookingViewModel.trackModifyBookingSuccess(fragment.bookingDetails.getOrderId(), resId, fragment.bookingItem.isMedioSupport());
                        }
                    }
                    Intent intent = new Intent(AppHolder.application, NitroBookingSummaryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("source", "AddBooking");
                    // The summary gets the from_tr flag only when this screen was opened with
                    // source exactly "from_tr"; any other or missing source leaves the extra
                    // unset.
                    if (fragment.arguments.containsKey("source") && !TextUtils.isEmpty(fragment.arguments.getString("source"))
                            && "from_tr".equals(fragment.arguments.getString("source"))) {
                        intent.putExtra("from_tr", true);
                    }
                    intent.putExtra("res", fragment.bookingItem);
                    intent.putExtra("response", bookingResponse);
                    intent.putExtra("modify", fragment.isModify);
                    fragment.startActivity(intent);
                    // Assumes the activity callbacks also implement SubmitCallbacks;
                    // onSubmitClicked runs after startActivity has been called.
                    if (fragment.activityCallbacks != null) {
                        ((SubmitCallbacks) fragment.activityCallbacks).onSubmitClicked();
                    }
                    // The static pending request is cleared only on success; the ERROR branch
                    // leaves it in place.
                    BaseBookingActivity.bookingRequest = null;
                    break;
                case ERROR:
                    // Falls back to the generic try-again string when the response is null or its
                    // message is null or empty.
                    String message = bookingResponse != null ? bookingResponse.getMessage() : null;
                    if (TextUtils.isEmpty(message)) {
                        message = ResourceHelper.getString(R.string.error_try_again);
                    }
                    String buttonText = ResourceHelper.getString(R.string.ok);
                    ZCustomDialog.Builder builder = new ZCustomDialog.Builder(fragment.getActivity());
                    builder.messageText = message;
                    builder.positiveText = buttonText;
                    builder.listener = new DialogDismissListener(AddBookingObserver.this);
                    // The dialog is not cancelable, so the OK button, which resets the loading
                    // state, is the only way to close it.
                    builder.show().setCancelable(false);
                    if (fragment.isModify) {
                        if (fragment.bookingDetails != null && fragment.bookingItem != null) {
                            fragment.bookingViewModel.trackModifyBookingFailed(fragment.bookingDetails.getOrderId(), Integer.toString(fragment.bookingDetails.getResId()), fragment.bookingItem.isMedioSupport());
                        }
                    }
                    break;
            }
        }
    }

}
