/*
 * Runs an ordering menu screen using the restaurant, menu, cart and address data held in the
 * shared MenuSingleton.instance. It turns that data into header, filter and cart-button data for a
 * CombosActivityCallback view, and sends analytics events for menu views, item additions and
 * removals, address changes and checkout starts. The presenter registers as cart, order, menu and
 * location listener, and those callbacks (onLoaded, onError, onCountChanged, onOrderEvent,
 * onLocationSelected) are how fetched menus and cart changes reach it. Most view calls check
 * isAttached, which the view-taking constructor sets; detachFromSingleton clears the flag, the
 * listener registrations and the view. A fetch started through onEvent parks its caller in
 * pendingCallback until onLoaded or onError releases it.
 */
package app.menu.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZOffer;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.order.address.v2.AddressResultModel;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.PickupAddress;
import com.zomato.zdatakit.restaurantModals.ZLocation;
import com.zomato.zdatakit.userModals.UserRating;

import app.zalvorix.callback.AutoScrollCheck;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics4.AnalyticsHelper;
import app.analytics5.CleverTapTracker;
import app.analytics5.ZAnalyticEvent;
import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.cart.page.OrderCartPresenter.MenuFragmentCallback;
import app.location.CurrencyFormatter;
import app.location.LocationAnalytics;
import app.location.core.LocationChangeListener;
import app.location.core.LocationController;
import app.payments.common.PaymentUtils;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no menu or cart data of its own apart from a few cached labels and counters; everything it
 * reads or changes lives on MenuSingleton.instance, so other listeners see its changes and it sees
 * theirs.
 */
