/*
 * Screen that lists combo dishes in a two-column grid and lets the user put them in the cart, even
 * when they come from a restaurant other than the cart's. onCreate wires the views, a ComboAdapter
 * and a ComboListPresenter that reads the launch extras; the public methods below then redraw the
 * list, the error overlay and the cart button. Card taps go through addItemFromOtherRestaurant,
 * which clones the dish's menu, stops at restaurants not delivering now, and asks the presenter to
 * switch menus, showing a replace dialog on a mismatch. MenuSingleton.INSTANCE holds shared state:
 * image properties for the cart transition, the read-only flag and the current order. Results from
 * the cart (121) and from customisation (9999) go to the presenter, and onResume reloads the
 * combos when the delivery location has changed.
 */
package com.library.zomato.ordering.nitro.combo.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.core.app.ActivityOptionsCompat;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.base.ToolbarActivity;
import app.ui.EmptyStateIcons;
import app.snippet.style.SnippetStyle;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.location.core.LocationController;
import app.combo.list.ComboListPresenter;
import app.combo.list.ComboListView;
import combos.listeners.ComboAdapter;
import app.order.sdk.core.nitro.combo.adapter.ComboRefreshClickListener;
import combo.menu.viewholder.listener.ComboViewHolderListener;
import combo.activity.CartKeepDialogListener;
import combo.activity.CartReplaceDialogListener;
import combo.activity.ComboPaginationListener;
import combo.activity.ComboSpanSizeLookup;
import combo.activity.CombosViews;
import combo.activity.ViewCartClickListener;
import app.ordering.menu.RestaurantMenuController;
import app.location.LocationAnalytics;
import ordering.menu.combo.listener.callback.ComboMenuItemListener;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.cart.BMDCartActivity;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;
import com.library.zomato.ordering.nitro.combo.api.data.Favourite;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.zomato.zimageloader.ZImageLoader;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.response.Place;

import java.util.ArrayList;
import java.util.List;

public class CombosActivity extends ToolbarActivity implements ComboListView, ComboViewHolderListener, ComboMenuItemListener {
    /**
     * Zero is used as the start of the unit count and as the last value passed to the popup
     * analytics and to the toolbar setup. It also serves as View.VISIBLE for the toolbar.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in onCreate; the null checks in onActivityResult, onDestroy and onResume guard calls
     * made while it is still unset.
     */
    public ComboListPresenter presenter;
    public CombosViews viewHolder;
    /**
     * Holds the rows shown in the grid. The methods here both replace its list and change it in
     * place, and each change is followed by notifyDataSetChanged so the grid redraws.
     */
    public ComboAdapter adapter;

    /**
     * Starts the cart under request code 121, whose result onActivityResult passes to the
     * presenter. A shared-element transition is used only when MenuSingleton holds image
     * properties whose view has a transition name. In that case the cart gets that name and the
     * image URL, and the transitionPerformed pref is set back to false. This screen's launch
     * extras are added after those, so a launch extra with the same key replaces them.
     */
    public void openCart(boolean openKeyboard) {
        ImageProperties imageProperties = MenuSingleton.INSTANCE.imageProperties;
        Intent intent = new Intent(this, BMDCartActivity.class);
        ActivityOptionsCompat options = null;
        if (!(imageProperties == null || imageProperties.getImageView().getTransitionName() == null)) {
            View view = imageProperties.getImageView();
            intent.putExtra("transitionName", view.getTransitionName());
            intent.putExtra("imageUrl", imageProperties.getImageUrl());
            Prefs.putBoolean2("transitionPerformed", false);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, view.getTransitionName());
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        if (options != null) {
            startActivityForResult(intent, 121, options.toBundle());
        } else {
            startActivityForResult(intent, 121);
        }
    }

    /**
     * Closes the screen once the cart reports an order (killParent). Opened for an event, it
     * passes killParent on, so that the screen that opened it closes as well.
     */
    public void closeActivity(boolean fromEvent) {
        if (fromEvent) {
            setResult(RESULT_OK, new Intent().putExtra("killParent", true));
        }
        finish();
    }

