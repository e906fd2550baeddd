/*
 * Holds one process-wide menu-and-cart state for a restaurant ordering screen. It starts a
 * background menu fetch, then turns the loaded menu and any earlier order into cart dishes (order)
 * and cart sections (cartCategories), and keeps the two lists in step as items change. Most
 * mutations end in the same chain: mergeDishes, recalculateFreeDishes, sortCategoryItems and
 * recalculateTotals, which rewrites the subtotal and reports the new item count to every
 * registered CartListener. The shared object is reached through several static fields that reset()
 * repoints together. restoreState reads a Bundle and then calls fetchMenu itself, and saveCart
 * stores or clears the cached cart for the current restaurant.
 */
package com.library.zomato.ordering.nitro.menu;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.network.ResponseParser;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.payments.common.PaymentUtils;
import app.analytics4.AnalyticsHelper;
import f.a.a.a.cart.SavedCart;
import app.location.core.LocationController;
import app.payments.upi.BasePaymentSelection;
import app.order.cart.response.PriceComparator;
import app.order.cart.response.UnitCostAscComparator;
import app.order.cart.response.UnitCostComparator;
import app.order.cart.response.UnitCostDifferenceComparator;
import app.combo.customisation.ui.PriceProvider;
import ordering.menu.combo.load.MenuLoadTask;
import app.location.CurrencyFormatter;
import app.ordering.sdk.core.utils.NumberToWords;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuCharge;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZMenuTax;
import com.library.zomato.ordering.data.ZOffer;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Extends BasePaymentSelection, which supplies isFirstLoad: loadMenu writes that field, and it is
 * not declared in this class.
 */
public class MenuSingleton extends BasePaymentSelection {
    /**
     * Created eagerly when the class loads, so the constructor's Handler and the resource lookups
     * for bogoWords run at that moment.
     */
    public static MenuSingleton instance = new MenuSingleton();
    /** The same shared instance under the names that other callers use; reset() keeps them in step. */
    public static MenuSingleton INSTANCE = instance;
    /**
     * Kept equal to instance by reset(), like INSTANCE and Companion.
     */
    public static MenuSingleton currentSingleton = instance;
    public static MenuSingleton Companion = instance;

    /** The shared instance (the one that reset() replaces). */
    public static MenuSingleton getInstance() {
        return instance;
    }

    /**
     * Reads the shared instance's subtotal and scales it by the restaurant offer's discount,
     * treated as a fraction. For example, a subtotal of 500 with a percentage of 0.2 gives (1.0 -
     * 0.2) * 500 = 400. With no menu, no restaurant or no offer, the subtotal is returned
     * unchanged.
     */
    public static double getDiscountedSubtotal() {
        double subtotal = instance.getSubtotal();
        ZOffer offer = null;
        ZMenuInfo zMenuInfo = instance.menuInfo;
        if (zMenuInfo != null && zMenuInfo.getRestaurant() != null) {
            offer = instance.menuInfo.getRestaurant().getOffer();
        }
        return offer != null ? (1.0 - offer.getDiscountPercentage()) * subtotal : subtotal;
    }

    /**
     * Accepts either an OrderItem or a ZMenuItem. Any other object, including null (instanceof is
     * false for null), gives false. Either type is true only when it has a non-empty group list
     * and the matching recursive check finds a real choice.
     */
    public static boolean hasCustomizations(Object orderItem) {
        if (orderItem instanceof OrderItem) {
            OrderItem item = (OrderItem) orderItem;
            return item != null && item.getGroups() != null && !item.getGroups().isEmpty() && hasOrderItemCustomizations(item);
        } else if (!(orderItem instanceof ZMenuItem)) {
            return false;
        } else {
            ZMenuItem item2 = (ZMenuItem) orderItem;
            if (item2 == null || item2.getGroups() == null || item2.getGroups().isEmpty() || !hasMenuItemCustomizations(item2)) {
                return false;
            }
            return true;
        }
    }

    /**
     * True as soon as any group offers more than one item. When a group holds a single item, it
     * descends into the first of its items that has groups of its own and returns that result at
     * once, so later groups are not examined. Each nested item's getGroups() must be non-null.
     */
    public static boolean hasOrderItemCustomizations(OrderItem orderItem) {
        for (OrderGroup grp : orderItem.getGroups()) {
            if (grp.getItems().size() > 1) {
                return true;
            }
            for (OrderItem orderItem1 : grp.getItems()) {
                if (!orderItem1.getGroups().isEmpty()) {
                    return hasOrderItemCustomizations(orderItem1);
                }
            }
        }
        return false;
    }

    /**
     * Mirrors hasOrderItemCustomizations for menu items. A group with more than one option counts
     * as a choice; otherwise the first single-option item that has nested groups decides the
     * result by recursion.
     */
    public static boolean hasMenuItemCustomizations(ZMenuItem menuItem) {
        for (ZMenuGroup grp : menuItem.getGroups()) {
            if (grp.getItems().size() > 1) {
                return true;
            }
            for (ZMenuItem menuItem1 : grp.getItems()) {
                if (!menuItem1.getGroups().isEmpty()) {
                    return hasMenuItemCustomizations(menuItem1);
                }
            }
        }
        return false;
    }

    /**
     * Copies the item and stores the copy as the shared instance's customizedItem. When the copy
     * has groups, it is marked selected and selectGroupItems fills each group up to its minimum.
     * That pass also adds every selected option's price to the copy's total, so the copy that is
     * returned carries its default selections and price.
     */
    public final ZMenuItem customizeItem(ZMenuItem item) {
        instance.customizedItem = new ZMenuItem(item, 0, true);
        ZMenuItem zMenuItem = this.customizedItem;
        if (!(zMenuItem == null || zMenuItem.getGroups() == null || this.customizedItem.getGroups().size() <= 0)) {
            this.customizedItem.setIsSelected(true);
            selectGroupItems(this.customizedItem);
        }
        return this.customizedItem;
    }

    /**
     * Adapts MenuLoadTask's callbacks to a MenuView and a MenuSingleton. Both are held weakly, so
     * a pending fetch keeps neither the screen nor the state object reachable.
     */
    public static class MenuFetchTask extends MenuLoadTask {
        public WeakReference<MenuView> viewRef;
        public WeakReference<MenuSingleton> singletonRef;

        public MenuFetchTask(MenuView viewRef, MenuSingleton singletonRef) {
            this.viewRef = new WeakReference<>(viewRef);
            this.singletonRef = new WeakReference<>(singletonRef);
        }

        @Override
        public void onLoadStarted() {
            if (viewRef.get() != null) {
                viewRef.get().onFailed();
            }
        }

        @Override
        public void onLoadFailed() {
            if (viewRef.get() != null) {
                viewRef.get().onError(2);
            }
        }

        /**
         * Hands the result to loadMenu before telling the view it has loaded, so the view sees a
         * filled cart. If either reference has been collected, the result is dropped.
         */
        @Override
        public void onMenuLoaded(ZMenuInfo menuInfo, Order order) {
            MenuSingleton mc = singletonRef.get();
            MenuView v = viewRef.get();
            if (mc != null && v != null) {
                mc.loadMenu(menuInfo, order, v);
                v.onLoaded();
            }
            // Both references are dropped once the menu has been delivered.
            viewRef = null;
            singletonRef = null;
        }
    }


    /**
     * Receives toasts from addMenuItem and notifyBogoToast; set by restoreState and cleared by
     * clearListener.
     */
    public MenuView listener;
    /**
     * Null until loadMenu succeeds; many methods read it without a check and so need a loaded
     * menu.
     */
    public ZMenuInfo menuInfo;
    public String pendingMessage;
    public SpecialInstructions specialInstructions;
    /**
     * Each listener gets onCountChanged from recalculateTotals and onItemQuantityChanged from
     * notifyItemChanged; addCartListener skips duplicates.
     */
    public ArrayList<CartListener> cartListeners;
    public String phone;
    public String phoneCountryCode;
    public int phoneCountryId;
    public boolean isPhoneVerified;
    /**
     * The working cart: dishes, taxes, charges, tip and the subtotal entry. loadMenu replaces it
     * with a fresh Order before rebuilding it.
     */
    public Order order;
    /**
     * A previously saved order. fetchMenu passes it to the task, and loadMenu folds its dishes
     * into the new cart.
     */
    public Order availableOrder;
    public String deliveryAlias;
    /**
     * Starts true and is only ever switched off, by loadMenu when the restaurant is not delivering
     * now. It gates whether the treats free dish is offered.
     */
    public boolean isDeliveryAllowed;
    public boolean isEmptyCart;
    public UserAddress userAddress;
    public int eventId;
    public String authKey;
    public ZomatoLocation zomatoLocation;
    public boolean isPreAddress;
    public boolean isPickup;
    public boolean isPickupEnforced;
    /**
     * The items in buy-one-get-one pairing order. getBogoToast appends to it and mergeDishes
     * counts each entry as one more unit of a dish; loadMenu clears it.
     */
    public ArrayList<OrderItem> selectedItems = new ArrayList<>();
    public HashMap<Integer, Boolean> selectionMap;
    public String userKey;
    public int resId;
    public int vendorId;
    /**
     * The single tip line last built by setTip.
     */
    public OrderItem tipItem;
    /**
     * Set to null whenever postBackParams is replaced, in loadMenu and restoreState.
     */
    public String cachedKey;
    /**
     * Cart sections, each matched to a menu through its cart category id. loadMenu takes them from
     * the menu and may append a trailing section for always-shown items; addMenuItem puts
     * always-shown items into the last section.
     */
    public List<CartCategory> cartCategories;
    public boolean hasPendingChanges;
    public String postBackParams;
    /** The menu's own postback params, sent when no calculation has given the cart its own. */
    public String defaultPostbackParams;
    /** The cart is the quick-meals cart (its events are named apart). */
    public boolean isQuickMeals;
    /** Cart row position to whether the row is being removed (true) or added, while its change is in flight. */
    public HashMap<Integer, Boolean> itemProgressMap;
    /**
     * The fetch started by the latest fetchMenu call.
     */
    public MenuFetchTask fetchTask;
    public String pageName;
    public String pageSource;
    public double discount;
    public double cartAmount;
    public int pendingCount;
    /**
     * Restored from Prefs in loadMenu, like eggFilterApplied.
     */
    public boolean vegFilterApplied;
    public boolean eggFilterApplied;
    public MenuCustomizationActivityData customizationData;
    public PriceProvider pendingTask;
    public boolean paymentTestFlag;
    /**
     * When true, recalculateTotals leaves treats free dishes out of the count sent to listeners.
     */
    public boolean countFreeDishes;
    /**
     * The menu's treats free dish. loadMenu sets it, and addMenuItem adds it on its own when a
     * plan item reaches quantity 1.
     */
    public ZMenuItem freeDishItem;
    /**
     * When true, fetchMenu starts no task, saveCart does nothing, loadMenu sends no fetch event,
     * and addToCategory accepts any menu's cart category id.
     */
    public boolean isReadOnly;
    /**
     * Set by restoreState: true when no availableOrder was supplied. fetchMenu passes it on to the
     * task.
     */
    public boolean checkForSavedCart;
    public String savedCartId;
    public String preferredMode;
    public RunnrTip runnrTip;
    public ImageProperties imageProperties;
    /**
     * Bound to the main looper, whichever thread constructs the instance.
     */
    public Handler mainHandler;
    /**
     * Stored in the saved cart as isDefaultTipTracked; isPlanFlag is stored as
     * isAutoZCreditTracked.
     */
    public boolean trackingFlag;
    /** The cart's grand total, set from the cart calculation response. */
    public double totalAmount;
    public boolean isPlanFlag;
    public List<CalculateCartExtra> calculateCartExtras;
    /**
     * Supplies the context that fetchMenu uses for its network check.
     */
    public OrderSDK orderSdk;
    /**
     * The working copy built by customizeItem; selectGroupItems adds option prices to its total.
     */
    public ZMenuItem customizedItem;
    /** Zomato credits can be used on this cart (once offered, they stay on offer). */
    public boolean zCreditsEnabled;
    /** Zomato credits are applied to this cart. */
    public boolean zCreditsSelected;
    /** The credits-shown, and the rider-tip-shown, events were sent for this cart. */
    public boolean zCreditsShownTracked;
    public boolean runnrTipShownTracked;
    /** The selected wallet's balance covers the cart's total. */
    public boolean walletCoversTotal;

