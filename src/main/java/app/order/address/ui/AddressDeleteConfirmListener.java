/*
 * Listener for the dialog that confirms deleting one saved address. Cancel only cancels the
 * dialog. Confirm dismisses it, records analytics under a fresh session id, dims and shows the
 * activity's progress overlay, and then calls the order request hub with the address's id.
 */
package app.order.address.ui;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

import android.view.View;

import dialog.listeners.ZCustomDialog;
import app.cache.OrderRequestHub;
import app.location.core.SessionIdHolder;
import app.location.mapper.ZomatoLocationMapper;
import app.location.LocationAnalytics;

import app.core.AppCompatBaseActivity;

import java.util.Objects;

public class AddressDeleteConfirmListener implements ZCustomDialog.ButtonListener {
    public final UserAddressesActivity activity;
    public final UserAddress address;

    public AddressDeleteConfirmListener(UserAddressesActivity userAddressesActivity, UserAddress userAddress) {
        activity = userAddressesActivity;
        address = userAddress;
    }

    @Override
    public void onNegativeClicked(ZCustomDialog dialog) {
        // The negative answer only cancels the dialog; nothing is tracked or requested.
        dialog.cancel();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        UserAddressesActivity userAddressesActivity = this.activity;
        UserAddress userAddress = this.address;
        int screenCode = UserAddressesActivity.SCREEN_CODE;
        // Throws NullPointerException right here if the listener was built without an activity,
        // before any tracking happens.
        Objects.requireNonNull(userAddressesActivity);
        SessionIdHolder.Companion companion = SessionIdHolder.Companion;
        // The new session id is made first, so the address-book event and the delete event below
        // carry the same fresh id.
        companion.generateSessionId();
        String sessionId = companion.getSessionId();
        LocationAnalytics.trackAddressBookCreate(LocationSearchSource.ADDRESS_BOOK, sessionId);
        LocationAnalytics.trackSavedAddressDelete(ZomatoLocationMapper.Companion.toZomatoLocation(userAddress), sessionId);
        AppCompatBaseActivity baseActivity = this.activity;
        int progressContainer = R.id.progress_container;
        // The progress container is made half-transparent and then visible before the request is
        // issued.
        baseActivity.findViewById(progressContainer).setAlpha(0.5F);
        this.activity.findViewById(progressContainer).setVisibility(View.VISIBLE);
        // Uses the id of the address captured at construction, the one the user picked from the
        // row's menu.
        OrderRequestHub.loadOrderStatus(this.address.getId(), "");
    }
}