    /**
     * Clears the presenter's menu, then sets quantity 0 both on every dish row and on the menu
     * item inside it, so neither the card nor the item keeps a count. Other rows stay as they are,
     * in the same order, and the rebuilt list replaces the adapter's before a full redraw.
     */
    public void resetItemQuantities() {
        this.presenter.clearMenu();
        List<CustomRecyclerViewData> items = this.adapter.getItems();
        ArrayList<CustomRecyclerViewData> resetItems = new ArrayList<>();
        for (CustomRecyclerViewData data : items) {
            if (data instanceof MenuPageMenuItemRvData) {
                MenuPageMenuItemRvData menuItemData = (MenuPageMenuItemRvData) data;
                menuItemData.setQuantity(0);
                menuItemData.getData().setQuantity(0);
            }
            resetItems.add(data);
        }
        this.adapter.setItems(resetItems);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * With show, the list is first replaced: either empty, or holding only the delivery row the
     * presenter adds when retainDeliveryItem is set. An error overlay entry of type 5 is then
     * appended with primaryErrorString, the default icon and a refresh listener bound to the
     * adapter. Without show, the list is kept and only type 5 entries are taken out, so [delivery,
     * dish, dish, overlay] becomes [delivery, dish, dish]. In that case the message and
     * retainDeliveryItem are not read.
     */
    public void updateOverlay(boolean show, String primaryErrorString, boolean retainDeliveryItem) {
        if (show) {
            ArrayList<CustomRecyclerViewData> items;
            if (retainDeliveryItem) {
                items = new ArrayList<>();
                this.presenter.addDeliveryItem(items);
            } else {
                items = new ArrayList<>();
            }
            this.adapter.setItems(items);
            this.adapter.notifyDataSetChanged();
        }
        ComboAdapter comboAdapter = this.adapter;
        ComboRefreshClickListener refreshClickListener = new ComboRefreshClickListener(comboAdapter);
        if (show) {
            // The offline and online branches build the same overlay except for the style code
            // given to SnippetStyle: -1 without a network, 0 with one.
            if (NetworkUtils.isNetworkUnavailable(OrderSDK.getInstance().context)) {
                NitroOverlayData overlayData = new NitroOverlayData(5);
                SnippetStyle noContentViewData = new SnippetStyle(-1);
                noContentViewData.setMessage(primaryErrorString);
                noContentViewData.setIcon(EmptyStateIcons.DEFAULT);
                overlayData.setOverlayType(1);
                overlayData.setSizeType(3);
                overlayData.setNoContentViewData(noContentViewData);
                overlayData.setNcvRefreshClickListener(refreshClickListener);
                comboAdapter.getItems().add(overlayData);
            } else {
                NitroOverlayData overlayData = new NitroOverlayData(5);
                SnippetStyle noContentViewData = new SnippetStyle(0);
                noContentViewData.setMessage(primaryErrorString);
                noContentViewData.setIcon(EmptyStateIcons.DEFAULT);
                overlayData.setNoContentViewData(noContentViewData);
                overlayData.setOverlayType(1);
                overlayData.setSizeType(3);
                overlayData.setNcvRefreshClickListener(refreshClickListener);
                comboAdapter.getItems().add(overlayData);
            }
        } else {
            // Remove every overlay item (type 5) from the list
            ArrayList<CustomRecyclerViewData> overlayItems = new ArrayList<>();
            // Matches are gathered first, so removal happens outside the loop that walks
            // getItems().
            for (CustomRecyclerViewData data : comboAdapter.getItems()) {
                if (data.getType() == 5) {
                    overlayItems.add(data);
                }
            }
            for (CustomRecyclerViewData data : overlayItems) {
                comboAdapter.items.remove(data);
                comboAdapter.notifyDataSetChanged();
            }
        }
        comboAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the shared menu read-only first, so the flag holds even when the add stops below. The
     * work is done on a clone of newMenuInfo. If cloning throws, the trace is printed and
     * selectedInfo stays null, which skips the delivering-now check and hands null to
     * setRestaurantMenu. A restaurant that is not delivering now gets a short toast, and nothing
     * is added.
     */
    public void addItemFromOtherRestaurant(final ZMenuItem menuItem, final ZMenuInfo newMenuInfo) {
        MenuSingleton.INSTANCE.isReadOnly = true;
        ZMenuInfo selectedInfo = null;
        try {
            selectedInfo = (ZMenuInfo) newMenuInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (selectedInfo != null && !selectedInfo.getRestaurant().isDeliveringNow()) {
            Toast.makeText(this, ResourceHelper.getString2(R.string.currently_not_accepting_orders_online), Toast.LENGTH_SHORT).show();
        } else {
            final ZMenuInfo selectedInfo2 = selectedInfo;
            // The presenter answers through this callback: onSuccess adds the dish, and
            // onRestaurantMismatch receives the old menu info.
            this.presenter.setRestaurantMenu(selectedInfo2, new RestaurantMenuController.MenuCallback() {
                @Override
                public void onSuccess() {
                    CombosActivity.this.presenter.addItem(menuItem);
                }

                @Override
                public void onRestaurantMismatch(ZMenuInfo oldMenuInfo) {
                    // Counts units of every dish in the current order, skipping those whose
                    // isTreatsFreeDish is true; quantities 2 and 1 plus one such dish give 3.
                    int itemCount = DEFAULT_VALUE;
                    for (OrderItem orderItem : MenuSingleton.INSTANCE.order.getDishes()) {
                        if (!orderItem.isTreatsFreeDish()) {
                            itemCount += orderItem.getQuantity();
                        }
                    }
                    LocationAnalytics.trackQuickMealsDifferentRestaurantPopup(oldMenuInfo.getRestaurant().getId(), selectedInfo2.getRestaurant().getId(), itemCount, DEFAULT_VALUE);
                    String message = "";
                    String title = "";
                    // More than one unit picks the plural title and a message with the count and
                    // both restaurant names; one unit or none picks the singular texts, which
                    // carry only the names.
                    if (itemCount > 1) {
                        title = ResourceHelper.getString2(R.string.replace_meals);
                        message = ResourceHelper.getStringWithArgs(R.string.replace_meals_desc, Integer.valueOf(itemCount), oldMenuInfo.getRestaurant().getName(), selectedInfo2.getRestaurant().getName());
                    } else {
                        title = ResourceHelper.getString2(R.string.replace_meal);
                        message = ResourceHelper.getStringWithArgs(R.string.replace_meal_desc, oldMenuInfo.getRestaurant().getName(), selectedInfo2.getRestaurant().getName());
                    }
                    // The positive button, labelled cancel, goes to CartKeepDialogListener with
                    // both menus and the count. The negative button, labelled add meal, goes to
                    // CartReplaceDialogListener, which also gets this activity and the dish.
                    new AlertDialog.Builder(CombosActivity.this).setTitle(title).setMessage(message).setPositiveButton(ResourceHelper.getString2(R.string.cancel), new CartKeepDialogListener(oldMenuInfo, selectedInfo2, itemCount)).setNegativeButton(ResourceHelper.getString2(R.string.add_meal), new CartReplaceDialogListener(CombosActivity.this, oldMenuInfo, selectedInfo2, itemCount, menuItem)).create().show();
                }
            });
        }
    }

    /** A combo card's tap: its image leads the cart's header, and its dish is added with its restaurant's menu. */
    @Override
    public void onComboItemImageClick(ComboMenuItemVHData data, ImageProperties imageProperties) {
        MenuSingleton.INSTANCE.imageProperties = imageProperties;
        addItemFromOtherRestaurant(data.getData(), data.getMenuInfo());
    }

    /**
     * Takes the same path as an image tap, except that MenuSingleton's image properties are left
     * as they were.
     */
    @Override
    public void onComboItemAdded(ZMenuItem item, ZMenuInfo menuInfo) {
        addItemFromOtherRestaurant(item, menuInfo);
    }

    /**
     * Removal needs no menu switch, so only the item is passed to the presenter.
     */
    @Override
    public void onComboItemRemoved(ZMenuItem item, ZMenuInfo menuInfo) {
        presenter.removeItem(item);
    }

    // The combo cards reach this page through the three members above; these have nothing to do here.
    @Override
    public void onComboItemClick(ZMenuItem item, ZMenuInfo menuInfo) {
    }

    @Override
    public void onComboItemCustomise(ZMenuItem item, ZMenuInfo menuInfo) {
    }

    @Override
    public void onItemAdd(String menuItemId) {
    }

    @Override
    public void onCustomise(ZMenuItem menuItem) {
    }

    @Override
    public void onItemClick(ZMenuItem item) {
    }

    @Override
    public void onQuantityChanged(String menuItemID, int position) {
    }

    @Override
    public void onViewAction(int position, Object data) {
    }

    @Override
    public void onItemAdded(ZMenuItem item) {
    }

    @Override
    public void onItemRemoved(ZMenuItem item) {
    }

    @Override
    public void onItemImpression(String menuItemId) {
    }

    /** The top of the page for a favourite's combos: its title, subtitle, background and corner image. */
    public void bindFavouriteData(Favourite favourite) {
        if (favourite == null) {
            return;
        }
        viewHolder.title.setText(favourite.getPageTopTitle());
        viewHolder.subTitle.setText(favourite.getPageTopSubTitle());
        ZImageLoader.loadImage(viewHolder.headerImage, favourite.getPageTopBackgroundImage());
        ZImageLoader.loadImage(viewHolder.iconImage, favourite.getPageTopRightImage());
    }

    public void setButtonLabel(String message, int messageColor) {
        this.viewHolder.menuButton.showTopMessage(message, false);
    }

    /**
     * With show, the overlay's root and progress view are both VISIBLE (0); otherwise both are
     * GONE (8). The two always change together.
     */
    public void setContentVisibility(boolean show) {
        int i;
        int i2 = 8;
        CombosViews combosViews = this.viewHolder;
        if (show) {
            i = 0;
        } else {
            i = 8;
        }
        combosViews.overlay.rootView.setVisibility(i);
        combosViews = this.viewHolder;
        if (show) {
            i2 = 0;
        }
        combosViews.overlay.progressView.setVisibility(i2);
    }

    /**
     * A quantity of zero or less changes nothing. With an empty oldPrice, the button shows the
     * count, item as the price and the tax, clears oldItemPrice and refreshes the price. Otherwise
     * it shows the count, oldPrice as the price and the tax, and item goes to setOldItemPrice.
     */
    public void setButtonDetails(int itemQuantity, String item, String tax, String oldPrice) {
        if (itemQuantity > 0) {
            if (TextUtils.isEmpty(oldPrice)) {
                this.viewHolder.menuButton.setItemCount(itemQuantity);
                this.viewHolder.menuButton.setPrice(item);
                this.viewHolder.menuButton.setTax(tax);
                MenuButton menuButton = this.viewHolder.menuButton;
                menuButton.oldItemPrice = "";
                menuButton.refreshPrice();
                return;
            }
            this.viewHolder.menuButton.setItemCount(itemQuantity);
            this.viewHolder.menuButton.setPrice(oldPrice);
            this.viewHolder.menuButton.setTax(tax);
            this.viewHolder.menuButton.setOldItemPrice(item);
        }
    }

    /** A combo item opens its customisation; request 9999 brings the built combo back to the presenter. */
    @Override
    public void openComboCustomization(Bundle data) {
        startActivityForResult(new Intent(this, ComboCustomisationActivity.class).putExtras(data), 9999);
    }

    /**
     * Every result, whatever its request code, goes to the presenter after the base class has
     * handled it; this includes 121 from the cart and 9999 from customisation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (this.presenter != null) {
            this.presenter.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combos);
        this.viewHolder = new CombosViews(findViewById(R.id.root));
        this.adapter = new ComboAdapter(new ArrayList<>(), this);
        // Two columns; ComboSpanSizeLookup, given this activity, decides for each position how
        // many of the two columns an entry spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new ComboSpanSizeLookup(this));
        this.viewHolder.comboRecycler.setLayoutManager(layoutManager);
        this.viewHolder.comboRecycler.setAdapter(this.adapter);
        // Created only after the adapter and recycler are set up, because this activity's list
        // methods read this.adapter; it then receives the launch extras.
        this.presenter = new ComboListPresenter(this);
        this.presenter.init(getIntent().getExtras());
        this.viewHolder.menuButton.setOnClickListener(new ViewCartClickListener(this));
        // A failure while making the status bar translucent and transparent is logged and skipped,
        // so the screen still opens.
        try {
            ViewUtils.makeStatusBarTranslucent(getWindow());
            ViewUtils.setStatusBarColor(this, R.color.color_transparent);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        setupToolbarNoAction(this.viewHolder.toolbar, "", false, DEFAULT_VALUE);
        ZToolBar toolBar = getToolbar();
        if (toolBar != null) {
            // DEFAULT_VALUE here is View.VISIBLE.
            toolBar.setVisibility(DEFAULT_VALUE);
            toolBar.setUpNewObservableToolbar(0.0f);
        }
        if (getToolbar() != null) {
            getToolbar().leftIcon.setShadowOnIconfont(true);
            getToolbar().secondAction.setShadowOnIconfont(true);
            getToolbar().firstAction.setShadowOnIconfont(true);
            setToolbarElevation(false);
        }
        getToolbar().setTitleAlpha(1.0f);
        getToolbar().setToolbarTextColor(ResourceHelper.getColor3(R.color.color_white));
        getToolbar().titleTextSwitcher.setVisibility(View.GONE);
        // The pagination listener is added last, once the adapter and presenter exist.
        this.viewHolder.comboRecycler.addOnScrollListener(new ComboPaginationListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachFromSingleton();
        }
    }

    /**
     * The presenter is added as a location listener on each resume. Without a loaded response
     * nothing reloads. With one, the checks run in this order. No address and no delivery location
     * counts as a change. An address compares only its id with the current address id. A location
     * id, when a current location exists, is compared with that location's id. If a place is
     * missing on either side, entity id and type are compared when a current location exists.
     * Otherwise place ids are compared. For example, address id 42 against current id 42 means no
     * reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        ComboListPresenter presenter = this.presenter;
        if (presenter != null) {
            LocationController.LocationHelper locationCompanion = LocationController.Companion;
            locationCompanion.getLocationKit().addLocationListener(presenter);
            CombosResponse response = presenter.response;
            // Reload when the current delivery location differs from the one the combos were loaded for
            boolean locationChanged = false;
            if (response != null) {
                Place place = locationCompanion.getCurrentPlace();
                if (response.getAddress() != null || response.getDeliveryLocation() != null) {
                    if (response.getAddress() == null) {
                        if (response.getDeliveryLocation() != null && response.getDeliveryLocation().getLocationId() != null
                                && locationCompanion.getCurrentLocation() != null) {
                            locationChanged = !response.getDeliveryLocation().getLocationId().equals(locationCompanion.getCurrentLocation().getLocationId());
                        } else if (response.getDeliveryLocation() == null || response.getDeliveryLocation().getPlace() == null
                                || place == null) {
                            if (response.getDeliveryLocation() != null && locationCompanion.getCurrentLocation() != null) {
                                ZomatoLocation location = locationCompanion.getCurrentLocation();
                                boolean sameEntity = location.getEntityId() == response.getDeliveryLocation().getEntityId()
                                        && location.getEntityType().equals(response.getDeliveryLocation().getEntityType());
                                locationChanged = !sameEntity;
                            }
                        } else {
                            locationChanged = !response.getDeliveryLocation().getPlace().getPlaceId().equals(place.getPlaceId());
                        }
                    } else if (response.getAddress().getId() != locationCompanion.getCurrentAddressId()) {
                        locationChanged = true;
                    }
                } else {
                    locationChanged = true;
                }
            }
            if (locationChanged) {
                presenter.reloadCombos(true);
            }
            // The read-only flag is set on every resume, whether or not the combos reload.
            MenuSingleton.INSTANCE.isReadOnly = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