    /**
     * Resolved once per instance; getBogoToast picks one of these at random for a pair message.
     */
    public String[] bogoWords = {ResourceHelper.getString2(R.string.bogo_sweet), ResourceHelper.getString2(R.string.bogo_super), ResourceHelper.getString2(R.string.bogo_woohoo), ResourceHelper.getString2(R.string.bogo_awesome), ResourceHelper.getString2(R.string.bogo_congrats)};

    /**
     * Every new instance starts with an empty Order, delivery allowed, an empty cart and no
     * listeners. reset() relies on this to give a clean state.
     */
    public MenuSingleton() {
        new ArrayList<>();
        this.discount = 0.0;
        this.pendingMessage = "";
        this.isEmptyCart = true;
        this.cartListeners = new ArrayList<>();
        this.order = new Order();
        this.isDeliveryAllowed = true;
        this.selectionMap = new HashMap<>();
        this.hasPendingChanges = false;
        this.isPickup = false;
        this.isPickupEnforced = false;
        this.pageName = "";
        this.pageSource = "";
        this.cartAmount = 0.0;
        this.orderSdk = OrderSDK.getInstance();
        this.mainHandler = new Handler(Looper.getMainLooper());
        ArrayList<CartListener> listeners = this.cartListeners;
        if (listeners == null) {
            this.cartListeners = new ArrayList<>();
        } else {
            listeners.clear();
        }
        this.pendingTask = null;
    }

    /**
     * Without a network it calls onError(1) and starts nothing. Otherwise it packs the current
     * state into a Bundle and copies those values into a new MenuFetchTask.
     */
    public void fetchMenu(MenuView v) {
        if (!NetworkUtils.isNetworkAvailable(orderSdk.context)) {
            v.onError(1);
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("resId", instance.resId);
        extras.putBoolean("isPreAddress", this.isPreAddress);
        UserAddress u = this.userAddress;
        // Sent as 0 when no address is set.
        extras.putInt("userSelectedAddress", u == null ? 0 : u.getId());
        extras.putBoolean("checkForSavedCart", instance.checkForSavedCart);
        extras.putSerializable("availableOrder", this.availableOrder);
        extras.putInt("event_id", this.eventId);
        extras.putBoolean("is_pickup", this.isPickup);
        extras.putBoolean("is_pickup_enforced", this.isPickupEnforced);
        extras.putString(CurrencyFormatter.PREFERRED_MODE_KEY, this.preferredMode);
        if (!TextUtils.isEmpty(this.savedCartId)) {
            extras.putString(CurrencyFormatter.SAVED_CART_ID_KEY, this.savedCartId);
        }
        // Replaces any earlier task reference. The new task's callbacks reach v and this object
        // only through weak references.
        this.fetchTask = new MenuFetchTask(v, this);
        // A read-only instance builds the bundle and the task but never runs the fetch.
        if (!instance.isReadOnly) {
            if (extras.containsKey("resId")) {
                this.fetchTask.menuId = extras.getInt("resId", 0);
            }
            if (extras.containsKey("mPreferredMode")) {
                this.fetchTask.orderType = extras.getString("mPreferredMode", "delivery");
            }
            if (extras.containsKey("isPreAddress")) {
                this.fetchTask.skipPlaceLookup = extras.getBoolean("isPreAddress");
            }
            if (extras.containsKey("userSelectedAddress")) {
                this.fetchTask.requestedPlaceId = extras.getInt("userSelectedAddress");
            }
            if (extras.containsKey("checkForSavedCart")) {
                this.fetchTask.useCache = extras.getBoolean("checkForSavedCart");
            }
            if (extras.containsKey("availableOrder")) {
                this.fetchTask.order = (Order) extras.getSerializable("availableOrder");
            }
            if (extras.containsKey("event_id")) {
                this.fetchTask.pageCount = extras.getInt("event_id");
            }
            if (extras.containsKey(CurrencyFormatter.SAVED_CART_ID_KEY)) {
                extras.getString(CurrencyFormatter.SAVED_CART_ID_KEY);
            }
            if (extras.containsKey("isCaching")) {
                extras.getBoolean("isCaching", false);
            }
            if (extras.containsKey("is_pickup")) {
                this.fetchTask.vegOnly = extras.getBoolean("is_pickup");
            }
            if (extras.containsKey("is_pickup_enforced")) {
                this.fetchTask.eggOnly = extras.getBoolean("is_pickup_enforced");
            }
            if (extras.containsKey(CurrencyFormatter.PREFERRED_MODE_KEY)) {
                extras.getString(CurrencyFormatter.PREFERRED_MODE_KEY);
            }
            // Runs on AsyncTask's shared thread pool. A failure to start is only logged, and in
            // that case the view gets no callback.
            try {
                this.fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } catch (Throwable th) {
                ZCrashLogger.logException(th);
            }
        }
    }



    /**
     * Uses the place name, or the subzone name when there is no place, and wraps it with the alias
     * when one exists. For example, alias "Home", address text "T" and area "S" give "Home (T,
     * S)"; alias "Home" with no address text gives "Home (S)"; with no alias the result is just
     * "S". Without an address the result is empty.
     */
    public String getDeliveryLabel() {
        String str;
        String deliveryDetails = "";
        UserAddress userAddress2 = this.userAddress;
        if (userAddress2 != null) {
            if (userAddress2.getPlace() == null) {
                str = userAddress2.getDeliverySubzoneName();
            } else {
                str = userAddress2.getPlace().getPlaceName();
            }
            deliveryDetails = str;
            String alias = userAddress2.getAlias();
            if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(userAddress2.getAddressText())) {
                StringBuilder sb = new StringBuilder(alias);
                sb.append(" (");
                sb.append(userAddress2.getAddressText());
                sb.append(", ");
                sb.append(deliveryDetails);
                sb.append(")");
                deliveryDetails = sb.toString();
            } else if (!TextUtils.isEmpty(alias)) {
                StringBuilder sb2 = new StringBuilder(alias);
                sb2.append(" (");
                sb2.append(deliveryDetails);
                sb2.append(")");
                deliveryDetails = sb2.toString();
            }
        }
        return deliveryDetails;
    }

    /**
     * An address always decides: its alias, or its subzone name when the alias is empty. Without
     * an address it falls back in turn to the location's saved text, its place name and its entity
     * name, and otherwise returns an empty string.
     */
    public String getLocationText() {
        String locationText = "";
        UserAddress userAddress2 = this.userAddress;
        if (userAddress2 != null) {
            String alias = userAddress2.getAlias();
            if (TextUtils.isEmpty(alias)) {
                alias = userAddress2.getDeliverySubzoneName();
            }
            return alias;
        }
        ZomatoLocation zomatoLocation2 = this.zomatoLocation;
        if (zomatoLocation2 == null) {
            return "";
        }
        if (!TextUtils.isEmpty(zomatoLocation2.getSavedLocationText())) {
            return zomatoLocation2.getSavedLocationText();
        }
        if (zomatoLocation2.getPlace() != null && !TextUtils.isEmpty(zomatoLocation2.getPlace().getPlaceName())) {
            return zomatoLocation2.getPlace().getPlaceName();
        }
        if (!TextUtils.isEmpty(zomatoLocation2.getEntityName())) {
            return zomatoLocation2.getEntityName();
        }
        return locationText;
    }

    /** The restaurant's name, empty before a menu is loaded. */
    public String getResName() {
        return menuInfo != null && menuInfo.getRestaurant() != null ? menuInfo.getRestaurant().getName() : "";
    }

    /** The cart's discount from its last calculation (its savings), taken off the total where no offer percentage applies. */
    public double getMatchingRuleDiscountAmount() {
        return discount;
    }

    /**
     * True only for a positive discount; zero and negative values count as none.
     */
    public boolean hasMatchingRuleDiscount() {
        return discount > 0;
    }

    /**
     * Applies the same formula as getDiscountedSubtotal to any amount, for example 200 with an
     * offer of 0.1 gives 180. It reads the shared instance's menu, not this object's.
     */
    public double applyDiscount(double v) {
        ZOffer offer = null;
        ZMenuInfo zMenuInfo = instance.menuInfo;
        if (!(zMenuInfo == null || zMenuInfo.getRestaurant() == null)) {
            offer = instance.menuInfo.getRestaurant().getOffer();
        }
        return offer != null ? (1.0 - offer.getDiscountPercentage()) * v : v;
    }

    /**
     * False before a menu with a restaurant is loaded.
     */
    public boolean isPickupFlow() {
        ZMenuInfo zMenuInfo = this.menuInfo;
        if (zMenuInfo == null || zMenuInfo.getRestaurant() == null) {
            return false;
        }
        return this.menuInfo.getRestaurant().getIsPickupFlow();
    }

