/*
 * Shows the user's saved addresses in a RecyclerView as a header, a footer and one row per
 * address, with separate loading, offline and empty states. loadAddresses fetches the user through
 * UserAddressesFetcher, and the result reaches onUserLoaded. onUserLoaded renders at once if the
 * activity is resumed, or stores the outcome for onResume to render. The activity listens to
 * OrderRequestHub between onCreate and onDestroy for deletion events, which removeAddress applies
 * to both the address list and the adapter. A RESULT_OK from location search, the address request
 * or request 401 triggers a reload.
 */
package com.library.zomato.ordering.order.address.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.order.address.ui.items.FooterItem;
import com.library.zomato.ordering.order.address.ui.items.HeaderItem;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.core.LocationController;
import app.order.core.common.location.addresses.UserAddressesFetcher;
import app.order.core.common.location.addresses.UserAddressesFetcherImpl;
import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.location.CurrencyFormatter;
import app.location.LocationDrawables;
import app.ui.base.ToolbarActivity;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.network.Callback;
import app.config.token.NetworkUtils;
import app.order.address.fetch.AddressesFetchTask;
import app.order.address.ui.AddAddressListener;
import app.order.address.ui.AddressAdapter;
import app.order.address.ui.AddressAdapter.AddressAdapterListener;
import app.order.address.ui.AddressRetryListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class UserAddressesActivity extends ToolbarActivity implements OrderListener, AddressAdapterListener {
    public static final int INITIAL_CODE = 0;
    /** The address book screen's code, as the address listeners read it. */
    public static final int SCREEN_CODE = INITIAL_CODE;

    public User user;
    /**
     * Request codes passed to startForResult; onActivityResult reloads when either comes back with
     * RESULT_OK.
     */
    public int locationRequestCode = 111;
    public int addressRequestCode = 112;

    public AddressAdapter adapter;
    public RecyclerView addressList;
    public ArrayList<UserAddress> addresses;

    /**
     * Item id of the Delete context menu entry; Edit uses id 0.
     */
    public int deleteMenuId = 1;
    /**
     * Screen width in pixels, used to size the empty-state illustration.
     */
    public int screenWidth;
    /**
     * True between onResume and onPause; decides whether a load result is shown now or deferred.
     */
    public boolean resumed;
    public UserAddressesFetcher userLoader = new UserAddressesFetcherImpl(true);
    /**
     * Set when a load finishes while paused; onResume replays it with pendingSuccess and the
     * stored user.
     */
    private boolean pendingLoad;
    private boolean pendingSuccess;
    /**
     * Rows given to the adapter, rebuilt by buildItems and kept in step with the adapter by
     * removeAddress.
     */
    public ArrayList<CustomRecyclerViewData> items;

    // Callback on loading user data
    public static void onUserLoaded(final UserAddressesActivity user, boolean isSucessful, User mUser) {
        // The user is stored even while paused, so the deferred replay in onResume has it.
        user.user = mUser;
        if (user.resumed) {
            user.findViewById(R.id.progress_container).setVisibility(View.GONE);
            // Success means a non-null user with at least one address, as decided in
            // loadAddresses. A user with no addresses takes the else branch and reaches
            // showEmptyState.
            if (isSucessful) {
                user.addresses = user.user.getAddresses();
                user.buildItems();
                user.adapter.setItems(user.items);
                user.findViewById(R.id.recycleView).setVisibility(View.VISIBLE);
                user.findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
            } else {
                // Addresses could not be loaded - show no data rendering
                user.buildItems();
                user.showEmptyState();
            }
        } else {
            // Only the latest outcome is kept; a second load finishing while paused overwrites the
            // first.
            user.pendingLoad = true;
            user.pendingSuccess = isSucessful;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordering_user_addresses_activity);
        Prefs.getInt("uid", INITIAL_CODE);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        setupToolbar("", true, 0, null);
        // The fetch starts before the adapter exists. A result arriving before onResume finds
        // resumed still false and is deferred rather than touching the adapter.
        loadAddresses();
        ((ZTextView) findViewById(R.id.ntv_page_header)).setText(ResourceHelper.getString2(R.string.my_addresses));
        ((NoContentView) findViewById(R.id.orders_no_data_view)).setOnRefreshClickListener(new AddressRetryListener(this));
        findViewById(R.id.add_address_button1).setOnClickListener(new AddAddressListener(this));
        addressList = (RecyclerView) findViewById(R.id.recycleView);

        adapter = new AddressAdapter(this);
        addressList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        addressList.setAdapter(adapter);

        // A long press on the list opens the Edit and Delete menu built in onCreateContextMenu.
        registerForContextMenu(addressList);
        // Subscribes to order events such as address deletion; the listener is removed again in
        // onDestroy.
        OrderRequestHub.addListener(this);
    }

    public final void loadAddresses() {
        // Resets to the loading state, with only the progress container visible until onUserLoaded
        // runs.
        findViewById(R.id.recycleView).setVisibility(View.GONE);
        findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
        findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
        findViewById(R.id.empty_results_container).setVisibility(View.GONE);
        userLoader.fetchUser(new Callback<User>() {
            @Override
            public void onSuccess(User user) {
                // A user whose address list is null or empty counts as unsuccessful and is shown
                // through showEmptyState.
                boolean isSuccessful = user != null && !CollectionUtils.isNullOrEmpty(user.getAddresses());
                onUserLoaded(UserAddressesActivity.this, isSuccessful, user);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure passes a null user, so showEmptyState shows either the offline view or
                // the generic no-content view.
                onUserLoaded(UserAddressesActivity.this, false, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the hub from calling back into this destroyed activity.
        OrderRequestHub.listeners.remove(this);
        if (addressList != null)
            unregisterForContextMenu(addressList);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Replays a result that arrived while paused; the flag is cleared first so the replay runs
        // only once.
        if (pendingLoad) {
            pendingLoad = false;
            onUserLoaded(this, pendingSuccess, user);
        }
    }

    @Override
    public void onStatusUpdate(int statusType, int id, String message, Object additionalData) {
    }

    @Override
    public void onOrderEvent(
            int orderEventType, int status, int orderId, Object additionalData, int intIndicator, boolean success, String resultJson, String messageTitle) {
        // Events arriving while the screen is finishing or destroyed are ignored.
        if (isFinishing() || isDestroyed()) return;

        // Any exception while handling an event is logged instead of propagating to the hub.
        try {
            // The progress container is hidden for every event type, not only deletions.
            findViewById(R.id.progress_container).setVisibility(View.GONE);

            switch (orderEventType) {
                // 1801: an address was deleted
                case 1801:
                    // Only a successful deletion changes the list; for this event, orderId carries
                    // the deleted address id.
                    if (success)
                        removeAddress(orderId);
                    break;
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    public final void buildItems() {
        ArrayList<CustomRecyclerViewData> items = new ArrayList<>();
        // The footer is added right after the header, so address rows start at index 2.
        items.add(new HeaderItem(ResourceHelper.getString2(R.string.my_addresses_label)));
        items.add(new FooterItem());

        // With no addresses, the list holds just the header and footer.
        if (addresses != null && addresses.size() > 0)
            for (UserAddress userAddress : addresses) items.add(new UserAddressItem(userAddress));

        this.items = items;
    }

    public final void showEmptyState() {
        NoContentView noContentView = (NoContentView) findViewById(R.id.orders_no_data_view);

        // Being offline takes priority: no-content type 0 is shown whatever the user data.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            findViewById(R.id.orders_no_data_container).setVisibility(View.VISIBLE);
            noContentView.setNoContentViewType(0);
            findViewById(R.id.empty_results_container).setVisibility(View.GONE);
        } else {

            // The illustration appears only for a loaded user with a non-null, empty address list.
            // A null user or null list falls through to no-content type 1.
            if (user != null && user.getAddresses() != null && user.getAddresses().size() == 0) {
                findViewById(R.id.recycleView).setVisibility(View.GONE);
                findViewById(R.id.progress_container).setVisibility(View.GONE);
                findViewById(R.id.orders_no_data_container).setVisibility(View.GONE);
                findViewById(R.id.empty_results_container).setVisibility(View.VISIBLE);
                findViewById(R.id.empty_image).setVisibility(View.VISIBLE);

                ImageView img = (ImageView) findViewById(R.id.empty_image);

                try {
                    // First decode with inJustDecodeBounds=true to check dimensions
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeResource(getResources(), LocationDrawables.noAddressDrawable, options);

                    // The target box is 80% of the screen width wide and 40% tall; on a 1080 px
                    // screen that is 864 by 432.
                    final int REQUIRED_HEIGHT = (screenWidth * 4) / 10;
                    final int REQUIRED_WIDTH = ((screenWidth * 4) / 5);

                    // Find the correct scale value. It should be the power of 2.
                    int inSampleSize = 1;

                    NumberFormat numberFormat = CurrencyFormatter.numberFormat;

                    if (options.outHeight > REQUIRED_HEIGHT || options.outWidth > REQUIRED_WIDTH) {

                        // Example: a 2000 by 1200 image against 864 by 432 gives halves of 1000 by
                        // 600. Both exceed the target, so inSampleSize becomes 2. At 2 the halved
                        // height is 300, below 432, so the loop stops and the image decodes at
                        // 1000 by 600.
                        final int halfHeight = options.outHeight / 2;
                        final int halfWidth = options.outWidth / 2;

                        // Double the sample size while both halved dimensions stay above the required size
                        while ((halfHeight / inSampleSize) > REQUIRED_HEIGHT && (halfWidth / inSampleSize) > REQUIRED_WIDTH)
                            inSampleSize = inSampleSize * 2;

                    }
                    // Decode bitmap with inSampleSize set
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap b = BitmapFactory.decodeResource(getResources(), LocationDrawables.noAddressDrawable, options);
                    img.setImageBitmap(b);
                } catch (OutOfMemoryError oome) {
                    // If decoding still runs out of memory, the image is hidden but the message
                    // text below is still set.
                    ZCrashLogger.logException(oome);
                    findViewById(R.id.empty_image).setVisibility(View.GONE);

                }


                TextView emptyImageText = (TextView) findViewById(R.id.empty_image_text);
                emptyImageText.setText(ResourceHelper.getString2(R.string.no_addresses_message));
            } else {
                findViewById(R.id.orders_no_data_container).setVisibility(View.VISIBLE);
                findViewById(R.id.empty_results_container).setVisibility(View.GONE);
                noContentView.setNoContentViewType(1);
            }
        }
        // Every branch ends with the list hidden.
        findViewById(R.id.recycleView).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Code 401 also triggers a reload, alongside the two stored request codes.
            if (requestCode == locationRequestCode || requestCode == addressRequestCode || requestCode == 401) {
                loadAddresses();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void openLocationSearch() {
        // The result returns to onActivityResult under locationRequestCode.
        LocationController.companion.getSearchStarter().startForResult(this, new LocationSearchActivityStarterConfig(0, LocationSearchSource.ADDRESS_BOOK), locationRequestCode);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is built only for the address list: Edit first with id 0, then Delete with
        // deleteMenuId.
        if (v.getId() == R.id.recycleView) {
            menu.add(0, 0, 0, ResourceHelper.getString2(R.string.edit_text));
            menu.add(0, deleteMenuId, 1, ResourceHelper.getString2(R.string.delete_text));
        }
    }

    public final void removeAddress(int addressId) {
        // Requires addresses to have been loaded. Every entry with this id is removed, and null
        // entries are skipped.
        Iterator<UserAddress> userAddressIterator = addresses.iterator();
        while (userAddressIterator.hasNext()) {
            UserAddress address = userAddressIterator.next();
            if (address != null && address.getId() == addressId)
                userAddressIterator.remove();
        }

        if (user != null) user.setAddresses(addresses);

        // When online, AddressesFetchTask runs on the thread-pool executor after the local
        // removal.
        if (NetworkUtils.isConnected(getApplicationContext()))
            new AddressesFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Adapter positions match indices in items. Only the first row with the id is removed, and
        // the loop stops there, so the count taken before removal stays valid.
        final int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i) instanceof UserAddressItem) {
                if (((UserAddressItem) adapter.getItem(i)).userAddress.getId() == addressId) {
                    items.remove(i);
                    adapter.removeItem(i);
                    break;
                }
            }
        }

        // Once no addresses remain, showEmptyState chooses between the offline, no-addresses and
        // generic views.
        if (CollectionUtils.isNullOrEmpty(addresses)) showEmptyState();
    }
}