public class MenuPresenter implements AutoScrollCheck,
        MenuSingleton.CartListener, OrderListener, MenuSingleton.MenuView, LocationChangeListener {
    /**
     * Receives every UI call. onActivityResult casts it to CombosActivity for request code 121, so
     * on that path a view of another type would throw ClassCastException. detachFromSingleton sets
     * it to null, which is why callbacks test isAttached before using it.
     */
    public CombosActivityCallback view;
    /**
     * Set by onEvent before a menu fetch. onLoaded and onError cast it to MenuFragmentCallback,
     * call onFetch and set it back to null, so each parked caller is released at most once.
     */
    public MenuSingleton.OrderMarker pendingCallback;

    /**
     * The next three fields are refreshed in bindRestaurantHeader, only when the menu has at least
     * one menu section, and feed the DeliveryDetailsRvData built there.
     */
    public String deliveryTitle;
    /**
     * Starts empty and is only overwritten with a non-empty string, so a later menu without
     * delivery info keeps the previous text.
     */
    public String deliveryInfo = "";
    public boolean deliveryEnabled;
    public String deliveryLocality;
    /**
     * A format string with one placeholder; bindRestaurantHeader fills it through String.format
     * with MenuSingleton.instance.getLocationText().
     */
    public String deliveryTimeFormat =
            ResourceHelper.getString(R.string.order_delivery_time_browse_valid_places);
    /**
     * Gate for view access: true only after the view-taking constructor has run, and false again
     * after detachFromSingleton.
     */
    public boolean isAttached = false;

    /**
     * Leaves view null and isAttached false, so every guarded view call is skipped for this
     * instance.
     */
    public MenuPresenter() {
    }

    /**
     * Marks the presenter attached before calling onAttachView, so callbacks that the view
     * triggers from onAttachView already pass the isAttached checks.
     */
    public MenuPresenter(CombosActivityCallback view) {
        this.view = view;
        isAttached = true;
        view.onAttachView();
    }

    /**
     * The item count and cart-button total text last shown by onCountChanged.
     */
    public int lastQuantity = 0;
    public String lastTotalText = "";
    /**
     * Ensures trackFirstDishAdded reports at most one first-dish event for the life of this
     * presenter.
     */
    public boolean isFirstDishTracked = false;
    /**
     * When true, bindRestaurantHeader opens the cart and scrolls the menu to the bottom after a
     * delay, instead of scrolling to the top and hiding the loader.
     */
    public boolean isDelayedRefresh = false;
    /**
     * Sent as the selected cart tab in first-dish and dish added or removed analytics.
     */
    public String menuSource = "";

    /**
     * Item ids collected for impression tracking; detachFromSingleton sends them as one
     * comma-joined event. Being a set, each id is reported once, in no fixed order.
     */
    public HashSet<String> impressionItemIds = new HashSet<>();
    /** The id and source of what opened the menu, sent with its view cart event. */
    public int trackingId;
    public String trackingSource = "";

    /** The view cart button: the checkout starts from here. */
    public void onViewCartClicked() {
        trackCheckoutStart();
    }

    /**
     * True only when the source equals the source string of LocationSearchSource.ORDER_MENU or
     * QUICK_MEALS_MENU; a null source gives false. onOrderEvent uses it to ignore address events
     * raised by other screens.
     */
    public final boolean isOrderMenuSource(String source) {
        return (LocationSearchSource.ORDER_MENU.getSource().equals(source)
                || LocationSearchSource.QUICK_MEALS_MENU.getSource().equals(source));
    }

    /**
     * Builds the O2InitiateCheckout payload from the current cart, selected address,
     * phone-verified preference and restaurant, then sends it with Firebase and AppsFlyer enabled.
     */
    public void trackCheckoutStart() {
        int itemCount = MenuSingleton.instance.order.getDishes().size();
        // Reads the cart total from the first entry of getSubtotal2(), so the order must already
        // hold at least one subtotal row when checkout starts.
        double totalAmount = ((OrderItem) MenuSingleton.instance.order.getSubtotal2().get(0)).getTotal_cost();

        HashMap<String, Object> initiateCheckoutEvent = new HashMap<>();
        initiateCheckoutEvent.put("CartValue",
                PaymentUtils.formatAmountWithSymbol(getCurrency(),
                        totalAmount, isCurrencySuffixed()));

        initiateCheckoutEvent.put("ItemCount", itemCount);

        UserAddress address = MenuSingleton.instance.userAddress;
        // True only when an address is chosen, its id is positive and the restaurant delivers to
        // it; an unsaved address with id 0 counts as not selected.
        initiateCheckoutEvent.put("IsAddressSelected", address != null &&
                address.getId() > 0 && MenuSingleton.instance.userAddress.isRestaurantDelivers());

        initiateCheckoutEvent.put(
                "IsPhoneVerified",
                Prefs.getBoolean("is_phone_verified", false));

        // Restaurant fields are merged in only when menu info and restaurant are present, so a
        // checkout before the menu loads still sends the cart fields.
        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        if (info != null && info.getRestaurant() != null) {
            initiateCheckoutEvent.putAll(
                    AnalyticsHelper.buildRestaurantInfo(MenuSingleton.instance.menuInfo.getRestaurant())
            );
        }

        // Subzone keys are added only when non-empty, so the event never carries blank subzone
        // values.
        String saz = CurrencyFormatter.getDeliverySubzoneId();
        String sazName = CurrencyFormatter.getDeliverySubzoneName();
        if (!TextUtils.isEmpty(saz)) {
            initiateCheckoutEvent.put("DeliverySubzoneID", saz);
        }
        if (!TextUtils.isEmpty(sazName)) {
            initiateCheckoutEvent.put("DeliverySubzone", sazName);
        }

        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        builder.eventName = "O2InitiateCheckout";
        builder.eventData = initiateCheckoutEvent;
        builder.firebaseEnabled = true;
        builder.appsflyerEnabled = true;
        AnalyticsHelper.addDeviceInfo(builder.build());
    }

    /**
     * Always returns false as written; removeItem and removeOrderItem skip the selectedItems sync
     * while it does.
     */
    public final boolean isSelectedItemSyncEnabled() {
        return false;
    }

    /**
     * Handles results from screens opened by the menu; each request code below leads to a
     * different path, and unknown codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 9999 with RESULT_OK, a customization saved on the singleton is applied
        // to the cart through applyPendingCustomization.
        if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                applyPendingCustomization();
            }
        } else if (requestCode == 977) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra is read only when present, so a canceled address screen or an empty
                // result leaves the current address and menu unchanged.
                if (data != null && data.getSerializableExtra("extra_user_address") != null) {
                    AddressResultModel resultModel =
                            (AddressResultModel) data.getSerializableExtra("extra_user_address");
                    UserAddress address = resultModel.getUserAddress();
                    // Track analytics
                    if (MenuSingleton.instance.isReadOnly && address != null) {
                        address.getAddressText();
                        int addressId = address.getId();

                        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                        builder.eventName = "O2QuickMealsAddressChanged";
                        builder.variable1 = String.valueOf(addressId);
                        AnalyticsTracker.trackEvent(builder.build(), "");
                    }

                    // Example: with current address id 10, a returned address with id 10 changes
                    // nothing, while id 12 takes the else branch, which stores it, refetches the
                    // menu and logs the change. If no address is currently set, the else branch
                    // always runs.
                    if (MenuSingleton.instance.userAddress != null &&
                            (address == null || MenuSingleton.instance.userAddress.getId() == address.getId())) {
                        // The result carries only a location and no address, so the menu switches
                        // from the saved address to that location and is fetched again.
                        if (address == null && resultModel.getZomatoLocation() != null) {
                            MenuSingleton.instance.userAddress = null;
                            MenuSingleton.instance.zomatoLocation = resultModel.getZomatoLocation();
                            MenuSingleton.instance.fetchMenu(this);
                        }
                    } else {
                        MenuSingleton.instance.userAddress = address;
                        MenuSingleton.instance.fetchMenu(this);
                        trackAddressChange(false, "JumboEnameO2ChangeAddressMenuClickNewAddress");
                    }
                }
            } else if (resultCode == 102) {
                Bundle extras = data.getExtras();
                // Every key is checked and the value type-tested before the cast below, so a
                // malformed bundle is skipped rather than thrown on.
                if (extras != null && extras.containsKey("BUNDLE_KEY_LOCALITY_ID")
                        && extras.containsKey("BUNDLE_KEY_SELECTED_LOCATION")
                        && extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") != null
                        && extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") instanceof ZLocation) {
                    ZLocation location = (ZLocation) (extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION"));

                    if (location != null && location.getId() > 0) {
                        if (MenuSingleton.instance.isReadOnly) {
                            String name = location.getFullName();
                            int id = location.getId();

                            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                            builder.eventName = "O2QuickMealsLocationChanged";
                            builder.variable1 = name;
                            builder.variable2 = String.valueOf(id);
                            AnalyticsTracker.trackEvent(builder.build(), "");
                        }
                    }
                }
            }
        } else if (requestCode == 121) {
            // For request code 121 item quantities are reset in read-only mode whatever the
            // result; the activity then closes only if the result asks for it through killParent.
            if (MenuSingleton.instance.isReadOnly)
                ((CombosActivity) view).resetItemQuantities();

            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("killParent")) {
                // closeActivity receives whether the singleton's eventId is positive; the close
                // happens only while the presenter is still attached.
                if (data.getExtras().getBoolean("killParent", false) && isAttached) {
                    ((CombosActivity) view).closeActivity(MenuSingleton.instance.eventId > 0);
                }
            }
        }
    }

    /**
     * Must be called when the screen goes away: it flushes impression analytics, removes this
     * presenter from every listener list it joined and drops the view, after which guarded
     * callbacks do nothing.
     */
    public void detachFromSingleton() {
        if(!impressionItemIds.isEmpty()) {
            StringBuilder itemIds = new StringBuilder();
            for(String id : impressionItemIds) {
                itemIds.append(id);
                itemIds.append(",");
            }
            // The pickup flow and the delivery flow report the same restaurant id and id list
            // under different event names.
            if(MenuSingleton.instance.isPickupFlow()) {
                int resId = MenuSingleton.instance.resId;
                // Drops the trailing comma left by the loop; ids "12" and "34" become "12,34," and
                // then "12,34". The set is non-empty here, so the builder has at least one
                // character to remove.
                String itemIdsTracking = itemIds.deleteCharAt(itemIds.length() - 1).toString();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "PUMenuItemsImpression";
                builder.variable1 = String.valueOf(resId);
                builder.variable2 = itemIdsTracking;
                AnalyticsTracker.trackEvent(builder.build(), "");
            } else {
                int resId = MenuSingleton.instance.resId;
                String itemIdsTracking = itemIds.deleteCharAt(itemIds.length() - 1).toString();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2MenuItemsImpression";
                builder.variable1 = String.valueOf(resId);
                builder.variable2 = itemIdsTracking;
                AnalyticsTracker.trackEvent(builder.build(), "");
            }
        }

        // Unregisters from cart listeners, the singleton's menu listener, location updates and
        // order request events, so no later event reaches a presenter without a view.
        if (MenuSingleton.instance.cartListeners != null)
            MenuSingleton.instance.cartListeners.remove(this);
        MenuSingleton.instance.clearListener();
        LocationController.Companion.getInstance().removeLocationListener(this);
        OrderRequestHub.listeners.remove(this);
        this.isAttached = false;
        view = null;
    }

    /**
     * Adds one unit of a menu item, or opens the right dialog when the item needs a choice first.
     * Null items are ignored.
     */
    public void addItem(ZMenuItem item) {
        if (item == null) return;

        // When the restaurant is not taking orders, the user sees its opening-time text with an OK
        // button and the cart is not changed.
        if (!MenuSingleton.instance.isDeliveryAvailable()) {
            view.showToast(MenuSingleton.instance.menuInfo.getRestaurant().getOpenTimingString(),
                    ResourceHelper.getString(R.string.ok));
            return;
        }

        // A plan item can be in the cart only once, so a second add is ignored.
        if (item.isPlan() && item.getQuantity() > 0) {
            //cant order more qtys of plan
            return;
        }

        // Items without customization groups go straight to the cart: quantity raised by one, cart
        // opened, singleton synced, item added, then analytics.
        if (CollectionUtils.isNullOrEmpty(item.getGroups())) {
            item.setQuantity(item.getQuantity() + 1);
            if (isAttached) view.openCart(true);

            MenuSingleton.instance.syncItemQuantity(item);
            MenuSingleton.instance.addMenuItem(item, true);
            if (item.isPlan()) {
                // For a plan item, the free dish linked to plans is shown as in progress and the
                // plan cart change is tracked, but only if that free dish has a non-empty id.
                boolean hasPlanDish =
                        MenuSingleton.instance.freeDishItem != null && !TextUtils.isEmpty(MenuSingleton.instance.freeDishItem.getId());

                if (hasPlanDish) {
                    showProgressForItem(MenuSingleton.instance.freeDishItem);
                    LocationAnalytics.trackTreatsPlanCartChange(true, MenuSingleton.instance.resId);
                }
            }

            trackItemAdded(item);
            trackFirstDishAdded(item);
        } else if (MenuSingleton.instance.order.containsMenuItem(item.getId())) {
            view.openChooseDialog(item);
        } else if (item.getComboDetails() != null) {
            Bundle data = new Bundle();
            data.putString("currency", getCurrency());
            data.putBoolean("isCurrencySuffix", isCurrencySuffixed());
            data.putDouble("discount_percentage", getOfferDiscountPercentage());
            data.putInt("resId", MenuSingleton.instance.resId);
            data.putBoolean("auto_select", false);
            data.putString("item_id", item.getId());
            data.putString("tax_string", MenuSingleton.instance.menuInfo.getTaxDisplayString());
            if (isAttached) view.openComboCustomization(data);
        } else {
            Bundle data = new Bundle();
            data.putString("currency", getCurrency());
            data.putBoolean("isCurrencySuffix", isCurrencySuffixed());
            data.putSerializable("selectedItem", item);
            data.putDouble("discount_percentage", getOfferDiscountPercentage());
            data.putInt("resId", MenuSingleton.instance.resId);
            data.putBoolean("auto_select", false);
            if (isAttached) view.openCustomization(data);
        }
    }

    /**
     * Sends an address-change event whose variable2 says whether a saved address or only a
     * location is in use. variable4 carries whether the restaurant delivers only when
     * isDeliverable is true, and is empty otherwise.
     */
    public final void trackAddressChange(boolean isDeliverable, String event) {
        int resId = MenuSingleton.instance.resId;
        boolean isAddressAdded = MenuSingleton.instance.userAddress != null;
        int addrId = getSelectedAddressId();
        boolean canDeliver = MenuSingleton.instance.isRestaurantDelivers();

        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = event;
        builder.variable1 = String.valueOf(resId);
        builder.variable2 = isAddressAdded ? "SelectedAddress" : "SelectedLocation";
        builder.variable3 = String.valueOf(addrId);
        builder.variable4 = isDeliverable ? String.valueOf(canDeliver) : "";
        AnalyticsTracker.trackEvent(builder.build(), "");
    }

    /**
     * Reports the first dish added during this presenter's life. Only a dish with positive
     * quantity counts, and the flag is set before sending, so later calls send nothing.
     */
    public final void trackFirstDishAdded(ZMenuItem dish) {
        if (!isFirstDishTracked && dish != null) {
            if (dish.getQuantity() > 0) {
                isFirstDishTracked = true;
                String sourceString = "";

                final boolean isPickupFlow = MenuSingleton.instance.isPickupFlow();
                final boolean isJumbo = MenuSingleton.instance.isReadOnly;

                // The source label comes from two flags: read-only delivery gives
                // Quick_Meals_Menu, read-only pickup gives Pickup_Quick_Meals_Menu, otherwise
                // Pickup_Menu or Delivery_Menu.
                if (isJumbo) {
                    if (isPickupFlow) {
                        sourceString = "Pickup_Quick_Meals_Menu";
                    } else {
                        sourceString = "Quick_Meals_Menu";
                    }
                } else {
                    if (isPickupFlow) {
                        sourceString = "Pickup_Menu";
                    } else {
                        sourceString = "Delivery_Menu";
                    }
                }

                // A combo dish always reports Delivery_Combo_Menu, even in the pickup flow.
                if(dish.getComboDetails() != null) {
                    sourceString = "Delivery_Combo_Menu";
                }

                final int resId = MenuSingleton.instance.resId;
                final String dishId = dish.getId();
                final String dishName = TextUtils.isEmpty(dish.getMenuName()) ? "" : dish.getMenuName();
                final int dishRank = dish.getDishCategoryRank();
                final String selectedCartTab = menuSource;

                // Pickup sends PUFirstDishAdded and non-read-only delivery sends O2FirstDishAdded;
                // read-only delivery sends neither, only the add-to-cart event below.
                if (isPickupFlow) {
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "PUFirstDishAdded";
                    builder.variable1 = String.valueOf(resId);
                    builder.variable2 = String.valueOf(dishId);
                    builder.variable3 = dishName;
                    builder.variable4 = String.valueOf(dishRank);
                    builder.variable5 = selectedCartTab;
                    builder.variable6 = sourceString;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                } else if (!isJumbo) {
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "O2FirstDishAdded";
                    builder.variable1 = String.valueOf(resId);
                    builder.variable2 = String.valueOf(dishId);
                    builder.variable3 = dishName;
                    builder.variable4 = String.valueOf(dishRank);
                    builder.variable5 = selectedCartTab;
                    builder.variable6 = sourceString;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                }

                // The add-to-cart event goes out for every first dish, whatever the flow, with the
                // restaurant id as content id.
                HashMap<String, Object> addToCartEvent = new HashMap<>();
                addToCartEvent.put("item_id", dish.getId());
                addToCartEvent.put("fb_content_type", "product");
                addToCartEvent.put("fb_content_id", "" + MenuSingleton.instance.resId);
                ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                builder.eventName = "fb_mobile_add_to_cart";
                builder.eventData = addToCartEvent;
                builder.firebaseEnabled = true;
                AnalyticsHelper.addDeviceInfo(builder.build());
            }
        }
    }

    /**
     * Reports one added item to the singleton's own selection tracking, to the dish-added tracker
     * and to CleverTap. In the CleverTap payload, Price is the item's total price after the
     * singleton's discount and Pre_Discount_Price is its minimum price.
     */
    public final void trackItemAdded(ZMenuItem item) {
        ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;
        MenuSingleton.instance.trackItemSelected(item, "OrderMenu");

        boolean isJumbo = MenuSingleton.instance.isReadOnly;
        boolean isPickupFlow = MenuSingleton.instance.isPickupFlow();

        String sourceString;
        // Same source-label rules as trackFirstDishAdded, including the combo override below.
        if(isJumbo) {
            sourceString = isPickupFlow ? "Pickup_Quick_Meals_Menu" : "Quick_Meals_Menu";
        } else {
            sourceString = isPickupFlow ? "Pickup_Menu" : "Delivery_Menu";
        }

        if(item.getComboDetails() != null) {
            sourceString = "Delivery_Combo_Menu";
        }

        // An empty or null menu name is sent as an empty string.
        String name = TextUtils.isEmpty(item.getMenuName()) ? "" : item.getMenuName();
        app.location.AnalyticsTracker.trackDishAdded(isPickupFlow, MenuSingleton.instance.resId, item.getId(),
                isJumbo, name, item.getDishCategoryRank(), menuSource, sourceString);

        CleverTapTracker cleverTapTracker = CleverTapTracker.instance;
        // The event name switches between pickup and delivery by asking the singleton again, so it
        // matches isPickupFlow above.
        CleverTapEvent event = app.location.AnalyticsTracker.createEvent(MenuSingleton.instance.isPickupFlow() ? "PU_Menu_Page_Item_Added" : "O2_Menu_Page_Item_Added");
        event.putProperty("Item_ID", item.getId());
        event.putProperty("Item_Name", item.getName());
        event.putProperty("Price", MenuSingleton.instance.applyDiscount(item.getTotalPrice()));
        event.putProperty("Veg", item.isVeg());
        event.putProperty("Pre_Discount_Price", item.getMinPrice());
        event.putProperty("Category_ID", item.getCategoryId());
        event.putProperty("Category_Name", item.getMenuName());
        event.putProperty("Category_Rank", item.getCategoryRank());
        event.putProperty("Dish_Category_Rank", item.getDishCategoryRank());
        event.putProperty("Image_Displayed", !TextUtils.isEmpty(item.getImageUrl()));
        event.putProperty("Customizations_Available", !CollectionUtils.isNullOrEmpty(item.getGroups()));
        event.putProperty("Description_Displayed", !TextUtils.isEmpty(item.getDesc()));
        cleverTapTracker.trackEvent(event);
    }

    /**
     * The removal counterpart of trackItemAdded, with the same source labels and CleverTap
     * properties under the removed event names.
     */
    public final void trackItemRemoved(ZMenuItem item) {
        ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;

        boolean isJumbo = MenuSingleton.instance.isReadOnly;
        boolean isPickupFlow = MenuSingleton.instance.isPickupFlow();
        
        String sourceString;
        if(isJumbo) {
            sourceString = isPickupFlow ? "Pickup_Quick_Meals_Menu" : "Quick_Meals_Menu";
        } else {
            sourceString = isPickupFlow ? "Pickup_Menu" : "Delivery_Menu";
        }

        if(item.getComboDetails() != null) {
            sourceString = "Delivery_Combo_Menu";
        }

        String name = TextUtils.isEmpty(item.getMenuName()) ? "" : item.getMenuName();
        app.location.AnalyticsTracker.trackDishRemoved(isPickupFlow, MenuSingleton.instance.resId, item.getId(),
                isJumbo, name, item.getDishCategoryRank(), menuSource, sourceString);

        CleverTapTracker cleverTapTracker = CleverTapTracker.instance;
        CleverTapEvent event = app.location.AnalyticsTracker.createEvent(MenuSingleton.instance.isPickupFlow() ? "PU_Menu_Page_Item_Removed" : "O2_Menu_Page_Item_Removed");
        event.putProperty("Item_ID", item.getId());
        event.putProperty("Item_Name", item.getName());
        event.putProperty("Price", MenuSingleton.instance.applyDiscount(item.getTotalPrice()));
        event.putProperty("Veg", item.isVeg());
        event.putProperty("Pre_Discount_Price", item.getMinPrice());
        event.putProperty("Category_ID", item.getCategoryId());
        event.putProperty("Category_Name", item.getMenuName());
        event.putProperty("Category_Rank", item.getCategoryRank());
        event.putProperty("Dish_Category_Rank", item.getDishCategoryRank());
        event.putProperty("Image_Displayed", !TextUtils.isEmpty(item.getImageUrl()));
        event.putProperty("Customizations_Available", !CollectionUtils.isNullOrEmpty(item.getGroups()));
        event.putProperty("Description_Displayed", item.getDesc() != null);
        cleverTapTracker.trackEvent(event);
    }

    /**
     * Fills the screen from the loaded menu: delivery detail, video, restaurant card, header data,
     * filtered menu sections, filter FAB counts, cart replay, scroll position, then content-view
     * analytics and view tracking.
     */
    public void bindRestaurantHeader() {
        String headerImg = null;

        ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;
        // The full header is built only for a restaurant with a positive id; otherwise only the
        // restaurant image is set, and at that point headerImg is still null.
        if (menuInfo != null && menuInfo.getRestaurant() != null && menuInfo.getRestaurant().getId() > 0) {
            if (MenuSingleton.instance.menuInfo.getUser() != null) {
                if (menuInfo.getUser().getDeliveryAlias() != null && menuInfo.getUser().getDeliveryAlias().trim().length() > 0) {
                    String delAlias = menuInfo.getUser().getDeliveryAlias();
                }
                if (menuInfo.getUser().get_phone() != null && menuInfo.getUser().get_phone().trim().length() > 0) {
                    String userPhone = menuInfo.getUser().get_phone();
                    int userPhoneCountryCode = menuInfo.getUser().getPhoneCountryId();
                }
                boolean isPhoneVerified = menuInfo.getUser().isPhoneVerified();
                // Delivery detail is refreshed only when menu info carries a user.
                if (isAttached) {
                    view.fillDeliveryDetail();
                }
            }

            // show video and header
            if (isAttached) {
                // The video is set and the video view initialised only when the restaurant has
                // order-menu video data.
                if (MenuSingleton.instance.menuInfo.getRestaurant().getOrderMenuVideoData() != null) {
                    view.setVideoData(menuInfo.getRestaurant().getOrderMenuVideoData());
                }

                if (MenuSingleton.instance.menuInfo.getRestaurant().getOrderMenuVideoData() != null) {
                    NetworkVideoData networkVideoData = new NetworkVideoData();
                    networkVideoData.setFrom(menuInfo.getRestaurant().getOrderMenuVideoData());
                    view.initVideoView(networkVideoData);
                }
                if (MenuSingleton.instance.menuInfo.getRestaurant() != null) {
                    view.showCard(MenuSingleton.instance.menuInfo.getRestaurant().getName());
                }

                MenuPageHeaderVHData menuPageHeaderVHData = new MenuPageHeaderVHData();
                ZMenuInfo data = MenuSingleton.instance.menuInfo;
                if (data != null && data.getRestaurant() != null) {
                    Restaurant rest = data.getRestaurant();

                    // Picks the featured image, the fallback URL or the bundled drawable, as
                    // described at getHeaderImageUrl.
                    headerImg = getHeaderImageUrl(rest);

                    menuPageHeaderVHData.setImageUrl(headerImg);
                    menuPageHeaderVHData.setLoyaltyText(rest.getLoyaltyText());
                    menuPageHeaderVHData.setLoyaltyImg(rest.getLoyaltyImage());
                    menuPageHeaderVHData.setRestaurantTitle(rest.getName());
                    menuPageHeaderVHData.setPureVeg(rest.getIsPureVeg());
                    // The hide flags use 0 to mean show: cuisines, photos and reviews, and rating
                    // are each set only when their flag is 0.
                    int visibility = data.getShouldHideCuisine();
                    if (visibility == 0) {
                        menuPageHeaderVHData.setRestaurantSubtitle(rest.getCuisines());
                    }
                    menuPageHeaderVHData.setRestOpenTimingText(rest.getOpenTimingString());
                    menuPageHeaderVHData.setRestOpenTimingColorText(rest.getOpenTimingsStringTextColor());
                    menuPageHeaderVHData.setRestOpenTimingBackgroundColor(rest.getOpenTimingsStringBgColor());
                    menuPageHeaderVHData.setBrandLogoUrl(rest.getBrandLogo());
                    menuPageHeaderVHData.setHygieneRatings(rest.getHygieneRatings());
                    // The singleton's hasPendingChanges becomes true only when the restaurant's
                    // disable-cooking-instructions string parses to 1.
                    MenuSingleton.instance.hasPendingChanges = Integer.parseInt(rest.getDisableCookingInstructions()) == 1;

                    // White stays as the brand color when the restaurant gives none; a string that
                    // Color.parseColor rejects is logged and white is kept.
                    int brandColor = ResourceHelper.getColor(R.color.color_white);

                    try {
                        if (!TextUtils.isEmpty(rest.getBrandColor())) {
                            brandColor = Color.parseColor(rest.getBrandColor());
                        }
                    } catch (IllegalArgumentException e) {
                        ZCrashLogger.logException(e);
                    }
                    menuPageHeaderVHData.setBrandColor(brandColor);

                    menuPageHeaderVHData.setTamperProof(rest.getTamperProofDetails());

                    int photosCount = rest.getPhotosCount();
                    int reviewsCount = rest.getReviewsCount();
                    UserRating userRating = rest.getUserRating();
                    visibility = data.getShouldHidePhotoReview();
                    if (visibility == 0) {
                        menuPageHeaderVHData.setPhotosCount(photosCount);
                    }
                    if (visibility == 0) {
                        menuPageHeaderVHData.setReviewCount(reviewsCount);
                    }
                    visibility = data.getShouldHideRating();
                    if (visibility == 0) {
                        menuPageHeaderVHData.setRating(userRating);
                    }
                    menuPageHeaderVHData.setLastRatingClasses(data.getPrevOrdersRating());
                    menuPageHeaderVHData.setShowMuteButton(rest.getOrderMenuVideoData() != null && rest.isDeliveringNow());
                    menuPageHeaderVHData.setExclusiveText(rest.getExclusiveZomatoText());
                    menuPageHeaderVHData.setAllActiveOffers(rest.getAllActiveOffers());

                    // The exclusive badge is on exactly when the exclusive text is non-empty.
                    if (!TextUtils.isEmpty(rest.getExclusiveZomatoText())) {
                        menuPageHeaderVHData.setZomatoExclusive(true);
                    } else {
                        menuPageHeaderVHData.setZomatoExclusive(false);
                    }

                    // Loyalty row, veg and egg filters, offer, cuisines and delivery or pickup
                    // details are set only when there is at least one menu section.
                    if (hasMenus()) {
                        menuPageHeaderVHData.setPiggyTopRowImage(rest.getLoyaltyTopImage());
                        menuPageHeaderVHData.setPiggyTopRowTextColor(rest.getLoyaltyTopTextColor());
                        menuPageHeaderVHData.setPiggyTopRowText(rest.getLoyaltyTopText());
                        menuPageHeaderVHData.setShowVegFilters(data.isShowVegFilter());
                        menuPageHeaderVHData.setShowEggFilters(MenuSingleton.instance.menuInfo.getShouldShowEggFlag() == 1);
                        menuPageHeaderVHData.setVegFilterApplied(MenuSingleton.instance.vegFilterApplied);
                        menuPageHeaderVHData.setEggFilterApplied(MenuSingleton.instance.eggFilterApplied);

                        deliveryTitle = MenuSingleton.instance.getDeliveryLabel();
                        deliveryEnabled = MenuSingleton.instance.isRestaurantDelivers();
                        deliveryLocality = MenuSingleton.instance.getLocationText();

                        if (!TextUtils.isEmpty(data.getResDeliverInfoString())) {
                            deliveryInfo = data.getResDeliverInfoString();
                        }

                        if (rest.getOffer() != null) {
                            menuPageHeaderVHData.setOfferText(rest.getOffer().getOfferText());
                            menuPageHeaderVHData.setOfferImage(rest.getOffer().getOfferImage());
                        }

                        if (rest.getCuisines() != null) {
                            menuPageHeaderVHData.setCuisines(rest.getCuisines());
                        }

                        // Pickup restaurants with a pickup address get a pickup card; a missing
                        // pickup direction is passed as an empty string. All other restaurants get
                        // the delivery card built from the fields cached above.
                        if (rest.getIsPickupFlow() && rest.getPickupAddress() != null) {
                            PickupAddress pickupAddress = rest.getPickupAddress();
                            PickupDetailsRVData pickupDetailsRVData = new PickupDetailsRVData(pickupAddress.getTitle(), pickupAddress.getAddress(), pickupAddress.getDistanceText(), pickupAddress.getPickupTime(), pickupAddress.getPickupDirection() == null ? "" : pickupAddress.getPickupDirection().getText(), "");
                            pickupDetailsRVData.setBackgroundColor(pickupAddress.getBackgroundColor());
                            pickupDetailsRVData.setSeparatorColor(pickupAddress.getSeparatorColor());
                            pickupDetailsRVData.setTitleColor(pickupAddress.getTitleColor());
                            menuPageHeaderVHData.setPickupDetailsRVData(pickupDetailsRVData);
                        } else {
                            menuPageHeaderVHData.setDeliveryDetailsRvData(new DeliveryDetailsRvData(deliveryTitle, deliveryInfo, deliveryEnabled, deliveryLocality,
                                    String.format(deliveryTimeFormat, MenuSingleton.instance.getLocationText()),
                                    MenuSingleton.instance.isOrderLocation()));
                        }

                    }
                }

                // Copies each menu section into a new ZMenu, keeping only categories with items
                // and dropping sections left with no categories. Example: a section whose two
                // categories are both empty is not shown at all.
                List<ZMenu> menus = MenuSingleton.instance.menuInfo.getMenus();
                ArrayList<ZMenu> filteredMenus = new ArrayList<>();
                if (!CollectionUtils.isNullOrEmpty(menus)) {
                    for (ZMenu m : menus) {
                        ZMenu filteredMenu = new ZMenu();
                        filteredMenu.setId(m.getId());
                        filteredMenu.setDescription(m.getDescription());
                        filteredMenu.setName(m.getName());
                        filteredMenu.setCartCategoryId(m.getCartCategoryId());
                        filteredMenu.setIsExpanded(m.isExpanded() ? 1 : 0);

                        ArrayList<ZMenuCategory> filteredCategories = new ArrayList<>();

                        List<ZMenuCategory> zMenuCategories = m.getCategories();
                        for (ZMenuCategory category : zMenuCategories) {
                            ZMenuCategory filteredCategory = new ZMenuCategory();
                            filteredCategory.setId(category.getId());
                            filteredCategory.setName(category.getName());

                            List<ZMenuItem> items = category.getItems();
                            // The item list is copied into a new list, but the items themselves
                            // are the same objects as in menuInfo.
                            ArrayList<ZMenuItem> filteredItems = new ArrayList<>(items);
                            if (!CollectionUtils.isNullOrEmpty(filteredItems)) {
                                filteredCategory.setItems(filteredItems);
                                filteredCategories.add(filteredCategory);
                            }
                        }

                        if (!filteredCategories.isEmpty()) {
                            filteredMenu.setCategories(filteredCategories);
                            filteredMenus.add(filteredMenu);
                        }
                    }
                }

                view.setHeaderCategoryData(menuPageHeaderVHData, filteredMenus,
                        MenuSingleton.instance.menuInfo.getItemTags(),
                        MenuSingleton.instance.vegFilterApplied,
                        MenuSingleton.instance.menuInfo.isCollapsibleMenuAvailable(),
                        MenuSingleton.instance.isPreAddress,
                        MenuSingleton.instance.menuInfo.getMenuErrorMessage());

                List<ZMenu> menusOfResList = MenuSingleton.instance.menuInfo.getMenus();
                // Builds one FAB entry per menu section, holding how many of its items pass the
                // current veg and egg filters; sections with a count of 0 get no entry.
                ArrayList<MenuFab.FabListData> fabList = new ArrayList<>();
                if (menusOfResList != null) {
                    for (ZMenu menuData : menusOfResList) {
                        int menuCounter = 0;
                        if (!CollectionUtils.isNullOrEmpty(menuData.getCategories())) {
                            for (ZMenuCategory category : menuData.getCategories()) {
                                if (!CollectionUtils.isNullOrEmpty(category.getItems())) {
                                    for (ZMenuItem menuItem : category.getItems()) {
                                        MenuSingleton menuSingleton = MenuSingleton.instance;
                                        boolean vegFilter = menuSingleton.vegFilterApplied;
                                        boolean eggFilter = menuSingleton.eggFilterApplied;
                                        int[] itemTags = menuSingleton.menuInfo.getItemTags();
                                        // the egg filter only applies together with the veg filter
                                        if (!MenuSingleton.instance.vegFilterApplied) {
                                            eggFilter = false;
                                        }
                                        boolean contains = false;
                                        // With no filter applied, every non-null item counts.
                                        if (vegFilter || eggFilter) {
                                            if (menuItem != null) {
                                                // Tag ids come as a comma-separated string and are
                                                // trimmed before comparison. Example: with the veg
                                                // filter on and item tags {1}, an item with tagIds
                                                // "5, 1" matches because " 1" trims to "1". With the
                                                // egg filter on, the literal id "24" also matches.
                                                String[] tagIds = menuItem.getTagIds().split(",");
                                                tagSearch:
                                                for (int tag : itemTags) {
                                                    for (String tagId : tagIds) {
                                                        if ((eggFilter && tagId.trim().equalsIgnoreCase("24"))
                                                                || tagId.trim().equalsIgnoreCase(String.valueOf(tag))) {
                                                            contains = true;
                                                            break tagSearch;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            contains = true;
                                        }
                                        if (contains) {
                                            ++menuCounter;
                                        }
                                    }
                                }
                            }
                        }

                        // The count is passed to the FAB as a string, together with the section
                        // name and id.
                        if (menuCounter > 0) {
                            MenuFab.FabListData fabListData = new MenuFab.FabListData(menuData.getName(), Integer.toString(menuCounter), menuData.getId());
                            fabList.add(fabListData);
                        }
                    }
                }

                view.updateFilterFabData(fabList);

                view.fillFakeRating(MenuSingleton.instance.menuInfo.getFakeReviewsHeaderBanner());
                view.fillOffer(hasMenus());

                // Replays the already available order into the item views: a dish without
                // customizations is notified once with code 2, and a customized dish is notified
                // once per unit with code 1.
                if (MenuSingleton.instance.availableOrder != null && !CollectionUtils.isNullOrEmpty(MenuSingleton.instance.availableOrder.getDishes())) {
                    for (OrderItem dish : MenuSingleton.instance.availableOrder.getDishes()) {
                        if (!MenuSingleton.hasCustomizations(dish)) {
                            MenuSingleton.instance.notifyItemChanged(dish, 2);
                        } else {
                            for (int i = 0; i < dish.getQuantity(); i++)
                                MenuSingleton.instance.notifyItemChanged(dish, 1);
                        }
                    }
                }
                // Runs after the menu is bound, so a customization saved while the menu was
                // loading is applied to the freshly loaded items.
                applyPendingCustomization();
            }
            // A delayed refresh opens the cart and scrolls to the bottom 500 ms later, giving the
            // list time to lay out first; the normal path scrolls to the top and hides the loader
            // immediately.
            if (isDelayedRefresh) {
                view.openCart(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.scrollMenuToBottom();
                    }
                }, 500L);
            } else {
                view.scrollMenuToTop();
                view.hideLoading();
            }
        } else if (isAttached) {
            view.setRestImage(headerImg);
        }

        Restaurant restaurant = MenuSingleton.instance.menuInfo.getRestaurant();

        // Without a restaurant there is nothing to report, so the loader is hidden and the method
        // ends before the content-view event.
        if (restaurant == null) {
            if (isAttached) view.hideLoading();
            return;
        }

        // The Facebook-style content-view event carries the restaurant id both as res_id and as a
        // string content id.
        HashMap<String, Object> restaurantBrowseEvent = new HashMap<>();
        restaurantBrowseEvent.put("res_id", MenuSingleton.instance.resId);
        restaurantBrowseEvent.put("fb_content_type", "product");
        restaurantBrowseEvent.put("fb_content_id", "" + MenuSingleton.instance.resId);
        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        builder.eventName = "fb_mobile_content_view";
        builder.eventData = restaurantBrowseEvent;
        builder.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(builder.build());

        headerImg = getHeaderImageUrl(restaurant);

        // View analytics, page title, wishlist state and campaign button need an attached view;
        // the campaign button is not set up when the menu's payment test flag is on.
        if (isAttached) {
            view.AnalyticsTrack(MenuSingleton.instance.isDeliveryAvailable(), restaurant.getExclusiveZomatoText(),
                    restaurant.getOpenTimingString(), MenuSingleton.instance.isPickupFlow());

            view.clearInclusionExclusion();
            view.bindPageNameAndDateAtTop(restaurant.getName());

            if (restaurant.isUserWishlist()) {
                view.addToFavrInit();
            }

            if(!menuInfo.getPaymentTestFlag()) {
                view.initCampaignButton();
            }
        }
    }

    /**
     * The total cost of the plan item in the cart, or 0 when there is none. getNetCartTotal and
     * getMinOrderWarning subtract it so that a plan does not count toward minimum orders.
     */
    public final double getPlacedItemCost() {
        return MenuSingleton.instance.hasPlanItem() ? MenuSingleton.instance.getPlanItem().getTotal_cost() : 0.0;
    }

    /**
     * Requires menuInfo to be loaded; it reports whether at least one menu section exists.
     */
    public final boolean hasMenus() {
        ZMenuInfo data = MenuSingleton.instance.menuInfo;
        return data.getMenus() != null && !data.getMenus().isEmpty();
    }

    /**
     * Parks the caller and starts a fresh menu fetch with this presenter as listener; the caller
     * is released in onLoaded or onError.
     */
    @Override
    public void onEvent(MenuSingleton.OrderMarker callback) {
        pendingCallback = callback;
        MenuSingleton.instance.fetchMenu(this);
    }

    /**
     * Auto-scrolling is allowed only while a view is attached.
     */
    @Override
    public boolean canScroll() {
        return isAttached;
    }

    /**
     * Handles a finished menu load: it releases any parked caller, rebinds the screen and sends
     * the menu-viewed events to CleverTap and to the analytics helper.
     */
    @Override
    public void onLoaded() {
        // The parked caller is released before the attach check, so a fetch that finishes after
        // detach still calls its onFetch.
        if (pendingCallback != null) {
            ((MenuFragmentCallback) pendingCallback).onFetch();
            pendingCallback = null;
        }

        if (!isAttached) return;
        bindRestaurantHeader();
        double rating;

        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        final Restaurant res = info != null ? info.getRestaurant() : null;
        // Rating falls back to 0 when the restaurant or its user rating is missing.
        rating = res != null && res.getUserRating() != null ?
                res.getUserRating().getAggregateRatingNumber() : 0;

        CleverTapTracker cleverTapTracker = CleverTapTracker.instance;
        // Each property has a fallback when the restaurant is null (id -1, empty strings, false,
        // MOQ 0.0), so the event is sent even before a restaurant is known.
        CleverTapEvent event = app.location.AnalyticsTracker.createEvent(res != null && res.getIsPickupFlow() ? "PU_Menu_Page_Viewed" : "O2_Menu_Page_Viewed");
        event.putProperty("Restaurant_ID", res != null ? res.getId() : -1);
        event.putProperty("Restaurant_Name", res != null ? res.getName() : "");
        event.putProperty("Rating", rating);
        event.putProperty("Exclusive", res != null && !TextUtils.isEmpty(res.getExclusiveZomatoText()));
        event.putProperty("Logistics_Partner", res != null && res.getO2Runnerobject() != null);
        event.putProperty("Piggybank_Partner", res != null && res.getLoyalty() != null);
        event.putProperty("DDT", res != null ? res.getAverageDeliveryTimeDisplay() : "");
        event.putProperty("Cuisines", res != null ? res.getCuisines() : "");
        event.putProperty("Offer_Running", res != null && res.getOffer() != null ? res.getOffer().getSubText() : "");
        event.putProperty("Cost_Per_Person", res != null ? res.getCostPerPerson() : "");
        event.putProperty("Page_Source", MenuSingleton.instance.pageName);
        event.putProperty("Food_Hygiene", res != null && res.getHygieneRatings() != null ? String.valueOf(res.getHygieneRatings().getRating()) : "");
        event.putProperty("Delivering_To_Selected_Address", MenuSingleton.instance.userAddress != null ? MenuSingleton.instance.userAddress.isRestaurantDelivers() : false);
        event.putProperty("Restaurant_Closed", res != null && res.isPermanentlyClosedFlag());
        event.putProperty("Restaurant_Closed", res != null && res.isDeliveringNow());
        event.putProperty("MOQ", res != null ? res.getMinOrder() : 0.0);
        cleverTapTracker.trackEvent(event);

        // The O2MenuViewed payload combines the common restaurant info with delivery time, online
        // payment, minimum order, offer, exclusivity, closed state and photo and review counts.
        HashMap<String, Object> restaurantBrowseEvent = new HashMap<>();
        ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;
        if (menuInfo != null && menuInfo.getRestaurant() != null) {

            Restaurant restaurant = MenuSingleton.instance.menuInfo.getRestaurant();

            restaurantBrowseEvent.putAll(AnalyticsHelper.buildRestaurantInfo(restaurant));

            HashMap<String, Object> defaultEvents = new HashMap<>();
            if (!TextUtils.isEmpty(restaurant.getAverageDeliveryTimeDisplay())) {
                defaultEvents.put("AvgDeliveryTime",
                        restaurant.getAverageDeliveryTimeDisplay());
            }
            defaultEvents.put("OnlinePaymentAccepted",
                    restaurant.isHasOnlinePayment());
            defaultEvents.put("MinimumOrderAmount",
                    PaymentUtils.formatAmountWithSymbol(
                            restaurant.getCurrency(), restaurant.getMinOrder(), restaurant.isCurrencySuffix()
                    ));

            ZOffer offer = restaurant.getOffer();
            // OfferText is added only when the offer has non-empty text, and HasOffer says which
            // case applied.
            if (offer != null && !TextUtils.isEmpty(offer.getOfferText())) {
                defaultEvents.put("HasOffer", Boolean.TRUE);
                defaultEvents.put("OfferText", offer.getOfferText());
            } else {
                defaultEvents.put("HasOffer", Boolean.FALSE);
            }

            defaultEvents.put("IsZomatoExclusive",
                    !TextUtils.isEmpty(restaurant.getExclusiveZomatoText()));
            defaultEvents.put("IsClosed",
                    !restaurant.isDeliveringNow());

            restaurantBrowseEvent.putAll(defaultEvents);

            restaurantBrowseEvent.put("NoOfPhotos",
                    restaurant.getPhotosCount());
            restaurantBrowseEvent.put("NoOfReviews",
                    restaurant.getReviewsCount());
        }

        String saz = CurrencyFormatter.getDeliverySubzoneId();
        String sazName = CurrencyFormatter.getDeliverySubzoneName();
        if (!TextUtils.isEmpty(saz)) {
            restaurantBrowseEvent.put("DeliverySubzoneID", saz);
        }
        if (!TextUtils.isEmpty(sazName)) {
            restaurantBrowseEvent.put("DeliverySubzone", sazName);
        }
        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
        builder.eventName = "O2MenuViewed";
        builder.eventData = restaurantBrowseEvent;
        builder.firebaseEnabled = true;
        builder.appsflyerEnabled = true;
        AnalyticsHelper.addDeviceInfo(builder.build());
    }

    /**
     * Shows the out-of-stock dialog for one unavailable item; the false flag marks it as a
     * single-item problem, not a failure.
     */
    @Override
    public void onItemUnavailable(NonAvailableOrderItem orderItem) {
        if (!isAttached) return;
        view.openOutOfStockDialog(orderItem, false);
    }

    /**
     * A failed cart update reuses the out-of-stock dialog with no item and the failure flag set.
     */
    @Override
    public void onFailed() {
        if (!isAttached) return;
        view.openOutOfStockDialog(null, true);
    }

    /**
     * Refresh events from the cart need no action here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Updates the cart button after a cart change: item count, total texts, tax text, a min-order
     * or offer hint label and FAB visibility. It needs menuInfo to be loaded.
     */
    @Override
    public void onCountChanged(int itemsCount) {
        if (!isAttached) return;

        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        if (info != null) {
            String taxString = info.getTaxDisplayString();
            // Net total is the first subtotal row minus any plan cost; totalText always shows this
            // undiscounted figure.
            double netTotal = getNetCartTotal();
            double cartTotalDouble = netTotal;
            String totalText = CurrencyFormatter.formatPrice(getCurrency(), cartTotalDouble, isCurrencySuffixed());

            // With an offer percentage the total is scaled as a fraction (0.2 turns 500 into 400);
            // without one, the singleton's matching-rule discount amount is subtracted instead.
            if (getOfferDiscountPercentage() > 0) {
                cartTotalDouble = cartTotalDouble * (1 - getOfferDiscountPercentage());
            } else {
                cartTotalDouble -= MenuSingleton.instance.getMatchingRuleDiscountAmount();
            }

            String minOrderDeliveryTotalText =
                    CurrencyFormatter.formatPrice(getCurrency(), cartTotalDouble, isCurrencySuffixed());

            String minOrderValue = CurrencyFormatter.formatPrice(getCurrency(),
                    MenuSingleton.instance.menuInfo.getMinOrder(), isCurrencySuffixed());

            // Amount still missing for the offer; example: offer minimum 500 and net total 400
            // give a formatted 100. It is only shown when the total is below the offer minimum.
            String minOfferLeft = CurrencyFormatter.formatPrice(getCurrency(), getOfferMinAmount() - netTotal,
                    isCurrencySuffixed());
            lastQuantity = itemsCount;
            // Offer or rule discount present: below the minimum order the min-order warning is
            // shown; otherwise the warning says how much is left for the offer, or is empty once
            // the offer minimum is reached. Example: min order 300, offer min 500, net 400 gives
            // the offer-left hint with totalText.
            if (getOfferDiscountPercentage() > 0 || MenuSingleton.instance.hasMatchingRuleDiscount()) {
                if (netTotal < MenuSingleton.instance.menuInfo.getMinOrder()
                        && !MenuSingleton.instance.menuInfo.isAcceptBelowMinOrder()) {
                    String warning = getMinOrderWarning(minOrderValue);
                    view.setButtonLabel(warning, 0);

                    if (netTotal < getOfferMinAmount()) {
                        view.setButtonDetails(itemsCount, totalText, taxString, "");
                        lastTotalText = totalText;
                    } else {
                        // The discounted total is shown as the second figure only once the offer
                        // minimum is met; below it that figure is empty.
                        view.setButtonDetails(itemsCount, totalText, taxString, minOrderDeliveryTotalText);
                        lastTotalText = minOrderDeliveryTotalText;
                    }
                } else {
                    if (netTotal < getOfferMinAmount()) {
                        String warning = getMinOrderWarning(minOfferLeft);
                        view.setButtonLabel(warning, 0);
                        view.setButtonDetails(itemsCount, totalText, taxString, "");
                        lastTotalText = totalText;
                    } else {
                        // An empty argument makes getMinOrderWarning return an empty string, which
                        // clears the label.
                        String warning = getMinOrderWarning("");
                        view.setButtonLabel(warning, 0);
                        view.setButtonDetails(itemsCount, totalText, taxString,
                                minOrderDeliveryTotalText);
                        lastTotalText = minOrderDeliveryTotalText;
                    }
                }
            } else {
                // Without any discount the button shows the plain total, and the label is chosen
                // by priority: min-order warning with style 1, offer-left hint, then a warning
                // built from the total itself.
                view.setButtonDetails(itemsCount, totalText, taxString, "");
                lastTotalText = totalText;
                if (netTotal < MenuSingleton.instance.menuInfo.getMinOrder()
                        && !MenuSingleton.instance.menuInfo.isAcceptBelowMinOrder()) {
                    String warning = getMinOrderWarning(minOrderValue);
                    view.setButtonLabel(warning, 1);
                } else if (netTotal < getOfferMinAmount()) {
                    String warning = getMinOrderWarning(minOfferLeft);
                    view.setButtonLabel(warning, 0);
                } else {
                    String warning = getMinOrderWarning(totalText);
                    view.setButtonLabel(warning, 0);
                }
            }
            // The FAB shows only when there are items and the net total, after the plan cost is
            // removed, is positive; a cart holding only the plan hides it.
            boolean isFab = itemsCount > 0 && getNetCartTotal() > 0;
            if (isFab) {
                view.showFab();
            } else {
                view.hideFab();
            }
        }
    }

    /**
     * Forwards a quantity change to any open dialog while attached.
     */
    @Override
    public void onItemQuantityChanged(OrderItem item, int quantity) {
        if (!isAttached) return;

        view.updateDialog(item, quantity);
    }

    /**
     * Handles a failed menu fetch: a parked caller gets a failure event logged with the user id
     * from Prefs and is then released; an attached view shows the no-internet error for code 1 and
     * the generic error for any other code.
     */
    @Override
    public void onError(int errorCode) {
        if (pendingCallback != null) {
            MenuFragmentCallback callback = (MenuFragmentCallback) pendingCallback;
            int locationId = Prefs.getUid();
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "O2MenuFetchFailedOnAddressChange";
            builder.variable1 = String.valueOf(locationId);
            AnalyticsTracker.trackEvent(builder.build(), "");
            callback.onFetch();

            pendingCallback = null;
        }

        if (!isAttached) return;
        if (errorCode == 1) {
            view.showNoInternetError();
        } else {
            view.showGenericError();
        }
    }

    /**
     * 0 when no address is chosen; callers compare event ids against it.
     */
    public final int getSelectedAddressId() {
        UserAddress address = MenuSingleton.instance.userAddress;
        return address != null ? address.getId() : 0;
    }

    /**
     * Empty until menu info is loaded, so formatting before load uses an empty currency.
     */
    public final String getCurrency() {
        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        return info == null ? "" : info.getCurrency();
    }

    public final boolean isCurrencySuffixed() {
        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        return info != null && info.isCurrencySuffix();
    }

    /**
     * Offer minimum order amount, or 0 when menu info, restaurant or offer is missing; with 0 no
     * total is ever below it.
     */
    public double getOfferMinAmount() {
        ZMenuInfo info = MenuSingleton.instance.menuInfo;
        if (info == null || info.getRestaurant() == null
                || MenuSingleton.instance.menuInfo.getRestaurant().getOffer() == null) {
            return 0.0;
        }

        ZOffer offer = MenuSingleton.instance.menuInfo.getRestaurant().getOffer();
        return offer.getMinOrderAmount();
    }

    /**
     * Offer discount as stored on the offer, or 0 without a restaurant or offer. Unlike
     * getOfferMinAmount it does not check menuInfo for null, so menu info must already be loaded.
     */
    public double getOfferDiscountPercentage() {
        if (MenuSingleton.instance.menuInfo.getRestaurant() == null ||
                MenuSingleton.instance.menuInfo.getRestaurant().getOffer() == null) {
            return 0.0;
        }

        ZOffer offer = MenuSingleton.instance.menuInfo.getRestaurant().getOffer();
        return offer.getDiscountPercentage();
    }

    /**
     * Returns an empty string for an empty argument. Otherwise it computes the cart total without
     * the plan cost and picks the first rule that applies: below minimum order, then below the
     * offer minimum, then below the minimum delivery amount with a named extra charge. If none
     * applies the result is empty.
     */
    public final String getMinOrderWarning(String minOrder) {
        if (TextUtils.isEmpty(minOrder)) {
            return "";
        }

        String warning = "";
        ZMenuInfo info = MenuSingleton.instance.menuInfo;

        if (info != null && MenuSingleton.instance.order != null &&
                MenuSingleton.instance.order.getSubtotal2() != null
                && MenuSingleton.instance.order.getSubtotal2().size() >= 1) {
            // The total is recomputed from the order here rather than taken from the caller, so
            // the chosen message always reflects the current cart.
            double total = ((OrderItem) MenuSingleton.instance.order.getSubtotal2().get(0)).getTotal_cost();
            total -= getPlacedItemCost();

            MenuSingleton singleton = MenuSingleton.instance;
            ZMenuInfo menuInfo = singleton.menuInfo;

            // Example: min order 300 and total 250 give the min-order text built around the amount
            // passed in, even when an offer minimum of 500 is also unmet.
            if (total < menuInfo.getMinOrder() && !menuInfo.isAcceptBelowMinOrder()) {
                warning = ResourceHelper.getStringWithArgs(R.string.min_order_string, minOrder);
            } else if (total < getOfferMinAmount()) {
                // The offer hint adds the offer's subtext, or an empty string when restaurant or
                // offer is missing.
                warning = ResourceHelper.getStringWithArgs(R.string.order_minimum_order_for_discount,
                        minOrder,
                        (MenuSingleton.instance.menuInfo.getRestaurant() == null ||
                                MenuSingleton.instance.menuInfo.getRestaurant().getOffer() == null ? ""
                                : MenuSingleton.instance.menuInfo.getRestaurant().getOffer().getSubText()));
            } else if (total < info.getMinDeliveryAmount() &&
                    !info.isAlwaysApplyDeliveryCharges() &&
                    info.getExtraDeliveryChargeAmount() > 0 &&
                    info.getExtraDeliveryChargeBelowMin() != null &&
                    info.getExtraDeliveryChargeBelowMin().getName() != null) {
                warning = info.getExtraDeliveryChargeBelowMin().getName();
            }
        }

        return warning;
    }

    /**
     * Requires at least one subtotal row on the order; example: row total 450 with a plan costing
     * 50 gives 400.
     */
    public final double getNetCartTotal() {
        return ((OrderItem) MenuSingleton.instance.order.getSubtotal2().get(0)).getTotal_cost()
                - getPlacedItemCost();
    }

    /**
     * Dismissing the location picker needs no action here.
     */
    @Override
    public void onLocationDismissed() {
    }

    public final String getHeaderImageUrl(Restaurant rest) {
        String headerImg;
        String def = "drawable://" + R.drawable.obp_image;
        if (!TextUtils.isEmpty(rest.getO2FeaturedImage()) && !"false".equalsIgnoreCase(rest.getO2FeaturedImage())) {
            headerImg = rest.getO2FeaturedImage();
        } else if (!TextUtils.isEmpty(rest.getObpUrl()))
            headerImg = rest.getObpUrl();
        else headerImg = def;
        return headerImg;
    }

    /**
     * Refetches the menu for a newly picked location unless it matches the current one by saved
     * address id or by non-empty equal place id. Example: current address id 7 and picked address
     * id 7 means no refetch, and the saved address stays.
     */
    @Override
    public void onLocationSelected(ZomatoLocation location) {
        boolean userMatch = MenuSingleton.instance.userAddress != null &&
                MenuSingleton.instance.userAddress.getId() == location.getAddressId();

        Place place1 = MenuSingleton.instance.zomatoLocation != null ? MenuSingleton.instance.zomatoLocation.getPlace() : null;
        Place place2 = location.getPlace();
        boolean placeMatch = place1 != null && place2 != null &&
                !TextUtils.isEmpty(place1.getPlaceId()) &&
                !TextUtils.isEmpty(place2.getPlaceId()) &&
                place1.getPlaceId().equals(place2.getPlaceId());

        // A different location drops the saved address so the menu is fetched for the bare
        // location.
        if (!(userMatch || placeMatch)) {
            MenuSingleton.instance.userAddress = null;
            MenuSingleton.instance.zomatoLocation = location;
            MenuSingleton.instance.fetchMenu(this);
        }
    }

    /**
     * Reacts to order request events only while attached; codes other than those below are
     * ignored.
     */
    @Override
    public void onOrderEvent(int eventCode, int resId, int menuCount, Object status, int addressId,
                             boolean successful, String source, String message) {
        if (!isAttached) return;
        switch (eventCode) {
            // For code 2403 from an order-menu source, a successful response for the selected
            // address id replaces the saved address with the returned one and refetches the menu.
            case 2403: {
                if (!isOrderMenuSource(message)) break;
                if (successful && addressId == getSelectedAddressId()
                        && status instanceof GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {

                    final GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer container =
                            (GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) status;
                    if (container.getResponseContainer() != null
                            && container.getResponseContainer().getUserAddress() != null) {
                        MenuSingleton.instance.userAddress = container.getResponseContainer().getUserAddress();
                        MenuSingleton.instance.fetchMenu(this);
                    }
                }

                break;
            }

            // For code 1801 from an order-menu source, the menuCount argument is compared with the
            // selected address id; on success and a match the saved address is cleared and the
            // menu fetched again.
            case 1801: {
                if (!isOrderMenuSource(message)) break;
                if (successful && menuCount == getSelectedAddressId()) {
                    MenuSingleton.instance.userAddress = null;
                    MenuSingleton.instance.fetchMenu(this);
                }
                break;
            }

            // Codes 600 and 601 report success or failure to the view, except that a success whose
            // addressId equals the restaurant id is skipped entirely; a non-empty string status is
            // also shown as a toast.
            case 600:
            case 601: {
                if (successful && addressId == MenuSingleton.instance.resId) break;
                if (successful) {
                    view.onCodeSuccess();
                } else {
                    view.onCodeFailure();
                }
                if (status instanceof String && !TextUtils.isEmpty((String) status)) {
                    view.showToast((String) status);
                }
                break;
            }
        }
    }

    /**
     * Status updates need no action here.
     */
    @Override
    public void onStatusUpdate(int eventCode, int resId, String message, Object data) {
    }

    /**
     * Shows the message only when a view is attached; otherwise it is dropped.
     */
    @Override
    public void showToast(String a) {
        if (isAttached) {
            view.showToast(a);
        }
    }

    /**
     * Applies a customization saved on the singleton: the original item's quantity grows by the
     * new item's quantity, the new item is added to the cart, both analytics calls run and the
     * saved data is cleared.
     */
    public final void applyPendingCustomization() {
        if (MenuSingleton.instance.customizationData != null) {
            try {
                // Without menu info and restaurant the saved data is kept, so a later call after
                // the menu loads can still apply it.
                if (MenuSingleton.instance.menuInfo != null && MenuSingleton.instance.menuInfo.getRestaurant() != null) {
                    // Data saved for another restaurant is discarded without changing the cart.
                    if (MenuSingleton.instance.customizationData.getResId() != MenuSingleton.instance.resId) {
                        MenuSingleton.instance.customizationData = null;
                        return;
                    }

                    ZMenuItem freshItem = MenuSingleton.instance.customizationData.getSelectedItem();
                    if (freshItem != null) {
                        // Both items are cloned so changes made here do not touch the objects held
                        // in the saved customization data.
                        freshItem = (ZMenuItem) freshItem.clone();
                    }

                    ZMenuItem oldItem = MenuSingleton.instance.customizationData.getOriginalItem();
                    if (oldItem != null) {
                        oldItem = (ZMenuItem) oldItem.clone();
                    }

                    if (freshItem != null && oldItem != null) {
                        // Example: original quantity 2 and new quantity 1 give 3, which is synced
                        // before the new item is added.
                        oldItem.setQuantity(oldItem.getQuantity() + freshItem.getQuantity());

                        if (isAttached) view.openCart(true);

                        MenuSingleton.instance.syncItemQuantity(oldItem);
                        MenuSingleton.instance.addMenuItem(freshItem, true);
                        trackItemAdded(freshItem);
                        trackFirstDishAdded(freshItem);
                    }

                    // Cleared only after a successful pass; if anything above throws, the
                    // exception is logged and this step is skipped.
                    MenuSingleton.instance.customizationData = null;
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    /**
     * Removes one unit of a menu item: the order item built from it is reduced in the dish list
     * and in its cart category, the menu item's own quantity drops by one and is synced, and the
     * order is resorted and its totals recalculated.
     */
    public final void removeItem(ZMenuItem item) {
        OrderItem orderItem = CurrencyFormatter
                .toOrderItem(item, true, MenuSingleton.instance.menuInfo.getFoodTags());

        MenuSingleton.instance.updateDishQuantity(orderItem, 0, 1, true);
        MenuSingleton.instance.updateCartCategoryItem(orderItem, 0, 1, true);
        item.setQuantity(item.getQuantity() - 1);
        MenuSingleton.instance.syncItemQuantity(item);
        if (isAttached) view.openCart(true);
        if (isSelectedItemSyncEnabled()) {
            removeOrderItem(orderItem);
        }
        // Removing a free dish recalculates which dishes are free.
        if ("free_dish".equals(orderItem.getItemType())) {
            MenuSingleton.instance.recalculateFreeDishes();
        }

        // Sorting comes before recalculating totals, so totals are computed over the final item
        // order.
        MenuSingleton.instance.sortCategoryItems();
        MenuSingleton.instance.recalculateTotals();
    }

    /**
     * Removes the first selected item with the same item id and rebuilds the dish order, BOGO
     * marks, merges and free dishes; it does nothing while isSelectedItemSyncEnabled returns
     * false.
     */
    public final void removeOrderItem(OrderItem item) {
        if (isSelectedItemSyncEnabled()) {
            // find if existing
            Iterator<OrderItem> iterator = MenuSingleton.instance.selectedItems.iterator();
            // i tracks the iterator position, so remove(i) deletes the item just read; the method
            // returns right after, so the list is never changed while the loop is still iterating.
            for (int i = 0; iterator.hasNext(); ++i) {
                OrderItem added = iterator.next();
                if (added.getItem_id().equals(item.getItem_id())) {
                    MenuSingleton.instance.selectedItems.remove(i);

                    MenuSingleton.instance.sortDishes();
                    MenuSingleton.instance.markBogoItems();
                    MenuSingleton.instance.mergeDishes();
                    MenuSingleton.instance.recalculateFreeDishes();
                    return;
                }
            }
        }
    }

    /**
     * Only opens the cart when attached; the given menu item is not used.
     */
    public final void showProgressForItem(ZMenuItem menuItem) {
        if (isAttached) view.openCart(true);
    }


}