    /**
     * Scans menus, then categories, then items, in order, and returns the first menu item whose id
     * equals the order item's item_id. Returns null when no menu is loaded. Every menu item id
     * must be non-null.
     */
    public final ZMenuItem findMenuItem(OrderItem orderItem) {
        if (this.menuInfo != null && this.menuInfo.getMenus() != null) {
            for (ZMenu menu : this.menuInfo.getMenus()) {
                for (ZMenuCategory category : menu.getCategories()) {
                    for (ZMenuItem item : category.getItems()) {
                        if (item.getId().equals(orderItem.getItem_id())) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Marker type passed to CartListener.onEvent.
     */
    public interface OrderMarker {
    }

    public interface MenuMarker {
    }

    /**
     * Reads the shared instance's menuInfo with no null check, so a menu must be loaded; the
     * callers in this class test menuInfo first.
     */
    public final ArrayList<ZMenu> getMenus() {
        return instance.menuInfo.getMenus();
    }

    /**
     * Splits an item's free allowance among the cart entries that share its item_id. The entries
     * are sorted with UnitCostDifferenceComparator, and each entry before this one uses up its
     * quantity of the allowance. For example, with a free quantity of 3, an earlier entry of 2 and
     * this entry of 4, one unit remains, so min(4, 3 - 2) = 1 is free. If this exact object is not
     * in the list, the result is min(free quantity, quantity).
     */
    public final int getFreeDishQuantity(OrderItem item, List<OrderItem> orderItems) {
        ArrayList arrayList = new ArrayList();
        Iterator it = orderItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            OrderItem oItem = (OrderItem) it.next();
            if (oItem.getItem_id().equals(item.getItem_id())) {
                arrayList.add(oItem);
            }
        }
        Collections.sort(arrayList, UnitCostDifferenceComparator.INSTANCE);
        int quantityReached = 0;
        int freeDish = 0;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                freeDish = Math.min(item.getFreedishQuantity(), item.getQuantity());
                break;
            }
            OrderItem oItem2 = (OrderItem) it2.next();
            // Compared by identity: the same object must be in the list for its position to count.
            if (item == oItem2) {
                if (item.getFreedishQuantity() - quantityReached <= 0) {
                    freeDish = 0;
                } else {
                    freeDish = Math.min(item.getQuantity(), item.getFreedishQuantity() - quantityReached);
                }
                break;
            } else {
                quantityReached += oItem2.getQuantity();
            }
        }
        return freeDish;
    }

    /**
     * Never returns null; an unset key becomes an empty string.
     */
    public String getUserKey() {
        if (!TextUtils.isEmpty(this.userKey)) {
            return this.userKey;
        }
        return "";
    }

    /**
     * Appends every option of every group, at all depths, to outList and returns that same list.
     * Each group's options are added before any of their descendants. An item with null groups
     * leaves the list unchanged.
     */
    public List<ZMenuItem> collectMenuItems(ArrayList<ZMenuItem> outList, ZMenuItem item) {
        ArrayList<ZMenuGroup> zgroups = item.getGroups();
        if (zgroups == null) {
            return outList;
        }
        for (ZMenuGroup zgroup : zgroups) {
            ArrayList<ZMenuItem> menuItems = zgroup.getItems();
            if (menuItems != null) {
                outList.addAll(menuItems);
                for (ZMenuItem menuItem : menuItems) {
                    collectMenuItems(outList, menuItem);
                }
            }
        }
        return outList;
    }

    /**
     * Same walk for order items, but getGroups() must be non-null at every level.
     */
    public List<OrderItem> collectOrderItems(ArrayList<OrderItem> outList, OrderItem orderItem) {
        for (OrderGroup zgroup : orderItem.getGroups()) {
            ArrayList<OrderItem> orderItems = zgroup.getItems();
            if (orderItems != null) {
                outList.addAll(orderItems);
                for (OrderItem subOrderItem : orderItems) {
                    collectOrderItems(outList, subOrderItem);
                }
            }
        }
        return outList;
    }

    /**
     * The first subtotal2 entry's total cost, which recalculateTotals writes; 0.0 when there is no
     * entry.
     */
    public double getSubtotal() {
        if (!CollectionUtils.isNullOrEmpty(this.order.getSubtotal2())) {
            return this.order.getSubtotal2().get(0).getTotal_cost();
        }
        return 0.0d;
    }

    /**
     * Returns the total cost of the last item, not a sum: for costs 10, 25 and 7 the result is 7.
     * An empty or null list gives 0.0.
     */
    public double getLastTotalCost(ArrayList<OrderItem> items) {
        double totalCost = 0.0;
        if (items == null || items.isEmpty()) {
            return totalCost;
        }
        for (int i = 0; i < items.size(); i++) {
            totalCost = items.get(i).getTotal_cost();
        }
        return totalCost;
    }



    /**
     * The first plan dish with a positive quantity, or null; hasPlanItem applies the same test as
     * a boolean.
     */
    public OrderItem getPlanItem() {
        Order order2 = this.order;
        if (!(order2 == null || order2.getDishes() == null)) {
            for (OrderItem orderItem : this.order.getDishes()) {
                if (orderItem.isPlanItem() && orderItem.getQuantity() > 0) {
                    return orderItem;
                }
            }
        }
        return null;
    }

    /**
     * Swaps in a fresh shared instance and points all four static aliases at it, carrying
     * customizationData across. The two page fields below are cleared on this replaced object; the
     * new instance starts with empty page values from its constructor.
     */
    public void reset() {
        MenuCustomizationActivityData v = this.customizationData;
        instance = new MenuSingleton();
        INSTANCE = currentSingleton = Companion = instance;
        instance.customizationData = v;
        this.pageName = "";
        this.pageSource = "";
    }

    /**
     * An address flagged 1 wins. An address with any other flag still falls back to the location's
     * flag, and with neither the result is false.
     */
    public boolean isOrderLocation() {
        if (this.userAddress != null && this.userAddress.getIsOrderLocation() == 1) {
            return true;
        }
        ZomatoLocation zomatoLocation2 = this.zomatoLocation;
        if (zomatoLocation2 != null) {
            return zomatoLocation2.isOrderLocation() == 1;
        }
        return false;
    }

    /**
     * True when the user is subscribed to treats or the cart holds a plan item with a positive
     * quantity.
     */
    public boolean isTreatsActive() {
        ZMenuInfo zMenuInfo = this.menuInfo;
        if ((zMenuInfo == null || !zMenuInfo.isTreatsUserSubscribed()) && !hasPlanItem()) {
            return false;
        }
        return true;
    }

    public boolean hasPlanItem() {
        Order order2 = this.order;
        if (!(order2 == null || order2.getDishes() == null)) {
            for (OrderItem orderItem : this.order.getDishes()) {
                if (orderItem.isPlanItem() && orderItem.getQuantity() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each key is optional and only overwrites state when present; it then calls fetchMenu, so the
     * caller does not start the fetch itself. It writes through instance while reading through
     * this, and the two are the same object when it is called on the shared instance.
     */
    public void restoreState(Bundle savedInstanceState, MenuView v) {
        this.listener = v;
        if (savedInstanceState.containsKey("postback_params")) {
            instance.cachedKey = null;
            instance.postBackParams = savedInstanceState.getString("postback_params", null);
        }
        if (savedInstanceState.containsKey("is_pre_address")) {
            instance.isPreAddress = savedInstanceState.getBoolean("is_pre_address", false);
        }
        if (savedInstanceState.containsKey("auth_key")) {
            instance.authKey = savedInstanceState.getString("auth_key", "");
        }
        if (savedInstanceState.containsKey("vendor_id")) {
            instance.vendorId = savedInstanceState.getInt("vendor_id");
        }
        if (savedInstanceState.containsKey("type")) {
            savedInstanceState.getString("type", "");
        }
        if (savedInstanceState.containsKey("res_id")) {
            instance.resId = savedInstanceState.getInt("res_id");
        }
        if (savedInstanceState.containsKey("selectedAddress")) {
            instance.userAddress = (UserAddress) savedInstanceState.getSerializable("selectedAddress");
            // Only an address with a positive id is marked selected.
            if (this.userAddress != null && this.userAddress.getId() > 0) {
                this.userAddress.setIsSelected(true);
            }
        } else if (savedInstanceState.containsKey("addressId")) {
            instance.userAddress = new UserAddress();
            this.userAddress.setId(savedInstanceState.getInt("addressId"));
        }
        // A supplied order turns off the saved-cart lookup; otherwise the fetch is asked to look
        // for one.
        if (savedInstanceState.containsKey("availableOrder")) {
            instance.checkForSavedCart = false;
            instance.availableOrder = (Order) savedInstanceState.getSerializable("availableOrder");
        } else {
            instance.checkForSavedCart = true;
        }
        if (savedInstanceState.containsKey("event_id")) {
            instance.eventId = savedInstanceState.getInt("event_id");
        }
        if (savedInstanceState.containsKey(CurrencyFormatter.SAVED_CART_ID_KEY)) {
            instance.savedCartId = savedInstanceState.getString(CurrencyFormatter.SAVED_CART_ID_KEY);
        }
        this.preferredMode = savedInstanceState.getString(CurrencyFormatter.PREFERRED_MODE_KEY, "");
        this.isPickup = savedInstanceState.getBoolean("is_pickup", false);
        // True whenever the key is present, whatever its value.
        this.isPickupEnforced = savedInstanceState.containsKey("is_pickup");
        this.userKey = "";
        int currentResId = instance.resId;
        if (currentResId > 0) {
            // Tags crash reports with the restaurant id, but only for a positive id.
            FirebaseCrashlytics.getInstance().setCustomKey("restaurantId", Integer.toString(currentResId));
        }
        fetchMenu(v);
    }

    /**
     * Returns false, so every branch guarded by it takes the non-pair path. getBogoToast returns
     * an empty string, mergeDishes copies every dish, and sortCategoryItems keeps the order of
     * entries.
     */
    public final boolean isBogoMode() {
        return false;
    }

    /**
     * Collects restaurant, item, category, page and delivery-subzone properties for the item into
     * a map. The price line reads menuInfo's currency directly, so a menu must be loaded.
     */
    public void trackItemSelected(ZMenuItem item, String source) {
        if (item != null) {
            HashMap<String, Object> props = new HashMap<>();
            if (!(this.menuInfo == null || this.menuInfo.getRestaurant() == null)) {
                props.putAll(AnalyticsHelper.buildRestaurantParams(this.menuInfo.getRestaurant()));
            }
            String itemName = item.getName();
            double originalPrice = item.getTotalPrice();
            HashMap<String, Object> trackingProps = new HashMap<>();
            if (!TextUtils.isEmpty(itemName)) {
                trackingProps.put("ItemName", itemName);
            }
            trackingProps.put("HasCustomizations", Boolean.valueOf(item.getGroups() != null && !item.getGroups().isEmpty()));
            // Formatted with the menu's currency symbol, placed as a prefix or a suffix depending
            // on isCurrencySuffix().
            trackingProps.put("ItemPrice", PaymentUtils.formatAmountWithSymbol(this.menuInfo.getCurrency(), originalPrice, this.menuInfo.isCurrencySuffix()));
            trackingProps.put("HasImage", Boolean.valueOf(!TextUtils.isEmpty(item.getImageUrl())));
            String category = "";
            if (!(this.menuInfo == null || getMenus() == null || getMenus().isEmpty())) {
                // Name of the first menu category that contains the item
                search:
                for (ZMenu menu : getMenus()) {
                    for (ZMenuCategory menuCategory : menu.getCategories()) {
                        for (ZMenuItem menuItem : menuCategory.getItems()) {
                            if (menuItem.getId().equals(item.getId())) {
                                category = menuCategory.getName();
                                break search;
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(category)) {
                trackingProps.put("ItemCategory", category);
            }
            props.putAll(trackingProps);
            props.put("Page", source);
            boolean hasDeliverySubzone = false;
            String deliverySubzoneId = CurrencyFormatter.getDeliverySubzoneId();
            String deliverySubzoneName = CurrencyFormatter.getDeliverySubzoneName();
            boolean hasDeliverySubzoneName = false;
            if (!TextUtils.isEmpty(deliverySubzoneId)) {
                hasDeliverySubzone = true;
            }
            if (!TextUtils.isEmpty(deliverySubzoneName)) {
                hasDeliverySubzoneName = true;
            }
            if (hasDeliverySubzone) {
                props.put("DeliverySubzoneID", deliverySubzoneId);
            }
            if (hasDeliverySubzoneName) {
                props.put("DeliverySubzone", deliverySubzoneName);
            }
        }
    }

    /**
     * Rebuilds the whole cart from a fresh menu and an optional earlier order. First, earlier
     * dishes are merged, matched to menu items and sorted into cart sections. Next, always-shown,
     * auto-add and treats free dishes are put in, then the address and user phone, taxes and
     * charges, and finally a fetch event is sent. A null menu reports error 2 and changes nothing.
     */
    public void loadMenu(ZMenuInfo menuInfo2, Order availableOrder2, MenuView menuView) {
        if (menuInfo2 == null) {
            menuView.onError(2);
            return;
        }
        // The cart is rebuilt from scratch, so no dish or section survives from a previous load.
        this.order = new Order();
        this.cartCategories = new ArrayList<>();
        ArrayList<OrderItem> arrayList = this.selectedItems;
        if (arrayList != null) {
            arrayList.clear();
        }
        instance.cachedKey = null;
        instance.postBackParams = menuInfo2.getPostBackParams();
        instance.defaultPostbackParams = menuInfo2.getPostBackParams();
        instance.menuInfo = menuInfo2;
        instance.availableOrder = availableOrder2;
        // The menu must have a restaurant; it is read here before any null check.
        instance.resId = menuInfo2.getRestaurant().getId();
        menuInfo2.getRestaurant().getFooterText();
        menuInfo2.getRestaurant().getFooterImage();
        RestaurantCompact res = menuInfo2.getRestaurant();
        if (res != null) {
            // Copies the restaurant's vendor-COD promo flag into the inherited isFirstLoad.
            instance.isFirstLoad = res.isEnablePromosForVendorCOD();
        }
        ZMenuInfo currentInfo = this.menuInfo;
        Order currentOrder = this.availableOrder;
        // Without a restaurant id above 0 and at least one menu, it stops here. The cart is then
        // left empty, with no taxes, charges or fetch event.
        if (currentInfo == null || currentInfo.getRestaurant() == null || currentInfo.getRestaurant().getId() <= 0
                || currentInfo.getMenus() == null || currentInfo.getMenus().isEmpty()) {
            return;
        }
        instance.menuInfo = currentInfo;
        instance.availableOrder = currentOrder;
        // The veg filter is restored only when the server has not already filtered items and the
        // menu shows the filter; the egg filter is always restored.
        if (!currentInfo.isItemsFilterApplied() && currentInfo.isShowVegFilter()) {
            instance.vegFilterApplied = Prefs.getBoolean("isVegFilterApplied", false);
        }
        instance.eggFilterApplied = Prefs.getBoolean("isEggFilterApplied", false);
        this.cachedKey = null;
        this.isEmptyCart = true;
        // Delivery can only be switched off here; a new instance starts with it on.
        if (this.menuInfo.getRestaurant() != null && this.menuInfo.getRestaurant().getId() > 0
                && !this.menuInfo.getRestaurant().isDeliveringNow()) {
            instance.isDeliveryAllowed = false;
        }
        instance.paymentTestFlag = currentInfo.getPaymentTestFlag();
        instance.cartCategories = this.menuInfo.getCartCategories();
        if (this.availableOrder != null && !CollectionUtils.isNullOrEmpty(this.availableOrder.getDishes())) {
            this.isEmptyCart = false;
            ArrayList<OrderItem> orderDishes = this.availableOrder.getDishes();
            instance.order.getDishes().clear();
            OrderItem tFreedish = new OrderItem();
            ArrayList<OrderItem> alwaysShow = new ArrayList<>();
            // Rewrites server-side free dishes into the form the rest of the class tests: type
            // "dish" with item type "free_dish".
            for (OrderItem freeDish : orderDishes) {
                if ("free_dish".equals(freeDish.getType())) {
                    freeDish.setType("dish");
                    freeDish.setItemType("free_dish");
                }
            }
            // Fold each dish into a later identical one
            Iterator<OrderItem> iterator = orderDishes.iterator();
            while (iterator.hasNext()) {
                OrderItem sOt = iterator.next();
                // Searches forward from the dish's first equal position for an identical entry.
                // For [A×1, B×2, A×3], the first A folds into the later one, leaving [B×2, A×4].
                // Removal goes through the iterator, so iterating the same list stays valid.
                for (int index = orderDishes.indexOf(sOt) + 1; index < orderDishes.size(); index++) {
                    if (isSameItem(sOt, orderDishes.get(index))) {
                        OrderItem target = orderDishes.get(index);
                        target.setQuantity(orderDishes.get(index).getQuantity() + sOt.getQuantity());
                        iterator.remove();
                        break;
                    }
                }
            }
            // Drops dishes missing from the current menu and dishes with quantity under 1. Each
            // kept dish is a clone refreshed with the menu's current metadata. It then falls into
            // one of three buckets: the treats free dish (the last one wins), always-shown dishes
            // that are not free dishes, and everything else.
            dishLoop:
            for (OrderItem cartItem : orderDishes) {
                ZMenuItem zMenuItem = findMenuItem(cartItem);
                if (!(zMenuItem == null || cartItem.getQuantity() < 1)) {
                    OrderItem orderItem = (OrderItem) cartItem.clone();
                    orderItem.setType("dish");
                    orderItem.setIsTreatsFreeDish(zMenuItem.isTreatsFreeDish());
                    orderItem.always_show_on_checkout = zMenuItem.isAlwaysShowOnCheckout();
                    orderItem.setItemType(zMenuItem.getItemType());
                    orderItem.setFreedishQuantity(zMenuItem.getFreedishQuantity());
                    orderItem.setAddedBottomText(zMenuItem.getAddedBottomText());
                    orderItem.setNotAddedBottomText(zMenuItem.getNotAddedBottomText());
                    orderItem.setMaxQuantity(zMenuItem.getMaxQuantity());
                    orderItem.setTopTag(zMenuItem.getTopTag());
                    orderItem.setSubText(zMenuItem.getSubText());
                    orderItem.setDesc(zMenuItem.getDesc());
                    orderItem.setItem_metadata(zMenuItem.getItem_metadata());
                    if (orderItem.isTreatsFreeDish()) {
                        tFreedish = orderItem;
                    } else if (orderItem.isAlways_show_on_checkout() && !"free_dish".equals(orderItem.getItemType())) {
                        alwaysShow.add(orderItem);
                    } else {
                        instance.notifyItemChanged(orderItem, 2);
                        if (isBogoMode()) {
                            int q = orderItem.getQuantity();
                            for (int i = 0; i < q; i++) {
                                OrderItem copy = (OrderItem) orderItem.clone();
                                copy.setQuantity(1);
                                notifyBogoToast(copy, false);
                            }
                        }
                        // The order gets the dish and the cart sections get a clone. When no
                        // section already holds an identical entry, the clone goes to the section
                        // whose id equals its parent menu's cart category id. continue dishLoop
                        // ends the search after the first placement; if nothing matches, the dish
                        // is in the order but in no section.
                        instance.order.getDishes().add(orderItem);
                        OrderItem addItem = (OrderItem) orderItem.clone();
                        if (!updateCartCategoryItem(addItem, 2, orderItem.getQuantity(), false) && this.menuInfo != null) {
                            // Put the item into the cart category of its parent menu
                            for (ZMenu menu : getMenus()) {
                                for (ZMenuCategory menuCategory : menu.getCategories()) {
                                    for (ZMenuItem menuItem : menuCategory.getItems()) {
                                        if (menuItem.getId().equals(addItem.getItem_id()) && this.cartCategories != null) {
                                            for (int k = 0; k < this.cartCategories.size(); k++) {
                                                for (ZMenu sm : getMenus()) {
                                                    if (sm.getId().equals(menuItem.getParentMenuId())
                                                            && this.cartCategories.get(k).getCategoryId() == sm.getCartCategoryId()) {
                                                        this.cartCategories.get(k).getOrderItems().add(addItem);
                                                        continue dishLoop;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The treats free dish joins the always-shown bucket only when one was found (it has
            // an id) and delivery is allowed.
            if (!(tFreedish == null || TextUtils.isEmpty(tFreedish.getItem_id()) || !instance.isDeliveryAllowed)) {
                alwaysShow.add(tFreedish);
            }
            // Always-shown dishes get a new trailing section whose id is the section count at the
            // time: with three sections, the new one gets id 3.
            if (alwaysShow.size() > 0 && this.cartCategories != null) {
                CartCategory tempSection = new CartCategory();
                tempSection.setCategoryId(this.cartCategories.size());
                this.cartCategories.add(tempSection);
                Iterator<OrderItem> it13 = alwaysShow.iterator();
                while (it13.hasNext()) {
                    OrderItem orderItem2 = it13.next();
                    instance.notifyItemChanged(orderItem2, 2);
                    if (isBogoMode()) {
                        int q2 = orderItem2.getQuantity();
                        for (int j = 0; j < q2; j++) {
                            OrderItem copy2 = (OrderItem) orderItem2.clone();
                            copy2.setQuantity(1);
                            notifyBogoToast(copy2, false);
                        }
                    }
                    instance.order.getDishes().add(orderItem2);
                    OrderItem addItem2 = (OrderItem) orderItem2.clone();
                    if (!updateCartCategoryItem(addItem2, 2, orderItem2.getQuantity(), false)) {
                        this.cartCategories.get(this.cartCategories.size() - 1).getOrderItems().add(addItem2);
                    }
                }
            }
            // The order matters: duplicates are merged before free portions are computed, and the
            // totals use those free portions.
            mergeDishes();
            recalculateFreeDishes();
            sortCategoryItems();
            instance.recalculateTotals();
        }
        // Second pass: always-shown menu dishes that are not yet in the cart are gathered for a
        // trailing section. Customisable ones are added as copies with their defaults selected,
        // and a treats free dish is remembered in freeDishItem instead of being listed.
        List<CartCategory> categories = instance.cartCategories;
        if (!CollectionUtils.isNullOrEmpty(categories)) {
            ArrayList<ZMenuItem> alwaysShowList = new ArrayList<>();
            if (this.menuInfo != null) {
                for (ZMenu menu : getMenus()) {
                    if (menu != null) {
                        for (ZMenuCategory category : menu.getCategories()) {
                            if (category != null) {
                                for (ZMenuItem dish : category.getItems()) {
                                    if (instance.order == null || dish == null || !instance.order.containsMenuItem(dish.getId())) {
                                        if (dish != null && dish.isAlwaysShowOnCheckout() && !dish.isPresentInThisMenu(alwaysShowList)) {
                                            if (dish.getGroups() != null && !dish.getGroups().isEmpty()) {
                                                alwaysShowList.add(customizeItem(dish));
                                            } else if (dish.isTreatsFreeDish()) {
                                                instance.freeDishItem = dish;
                                            } else {
                                                alwaysShowList.add(dish);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each auto-add dish missing from the cart is added. Its quantity, when not already
            // positive, becomes the free-dish quantity for free dishes, otherwise the auto-add
            // quantity, or 1 when that is not positive. syncItemQuantity writes the quantity to
            // every menu copy with that id before addMenuItem.
            if (this.menuInfo != null) {
                for (ZMenu menu : getMenus()) {
                    for (ZMenuCategory category2 : menu.getCategories()) {
                        for (ZMenuItem dish2 : category2.getItems()) {
                            if (dish2.isAutoAdd()) {
                                boolean notInCart = true;
                                for (OrderItem cartDish : this.order.getDishes()) {
                                    if (cartDish.getItem_id().equals(dish2.getId())) {
                                        notInCart = false;
                                    }
                                }
                                if (notInCart) {
                                    ZMenuItem itemToAutoAdd = dish2;
                                    if (dish2.getGroups() != null && !dish2.getGroups().isEmpty()) {
                                        itemToAutoAdd = customizeItem(itemToAutoAdd);
                                    }
                                    // The conversion is only used to read the item type that
                                    // addMenuItem will produce.
                                    if ("free_dish".equals(instance.toOrderItem(itemToAutoAdd, true).getItemType())) {
                                        if (itemToAutoAdd.getQuantity() <= 0) {
                                            itemToAutoAdd.setQuantity(itemToAutoAdd.getFreedishQuantity());
                                        }
                                        syncItemQuantity(itemToAutoAdd);
                                        addMenuItem(itemToAutoAdd, false);
                                    } else {
                                        if (itemToAutoAdd.getQuantity() <= 0) {
                                            if (itemToAutoAdd.getAutoAddQuantity() > 0) {
                                                itemToAutoAdd.setQuantity(itemToAutoAdd.getAutoAddQuantity());
                                            } else {
                                                itemToAutoAdd.setQuantity(1);
                                            }
                                        }
                                        syncItemQuantity(itemToAutoAdd);
                                        addMenuItem(itemToAutoAdd, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // First treats free dish on the menu
            ZMenuItem realFreeDish = null;
            search:
            for (ZMenu menu : this.menuInfo.getMenus()) {
                for (ZMenuCategory category3 : menu.getCategories()) {
                    for (ZMenuItem dish3 : category3.getItems()) {
                        if (dish3.isTreatsFreeDish()) {
                            realFreeDish = dish3;
                            break search;
                        }
                    }
                }
            }
            if (!(realFreeDish == null || TextUtils.isEmpty(realFreeDish.getId()))) {
                instance.freeDishItem = realFreeDish;
            }
            // Offered only when the menu's free dish is not already in the cart and delivery is
            // allowed.
            if (instance.freeDishItem != null && !TextUtils.isEmpty(instance.freeDishItem.getId()) && (realFreeDish == null || !instance.order.containsMenuItem(realFreeDish.getId()))) {
                if (instance.isDeliveryAllowed) {
                    alwaysShowList.add(instance.freeDishItem);
                }
            }
            // A second trailing section holds these dishes, with its id set the same way as above.
            if (alwaysShowList.size() > 0) {
                CartCategory tempSection2 = new CartCategory();
                tempSection2.setCategoryId(categories.size());
                categories.add(tempSection2);
                for (ZMenuItem dish4 : alwaysShowList) {
                    if (dish4.isTreatsFreeDish()) {
                        String freeDishId = dish4.getId();
                        // The treats free dish is shown with quantity 1 when treats are active and
                        // it is not yet in the cart; otherwise its quantity is kept.
                        boolean shouldAddFreeDish = instance.isTreatsActive()
                                && (instance.order == null || !instance.order.containsMenuItem(freeDishId));
                        if (shouldAddFreeDish) {
                            dish4.setQuantity(1);
                        } else {
                            dish4.setQuantity(dish4.getQuantity());
                        }
                        syncItemQuantity(dish4);
                    }
                    // Dishes already in the order are skipped, so a dish is never added twice by
                    // this pass.
                    if (!this.order.containsMenuItem(dish4.getId())) {
                        addMenuItem(dish4, false);
                    }
                }
            }
            sortCategoryItems();
        }
        // An address chosen by the server replaces the location; otherwise a delivery subzone
        // replaces the address.
        if (this.menuInfo != null) {
            if (this.menuInfo.getUserSelectedAddress() != null) {
                instance.userAddress = this.menuInfo.getUserSelectedAddress();
                if (this.userAddress != null && this.userAddress.getId() > 0) {
                    this.userAddress.setIsSelected(true);
                    instance.zomatoLocation = null;
                }
            } else if (this.menuInfo.getUserDeliverySubzone() != null) {
                instance.zomatoLocation = this.menuInfo.getUserDeliverySubzone();
                instance.userAddress = null;
            }
            if (this.menuInfo.getUser() != null) {
                if (TextUtils.isEmpty(this.deliveryAlias)) {
                    this.deliveryAlias = this.menuInfo.getUser().getDeliveryAlias();
                }
                this.phone = this.menuInfo.getUser().getPhone();
                this.phoneCountryCode = this.menuInfo.getUser().getPhoneCountryCode();
                this.phoneCountryId = this.menuInfo.getUser().getPhoneCountryId();
                this.isPhoneVerified = this.menuInfo.getUser().isPhoneVerified();
                // When the user has no country code, the restaurant's ISD code and country id are
                // used.
                if (TextUtils.isEmpty(this.phoneCountryCode)) {
                    this.phoneCountryCode = Integer.toString(this.menuInfo.getRestaurant().getCountryISDCode());
                    this.phoneCountryId = this.menuInfo.getRestaurant().getCountryID();
                }
            }
        }
        // Taxes and charges become OrderItems on the fresh order. The menu's tax and charge lists
        // must be non-null.
        for (ZMenuTax m : this.menuInfo.getTaxes()) {
            OrderItem taxItem = new OrderItem();
            taxItem.item_id = m.getTaxId();
            taxItem.item_name = m.getTaxName();
            taxItem.value = m.getTaxValue();
            taxItem.type = m.getTaxType();
            taxItem.is_percentage = m.isPercentage();
            instance.order.getTaxes().add(taxItem);
        }
        for (ZMenuCharge m2 : this.menuInfo.getCharges()) {
            OrderItem chargeItem = new OrderItem();
            chargeItem.item_id = m2.getId();
            chargeItem.item_name = m2.getName();
            chargeItem.value = m2.getValue();
            chargeItem.type = m2.getType();
            chargeItem.is_percentage = m2.isPercentage();
            instance.order.getCharges().add(chargeItem);
        }
        instance.recalculateTotals();
        if (!this.isReadOnly) {
            int restaurantId = this.resId;
            String sourcePage = this.pageName;
            LocationController.LocationHelper locationCompanion = LocationController.LocationHelper;
            String placeId;
            if (locationCompanion.getPlace() == null) {
                placeId = "";
            } else {
                placeId = locationCompanion.getPlace().getPlaceId();
            }
            // Reports 1 when isDeliveryAvailable() holds, otherwise 0.
            int deliveryFlag = isDeliveryAvailable() ? 1 : 0;
            int mCount = 0;
            if (!CollectionUtils.isNullOrEmpty(this.menuInfo.getMenus())) {
                mCount = this.menuInfo.getMenus().size();
            }
            // Pickup menus are reported as "PUMenuFetched"; all others as "O2MenuFetched".
            String eventName = "O2MenuFetched";
            if (isPickupFlow()) {
                eventName = "PUMenuFetched";
            }
            AnalyticsEvent.AnalyticsEventBuilder anaBuilder = AnalyticsEvent.builder();
            anaBuilder.eventName = eventName;
            anaBuilder.variable1 = String.valueOf(restaurantId);
            anaBuilder.variable2 = sourcePage;
            anaBuilder.variable3 = placeId;
            anaBuilder.variable5 = String.valueOf(deliveryFlag);
            anaBuilder.variable6 = String.valueOf(mCount);
            AnalyticsTracker.track(anaBuilder.build(), "");
        }
    }

    /**
     * Replaces any earlier tip with one line whose unit and total cost equal the amount and whose
     * quantity is 0. For example, setTip(20) leaves a single tip of 20.0.
     */
    public void setTip(int i) {
        ArrayList<OrderItem> tip = this.order.getTip();
        tip.clear();
        OrderItem item = new OrderItem();
        item.setQuantity(0);
        item.setTotal_cost((double) i);
        item.setUnit_cost((double) i);
        item.setType("tip");
        item.setItem_name("Order Tip");
        tip.add(item);
        this.tipItem = item;
    }

    /**
     * Rebuilds the dish list from the current dishes, then counts each selectedItems entry as one
     * more unit of an identical dish, or appends a clone with quantity 1. For example, A×2 in the
     * cart with [A, A] selected gives A×4. Quantities change on the existing OrderItem objects.
     */
    public void mergeDishes() {
        OrderItem item;
        ArrayList<OrderItem> dishes = new ArrayList<>();
        if (this.order != null) {
            ArrayList<OrderItem> orderDishes = this.order.getDishes();
            if (orderDishes != null) {
                Iterator it = orderDishes.iterator();
                while (it.hasNext()) {
                    OrderItem item2 = (OrderItem) it.next();
                    if (!isBogoMode()) {
                        dishes.add(item2);
                    }
                }
            }
        }
        Iterator it2 = this.selectedItems.iterator();
        while (it2.hasNext()) {
            OrderItem it3 = (OrderItem) it2.next();
            boolean found = false;
            Iterator it4 = dishes.iterator();
            while (true) {
                if (it4.hasNext()) {
                    item = (OrderItem) it4.next();
                    if (isSameItem(it3, item)) {
                        item.setQuantity(item.getQuantity() + 1);
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!found) {
                item = (OrderItem) it3.clone();
                item.setQuantity(1);
                dishes.add(item);
            }
        }
        this.order.setDishes(dishes);
    }

    /**
     * Removes the cached cart only when its itemCountCache equals this restaurant's id. The menu
     * must be loaded.
     */
    public void clearStoredCart() {
        SavedCart sCart = ZUtilKT.getSavedCart();
        if (sCart != null && sCart.itemCountCache == this.menuInfo.getRestaurant().getId()) {
            ZUtilKT.removeSavedCartFromCache();
        }
    }

    /**
     * Finds the first identical entry across the cart sections. Type 1 adds qty and type 0
     * subtracts it; any other type only reports the match. one forces qty to 1. For example, 3
     * minus 2 gives 1, and 2 minus 2 gives 0. At 0 the entry is removed unless it is an
     * always-shown item that is not a free dish, which stays at 0. Returns false when there are no
     * sections or no match.
     */
    public boolean updateCartCategoryItem(OrderItem t, int type, int qty, boolean one) {
        if (this.cartCategories == null) {
            if (instance.cartCategories != null) {
                instance.cartCategories.clear();
            }
            return false;
        }
        if (one) {
            qty = 1;
        }
        for (CartCategory oTp : this.cartCategories) {
            for (OrderItem oSec : oTp.getOrderItems()) {
                if (isSameItem(oSec, t)) {
                    if (type == 1) {
                        oSec.setQuantity(oSec.getQuantity() + qty);
                    } else if (type == 0) {
                        if (oSec.getQuantity() > 1 && oSec.getQuantity() - qty > 0) {
                            oSec.setQuantity(oSec.getQuantity() - qty);
                        } else {
                            oSec.setQuantity(0);
                            if (!oSec.isAlways_show_on_checkout() || "free_dish".equals(oSec.getItemType())) {
                                // Safe to remove inside the loop because the method returns right
                                // after.
                                oTp.getOrderItems().remove(oSec);
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the cart only when it holds something worth restoring; otherwise it clears the stored
     * cart for this restaurant. An empty cart or a pre-address flow always clears it.
     */
    public void saveCart() {
        if (!this.isReadOnly) {
            if (this.order == null || CollectionUtils.isNullOrEmpty(this.order.getDishes()) || instance.isPreAddress) {
                clearStoredCart();
            } else {
                ArrayList<OrderItem> dishes = this.order.getDishes();
                boolean hasDo = false;
                for (OrderItem temp : dishes) {
                    if ("free_dish".equals(temp.getItemType()) && temp.getQuantity() > 0 && temp.getQuantity() > temp.getQuantityCalculatedFree()) {
                        hasDo = true;
                        break;
                    }
                }
                // The cart is kept when it holds a dish the user added, or a free dish beyond its free quantity
                boolean cacheCart = hasDo;
                for (int i = 0; i < dishes.size(); i++) {
                    OrderItem oTemp = dishes.get(i);
                    // && binds tighter than ||. A dish counts when it is not a free dish and
                    // either (a) has a positive quantity, is not auto-added, and is not the lone
                    // treats free dish while treats are active, or (b) is auto-added with quantity
                    // above 1. A cart holding only one auto-added dish is therefore cleared.
                    if ((oTemp.getQuantity() > 0 && (!isTreatsActive() || !oTemp.isTreatsFreeDish() || oTemp.getQuantity() != 1)
                            && !oTemp.isAutoAdd || oTemp.isAutoAdd && oTemp.getQuantity() > 1)
                            && !"free_dish".equals(oTemp.getItemType())) {
                        cacheCart = true;
                        break;
                    }
                }
                if (cacheCart) {
                    RestaurantCompact res = this.menuInfo.getRestaurant();
                    SavedCart savedCart = new SavedCart();
                    savedCart.itemCountCache = res.getId();
                    savedCart.resName = res.getName();
                    savedCart.resThumbImage = res.getThumbimage();
                    // The whole order is stored as JSON, along with the restaurant id, name and
                    // thumbnail; an address is kept only when its id is positive.
                    savedCart.orderJson = ResponseParser.gson.toJson(this.order);
                    if (this.userAddress != null && this.userAddress.getId() > 0) {
                        savedCart.userAddress = this.userAddress;
                    }
                    savedCart.isPickup = isPickupFlow();
                    savedCart.savedTimestamp = System.currentTimeMillis();
                    savedCart.isDefaultTipTracked = this.trackingFlag;
                    savedCart.isAutoZCreditTracked = this.isPlanFlag;
                    ZUtilKT.cacheSavedCart(savedCart);
                } else {
                    clearStoredCart();
                }
            }
        }
    }


    /**
     * Runs only for a selected item with an id and groups. A group with minimum 0 is recursed into
     * for every option. Otherwise, when fewer than the minimum are selected, every default is
     * selected (even past the minimum). If still short, unselected options are taken in
     * PriceComparator order until the minimum is met. For example, minimum 2, nothing selected and
     * one default: the default gives 1, and the first other option in that order gives 2. Selected
     * options are then recursed into.
     */
    public final void selectGroupItems(ZMenuItem item) {
        if (item != null && !TextUtils.isEmpty(item.getId()) && item.getGroups() != null && item.getIsSelected()) {
            for (ZMenuGroup oTp : item.getGroups()) {
                if (oTp.getItems() != null && !oTp.getItems().isEmpty()) {
                    if (oTp.getMin() == 0) {
                        for (ZMenuItem zc0 : oTp.getItems()) {
                            selectGroupItems(zc0);
                        }
                    } else {
                        int count = 0;
                        for (ZMenuItem zc1 : oTp.getItems()) {
                            if (zc1.getIsSelected()) {
                                count++;
                            }
                        }
                        if (count < oTp.getMin()) {
                            for (ZMenuItem zc : oTp.getItems()) {
                                if (zc.isDefault()) {
                                    zc.setIsSelected(true);
                                    count++;
                                }
                            }
                            if (count < oTp.getMin()) {
                                // Fill the group minimum in price order
                                ArrayList<ZMenuItem> sortedItems = (ArrayList<ZMenuItem>) oTp.getItems().clone();
                                Collections.sort(sortedItems, PriceComparator.INSTANCE);
                                for (ZMenuItem zC1 : sortedItems) {
                                    for (ZMenuItem zC2 : oTp.getItems()) {
                                        if (zC1.getId().equals(zC2.getId()) && !zC2.getIsSelected()) {
                                            zC2.setIsSelected(true);
                                            count++;
                                            break;
                                        }
                                    }
                                    if (oTp.getMin() == count) {
                                        break;
                                    }
                                }
                            }
                        }
                        for (ZMenuItem zc2 : oTp.getItems()) {
                            if (zc2.getIsSelected()) {
                                selectGroupItems(zc2);
                            }
                        }
                    }
                    // Each selected option's price goes onto customizedItem, whichever nested item
                    // is being processed, so customizedItem must be set first, as customizeItem
                    // does.
                    for (ZMenuItem zc3 : oTp.getItems()) {
                        if (zc3.getIsSelected()) {
                            ZMenuItem zMenuItem = this.customizedItem;
                            zMenuItem.setTotalPrice(zMenuItem.getTotalPrice() + zc3.getPrice());
                        }
                    }
                }
            }
        }
    }

    /**
     * For every menu item with the order item's id, it first clears selection on all nested
     * options. It then selects each one whose id appears anywhere among the order item's nested
     * items. Matching is by id alone, so an id that appears in two groups is selected in both.
     */
    public void syncSelectedGroups(OrderItem orderItem) {
        List<ZMenuItem> itemList = new ArrayList<>();
        if (this.menuInfo != null && this.menuInfo.getMenus() != null) {
            for (ZMenu menu : this.menuInfo.getMenus()) {
                Iterator<ZMenuCategory> it = menu.getCategories().iterator();
                while (it.hasNext()) {
                    for (ZMenuItem dish : it.next().getItems()) {
                        if (dish.getId().equals(orderItem.getItem_id())) {
                            itemList.add(dish);
                        }
                    }
                }
            }
        }
        for (ZMenuItem menuItem : itemList) {
            ArrayList<ZMenuItem> menuItemCollection = new ArrayList<>();
            collectMenuItems(menuItemCollection, menuItem);
            ArrayList<OrderItem> orderItemCollection = new ArrayList<>();
            collectOrderItems(orderItemCollection, orderItem);
            for (ZMenuItem i : menuItemCollection) {
                i.setIsSelected(false);
            }
            for (OrderItem oItem : orderItemCollection) {
                for (ZMenuItem i : menuItemCollection) {
                    if (oItem.getItem_id().equals(i.getId())) {
                        i.setIsSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Kept across reset(), unlike the rest of the state.
     */
    public void setCustomizationData(ZMenuItem originalItem, ZMenuItem selectedItem, int resId2) {
        this.customizationData = new MenuCustomizationActivityData(originalItem, selectedItem, resId2);
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Every copy of the item across all menus and categories gets its quantity, so duplicated
     * listings stay in step.
     */
    public void syncItemQuantity(ZMenuItem zo) {
        if (this.menuInfo != null && this.menuInfo.getMenus() != null) {
            for (ZMenu m : this.menuInfo.getMenus()) {
                for (ZMenuCategory mCat : m.getCategories()) {
                    for (ZMenuItem mItem : mCat.getItems()) {
                        if (mItem.getId().equals(zo.getId())) {
                            mItem.setQuantity(zo.getQuantity());
                        }
                    }
                }
            }
        }
    }

    public void onItemCleared(ZMenuItem zo) {
    }

    /**
     * Orders the pairing list with UnitCostComparator before markBogoItems assigns the paid and
     * free halves.
     */
    public void sortDishes() {
        Collections.sort(this.selectedItems, UnitCostComparator.INSTANCE);
    }

    /**
     * Rebuilds each section's list and drops null entries. Entries picked for pair mode are moved
     * to the front, sorted by UnitCostAscComparator; all others keep their order.
     */
    public void sortCategoryItems() {
        if (this.cartCategories != null) {
            for (CartCategory section : this.cartCategories) {
                if (section != null) {
                    ArrayList<OrderItem> innerList = new ArrayList<>();
                    ArrayList<OrderItem> removeItemsFromInnerList = new ArrayList<>();
                    for (OrderItem orderItem : section.getOrderItems()) {
                        if (orderItem == null || isBogoMode()) {
                            if (orderItem != null) {
                                removeItemsFromInnerList.add(orderItem);
                            }
                        } else {
                            innerList.add(orderItem);
                        }
                    }
                    if (!CollectionUtils.isNullOrEmpty(removeItemsFromInnerList)) {
                        Collections.sort(removeItemsFromInnerList, UnitCostAscComparator.INSTANCE);
                        innerList.addAll(0, removeItemsFromInnerList);
                    }
                    section.setOrderItems(innerList);
                }
            }
        }
    }

    /**
     * Same rules as updateCartCategoryItem, applied to the order's dishes: type 1 adds, type 0
     * subtracts and removes at 0 unless the dish is always-shown and not a free dish. Returns
     * false when no identical dish exists.
     */
    public boolean updateDishQuantity(OrderItem t, int type, int qty, boolean one) {
        if (one) {
            qty = 1;
        }
        Iterator it = this.order.getDishes().iterator();
        while (true) {
            if (it.hasNext()) {
                OrderItem oSec = (OrderItem) it.next();
                if (isSameItem(oSec, t)) {
                    if (type == 1) {
                        oSec.setQuantity(oSec.getQuantity() + qty);
                    } else {
                        if (type == 0) {
                            if (oSec.getQuantity() > 1 && oSec.getQuantity() - qty > 0) {
                                oSec.setQuantity(oSec.getQuantity() - qty);
                            } else {
                                oSec.setQuantity(0);
                                if (!oSec.isAlways_show_on_checkout() || "free_dish".equals(oSec.getItemType())) {
                                    this.order.getDishes().remove(oSec);
                                }
                            }
                        }
                    }
                    return true;
                }
            } else {
                return false;
            }
        }
    }


    /**
     * Outside pair mode it returns an empty string before touching selectedItems. In pair mode it
     * appends the item, re-sorts and re-marks the pairs. An even count then gives a pair message
     * with a random word and the pair count in words; an odd count gives the first-item message.
     */
    public String getBogoToast(OrderItem item, boolean shouldTrack) {
        if (this.selectedItems == null) {
            instance.selectedItems = new ArrayList<>();
        }
        if (!isBogoMode()) {
            return "";
        }
        String bogoToast = "";
        this.selectedItems.add(item);
        sortDishes();
        markBogoItems();
        if (shouldTrack && this.selectedItems != null) {
            if (this.selectedItems.size() % 2 == 0) {
                int index = new Random().nextInt(this.bogoWords.length);
                String wowWord = index < this.bogoWords.length ? this.bogoWords[index] : "Superb!";
                long bogoCount = (long) (this.selectedItems.size() / 2);
                String tempString2;
                if (bogoCount == 0) {
                    tempString2 = "zero";
                } else {
                    // Spell out the pair count in words
                    Long.toString(bogoCount);
                    // Pads the pair count to twelve digits and splits it into four groups of
                    // three. For example, 1234 becomes "000000001234", giving groups 0, 0, 1 and
                    // 234, which yields "one thousand " plus NumberToWords.convert(234).
                    DecimalFormat decimalFormat = new DecimalFormat("000000000000");
                    String bogoWord2 = decimalFormat.format(bogoCount);
                    int billions = Integer.parseInt(bogoWord2.substring(0, 3));
                    int surbo = Integer.parseInt(bogoWord2.substring(3, 6));
                    int arbo = Integer.parseInt(bogoWord2.substring(6, 9));
                    int cr = Integer.parseInt(bogoWord2.substring(9, 12));
                    String tempString = "";
                    if (billions != 0) {
                        tempString = "" + NumberToWords.convert(billions) + " billion ";
                    }
                    if (surbo != 0) {
                        tempString = tempString + NumberToWords.convert(surbo) + " million ";
                    }
                    if (arbo != 0) {
                        if (arbo == 1) {
                            tempString = tempString + "one thousand ";
                        } else {
                            tempString = tempString + NumberToWords.convert(arbo) + " thousand ";
                        }
                    }
                    // Leading whitespace is trimmed, and runs of two or more spaces between words
                    // are collapsed to one.
                    tempString2 = (tempString + NumberToWords.convert(cr)).replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
                }
                if (tempString2.length() > 1) {
                    tempString2 = tempString2.substring(0, 1).toUpperCase() + tempString2.substring(1);
                }
                // A single pair uses the singular message; every other count uses the plural one.
                // Both are formatted with the chosen word and the count in words.
                bogoToast = (this.selectedItems.size() / 2 != 1 ? String.format(ResourceHelper.getString2(R.string.bogo_toast_on_bogo_completing_multiple_bogo_pairs), wowWord, tempString2) : String.format(ResourceHelper.getString2(R.string.bogo_toast_on_bogo_completing_bogo_pair), wowWord, tempString2));
            } else {
                bogoToast = ResourceHelper.getString2(R.string.first_bogo_item_added_toast);
            }
        }
        return bogoToast;
    }


    /**
     * Recomputes the subtotal and the item count from the order's dishes and drops spent entries
     * from both the order and the sections. It then writes the subtotal entry and tells every
     * listener the count.
     */
    public void recalculateTotals() {
        double total = 0.0d;
        ArrayList<OrderItem> accm = new ArrayList<>();
        ArrayList<OrderItem> removeList = new ArrayList<>();
        // Customised always-shown items that appear more than once
        for (OrderItem item : this.order.getDishes()) {
            // Collects customised always-shown dishes whose id appears more than once. Such
            // duplicates may be removed at 0 like ordinary dishes.
            if (item.isAlways_show_on_checkout() && hasCustomizations(item)) {
                int count = 0;
                for (OrderItem other : this.order.getDishes()) {
                    if (other.getItem_id().equals(item.getItem_id()) && ++count > 1) {
                        accm.add(item);
                        break;
                    }
                }
            }
        }
        int count2 = 0;
        for (int i = 0; i < this.order.getDishes().size(); i++) {
            OrderItem orderItem = (OrderItem) this.order.getDishes().get(i);
            if (!this.countFreeDishes || !orderItem.isTreatsFreeDish()) {
                count2 += orderItem.getQuantity();
            }
            if (isBogoMode()) {
                total += orderItem.getTotal_cost();
            } else {
                if (!orderItem.isTreatsFreeDish() || !isTreatsActive()) {
                    // A free dish adds only its cost after the free portion.
                    total += "free_dish".equals(orderItem.getItemType()) ? orderItem.getCostAfterFree() : orderItem.getTotal_cost();
                } else if (orderItem.getQuantity() > 1 && orderItem.getQuantity() > 1) {
                    // With treats active, a treats free dish charges only units beyond the first:
                    // quantity 3 at 50 adds 100, and quantity 1 adds nothing.
                    total += ((double) (orderItem.getQuantity() - 1)) * orderItem.getUnit_cost();
                }
            }
            // A dish with quantity under 1 is removed unless it is a single always-shown dish that
            // is not a free dish. Removal from the order waits until after the loop, which walks
            // the list by index.
            if ((orderItem.isPresentInThisList(accm) || !orderItem.isAlways_show_on_checkout() || "free_dish".equals(orderItem.getItemType())) && orderItem.getQuantity() < 1) {
                removeList.add(orderItem);
                if (this.cartCategories != null) {
                    Iterator<CartCategory> it3 = this.cartCategories.iterator();
                    while (it3.hasNext()) {
                        CartCategory section = (CartCategory) it3.next();
                        if (section.getOrderItems() != null && section.containsOrderItem(orderItem)) {
                            section.getOrderItems().remove(orderItem);
                        }
                    }
                }
            }
        }
        if (removeList.size() > 0) {
            this.order.getDishes().removeAll(removeList);
        }
        // Both the total and unit cost of the first subtotal entry become the new total; without
        // that entry the total is discarded.
        if (!(this.order.getSubtotal2() == null || this.order.getSubtotal2().size() <= 0 || this.order.getSubtotal2().get(0) == null)) {
            this.order.getSubtotal2().get(0).setTotal_cost(total);
            this.order.getSubtotal2().get(0).setUnit_cost(total);
        }
        if (!CollectionUtils.isNullOrEmpty(this.cartListeners)) {
            Iterator it4 = this.cartListeners.iterator();
            while (it4.hasNext()) {
                CartListener cartListener = (CartListener) it4.next();
                if (cartListener != null) {
                    cartListener.onCountChanged(count2);
                }
            }
        }
    }

    /**
     * Converts the menu item with the menu's food tags and uses either its quantity or 1
     * (skipQuantity). A dish with no identical entry is added to the order, and a clone is added
     * to a section. An existing non-plan dish has both counts raised by that quantity. An existing
     * plan dish is raised only at quantity 1, which also adds the free dish, and returns early
     * above 1. Every path except that early return ends with the merge, free-dish, sort and total
     * chain.
     */
    public void addMenuItem(ZMenuItem item, boolean skipQuantity) {
        OrderItem nOi = CurrencyFormatter.toOrderItem(item, skipQuantity, instance.menuInfo.getFoodTags());
        nOi.setAutoAdd(item.isAutoAdd());
        if (!skipQuantity) {
            nOi.setQuantity(item.getQuantity());
        } else {
            nOi.setQuantity(1);
        }
        boolean present = false;
        Iterator it = instance.order.getDishes().iterator();
        while (true) {
            if (it.hasNext()) {
                if (isSameItem((OrderItem) it.next(), nOi)) {
                    present = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!present) {
            instance.order.getDishes().add(nOi);
            OrderItem addItem = (OrderItem) nOi.clone();
            // Always-shown dishes (other than treats free dishes and plan items) go to the last
            // section, the trailing always-shown one, unless they are free dishes or auto-added,
            // which go to their parent menu's section.
            if (addItem.isAlways_show_on_checkout() && this.cartCategories.size() > 0 && !addItem.isTreatsFreeDish() && !addItem.isPlanItem()) {
                if ("free_dish".equals(addItem.getItemType()) || addItem.isAutoAdd()) {
                    addToCategory(item, addItem);
                } else {
                    this.cartCategories.get(this.cartCategories.size() - 1).getOrderItems().add(addItem);
                    if (hasCustomizations(nOi) && nOi.getQuantity() == 0 && nOi.isAlways_show_on_checkout()) {
                        syncSelectedGroups(nOi);
                    }
                }
            } else {
                addToCategory(item, addItem);
                if (!CollectionUtils.isNullOrEmpty(item.getGroups())) {
                    syncSelectedGroups(nOi);
                }
            }
        } else if (!item.isPlan()) {
            updateCartCategoryItem(nOi, 1, nOi.getQuantity(), skipQuantity);
            updateDishQuantity(nOi, 1, nOi.getQuantity(), skipQuantity);
        } else if (item.isPlan()) {
            // A plan dish already above quantity 1 is left alone, skipping the recalculation
            // below.
            if (nOi.getQuantity() > 1) {
                return;
            }
            if (nOi.getQuantity() == 1) {
                updateCartCategoryItem(nOi, 1, nOi.getQuantity(), skipQuantity);
                updateDishQuantity(nOi, 1, nOi.getQuantity(), skipQuantity);
                if (this.freeDishItem != null && !TextUtils.isEmpty(this.freeDishItem.getId())) {
                    if (this.freeDishItem.getQuantity() == 0) {
                        this.freeDishItem.setQuantity(1);
                        // Recurses with skipQuantity true, so the free dish goes in with quantity
                        // 1 and goes through the same placement rules.
                        addMenuItem(this.freeDishItem, true);
                        if (!TextUtils.isEmpty(this.freeDishItem.getItemAutoAddToastMessage()) && this.listener != null) {
                            this.listener.showToast(this.freeDishItem.getItemAutoAddToastMessage());
                        }
                    } else if (this.freeDishItem.getQuantity() > 0 && !TextUtils.isEmpty(this.freeDishItem.getItemAutoAlreadyAddedToastMessage()) && this.listener != null) {
                        this.listener.showToast(this.freeDishItem.getItemAutoAlreadyAddedToastMessage());
                    }
                }
            }
        }
        // Items with offer data go through the pair toast once per unit, rebuilding merged dishes
        // and free portions after each unit.
        if (item.getOfferData() != null) {
            if (!skipQuantity) {
                for (int i = 0; i < nOi.getQuantity(); i++) {
                    OrderItem indBogo = (OrderItem) nOi.clone();
                    indBogo.setQuantity(1);
                    notifyBogoToast(indBogo, true);
                    mergeDishes();
                    recalculateFreeDishes();
                }
            } else {
                OrderItem indBogo2 = (OrderItem) nOi.clone();
                indBogo2.setQuantity(1);
                notifyBogoToast(indBogo2, true);
                mergeDishes();
                recalculateFreeDishes();
            }
        } else {
            mergeDishes();
            recalculateFreeDishes();
        }
        sortCategoryItems();
        instance.recalculateTotals();
    }

    /**
     * loadMenu passes type 2; null listeners are skipped.
     */
    public void notifyItemChanged(OrderItem item, int type) {
        if (!CollectionUtils.isNullOrEmpty(this.cartListeners)) {
            Iterator it = this.cartListeners.iterator();
            while (it.hasNext()) {
                CartListener cartListener = (CartListener) it.next();
                if (cartListener != null) {
                    cartListener.onItemQuantityChanged(item, type);
                }
            }
        }
    }

    /**
     * Listeners are compared with contains, so a listener equal to one already registered is not
     * added again.
     */
    public void addCartListener(CartListener listener2) {
        if (this.cartListeners == null) {
            this.cartListeners = new ArrayList<>();
        }
        if (!this.cartListeners.contains(listener2)) {
            this.cartListeners.add(listener2);
        }
    }

    /**
     * For every free dish, in each section and in the order, it stores the free portion and the
     * cost of the rest. For example, quantity 5 with 2 free at a unit cost of 40 gives 40 * (5 -
     * 2) = 120. Section entries added in this class are clones, so both lists are computed
     * separately.
     */
    public void recalculateFreeDishes() {
        if (!CollectionUtils.isNullOrEmpty(this.cartCategories)) {
            Iterator it = this.cartCategories.iterator();
            while (it.hasNext()) {
                CartCategory oTp = (CartCategory) it.next();
                if (oTp != null && !CollectionUtils.isNullOrEmpty(oTp.getOrderItems())) {
                    Iterator it2 = oTp.getOrderItems().iterator();
                    while (it2.hasNext()) {
                        OrderItem oSec1 = (OrderItem) it2.next();
                        if ("free_dish".equals(oSec1.getItemType())) {
                            int freeQtyCalculated = getFreeDishQuantity(oSec1, oTp.getOrderItems());
                            oSec1.setQuantityCalculatedFree(freeQtyCalculated);
                            oSec1.setCostAfterFree(oSec1.getUnit_cost() * ((double) (oSec1.getQuantity() - freeQtyCalculated)));
                        }
                    }
                }
            }
        }
        if (!(this.order == null || this.order.getDishes() == null)) {
            Iterator it3 = this.order.getDishes().iterator();
            while (it3.hasNext()) {
                OrderItem oSec12 = (OrderItem) it3.next();
                if ("free_dish".equals(oSec12.getItemType())) {
                    int freeQtyCalculated2 = getFreeDishQuantity(oSec12, this.order.getDishes());
                    oSec12.setQuantityCalculatedFree(freeQtyCalculated2);
                    oSec12.setCostAfterFree(oSec12.getUnit_cost() * ((double) (oSec12.getQuantity() - freeQtyCalculated2)));
                }
            }
        }
    }

    /**
     * Adds the entry to the first section whose id equals the cart category id of the item's
     * parent menu, then stops. In read-only mode the parent-menu test is skipped, so the first
     * menu whose cart category id matches any section decides. Nothing is added when no section
     * matches.
     */
    public final void addToCategory(ZMenuItem item, OrderItem t) {
        if (this.cartCategories != null) {
            boolean isInserted = false;
            for (int z = 0; z < this.cartCategories.size(); z++) {
                if (this.menuInfo != null) {
                    Iterator it = getMenus().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ZMenu sm1 = (ZMenu) it.next();
                            if (isReadOnly || sm1.getId().equals(item.getParentMenuId())) {
                                if (this.cartCategories.get(z).getCategoryId() == sm1.getCartCategoryId()) {
                                    this.cartCategories.get(z).getOrderItems().add(t);
                                    isInserted = true;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    if (isInserted) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * The listener receives whatever getBogoToast returns, which is empty outside pair mode.
     */
    public void notifyBogoToast(OrderItem item, boolean shouldTrack) {
        String bToast = instance.getBogoToast(item, shouldTrack);
        if (this.listener != null) {
            this.listener.showToast(bToast);
        }
    }

    /**
     * Two entries are the same when their ids match and their directly nested options hold the
     * same ids as a multiset, in any order. For example, options {x, y} and {y, x} match, {x} and
     * {x, x} differ, and deeper levels are not compared. Both items' getGroups() must be non-null.
     */
    public boolean isSameItem(OrderItem item1, OrderItem item2) {
        NumberFormat numberFormat = CurrencyFormatter.addBookingResult;
        boolean result = false;
        if (item1 == null || item2 == null || !item1.getItem_id().equals(item2.getItem_id())) {
            return false;
        }
        ArrayList<OrderGroup> aGroups1 = item2.getGroups();
        ArrayList<OrderGroup> sGroups = item1.getGroups();
        ArrayList<OrderItem> a1 = new ArrayList<>();
        ArrayList<OrderItem> s1 = new ArrayList<>();
        for (OrderGroup grp1 : aGroups1) {
            a1.addAll(grp1.getItems());
        }
        for (OrderGroup grp : sGroups) {
            s1.addAll(grp.getItems());
        }
        if (a1.size() != s1.size()) {
            return false;
        }
        if (a1.size() > 0 && s1.size() > 0) {
            String[] a1sort = new String[a1.size()];
            String[] s1sort = new String[s1.size()];
            for (int iterator1 = 0; iterator1 < a1sort.length; iterator1++) {
                a1sort[iterator1] = ((OrderItem) a1.get(iterator1)).getItem_id();
            }
            for (int iterator1 = 0; iterator1 < s1sort.length; iterator1++) {
                s1sort[iterator1] = ((OrderItem) s1.get(iterator1)).getItem_id();
            }
            Arrays.sort(a1sort);
            Arrays.sort(s1sort);
            result = Arrays.equals(a1sort, s1sort);
        } else if ((a1.size() == 0) && (s1.size() == 0)) {
            result = true;
        }
        return result;
    }

    /**
     * Labels entries in turn: the first "dish", the second "bogo_dish", the third "dish", and so
     * on.
     */
    public void markBogoItems() {
        // Items alternate between the paid and the free half of a pair
        boolean second = false;
        Iterator it = this.selectedItems.iterator();
        while (it.hasNext()) {
            OrderItem oOi = (OrderItem) it.next();
            if (second) {
                oOi.setType("bogo_dish");
                second = false;
            } else {
                oOi.setType("dish");
                second = true;
            }
        }
    }

    /**
     * Outside pickup it follows isDeliveryAllowed. In pickup it needs the restaurant to offer
     * pickup and to have it available now. Before a menu is loaded, isPickupFlow() is false, so
     * only isDeliveryAllowed counts.
     */
    public boolean isDeliveryAvailable() {
        return (isDeliveryAllowed && !isPickupFlow()) || (isPickupFlow() && this.menuInfo.getRestaurant().getHasPickup() && this.menuInfo.getRestaurant().getIsPickupAvailable());
    }

    /**
     * Needs a loaded menu for its food tags.
     */
    public OrderItem toOrderItem(ZMenuItem menuItem, boolean countTotal) {
        return CurrencyFormatter.toOrderItem(menuItem, countTotal, this.menuInfo.getFoodTags());
    }

    /**
     * An address always decides when set. Otherwise the location's place serviceability decides,
     * and with neither the result is false.
     */
    public boolean isRestaurantDelivers() {
        if (this.userAddress != null) {
            return this.userAddress.isRestaurantDelivers();
        }
        if (this.zomatoLocation == null || this.zomatoLocation.getPlace() == null) {
            return false;
        }
        return this.zomatoLocation.getPlace().isO2Serviceablity();
    }

    /**
     * Remembers the item before and after customisation together with the restaurant id; reset()
     * carries it to the new instance.
     */
    public static class MenuCustomizationActivityData {
        public ZMenuItem originalItem;
        public ZMenuItem selectedItem;
        public int resId;

        public MenuCustomizationActivityData(ZMenuItem originalItem2, ZMenuItem selectedItem2, int resId2) {
            this.originalItem = originalItem2;
            this.selectedItem = selectedItem2;
            this.resId = resId2;
        }

        public ZMenuItem getOriginalItem() {
            return this.originalItem;
        }

        public ZMenuItem getSelectedItem() {
            return this.selectedItem;
        }

        public int getResId() {
            return this.resId;
        }
    }

    /**
     * onError receives 1 when fetchMenu finds no network and 2 when loading fails or yields no
     * menu.
     */
    public interface MenuView {
        void onFailed();

        void onError(int i);

        void onLoaded();

        void showToast(String str);
    }

    /**
     * recalculateTotals calls onCountChanged, and notifyItemChanged calls onItemQuantityChanged.
     */
    public interface CartListener {
        void onCountChanged(int i);

        void onEvent(OrderMarker cartUpdater);

        void onItemQuantityChanged(OrderItem orderItem, int i);

        void onItemUnavailable(NonAvailableOrderItem nonAvailableOrderItem);

        void onRefresh();
    }

    /**
     * The loaded menu's item with the given id, searched menu by menu and category by category;
     * null when no menu is loaded or no item has that id.
     */
    public final ZMenuItem getMenuItemById(String id) {
        // Calls id.equals on each item id, so a menu item with a null id is passed over instead of
        // failing.
        if (this.menuInfo != null && this.menuInfo.getMenus() != null && id != null) {
            for (ZMenu menu : this.menuInfo.getMenus()) {
                for (ZMenuCategory category : menu.getCategories()) {
                    for (ZMenuItem item : category.getItems()) {
                        if (id.equals(item.getId())) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }
}
