/*
 * Handles the edit and delete entries of a saved address's popup menu. Edit starts a fresh
 * analytics session, records the address-book and edit events, and opens location search preloaded
 * with the address. Delete shows a yes/no confirmation dialog whose answers go to
 * AddressDeleteConfirmListener. Any other menu item does nothing.
 */
package app.order.address.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;
import app.location.core.LocationController;
import app.location.core.SessionIdHolder;
import app.location.mapper.ZomatoLocationMapper;
import app.location.LocationAnalytics;

import java.util.Objects;

public final class AddressMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final UserAddressesActivity activity;
    public final UserAddress address;

    public AddressMenuListener(
            UserAddressesActivity userAddressesActivity,
            UserAddress userAddress) {
        activity = userAddressesActivity;
        address = userAddress;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        UserAddressesActivity userAddressesActivity = this.activity;
        UserAddress userAddress = this.address;
        // Fails fast with NullPointerException if no activity was given, before the menu id is
        // checked.
        Objects.requireNonNull(userAddressesActivity);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_edit) {
            SessionIdHolder.Companion companion = SessionIdHolder.Companion;
            // Generating before reading means both tracking calls below share a fresh session id
            // rather than one left from an earlier flow.
            companion.generateSessionId();
            String sessionId = companion.getSessionId();
            LocationSearchSource source = LocationSearchSource.ADDRESS_BOOK;
            LocationAnalytics.trackAddressBookCreate(source, sessionId);
            LocationAnalytics.trackSavedAddressEdit(ZomatoLocationMapper.Companion.toZomatoLocation(userAddress), sessionId);
            // The result comes back to the activity's onActivityResult under its address request
            // code (a reload), not through this listener.
            LocationController.COMPANION.getInstance().openLocationSearch(userAddressesActivity,
                    new LocationSearchActivityStarterConfig(userAddress, null, source, null, false),
                    userAddressesActivity.addressRequestCode);
        } else if (itemId == R.id.action_delete) {
            // The dialog is built on the activity, with its message and yes/no labels read from
            // string resources; the chosen address goes to the confirm listener so that the delete
            // targets it.
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(userAddressesActivity);
            builder.messageText = ResourceHelper.getString2(R.string.address_delete_ask);
            builder.positiveText = ResourceHelper.getString2(R.string.yes);
            builder.negativeText = ResourceHelper.getString2(R.string.no);
            builder.listener = new AddressDeleteConfirmListener(userAddressesActivity, userAddress);
            // setCancelable(true) on the shown dialog lets the user close it with the back key as
            // well as with the No button.
            builder.show().setCancelable(true);
        }
        // Returns false for every item, including the two it handles.
        return false;
    }
}
