/*
 * Drives the order cart screen on top of the shared MenuSingleton cart state: it fills the cart
 * adapter, picks the checkout button's step and click listener, and requests cart recalculations
 * and order placement. onResumeCart must run first; it marks the presenter attached, registers it
 * as a cart listener, and then either restores menu state from the saved bundle or calls
 * loadCartData, which registers with OrderRequestHub and fills the adapter. Item edits and address
 * changes end in refreshView, which builds the calculation form and schedules it through
 * CallbackRegistry with a 300 ms debounce, while calculateCart cancels any call still held in
 * CartHost.pendingCall before enqueuing its own. Placing an order runs through prepareRequest and
 * submitRequest, which starts a background MakeOrderTask, and onOrderEvent routes a
 * MakeOnlineOrderResponse by response code and status to dialogs, payment verification, polling or
 * the order-placed screen.
 */
package app.cart.page;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.recyclerview.CalculateCartTrackingData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment;
import com.library.zomato.ordering.order.OrderChangedDialogFragment;
import com.library.zomato.ordering.utils.OrderCustomSerializerUtility;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.cards.ZCard;
import payments.zomato.paymentkit.cylelor.view.CyleLorActivity;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.promos.ZVoucher;
import payments.zomato.paymentkit.velsaren.dto.model.PollingData;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.PickupAddress;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;


import app.analytics2.AnalyticsEvent;
import app.analytics5.CleverTapTracker;
import app.cache.ChatVersionService;
import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.order.cart.response.CartResponseHandler;
import app.cart.checkout.task.CallbackRegistry;
import app.cart.checkout.task.PendingPostTask;
import app.location.AnalyticsTracker;
import app.location.CurrencyFormatter;
import app.location.LocationAnalytics;
import app.location.core.LocationController;
import app.network.GsonHolder;
import app.config.token.NetworkUtils;
import app.order.cart.CartHost;
import app.order.cart.CalculateCartCallback;
import app.order.cart.CartResultHandler;
import app.payments.common.PaymentUtils;
import app.payments.common.UpiHeaderProvider;
import app.payments.upi.BasePaymentSelection;
import app.payments.upi.PaymentMethodHandler;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Most presenter state lives in MenuSingleton rather than in these fields: the order, address,
 * voucher and phone are read from and written to that singleton, while the inherited state field
 * holds the chosen payment method. The fields here cache values derived at load time or remember
 * the last server response and checkout step.
 */
public class OrderCartPresenter extends PaymentMethodHandler implements
        CartBottomContract, OrderListener, MenuSingleton.CartListener {

    /**
     * The screen this presenter drives. Most UI calls cast it to OrderCartActivity, so any other
     * CartPageListener implementation would fail with a ClassCastException at those casts.
     */
    public CartPageListener cartView;
    /** The tracking payload of the last calculation (its page-loaded event). */
    public String paymentTag;
    /** Failed calculations so far; while it is below 0 a failed one is sent again. */
    public int pendingRequestCode;
    /** The payment selection this presenter works on (the shared MenuSingleton, its state). */
    public MenuSingleton paymentSelection;
    /**
     * Serializer configured in the constructor; refreshView and prepareRequest use it to turn the
     * checkout copy of the order into the JSON string sent as the order form field.
     */
    public Gson gson;

    public List<BillInfo> billInfos = new ArrayList<>();
    /**
     * Delivery label from MenuSingleton.getDeliveryLabel, stored by loadCartData and passed to the
     * header.
     */
    public String orderCartType;
    /** The cart's order type (pickup or delivery) and the menu's preferred delivery mode, sent with the checkout tap. */
    public String orderType;
    public String deliveryMode;
    /**
     * Set to true by onResumeCart. Event callbacks and screen openers check it before touching the
     * activity, so calls that arrive before the first resume only change cart state.
     */
    public boolean isAttached = false;
    /**
     * Result of isOrderOnline, which reports whether the restaurant delivers, taken at load time
     * and passed to both the header and the adapter.
     */
    public boolean isPayOnline;
    /**
     * Location text from getDeliveryTime, cached by loadCartData for the header.
     */
    public String deliveryTimeText;
    /**
     * One of three texts chosen in loadCartData: the select-address string when no address is set,
     * a formatted delivery-time message when a time exists and the location is an order location,
     * and otherwise empty.
     */
    public String addressMessage;
    public ZVoucher appliedVoucher;
    /**
     * Click handler for the checkout button, replaced by refreshUi each time it picks a step;
     * NoOpClickListener is used when the place-order step shows an error.
     */
    public View.OnClickListener ctaClickListener;
    /**
     * Always-shown treats free dish found by buildCartItems, or null. addItem clones it when a
     * plan item is added, and getCartTotal subtracts the plan cost only while it has an item id.
     */
    public OrderItem treatsFreeDishItem;
    /** The plan (membership) item of the cart as last built, shown after the regular items. */
    public OrderItem planItem;
    /**
     * Set when onResumeCart shows the full-screen loader.
     */
    public boolean isLoaderShown;
    /**
     * Last MakeOnlineOrderResponse received in onOrderEvent. hasOrderTab, hasOrderStatus and
     * onVerificationSuccess dereference it, so it must be set before they are called.
     */
    public MakeOnlineOrderResponse onlineOrderResponse;
    /**
     * Label of the checkout step that refreshUi last picked, such as verify-phone, add-address,
     * add-pin, add-payment, change-payment or place-order.
     */
    public String nextStepTag;
    public boolean isVerifying;
    public String lastAction;
    /**
     * Set by showError when the payment-failed dialog is raised.
     */
    public boolean hasPaymentFailed;
    public int failureCount;

    /**
     * The superclass and this presenter share MenuSingleton.INSTANCE, so payment state and cart
     * edits made here are visible to every other listener of that singleton.
     */
    public OrderCartPresenter(final CartPageListener cartView) {
        super(MenuSingleton.INSTANCE, cartView);
        this.paymentSelection = MenuSingleton.INSTANCE;
        this.cartView = cartView;

        // Registers custom serializers for Order, OrderItem and OrderGroup; without them Gson
        // would serialize these types field by field through reflection, changing the JSON shape
        // of the order form field.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(Order.class, OrderCustomSerializerUtility.INSTANCE.getOrderSerializer())
                .registerTypeAdapter(OrderItem.class, OrderCustomSerializerUtility.INSTANCE.getOrderItemSerializer())
                .registerTypeAdapter(OrderGroup.class, OrderCustomSerializerUtility.INSTANCE.getOrderGroupSerializer());
        gson = gsonBuilder.create();
    }

    /**
     * Builds the tracking payload for one cart calculation from MenuSingleton, the current place
     * and the presenter's payment state. Flags are sent as 1 or 0, and the optional fields
     * (address, place, promo, bill summary, status, message, payment type) are set only when
     * present or non-empty. It also advances MenuSingleton.pendingCount, so two calls give two
     * different request ids.
     */
    public static String getCalculateCartTrackingJson(OrderCartPresenter presenter, int code, String status,
                                                      String message, List billSummary) {
        CalculateCartTrackingData data = new CalculateCartTrackingData();
        data.setRes_id(MenuSingleton.INSTANCE.resId);
        data.setIs_takeaway(MenuSingleton.INSTANCE.isPickupFlow() ? 1 : 0);
        data.setIs_phone_verified(MenuSingleton.INSTANCE.isPhoneVerified ? 1 : 0);
        data.setCode(code);
        UserAddress address = MenuSingleton.INSTANCE.userAddress;
        if (address != null) {
            data.setAddress_id(address.getId());
        }
        data.setIs_address_servicable(MenuSingleton.INSTANCE.isDeliveryAvailable() ? 1 : 0);
        LocationController.LocationHelper locationController = LocationController.Companion;
        if (locationController.getCurrentPlace() != null) {
            data.setPlace_id(locationController.getCurrentPlace().getPlaceId());
            data.setPlace_type(locationController.getCurrentPlace().getPlaceType());
        }
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.displayName)) {
            data.setPromo_code(MenuSingleton.INSTANCE.displayName);
        }
        if (billSummary != null) {
            data.setBill_summary(billSummary);
        }
        // The request id is read before the increment below; with pendingCount reset to 1 by
        // onResumeCart, the first payload of a visit carries request_id 1 and the next carries 2.
        data.setRequest_id(MenuSingleton.INSTANCE.pendingCount);
        if (!TextUtils.isEmpty(status)) {
            data.setStatus(status);
        }
        if (!TextUtils.isEmpty(message)) {
            data.setMessage(message);
        }
        if (!TextUtils.isEmpty(presenter.state.paymentType)) {
            data.setPayment_method_type(presenter.state.paymentType);
        }
        MenuSingleton.INSTANCE.pendingCount++;
        // Serialized with the shared GsonHolder instance rather than the presenter's gson, so the
        // order serializers play no part here.
        return GsonHolder.GSON.toJson(data);
    }

    /**
     * Handles the unavailable-items dialog: it drops the listed items from the cart, closes the
     * dialog, snapshots the order into availableOrder, and returns result 3 with the message
     * before finishing the activity.
     */
    public static void handleUnavailableItems(OrderCartPresenter presenter, ZCustomDialog dialog, List items,
                                              String message) {
        if (!CollectionUtils.isNullOrEmpty(items)) {
            // isFromDialog is true, so removeUnavailableItems skips the adapter row edits and the
            // recalculation request; the activity finishes right after.
            presenter.removeUnavailableItems(items, true);
        }
        Intent intent = new Intent();
        intent.putExtra("message", message);
        dialog.dismiss();
        try {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            // availableOrder receives a clone of the current order; if cloning throws, the
            // exception is only printed and availableOrder keeps its previous value.
            singleton.availableOrder = (Order) singleton.order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        OrderCartActivity activity = (OrderCartActivity) presenter.cartView;
        // Result code 3 with a message extra is the same result that the positive button of
        // showOrderMessage returns.
        activity.setResult(3, intent);
        activity.finish();
    }

    /**
     * Copies the current order into availableOrder; a clone failure is printed and leaves the
     * earlier snapshot in place.
     */
    public static void syncMenuOrder(OrderCartPresenter presenter) {
        try {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            singleton.availableOrder = (Order) singleton.order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point when the cart screen resumes. It must run before the presenter reacts to events,
     * since it sets isAttached. It shows the full loader with a pickup or delivery event, hides
     * the content, registers as a cart listener and resets pendingCount. It then either builds the
     * page from existing menu info through loadCartData or asks MenuSingleton to restore state
     * from the saved bundle.
     */
    public void onResumeCart(Bundle bundleData) {
        isAttached = true;

        isLoaderShown = true;
        if (cartView != null) {
            boolean isPickup = MenuSingleton.INSTANCE.isPickupFlow();
            int uid = Prefs.getUid();
            // Only the event name differs between pickup and delivery; both events carry the user
            // id.
            if (isPickup) {
                AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                b.eventName = "PUCartFullLoaderShown";
                b.variable1 = String.valueOf(uid);
                app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
            } else {
                AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                b.eventName = "O2CartFullLoaderShown";
                b.variable1 = String.valueOf(uid);
                app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
            }
            cartView.showLoader(true);
            ((OrderCartActivity) cartView).setContentVisible(false);
        }

        // Registering here lets removeUnavailableItems, refreshCart and other singleton
        // notifications reach this presenter's CartListener methods.
        MenuSingleton.INSTANCE.addCartListener(this);
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        // Resets the request counter that getCalculateCartTrackingJson reads, once per resume.
        singleton.pendingCount = 1;

        // Without menu info the page cannot be built. A writable cart is restored from the bundle
        // through CartMenuCallbacks bound to this presenter, and without a bundle the activity is
        // finished. When menu info is already present, the page is filled at once.
        if (singleton.menuInfo == null) {
            if (!singleton.isReadOnly) {
                if (bundleData != null) {
                    singleton.restoreState(bundleData, new CartMenuCallbacks(this));
                } else {
                    ((OrderCartActivity) cartView).finish();
                }
            }
        } else {
            loadCartData();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemQuantityChanged(OrderItem item, int oldQuantity) {
    }

    @Override
    public void onItemUnavailable(NonAvailableOrderItem item) {
    }

    @Override
    public void onEvent(MenuSingleton.OrderMarker orderChangeEvent) {
    }

    /**
     * Code 2100 is the request code that onOrderEvent handles as a place-order response; a status
     * update with it only puts the loader back on screen while attached.
     */
    @Override
    public void onStatusUpdate(int marker, int eventCode, String message, Object data) {
        if (isAttached && marker == 2100) {
            cartView.showLoader(true);
        }
    }

    /**
     * Used by the direct-polling branch of onOrderEvent, with the order's track id and an empty
     * auth key.
     */
    @Override
    public InitModel createInitModel(String orderId, String authKey) {
        return new InitModel(orderId, authKey, false, "");
    }

    /**
     * Removes items reported unavailable from every cart structure. For each container it zeroes
     * the matching dishes in the order and in the cart categories, tells every cart listener, and
     * drops matching selected items; dishes and free dishes are then re-merged once. When the call
     * does not come from the dialog, it also updates adapter rows and requests a recalculation.
     * Totals are recalculated, the cart is saved and listeners are told to refresh in both cases.
     */
    public final void removeUnavailableItems(List<NonAvailableOrderItem.Container> containers, boolean isFromDialog) {
        for (NonAvailableOrderItem.Container container : containers) {
            NonAvailableOrderItem item = container.getItem();
            ArrayList<OrderItem> dishes = MenuSingleton.INSTANCE.order.getDishes();
            if (!CollectionUtils.isNullOrEmpty(dishes)) {
                for (OrderItem dish : dishes) {
                    // Items are matched by item id and set to quantity 0 rather than removed from
                    // the lists; copyOrderForCheckout later skips any dish with quantity 0 or
                    // less, so they drop out of the next request.
                    if (item != null && dish.getItem_id().equals(item.getId())) {
                        dish.setQuantity(0);
                    }
                }
            }
            List<CartCategory> cartCategories = MenuSingleton.INSTANCE.cartCategories;
            if (!CollectionUtils.isNullOrEmpty(cartCategories)) {
                for (CartCategory category : cartCategories) {
                    ArrayList<OrderItem> orderItems = category.getOrderItems();
                    if (!CollectionUtils.isNullOrEmpty(orderItems)) {
                        for (OrderItem orderItem : orderItems) {
                            if (item != null && item.getId().equals(orderItem.getItem_id())) {
                                orderItem.setQuantity(0);
                            }
                        }
                    }
                }
            }
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            if (!CollectionUtils.isNullOrEmpty(singleton.cartListeners)) {
                // Listeners are told even when the container's item is null, in which case they
                // receive null.
                for (MenuSingleton.CartListener listener : singleton.cartListeners) {
                    if (listener != null) {
                        listener.onItemUnavailable(item);
                    }
                }
            }
            MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
            // A null item skips only the selected-items pruning below; the zeroing above did
            // nothing for it.
            if (item == null) {
                continue;
            }
            // Creates an empty list when none exists, so the iterator below has something to walk.
            if (menuSingleton.selectedItems == null) {
                MenuSingleton.INSTANCE.selectedItems = new ArrayList<>();
            }
            // Iterator.remove keeps the walk valid while matching entries are dropped; removing
            // through the list itself would throw ConcurrentModificationException.
            Iterator<OrderItem> iterator = menuSingleton.selectedItems.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getItem_id().equals(item.getId())) {
                    iterator.remove();
                }
            }
        }
        // Merging and free-dish recalculation run once, after all items are zeroed, so free-dish
        // counts reflect every removal together.
        MenuSingleton.INSTANCE.mergeDishes();
        MenuSingleton.INSTANCE.recalculateFreeDishes();
        if (!isFromDialog) {
            // Adapter rows are updated only when the removal did not come from the dialog; the
            // dialog path in handleUnavailableItems finishes the activity instead.
            for (NonAvailableOrderItem.Container container : containers) {
                NonAvailableOrderItem item = container.getItem();
                double cartTotal = getCartTotal();
                CartPageBaseAdapter adapter = ((OrderCartActivity) cartView).getCartAdapter();
                // adapter.cashbackAmount holds the cart total stored earlier (loadCartData sets it
                // from getCartTotal), so the check compares the old total with the new one before
                // cashbackAmount is overwritten.
                boolean discountChanged = adapter.isThresholdCrossed(adapter.cashbackAmount, cartTotal);
                adapter.cashbackAmount = cartTotal;
                if (!CollectionUtils.isNullOrEmpty(adapter.items)) {
                    Iterator<CustomRecyclerViewData> iterator = adapter.items.iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        CustomRecyclerViewData data = iterator.next();
                        // type 7 rows hold cart order items
                        if (data.getType() == 7) {
                            CartPageOrderItemData itemData = (CartPageOrderItemData) data;
                            // When the threshold check reports a change, every order-item row is
                            // re-flagged against adapter.discountRate, which loadCartData sets to
                            // the offer's minimum order amount. With discountRate 200 and a new
                            // total of 180, each row gets false and is redrawn.
                            if (discountChanged) {
                                itemData.setDiscountApplicable(cartTotal >= adapter.discountRate);
                                adapter.notifyItemChanged(position);
                            }
                            OrderItem orderData = itemData.getOrderData();
                            // The row of the unavailable item is given quantity 0 and then removed
                            // from the adapter list.
                            if (item != null && orderData.getItem_id().equals(item.getId())) {
                                orderData.setQuantity(0);
                                itemData.setOrderData(orderData, adapter.walletBalance,
                                        cartTotal >= adapter.discountRate);
                                // Rows are removed through the iterator while walking, and
                                // position is not incremented for removed rows, so later notify
                                // positions stay in step with the adapter.
                                iterator.remove();
                                adapter.notifyItemRemoved(position);
                                continue;
                            }
                        }
                        position++;
                    }
                }
            }
        }
        // Totals are recalculated on both paths, so the saved cart and any refresh see the reduced
        // amounts.
        MenuSingleton.INSTANCE.recalculateTotals();
        if (!isFromDialog) {
            refreshView();
        }
        // Persists the cart, then asks every listener to refresh from the changed singleton.
        MenuSingleton.INSTANCE.saveCart();
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        if (!CollectionUtils.isNullOrEmpty(singleton.cartListeners)) {
            for (MenuSingleton.CartListener listener : singleton.cartListeners) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
    }

    /**
     * Drops the voucher when it is missing or no longer valid. Clearing displayName stops
     * refreshView from sending voucher_code, and clearing isEnabled and voucher stops voucher_id
     * and the voucher code in prepareRequest. A valid voucher is left untouched.
     */
    @Override
    public void resetState() {
        ZVoucher voucher = MenuSingleton.INSTANCE.voucher;
        if (voucher == null || !voucher.isValid()) {
            MenuSingleton.INSTANCE.displayName = "";
            MenuSingleton.INSTANCE.isEnabled = false;
            MenuSingleton.INSTANCE.voucher = null;
        }
    }

    /**
     * Hands the stored place-order response to the activity once verification succeeds; nothing
     * happens while detached.
     */
    @Override
    public void onVerificationSuccess(String requestId, String verificationId) {
        if (isAttached) {
            ((OrderCartActivity) cartView).onOrderVerified(onlineOrderResponse);
        }
    }

    /**
     * Marks the payment as failed, hides the loader and offers a retry or a different payment
     * method. Calls made while detached are ignored, including the flag.
     */
    @Override
    public void showError(String message) {
        if (isAttached) {
            hasPaymentFailed = true;
            String title = ResourceHelper.getString(R.string.order_payment_failed);
            if (isAttached) {
                cartView.showLoader(false);
                String retryText = ResourceHelper.getString(R.string.retry_generic);
                String changeMethodText = ResourceHelper.getString(R.string.order_retry_different_payment_method);
                ((OrderCartActivity) cartView).showPaymentFailedDialog(title, message, retryText, changeMethodText);
            }
        }
    }

    /**
     * Delegates to MenuSingleton.isRestaurantDelivers; loadCartData and onAddressSelected pass the
     * result to the header.
     */
    public final boolean isOrderOnline() {
        return MenuSingleton.INSTANCE.isRestaurantDelivers();
    }

    /**
     * Removes one unit (OP 0) or applies a change already made to the item (other OP values), then
     * pushes it through the singleton, tracking, totals, the activity row and a recalculation
     * request. The decrement is clamped at zero: quantity 1 becomes 0, and 0 stays 0.
     */
    public final void removeItem(final OrderItem orderItem, int OP) {
        if (OP == 0) {
            orderItem.setQuantity(((orderItem.getQuantity() - 1) > 0) ? orderItem.getQuantity() - 1 : 0);
        }

        MenuSingleton.INSTANCE.notifyItemChanged(orderItem, OP);

        // incrementBy 0 marks a removal, so updateItemTracking passes the new quantity as the
        // count; OP 2 turns animation off.
        updateItemTracking(orderItem, 0, OP);

        if (isTreatsEnabled()) {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            for (OrderItem selectedItem : singleton.selectedItems) {
                if (singleton.isSameItem(selectedItem, orderItem)) {
                    singleton.selectedItems.remove(selectedItem);
                    break;
                }
            }
            MenuSingleton.INSTANCE.sortDishes();
            MenuSingleton.INSTANCE.markBogoItems();
            MenuSingleton.INSTANCE.mergeDishes();
            MenuSingleton.INSTANCE.recalculateFreeDishes();
        }
        // Free dishes and totals are recomputed before the row is updated, so updateCartItem
        // receives the new cart total.
        MenuSingleton.INSTANCE.recalculateFreeDishes();
        MenuSingleton.INSTANCE.recalculateTotals();
        ((OrderCartActivity) cartView).updateCartItem(orderItem, getCartTotal());
        refreshView();
    }

    /**
     * Adds one unit to an item. A regular item is raised first when OP is 1 (OP 2 leaves its
     * quantity as is) and is then notified and tracked. A plan item is notified, tracked and
     * totalled first, brings in the treats free dish if one exists, and only then gets its own
     * quantity raised. Both paths end with a recalculation request.
     */
    public final void addItem(OrderItem orderItem, int OP) {
        if (!orderItem.isPlanItem()) {
            if (OP == 1) {
                orderItem.setQuantity(orderItem.getQuantity() + 1);
            }
            MenuSingleton.INSTANCE.notifyItemChanged(orderItem, OP);
            updateItemTracking(orderItem, 1, OP);
            addTreatsItem(orderItem);
            MenuSingleton.INSTANCE.recalculateFreeDishes();
            MenuSingleton.INSTANCE.recalculateTotals();
            ((OrderCartActivity) cartView).updateCartItem(orderItem, getCartTotal());
        } else {
            MenuSingleton.INSTANCE.notifyItemChanged(orderItem, OP);
            updateItemTracking(orderItem, 1, OP);
            addTreatsItem(orderItem);
            MenuSingleton.INSTANCE.recalculateFreeDishes();
            MenuSingleton.INSTANCE.recalculateTotals();
            // When the plan item arrives and a treats free dish is known, addItem is re-entered
            // with a clone of that dish. OP 1 is used when the dish has quantity 0, which raises
            // the clone to 1. OP 2 is used when the dish is already in the cart, which keeps the
            // quantity and turns animation off. A toast follows when its message is non-empty.
            if (orderItem.isPlanItem() && hasTreatsFreeDish()) {
                OrderItem clonedFreeDish = (OrderItem) treatsFreeDishItem.clone();
                if (treatsFreeDishItem.getQuantity() == 0) {
                    addItem(clonedFreeDish, 1);
                    if (!TextUtils.isEmpty(treatsFreeDishItem.getItemAutoAddToastMessage())) {
                        ((OrderCartActivity) cartView).showToast(treatsFreeDishItem.getItemAutoAddToastMessage());
                    }
                } else {
                    addItem(clonedFreeDish, 2);
                    if (!TextUtils.isEmpty(treatsFreeDishItem.item_auto_already_added_toast_message)) {
                        ((OrderCartActivity) cartView).showToast(treatsFreeDishItem.item_auto_already_added_toast_message);
                    }
                }
                // Reports the plan added to the cart for the current restaurant.
                LocationAnalytics.trackTreatsPlanCartChange(true, MenuSingleton.INSTANCE.resId);
            }
            // The plan item's own quantity goes up only after the free dish has been handled.
            orderItem.setQuantity(orderItem.getQuantity() + 1);
            ((OrderCartActivity) cartView).updateCartItem(orderItem, getCartTotal());
        }
        refreshView();
    }

    /**
     * Fills the page from MenuSingleton. It registers for order events, sets the checkout button
     * through refreshUi, builds the list of cart items, derives header and adapter values, and
     * copies them into the adapter while attached. It ends with refreshView, which requests a
     * fresh calculation for the loaded order.
     */
    public void loadCartData() {

        // Registers this presenter as an OrderListener with OrderRequestHub each time the page is
        // loaded.
        OrderRequestHub.addListener(this);

        refreshUi();
        // buildCartItems also resets planItem and treatsFreeDishItem, which addItem, decrementItem
        // and getCartTotal read later.
        ArrayList<OrderItem> orderItems = buildCartItems(MenuSingleton.INSTANCE.cartCategories);
        String phone = MenuSingleton.INSTANCE.phone;
        boolean isPhoneVerified = MenuSingleton.INSTANCE.isPhoneVerified;
        String deliveryAlias = MenuSingleton.INSTANCE.deliveryAlias;
        boolean hasName = hasName();
        orderCartType = getOrderCartType();
        // The pickup or delivery order type, turned into the string that getDeliveryModePickup
        // returns.
        orderType = (MenuSingleton.INSTANCE.isPickupFlow() ? OrderType.PICKUP : OrderType.DELIVERY).getDeliveryModePickup();
        deliveryMode = MenuSingleton.INSTANCE.menuInfo.getPreferredMode();
        isPayOnline = isOrderOnline();
        deliveryTimeText = getDeliveryTime();
        // With an address set, a delivery time such as 30 mins and an order location, the message
        // is the formatted browse-valid-places text; with no address it is the select-address
        // string, whatever the time.
        addressMessage = MenuSingleton.INSTANCE.userAddress == null ? ResourceHelper.getString(R.string.select_address)
                : ((!TextUtils.isEmpty(getDeliveryTime()) && MenuSingleton.INSTANCE.isOrderLocation()) ?
                String.format(ResourceHelper.getString(R.string.order_delivery_time_browse_valid_places), getDeliveryTime()) : "");

        String restaurantName = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getName();
        String restaurantAddress = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getAddress();
        String restaurantImage = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getFeaturedImage();
        PickupAddress pickupAddress = MenuSingleton.INSTANCE.menuInfo != null
                && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null
                ? MenuSingleton.INSTANCE.menuInfo.getRestaurant().getPickupAddress()
                : null;

        if (isAttached) {
            double discountPercent = getDiscountPercent();
            // The offer's minimum order amount, or 0.0 when there is no menu info, restaurant or
            // offer.
            double minOrderAmount = hasMenuInfo() &&
                    MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null &&
                    MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer() != null
                    ? MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer().getMinOrderAmount() : 0.0;
            double cartTotal = getCartTotal();
            boolean isPreAddress = MenuSingleton.INSTANCE.isPreAddress;
            // Cash-only holds when menu info exists and reports no online payment; with no menu
            // info it is false.
            boolean isCashOnly = MenuSingleton.INSTANCE.menuInfo != null &&
                    !MenuSingleton.INSTANCE.menuInfo.hasOnlinePayment();
            String currency = hasMenuInfo() ? MenuSingleton.INSTANCE.menuInfo.getCurrency() : null;
            boolean isCurrencySuffix = hasMenuInfo() && MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix();
            if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null) {
                MenuSingleton.INSTANCE.menuInfo.getRestaurant().isJokerEnabled();
            }
            boolean isPickup = MenuSingleton.INSTANCE.isPickupFlow();
            OrderCartActivity activity = (OrderCartActivity) cartView;
            // The last header argument is true for pickup and pre-address carts, the same cases in
            // which refreshUi skips the address steps.
            activity.setHeaderData(orderCartType, null, isPayOnline, deliveryTimeText,
                    MenuSingleton.INSTANCE.isOrderLocation(), isPickup || isPreAddress);

            // Adapter fields are set directly: walletBalance takes the discount percent,
            // discountRate the offer's minimum order amount and cashbackAmount the current cart
            // total; removeUnavailableItems relies on the last two.
            CartPageBaseAdapter adapter = activity.getCartAdapter();
            adapter.orderItems = orderItems;
            adapter.phone = phone;
            adapter.isPhoneVerified = isPhoneVerified;
            adapter.deliveryAlias = deliveryAlias;
            adapter.hasName = hasName;
            adapter.isPayOnline = isPayOnline;
            adapter.walletBalance = discountPercent;
            adapter.discountRate = minOrderAmount;
            adapter.cashbackAmount = cartTotal;
            adapter.isCodOnly = isCashOnly;
            adapter.currency = currency;
            adapter.currencySuffix = isCurrencySuffix;
            adapter.shouldHidePromoField = isPickup;
            adapter.pickupAddress = pickupAddress;
            adapter.restaurantName = restaurantName;
            adapter.restaurantAddress = restaurantAddress;
            adapter.restaurantImage = restaurantImage;
            // Called after all fields are assigned, as the last adapter step before the
            // recalculation request.
            adapter.onPaymentCleared();
        }
        refreshView();
    }

    public final boolean hasMenuInfo() {
        return MenuSingleton.INSTANCE.menuInfo != null;
    }

    /**
     * A name counts as present when deliveryAlias is non-empty; refreshUi and loadCartData use
     * this check.
     */
    public final boolean hasName() {
        return !TextUtils.isEmpty(MenuSingleton.INSTANCE.deliveryAlias);
    }

    /**
     * Passes an item change to both the order dishes and the cart categories in the singleton.
     * incrementBy 1 means an add and sends count 0; incrementBy 0 means a removal and sends the
     * item's current quantity, so removing from 3 to 2 sends (0, 2). Animation is off only for OP
     * 2.
     */
    public final void updateItemTracking(OrderItem orderItem, int incrementBy, int OP) {
        boolean animate = OP != 2;
        int count = incrementBy == 0 ? orderItem.getQuantity() : 0;
        MenuSingleton.INSTANCE.updateDishQuantity(orderItem, incrementBy, count, animate);
        MenuSingleton.INSTANCE.updateCartCategoryItem(orderItem, incrementBy, count, animate);
    }

    /**
     * Stores the chosen address, then acts only when it has a positive id. It refreshes the header
     * and address views while attached, tracks the change when restaurant data exists, and calls
     * refreshCart. An address with id 0 or less is stored but triggers no refresh.
     */
    public final void onAddressSelected(UserAddress userAddress) {
        MenuSingleton.INSTANCE.userAddress = userAddress;
        if (hasValidAddress()) {
            if (isAttached) {
                ((OrderCartActivity) cartView).setHeaderData(getOrderCartType(), "", isOrderOnline(), getDeliveryTime(),
                        MenuSingleton.INSTANCE.isOrderLocation(), false);

                ((OrderCartActivity) cartView).onAddressUpdated();
            }
            if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null) {
                int resId = MenuSingleton.INSTANCE.resId;
                String addressText = userAddress.getAddressText();
                int id = userAddress.getId();
                boolean deliveringNow = MenuSingleton.INSTANCE.menuInfo.getRestaurant().isDeliveringNow();
                AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                b.eventName = "O2ChangeAddressFromCart";
                b.variable1 = String.valueOf(resId);
                b.variable2 = addressText;
                b.variable3 = String.valueOf(id);
                b.variable4 = deliveringNow ? "1" : "0";
                app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
            }
            refreshCart();
        }
    }

    public final boolean hasOrderTab() {
        // True when the last response has a tab with a non-empty id; onlineOrderResponse must
        // already be set.
        return onlineOrderResponse.getTab() != null && !TextUtils.isEmpty(onlineOrderResponse.getTab().getId());
    }

    public final boolean hasOrderStatus() {
        return onlineOrderResponse.getStatus() != null;
    }

    /**
     * A plain alert with an empty title and empty buttons; it passes no listener.
     */
    public final void showErrorDialog(String message) {
        ((OrderCartActivity) cartView).showAlertDialog("", message, "", "", null);
    }

    /**
     * An address counts only with a positive id; otherwise refreshView sends address_id 0.
     */
    public final boolean hasValidAddress() {
        return MenuSingleton.INSTANCE.userAddress != null && MenuSingleton.INSTANCE.userAddress.getId() > 0;
    }

    /**
     * The restaurant's delivery subzones go to the personal details screen only for a delivery
     * order; a pickup order has no delivery area to pick.
     */
    public final boolean shouldSendSubzones() {
        return !MenuSingleton.INSTANCE.isPickupFlow();
    }

    /**
     * Selects the items the cart page lists, in this order: regular items in category order, then
     * the treats free dish, then the plan item. An item marked always-show is kept whatever its
     * quantity, provided it has an item id; any other item needs an item id and a quantity above
     * 0. The treats free dish and the plan item are held aside rather than listed in place, and
     * when several plan items qualify, the last one wins.
     */
    public final ArrayList<OrderItem> buildCartItems(List<CartCategory> cartCategories) {
        ArrayList<OrderItem> orderItems = new ArrayList<>();

        if (cartCategories != null && cartCategories.size() > 0) {
            // Both fields are reset only when there are categories; an empty or null list returns
            // an empty result and leaves their earlier values.
            planItem = null;
            treatsFreeDishItem = null;

            for (CartCategory category : cartCategories) {
                if (category.getOrderItems().size() > 0) {
                    boolean shouldAddItem = false;
                    for (int i = 0; i < category.getOrderItems().size(); i++) {
                        OrderItem orderItem = category.getOrderItems().get(i);
                        shouldAddItem = false;
                        if (orderItem.isAlways_show_on_checkout()) {
                            if (!TextUtils.isEmpty(orderItem.getItem_id())) {
                                if (orderItem.isTreatsFreeDish()) {
                                    treatsFreeDishItem = orderItem;
                                    // The free dish skips the rest of the loop body, so it never
                                    // becomes planItem and is appended once after the loop.
                                    continue;
                                } else {
                                    shouldAddItem = true;
                                }
                            }
                        } else if (!TextUtils.isEmpty(orderItem.getItem_id()) && orderItem.getQuantity() > 0) {
                            shouldAddItem = true;
                        }
                        if (shouldAddItem) {
                            if (orderItem.isPlanItem()) {
                                planItem = orderItem;
                            } else {
                                orderItems.add(orderItem);
                            }
                        }
                    }
                }
            }

            // The free dish goes after the regular items and before the plan item.
            if (treatsFreeDishItem != null && !TextUtils.isEmpty(treatsFreeDishItem.getItem_id())) {
                orderItems.add(treatsFreeDishItem);
            }

            if (planItem != null) {
                orderItems.add(planItem);
            }
        }

        return orderItems;
    }

    /**
     * Splits a free-dish entry into a paid dish part and a free part for the checkout order.
     * Quantity 3 with 1 calculated free gives a dish clone of 2 and a free_dish clone of 1;
     * quantity 2 with 2 free gives only a free_dish clone of 2. With 0 free, the free_dish clone
     * has quantity 0, which copyOrderForCheckout then filters out.
     */
    public final void addFreeDishCopies(ArrayList<OrderItem> orderItems, OrderItem orderItem) {
        if (orderItem.getQuantity() > orderItem.getQuantityCalculatedFree()) {
            final OrderItem item = (OrderItem) orderItem.clone();
            item.setQuantity(item.getQuantity() - orderItem.getQuantityCalculatedFree());
            item.setType("dish");
            orderItems.add(item);
        }
        final OrderItem item = (OrderItem) orderItem.clone();
        item.setType("free_dish");
        item.setQuantity(orderItem.getQuantityCalculatedFree());
        orderItems.add(item);
    }

    /**
     * Read-only carts recalculate directly; otherwise every cart listener gets a marker event,
     * and the menu presenter completes it (onFetch: recalculate) once its menu refetch ends.
     */
    public void refreshCart() {
        // The loader comes up on both paths; a read-only cart goes straight to refreshView.
        cartView.showLoader(true);
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        if (singleton.isReadOnly) {
            refreshView();
            return;
        }
        MenuSingleton.OrderMarker marker = (MenuFragmentCallback) this::refreshView;
        if (!CollectionUtils.isNullOrEmpty(singleton.cartListeners)) {
            for (MenuSingleton.CartListener listener : singleton.cartListeners) {
                if (listener != null) {
                    // This presenter is among the listeners, but its own onEvent does nothing with
                    // the marker.
                    listener.onEvent(marker);
                }
            }
        }
    }

    /**
     * False for a null item or an item without an id; addItem, decrementItem and getCartTotal
     * depend on it.
     */
    public final boolean hasTreatsFreeDish() {
        return treatsFreeDishItem == null ? false : !TextUtils.isEmpty(treatsFreeDishItem.getItem_id());
    }

    /**
     * Opens the payment method screen through cartView.handleArguments, passing the restaurant,
     * the formatted and raw totals, the delivery flag, the current payment label and the voucher
     * code. Three analytics events are sent first. Nothing happens while detached.
     */
    public void openPaymentMethodPage() {
        if (!isAttached) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("res_id", MenuSingleton.INSTANCE.resId);
        bundle.putString("sub_total", getAmountString());
        bundle.putBoolean("is_delivery", !MenuSingleton.INSTANCE.isPickupFlow());
        bundle.putDouble("sub_total_amount", MenuSingleton.INSTANCE.totalAmount);
        if (!TextUtils.isEmpty(state.label)) {
            bundle.putString("payment_info_data", state.label);
        }
        bundle.putString("source", "order_cart_page");
        ZVoucher voucher = MenuSingleton.INSTANCE.voucher;
        // An empty voucher_code is sent when no voucher is applied, so the key is always present.
        if (voucher != null) {
            bundle.putString("voucher_code", voucher.getCode());
        } else {
            bundle.putString("voucher_code", "");
        }
        {
            boolean isPickup = MenuSingleton.INSTANCE.isPickupFlow();
            String paymentMethod = state.paymentType;
            int resId = MenuSingleton.INSTANCE.resId;
            String subTotal = getAmountString();
            String item = getPaymentMethodName();
            // Only the event name differs between pickup and delivery.
            if (isPickup) {
                AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                b.eventName = "PUExtrasPaymentMethodChangeClicked";
                b.variable1 = paymentMethod;
                b.variable2 = String.valueOf(resId);
                b.variable3 = subTotal;
                b.variable4 = item;
                app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
            } else {
                AnalyticsEvent.Builder b = AnalyticsEvent.builder();
                b.eventName = "O2ExtrasPaymentMethodChangeClicked";
                b.variable1 = paymentMethod;
                b.variable2 = String.valueOf(resId);
                b.variable3 = subTotal;
                b.variable4 = item;
                app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
            }
        }
        ZMenuInfo zMenuInfo1 = MenuSingleton.INSTANCE.menuInfo;
        RestaurantCompact restaurant = null;
        if (zMenuInfo1 != null) {
            restaurant = zMenuInfo1.getRestaurant();
        }
        CleverTapTracker tracker = CleverTapTracker.INSTANCE;
        CleverTapEvent event = AnalyticsTracker.createEvent("O2_Change_Payment_Mode_Tapped");
        event.putProperty("Restaurant_ID", MenuSingleton.INSTANCE.resId);
        event.putProperty("Restaurant_Name", (restaurant != null) ? restaurant.getName() : "");
        event.putProperty("Payment_Method_Name", getPaymentMethodName());
        // The balance stays -1.0 unless the selected method is a wallet and a wallet object is
        // present.
        double balance = -1.0;
        if (MenuSingleton.INSTANCE.isWallet()) {
            ZWallet wallet = MenuSingleton.INSTANCE.wallet;
            if (wallet != null) {
                balance = wallet.getBalance();
            }
        }
        event.putProperty("Current_Payment_Method_Balance", balance);
        event.putProperty("Grand_Total", MenuSingleton.INSTANCE.totalAmount);
        tracker.trackEvent(event);
        {
            // Amounts become strings by concatenation, so a payable amount of 250.0 is sent as
            // "250.0".
            String payableAmount = "" + getPayableAmount();
            String paymentMethodType = state.paymentType;
            String walletBalance = "" + getWalletBalance();

            AnalyticsEvent.Builder b = AnalyticsEvent.builder();
            b.eventName = "O2CartChangePaymentMethodTapped";
            b.variable1 = payableAmount;
            b.variable2 = paymentMethodType;
            b.variable3 = walletBalance;
            app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
        }

        cartView.handleArguments(bundle);
    }

    /**
     * Starts the location search for a new delivery address with request code 977, then tracks the
     * tap. It returns early without menu info, without a restaurant, or while detached.
     */
    public void openAddressSearch() {
        if (MenuSingleton.INSTANCE.menuInfo == null || MenuSingleton.INSTANCE.menuInfo.getRestaurant() == null || !isAttached) {
            return;
        }

        LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(SearchType.INVALID, true, false, true, true, null,
                Integer.valueOf(MenuSingleton.INSTANCE.resId), ResourceHelper.getString(R.string.location_search_city_hint),
                "", getSearchSource(), ResourceHelper.getString(R.string.select_address), false, false, false, true, ResultType.EXTERNAL, true, null, null, true, null, false, null, null, false);
        OrderCartActivity activity = (OrderCartActivity) cartView;
        LocationController.Companion.getNavigator().startForResult(activity, config, 977);

        Restaurant restaurant = MenuSingleton.INSTANCE.menuInfo.getRestaurant();
        AnalyticsEvent.Builder b = AnalyticsEvent.builder();
        b.eventName = "JumboEnameO2CartAddressChangeClicked";
        app.analytics.AnalyticsTracker.trackEvent(b.build(), "");

        {
            int resId = MenuSingleton.INSTANCE.resId;
            String s;
            if (MenuSingleton.INSTANCE.userAddress != null && !TextUtils.isEmpty(MenuSingleton.INSTANCE.userAddress.getAlias())) {
                s = MenuSingleton.INSTANCE.userAddress.getAlias();
            } else {
                s = "";
            }
            // The address id is sent as 0 when no address is set, and delivery availability as 1
            // or 0.
            int id = MenuSingleton.INSTANCE.userAddress == null ? 0 : MenuSingleton.INSTANCE.userAddress.getId();
            int ides = MenuSingleton.INSTANCE.isDeliveryAvailable() ? 1 : 0;
            AnalyticsEvent.Builder b2 = AnalyticsEvent.builder();
            b2.eventName = "O2ChangeAddressFromCart";
            b2.variable1 = String.valueOf(resId);
            b2.variable2 = s;
            b2.variable3 = String.valueOf(id);
            b2.variable4 = String.valueOf(ides);
            app.analytics.AnalyticsTracker.trackEvent(b2.build(), "");
        }
        // The last argument is true only when an address exists and the restaurant delivers to it.
        AnalyticsTracker.trackDeliveryAddressCardTapped(restaurant,
                MenuSingleton.INSTANCE.pageSource,
                MenuSingleton.INSTANCE.userAddress != null &&
                        MenuSingleton.INSTANCE.userAddress.isRestaurantDelivers());
    }

    /**
     * Chooses the checkout button text, its click listener and nextStepTag from the cart's state,
     * walking the steps in a fixed order: personal details, name or phone verification, adding an
     * address, changing an undeliverable address, adding a pin, linking a payment method, adding a
     * payment, changing the payment, and finally placing the order. The first step whose condition
     * holds wins.
     */
    @Override
    public void refreshUi() {
        if (cartView == null) {
            return;
        }

        // A missing name or an unverified phone first leads to the personal details step, unless
        // the cart is pickup or has a valid address the restaurant delivers to.
        boolean shouldCheckVerifyPhone = !hasName() || !MenuSingleton.INSTANCE.isPhoneVerified;
        String message = "";
        if (shouldCheckVerifyPhone) {
            if (hasValidAddress() && MenuSingleton.INSTANCE.userAddress != null &&
                    MenuSingleton.INSTANCE.userAddress.isRestaurantDelivers()) {
                shouldCheckVerifyPhone = false;
            } else if (MenuSingleton.INSTANCE.isPickupFlow()) {
                shouldCheckVerifyPhone = false;
            }
            if (shouldCheckVerifyPhone) {
                message = ResourceHelper.getString(R.string.order_enter_personal_details);
                ((OrderCartActivity) cartView).setCheckoutButton(message, "", false);
                ctaClickListener = new PersonalDetailsClickListener(this);
                nextStepTag = "verify-phone";
                return;
            }
        }

        // The same condition is checked again. It can still hold only when the first block stepped
        // aside for pickup or a deliverable address; the button then asks for verification when a
        // name is present, or for a name when it is missing.
        shouldCheckVerifyPhone = !hasName() || !MenuSingleton.INSTANCE.isPhoneVerified;
        if (shouldCheckVerifyPhone) {
            message = ResourceHelper.getString(hasName() ? R.string.verfication :
                    R.string.name_error_msg);
            ((OrderCartActivity) cartView).setCheckoutButton(message, "", false);
            ctaClickListener = new ProceedClickListener(this);
            nextStepTag = "verify-phone";
        } else if (MenuSingleton.INSTANCE.userAddress == null && !MenuSingleton.INSTANCE.isPreAddress && !MenuSingleton.INSTANCE.isPickupFlow()) {
            // Reached for a delivery cart with no address and no pre-address; the action line says
            // the address is added at the next step.
            message = getProceedText();
            String action = ResourceHelper.getString(R.string.add_address_at_next_step);
            ((OrderCartActivity) cartView).setCheckoutButton(message, action, false);
            ctaClickListener = new LocationClickListener(this);
            nextStepTag = "add-address";
        } else if ((!hasValidAddress() || !MenuSingleton.INSTANCE.userAddress.isRestaurantDelivers()) && !
                MenuSingleton.INSTANCE.isPreAddress && !MenuSingleton.INSTANCE.isPickupFlow()) {
            // Reached when the address lacks a positive id or the restaurant does not deliver
            // there; the button flag is true, the same flag the place-order step uses when it
            // shows an error.
            message = ResourceHelper.getString(R.string.please_change_your_delivery_address_to_proceed);
            ((OrderCartActivity) cartView).setCheckoutButton(message, "", true);
            ctaClickListener = new ClearCartClickListener(this);
            nextStepTag = "add-address";
        } else if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getIsPinRequired() &&
                MenuSingleton.INSTANCE.userAddress != null && MenuSingleton.INSTANCE.userAddress.getIsPinRequired()
                && !MenuSingleton.INSTANCE.isPickupFlow()) {
            // Reached only for delivery carts where both the menu and the address require a pin.
            message = ResourceHelper.getString(R.string.order_add_pin);
            ((OrderCartActivity) cartView).setCheckoutButton(message, "", false);
            ctaClickListener = new AddPinClickListener(this);
            nextStepTag = "add-pin";
        } else if (state.linkPaymentMethod != null && !TextUtils.isEmpty(state.linkPaymentMethod.getDisplayText())) {
            // A payment method waiting to be linked takes the button when it has display text.
            message = String.format(ResourceHelper.getString(R.string.link), state.linkPaymentMethod.getDisplayText());
            ((OrderCartActivity) cartView).setCheckoutButtonWithMessage(message, "", "", false);
            ctaClickListener = new LinkWalletClickListener(this);
        } else if (!isPaymentValid()) {
            // Reached when isPaymentValid reports no usable payment method.
            message = ResourceHelper.getString(R.string.payment_add_payment);
            ((OrderCartActivity) cartView).setCheckoutButton(message, "", false);
            ctaClickListener = new PaymentInfoClickListener(this);
            nextStepTag = "add-payment";
        } else if (state.status == 0) {
            // state.status 0 shows the change-payment step, with the selected method's description
            // as the action line, checked in the order card, netbanking, wallet, isCodSelected,
            // UPI; an empty payment type leaves the action empty.
            message = ResourceHelper.getString(R.string.change_payment_method);
            String action = "";
            if (!TextUtils.isEmpty(state.paymentType)) {
                if (isCardSelected()) {
                    action = state.card.getDescription();
                } else if (isNetbankingSelected()) {
                    action = state.netBank.getDescription();
                } else if (isWalletSelected()) {
                    action = state.wallet.getDescription();
                } else if (isCodSelected()) {
                    action = state.subtype.getDescription();
                } else if (isUpiSelected()) {
                    action = state.upi.getDescription();
                }
            }
            ((OrderCartActivity) cartView).setCheckoutButtonWithMessage(message, "", action, false);
            ctaClickListener = new CheckoutClickListener(this);
            nextStepTag = "change-payment";
        } else {
            // Final step: place the order with the total from getPayButtonText, unless an error
            // applies. Errors are checked only when menu info, the order and at least one subtotal
            // entry exist.
            message = getProceedText();
            String payButtonText = getPayButtonText();
            String errorMessage = "";
            if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.order != null && MenuSingleton.INSTANCE.order.getSubtotal2() != null && MenuSingleton.INSTANCE.order.getSubtotal2().size() >= 1) {

                double cartTotal = getCartTotal();
                String minOrderAmount = CurrencyFormatter.formatCurrency(MenuSingleton.INSTANCE.menuInfo.getCurrency(),
                        MenuSingleton.INSTANCE.menuInfo != null ? MenuSingleton.INSTANCE.menuInfo.getMinOrder() : 0.0,
                        MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix());
                // A minimum-order error is raised when the cart total is below the menu minimum
                // and the menu does not accept lower orders, or when the first subtotal is 0 or
                // less. With a minimum of 150, a cart total of 120 and below-minimum orders not
                // accepted, the button shows the formatted 150 in the minimum-order message.
                if ((cartTotal < MenuSingleton.INSTANCE.menuInfo.getMinOrder() && !MenuSingleton.INSTANCE.menuInfo.isAcceptBelowMinOrder()) || (MenuSingleton.INSTANCE.order.getSubtotal2().get(0)).getTotal_cost() <= 0) {
                    errorMessage = ResourceHelper.getStringWithArgs(R.string.minimun_order_value, minOrderAmount);
                } else if (MenuSingleton.INSTANCE.hasPlanItem() && isCodSelected()
                        && !PaymentUtils.isQpayPreferred(MenuSingleton.INSTANCE.paymentDetails)) {
                    // A plan item paid with isCodSelected and no Qpay preference gets the message
                    // that the membership needs online payment.
                    errorMessage = ResourceHelper.getString(R.string.ordersdk_treats_membership_requires_online_payment);
                }
            }

            // With an error, the button gets the message with its flag set to true and a listener
            // that does nothing; without one, it gets PlaceOrderClickListener.
            if (!TextUtils.isEmpty(errorMessage)) {
                ctaClickListener = NoOpClickListener.INSTANCE;
                ((OrderCartActivity) cartView).setCheckoutButtonWithMessage(message, payButtonText, errorMessage, true);
            } else {
                ctaClickListener = new PlaceOrderClickListener(this);
                ((OrderCartActivity) cartView).setCheckoutButton(message, payButtonText, false);
            }
            nextStepTag = "place-order";
        }
    }

    /**
     * Starts the add-address search with request code 100, only when menu info, a restaurant, an
     * attached view and a known location all exist; otherwise it does nothing.
     */
    public void openAddAddress() {
        if (MenuSingleton.INSTANCE.menuInfo == null || MenuSingleton.INSTANCE.menuInfo.getRestaurant() == null || !isAttached || cartView == null) {
            return;
        }

        LocationController.LocationHelper locationController = LocationController.Companion;
        if (locationController.getLocationOrNull() != null) {
            LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(
                    Integer.valueOf(MenuSingleton.INSTANCE.resId), getSearchSource());
            OrderCartActivity activity = (OrderCartActivity) cartView;
            locationController.getNavigator().startForResult(activity, config, 100);

            int resId = MenuSingleton.INSTANCE.resId;
            AnalyticsEvent.Builder b = AnalyticsEvent.builder();
            b.eventName = "O2AddAddressFromCart";
            b.variable1 = String.valueOf(resId);
            app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
        }
    }

    /**
     * Read-only carts report QUICK_MEALS_CART as the search source, and all others report
     * ORDER_CART.
     */
    public final LocationSearchSource getSearchSource() {
        return MenuSingleton.INSTANCE.isReadOnly ? LocationSearchSource.QUICK_MEALS_CART : LocationSearchSource.ORDER_CART;
    }

    @Override
    public boolean canScroll() {
        return isAttached;
    }

    @Override
    public String getSourceString() {
        return "order_cart_page";
    }

    /**
     * Starts placing the order. The params become a form body, the postback params are appended
     * when present, and a MakeOrderTask runs with the payment type and wallet type. res_id must be
     * a numeric string, or Integer.parseInt throws before anything is sent.
     */
    @Override
    public void submitRequest(HashMap<String, String> params) {
        Bundle data = new Bundle();
        data.putInt("res_id", Integer.parseInt(params.get("res_id")));
        data.putString("preferred_mode", params.get("delivery_mode"));
        data.getBoolean("is_pickup", MenuSingleton.INSTANCE.isPickupFlow());
        BasePaymentSelection baseData = MenuSingleton.INSTANCE;
        FormBody.Builder formBuilder = CurrencyFormatter.buildFormBody(params);
        String paymentType = baseData.paymentType;
        // The wallet type is empty when no wallet is selected.
        String walletType = baseData.wallet == null ? "" : baseData.wallet.getmWalletType();
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.postBackParams)) {
            formBuilder.add("postback_params", MenuSingleton.INSTANCE.postBackParams);
        }
        // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of
        // joining the default serial queue.
        new OrderRequestHub.MakeOrderTask(data, formBuilder, paymentType, walletType)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // Pickup orders also send a placed event with the restaurant, the user and the formatted
        // subtotal.
        if (MenuSingleton.INSTANCE.isPickupFlow()) {
            int resId = Integer.parseInt(params.get("res_id"));
            int uid = Prefs.getUid();
            String subtotal = getAmountString();
            AnalyticsEvent.Builder b = AnalyticsEvent.builder();
            b.eventName = "JumboEnamePUOrderPlaced";
            b.variable1 = String.valueOf(resId);
            b.variable2 = String.valueOf(uid);
            b.variable3 = subtotal;
            app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
        }
    }

    /**
     * Closes the cart when the reported count is 0, when there is no order or first subtotal, or
     * when that subtotal is 0 or less while treats are not active. The parameter shadows the field
     * of the same name. Nothing happens while detached.
     */
    @Override
    public void onCountChanged(int pendingRequestCode) {
        if (!isAttached) {
            return;
        }

        boolean pl = pendingRequestCode == 0 || MenuSingleton.INSTANCE.order == null ||
                CollectionUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getSubtotal2())
                || MenuSingleton.INSTANCE.order.getSubtotal2().get(0) == null ||
                (MenuSingleton.INSTANCE.order.getSubtotal2().get(0).getTotal_cost() <= 0
                        && !MenuSingleton.INSTANCE.isTreatsActive());
        if (pl) {
            OrderCartActivity activity;
            activity = (OrderCartActivity) cartView;
            // Both singleton flags are cleared before finishing, as refreshView also does when the
            // cart is empty.
            MenuSingleton.INSTANCE.trackingFlag = false;
            MenuSingleton.INSTANCE.isPlanFlag = false;
            activity.finish();
        }
    }

    /**
     * Works on clones of the item and of treatsFreeDishItem, so treatsFreeDishItem must be set
     * before this is called. For a plan item the plan is removed, and then the free dish is
     * removed too when isFreeItem is true, or only its row is refreshed otherwise. For any other
     * item, the free dish is removed or refreshed in the same way.
     */
    public void decrementItem(OrderItem orderItem, boolean isFreeItem) {
        OrderItem clonedItem = (OrderItem) orderItem.clone();
        OrderItem clonedFreeDish = (OrderItem) treatsFreeDishItem.clone();
        if (orderItem.isPlanItem()) {
            removeItem(clonedItem, 0);

            if (hasTreatsFreeDish()) {
                if (isFreeItem) {
                    removeItem(clonedFreeDish, 0);
                } else {
                    ((OrderCartActivity) cartView).updateCartItem(clonedFreeDish, getCartTotal());
                }
            }
        } else {
            if (isFreeItem) {
                removeItem(clonedFreeDish, 0);
            } else {
                ((OrderCartActivity) cartView).updateCartItem(clonedFreeDish, getCartTotal());
            }
        }
    }


    /**
     * Handles order events. Request code 2100 with success carries a MakeOnlineOrderResponse,
     * which is routed first by response code to dialogs and then by status to payment flows or the
     * order-placed screen. Codes 2403 and 1801 act on the current address when addressId matches
     * it. isProgressDone stays true only when a payment flow was started or the order was placed;
     * otherwise the loader is hidden at the end.
     */
    @Override
    public void onOrderEvent(final int requestCode, int requestId, int priceRequiredId, Object data, int addressId, boolean isSuccessful, String errorMessage, String errorType) {

        boolean isProgressDone = true;
        if (requestCode == 2100 && isSuccessful) {
            if (data instanceof MakeOnlineOrderResponse) {
                onlineOrderResponse = (MakeOnlineOrderResponse) data;
                int responseCode = onlineOrderResponse.getCode();
                final String message = onlineOrderResponse.getMessage();

                try {
                    // Response codes only choose a message or dialog here; the status checks below
                    // run whatever the code, even after an exception here has been logged.
                    switch (responseCode) {
                        // Response code 2 shows the closed-delivery dialog and reports the tab
                        // created for the order.
                        case 2:
                            if (isAttached) {
                                OrderCartActivity activity = (OrderCartActivity) cartView;
                                DeliveryClosedDialogFragment.newDeliveryClosedDialog(0, MenuSingleton.INSTANCE.resId, message)
                                        .show(activity.getSupportFragmentManager(), "DeliveryClosedDialog");
                            }

                            MakeOnlineOrderResponse onlineOrderResponse = this.onlineOrderResponse;
                            if (onlineOrderResponse != null) {
                                ZTab tab = onlineOrderResponse.getTab();
                                if (tab != null) {
                                    CurrencyFormatter.trackTabOpened(OrderSDK.getInstance().context, tab.getId());
                                }
                            }
                            break;
                        case 3:
                        case 4:
                            // Codes 3 and 4 show the order-changed dialog at most once, skipping
                            // it when a fragment with that tag is already present.
                            if (isAttached) {
                                this.onlineOrderResponse.getBundleParams();
                                OrderCartActivity activity = (OrderCartActivity) cartView;
                                if (activity.getSupportFragmentManager().findFragmentByTag("OrderChangedDialog") == null) {
                                    try {
                                        OrderChangedDialogFragment.newOrderChangedDialog(0, message, "")
                                                .show(activity.getSupportFragmentManager(), "OrderChangedDialog");
                                    } catch (Exception exception) {
                                        ZCrashLogger.logException(exception);
                                    }
                                }
                            }
                            break;
                        case 5:
                            // Code 5 shows the reorder alert and is the one code that keeps the
                            // initiated-order timestamp below.
                            if (isAttached) {
                                OrderCartActivity activity = (OrderCartActivity) cartView;
                                activity.showReorderAlert(ResourceHelper.getString(R.string.quick_reorder_alert_title), message);
                            }
                            break;
                        case 6:
                            // Code 6 refreshes the selected wallet's balance before showing the
                            // error; an empty message falls back to the generic place-failed text,
                            // as it does for codes 7 and 9.
                            fetchWalletBalance(state.wallet);
                            if (isAttached) {
                                showErrorDialog(message.isEmpty() ? ResourceHelper.getString(R.string.order_place_failed) : message);
                            }
                            break;
                        case 7:
                        case 9:
                            if (isAttached) {
                                showErrorDialog(message.isEmpty() ? ResourceHelper.getString(R.string.order_place_failed) : message);
                            }
                            break;
                        case 10:
                            if (isAttached) {
                                // Code 10 shows a message whose positive button finishes the cart
                                // with result 3 through showOrderMessage.
                                showOrderMessage(message);
                            }
                            break;
                        default:
                            break;
                    }
                    // A non-success status clears the initiated-order timestamp preference when it
                    // exists, except for code 5.
                    if (responseCode != 5 && hasOrderStatus() &&
                            !"success".equalsIgnoreCase(this.onlineOrderResponse.getStatus())
                            && Prefs.hasPref("initiated_order_make_call_timestamp")) {
                        Prefs.removePref("initiated_order_make_call_timestamp");
                    }
                } catch (Exception exception) {
                    ZCrashLogger.logException(exception);
                }
                // A pending order needs a tab, and then the flow type picks the payment step. upi
                // asks checkUpiAppInstalled, native_otp opens CyleLorActivity for result 106, any
                // type other than direct_polling opens payment verification, and direct_polling
                // starts polling when polling data is present. Without a tab, or for polling
                // without data, the loader is hidden.
                if (hasOrderStatus() && onlineOrderResponse.getStatus().equalsIgnoreCase("pending")) {
                    if (hasOrderTab()) {
                        if ("upi".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            // The loader stays only when checkUpiAppInstalled returns true.
                            isProgressDone = checkUpiAppInstalled(onlineOrderResponse.getIntent(), onlineOrderResponse.getTrackId());
                        } else if ("native_otp".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            Bundle data1 = new Bundle();
                            data1.putString("order_id", onlineOrderResponse.getTab().getId());
                            data1.putString("track_id", onlineOrderResponse.getTrackId());
                            data1.putString("checkout_url", onlineOrderResponse.getCheckoutUrl());
                            data1.putString("response_url", onlineOrderResponse.getResponseUrl());
                            data1.putString("amount", getAmountString());
                            data1.putString("source", "order_cart_page");
                            data1.putString("native_otp_message", onlineOrderResponse.getCyleLorMessage());
                            data1.putString("native_otp_bank_logo", onlineOrderResponse.getCyleLorBankLogo());
                            data1.putString("native_otp_footer", onlineOrderResponse.getCyleLorScreenFooter());
                            // In this flow a title is added only for card payments.
                            if (isCardSelected()) {
                                data1.putString("title", ResourceHelper.getString(R.string.payment_card_verification));
                            }
                            if (isAttached) {
                                OrderCartActivity activity = (OrderCartActivity) cartView;
                                Intent intent = new Intent(activity, CyleLorActivity.class);
                                intent.putExtra("init_bundle", data1);
                                activity.startActivityForResult(intent, 106);
                            }
                        } else if (!"direct_polling".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            Bundle data1 = new Bundle();
                            data1.putString("order_id", onlineOrderResponse.getTab().getId());
                            data1.putString("track_id", onlineOrderResponse.getTrackId());
                            data1.putString("checkout_url", onlineOrderResponse.getCheckoutUrl());
                            data1.putString("response_url", onlineOrderResponse.getResponseUrl());
                            data1.putBoolean("auth_type_otp", onlineOrderResponse.isAuthTypeOtp());
                            data1.putString("otp_message", onlineOrderResponse.getOtpMessage());
                            data1.putString("amount", getAmountString());
                            data1.putString("source", "order_cart_page");
                            {
                                // The title follows the selected method: card, netbanking, or the
                                // wallet's display text; other methods get no title.
                                if (isCardSelected()) {
                                    data1.putString("title", ResourceHelper.getString(R.string.payment_card_verification));
                                } else if (isNetbankingSelected()) {
                                    data1.putString("title", ResourceHelper.getString(R.string.netbanking));
                                } else if (isWalletSelected()) {
                                    data1.putString("title", ResourceHelper.getStringWithArgs(R.string.payment_wallet_payment,
                                            state.wallet != null && state.wallet.getDisplayText() != null ? state.wallet.getDisplayText() : ""));
                                }

                                // Exceptions while opening verification are logged, so handling
                                // still reaches the loader check at the end.
                                try {
                                    if (isAttached) {
                                        ((OrderCartActivity) cartView).openPaymentVerification(data1);
                                    }
                                } catch (Exception exception) {
                                    ZCrashLogger.logException(exception);
                                }
                            }
                        } else {
                            PollingData pollingData = onlineOrderResponse.getPollingData();
                            String trackId = onlineOrderResponse.getTrackId();
                            if (pollingData != null) {
                                InitModel initModel = createInitModel(trackId, "");
                                // The polling callback receives an InitModel keyed by the track
                                // id, together with the response's polling data.
                                callback.onPollingStarted(initModel, pollingData);
                            } else {
                                isProgressDone = false;
                            }
                        }

                    } else
                        isProgressDone = false;
                } else if (hasOrderStatus() && onlineOrderResponse.getStatus().equalsIgnoreCase("success") && hasOrderTab()) {
                    // A successful order marks the payment as successful unless the tab's method
                    // is cash, and the activity then shows the placed order.
                    if (!"cash".equalsIgnoreCase(onlineOrderResponse.getTab().getPaymentMethod())) {
                        onlineOrderResponse.setWasPaymentSuccessful(true);
                    }

                    if (isAttached) {
                        OrderCartActivity orderCartActivity = (OrderCartActivity) cartView;
                        orderCartActivity.onOrderPlaced(onlineOrderResponse);
                    }
                } else {
                    isProgressDone = false;
                }
            } else {
                isProgressDone = false;
            }
        } else {
            if (requestCode == 2403 && isSuccessful) {
                UserAddress currentAddress = MenuSingleton.INSTANCE.userAddress;
                // Only an address event for the current address (or id 0 when none is set) is
                // applied, and it goes through onAddressSelected, so the header, tracking and
                // refresh steps all run.
                if (addressId == (currentAddress != null ? currentAddress.getId() : 0) &&
                        data instanceof GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                    GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer genericAddAddressResponseContainer =
                            (GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) data;
                    if (genericAddAddressResponseContainer.getResponseContainer() != null &&
                            genericAddAddressResponseContainer.getResponseContainer().getUserAddress() != null) {
                        onAddressSelected(genericAddAddressResponseContainer.getResponseContainer().getUserAddress());
                    }
                }
            }
            if (requestCode == 1801 && isSuccessful) {
                UserAddress currentAddress = MenuSingleton.INSTANCE.userAddress;
                // On code 1801 for the current address, the address is cleared and the cart
                // refreshed, so the next calculation sends address_id 0.
                if (addressId == (currentAddress != null ? currentAddress.getId() : 0)) {
                    MenuSingleton.INSTANCE.userAddress = null;
                    refreshCart();
                }
            }
            // Events other than place-order results always hide the loader.
            isProgressDone = false;
        }

        if (!isProgressDone && isAttached) {
            cartView.showLoader(false);
        }
    }

    /**
     * Discount percentage of the restaurant offer, or 0 without menu info, restaurant or offer;
     * loadCartData stores it in adapter.walletBalance.
     */
    public double getDiscountPercent() {
        if (hasMenuInfo() && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null &&
                MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer() != null) {
            return MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer().getDiscountPercentage();
        }
        return 0;
    }

    /**
     * Builds the cart calculation request from the checkout copy of the order and schedules it
     * with a 300 ms debounce; while attached, an empty checkout order finishes the activity
     * instead. The form fields cover the voucher, payment method, credits, card prefix, phone,
     * pre-address auth, the order JSON, the restaurant, the address and a fixed delivery mode.
     */
    @Override
    public void refreshView() {
        Order checkoutOrder = copyOrderForCheckout(MenuSingleton.INSTANCE.order);
        if (!CollectionUtils.isNullOrEmpty(checkoutOrder.getDishes())) {
            String orderString = gson.toJson(checkoutOrder);
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.displayName)) {
                params.put("voucher_code", MenuSingleton.INSTANCE.displayName);
            }
            // payment_method_id is filled from getPaymentMethodCount whenever a payment type is
            // set.
            if (state.paymentType != null) {
                params.put("payment_method_type", state.paymentType);
                params.put("payment_method_id", "" + getPaymentMethodCount());
            }
            // A removed voucher is reported once: after its code is added, isActive is cleared, so
            // the next call omits it.
            if (MenuSingleton.INSTANCE.isActive && MenuSingleton.INSTANCE.isEnabled) {
                if (MenuSingleton.INSTANCE.voucher != null) {
                    params.put("removed_voucher_code", MenuSingleton.INSTANCE.voucher.getCode());
                    params.put("is_voucher_removed", "1");
                    MenuSingleton.INSTANCE.isActive = false;
                }
            }
            // Credits flags apply only when state.isAvailable: isPending sends apply 1 with
            // removed 0, and otherwise isLinked sends removed 1.
            if (state.isAvailable) {
                if (MenuSingleton.INSTANCE.isPending) {
                    params.put("apply_zomato_credits", "1");
                    params.put("user_removed_zcredits", "0");
                } else if (MenuSingleton.INSTANCE.isLinked) {
                    params.put("user_removed_zcredits", "1");
                }
            }
            if (state.paymentType != null && isCardSelected()) {
                ZCard card = state.card;
                // Only the first six digits of the card go into the form, and only when the card
                // has them.
                if (card != null && !TextUtils.isEmpty(card.getFirstSixDigits())) {
                    params.put("card_first_six_digits", card.getFirstSixDigits());
                }
            }
            if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getUser() != null) {
                params.put("phone", MenuSingleton.INSTANCE.menuInfo.getUser().getPhone());
            }
            if (MenuSingleton.INSTANCE.voucher != null && MenuSingleton.INSTANCE.isEnabled) {
                params.put("voucher_id", "" + MenuSingleton.INSTANCE.voucher.getId());
            }
            params.put("include_payment_info", "1");
            // Pre-address carts add the auth key when it is present, plus the vendor id.
            if (MenuSingleton.INSTANCE.isPreAddress) {
                if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.authKey)) {
                    params.put("auth_key", MenuSingleton.INSTANCE.authKey);
                }
                params.put("vendor_id", "" + MenuSingleton.INSTANCE.vendorId);
            }
            try {
                params.put("order", orderString);
            } catch (Throwable t) {
                params.put("order", orderString);
            }
            params.put("res_id", "" + MenuSingleton.INSTANCE.resId);
            // The address id is 0 unless hasValidAddress holds.
            params.put("address_id", "" + (hasValidAddress() ? MenuSingleton.INSTANCE.userAddress.getId() : 0));
            params.put("delivery_mode", "delivery");
            FormBody.Builder formBuilder = CurrencyFormatter.buildFormBody(params);
            // The new listener replaces any listener stored in CallbackRegistry by an earlier
            // call.
            CartPresenterListener listener = new CartPresenterListener(this);
            if (!TextUtils.isEmpty(orderString)) {
                CallbackRegistry.listener = listener;
                // debounce: only the latest cart calculation within 300ms is posted
                Handler handler = CallbackRegistry.handler;
                // The Handler is created on first use and bound to the looper of the calling
                // thread; later calls remove the still-pending task, so it never runs.
                if (handler == null) {
                    CallbackRegistry.handler = new Handler();
                } else {
                    handler.removeCallbacks(CallbackRegistry.pendingTask);
                }
                // Each call takes a new number from the shared counter. If three edits arrive
                // within 300 ms, three tasks are posted, the first two are removed, and only the
                // third runs, carrying the counter's latest value.
                int requestNumber = CallbackRegistry.counter.incrementAndGet();
                PendingPostTask task = new PendingPostTask(orderString, formBuilder, requestNumber);
                CallbackRegistry.pendingTask = task;
                CallbackRegistry.handler.postDelayed(task, 300L);
            }
        } else if (isAttached) {
            OrderCartActivity activity = (OrderCartActivity) cartView;
            MenuSingleton.INSTANCE.trackingFlag = false;
            MenuSingleton.INSTANCE.isPlanFlag = false;
            activity.finish();
        }
    }

    /**
     * Cart total from the first subtotal entry, or 0 when there is none. When a plan item and a
     * treats free dish are both present, the plan's cost is taken out, so a subtotal of 500 with a
     * plan costing 99 gives 401.
     */
    public final double getCartTotal() {
        double cartTotal = 0;
        if (MenuSingleton.INSTANCE.order != null && !CollectionUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getSubtotal2())
                && MenuSingleton.INSTANCE.order.getSubtotal2().get(0) != null) {
            cartTotal = MenuSingleton.INSTANCE.order.getSubtotal2().get(0).getTotal_cost();
            if (MenuSingleton.INSTANCE.hasPlanItem() && hasTreatsFreeDish() && MenuSingleton.INSTANCE.getPlanItem() != null) {
                cartTotal = cartTotal - MenuSingleton.INSTANCE.getPlanItem().getTotal_cost();
            }
        }
        return cartTotal;
    }

    /**
     * Shows the message in an alert. The positive button snapshots the order, returns result 3
     * with the message and finishes the activity; the negative button does nothing.
     */
    public final void showOrderMessage(final String message) {
        ZCustomDialog.ButtonListener listener = new ZCustomDialog.ButtonListener() {
            @Override
            public void onPositiveClicked(ZCustomDialog zCustomDialog) {
                Intent i = new Intent();
                i.putExtra("message", message);
                OrderCartPresenter.syncMenuOrder(OrderCartPresenter.this);
                OrderCartActivity activity = ((OrderCartActivity) cartView);
                activity.setResult(3, i);
                activity.finish();
            }

            @Override
            public void onNegativeClicked(ZCustomDialog zCustomDialog) {
            }
        };
        ((OrderCartActivity) cartView).showAlertDialog("", message, "", "", listener);
    }

    /**
     * Formats totalAmount with the menu currency and its suffix setting; without menu info or a
     * currency it returns an empty string.
     */
    @Override
    public String getAmountString() {
        return MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getCurrency() != null
                ? CurrencyFormatter.formatCurrency(MenuSingleton.INSTANCE.menuInfo.getCurrency(),
                MenuSingleton.INSTANCE.totalAmount,
                MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix()) : "";
    }

    @Override
    public String getDisplayAmount() {
        // pendingMessage is also what getPayButtonText formats into the pay button.
        return MenuSingleton.INSTANCE.pendingMessage;
    }

    @Override
    public double getTotalAmount() {
        return MenuSingleton.INSTANCE.totalAmount;
    }

    /**
     * Payable amount from the first alternate_total entry when present, else from the first total
     * entry, else 0. With alternate_total 180 and total 200, the result is 180.
     */
    @Override
    public double getPayableAmount() {
        double pa = 0;
        if (MenuSingleton.INSTANCE.order != null) {
            if (!CollectionUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getAlternate_total()) &&
                    MenuSingleton.INSTANCE.order.getAlternate_total().get(0) != null) {
                pa = MenuSingleton.INSTANCE.order.getAlternate_total().get(0).getTotal_cost();
            } else {
                if (!CollectionUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getTotal()) &&
                        MenuSingleton.INSTANCE.order.getTotal().get(0) != null) {
                    pa = MenuSingleton.INSTANCE.order.getTotal().get(0).getTotal_cost();
                }
            }
        }
        return pa;

    }

    /** The user holds the treats membership that the cart's plan item sells. */
    public final boolean hasPlanMembership() {
        return MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.isTreatsUserSubscribed();
    }

    public final String getOrderCartType() {
        return MenuSingleton.INSTANCE.getDeliveryLabel();
    }

    @Override
    public String getProceedText() {
        return ResourceHelper.getString(R.string.place_order);
    }

    public final String getDeliveryTime() {
        return MenuSingleton.INSTANCE.getLocationText();
    }

    public final boolean isTreatsEnabled() {
        return false;
    }

    public final void addTreatsItem(OrderItem orderItem) {
        if (isTreatsEnabled()) {
            OrderItem clonedItem = (OrderItem) orderItem.clone();
            clonedItem.setQuantity(1);
            String toastMessage = MenuSingleton.INSTANCE.getBogoToast(clonedItem, true);
            if (!TextUtils.isEmpty(toastMessage)) {
                if (cartView != null) {
                    ((OrderCartActivity) cartView).showToast(toastMessage);
                }
            }
            MenuSingleton.INSTANCE.mergeDishes();
            MenuSingleton.INSTANCE.recalculateFreeDishes();
        }
    }

    /** A cart-listener marker that is completed once the menu it waited for has been fetched. */
    public interface MenuFragmentCallback extends MenuSingleton.OrderMarker {
        void onFetch();
    }

    /**
     * What one cart calculation answers to: the presenter, the form it posted (kept for a retry)
     * and its request number, which must still be CallbackRegistry's latest for the answer to apply.
     */
    public static class CartCallback implements MenuSingleton.MenuMarker {
        public final OrderCartPresenter presenter;
        public final FormBody.Builder builder;
        public final int requestCode;

        public CartCallback(OrderCartPresenter presenter, FormBody.Builder builder, int requestCode) {
            this.presenter = presenter;
            this.builder = builder;
            this.requestCode = requestCode;
        }
    }

    /**
     * Posts one cart calculation. A CartCallback carries this presenter, the form and the request
     * number into a CartResponseHandler, which shows progress and backs the Retrofit callback.
     * Postback params come from postBackParams when set, else from defaultPostbackParams when that
     * is non-empty, and otherwise none are added. Default query params, plus location params when
     * a location is known, go with the form and the UPI headers to fetchNewCart.
     */
    public final void calculateCart(String orderString, FormBody.Builder formBuilder, int requestNumber) {
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        MenuSingleton.MenuMarker listener = new CartCallback(this, formBuilder, requestNumber);
        CartResponseHandler calculator = new CartResponseHandler(singleton, listener);
        if (TextUtils.isEmpty(MenuSingleton.INSTANCE.postBackParams)) {
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.defaultPostbackParams)) {
                formBuilder.add("postback_params", MenuSingleton.INSTANCE.defaultPostbackParams);
            }
        } else {
            formBuilder.add("postback_params", MenuSingleton.INSTANCE.postBackParams);
        }
        calculator.showProgress();
        CalculateCartCallback callback = new CalculateCartCallback(calculator,
                new CartResultHandler(calculator, orderString), orderString);
        // Any in-flight calculate request is cancelled before the new one is stored, so only the
        // most recent call can deliver a result through CartHost.pendingCall.
        Call<CalculateCart.Container> previousCall = CartHost.pendingCall;
        if (previousCall != null) {
            previousCall.cancel();
        }
        Map<String, String> queryParams = NetworkUtils.getDefaultParams();
        LocationController.LocationHelper locationController = LocationController.Companion;
        if (locationController.getLocationOrNull() != null) {
            Map<String, String> locationParams = locationController.getLocationOrNull().getLocationParams();
            ((HashMap) queryParams).putAll(locationParams);
        }
        // The new call is stored before it is enqueued, so a later calculateCart can cancel it.
        CartHost.pendingCall = RetrofitHelper.createService(ChatVersionService.class)
                .fetchNewCart(queryParams, formBuilder.build(), UpiHeaderProvider.Companion.getHeaders());
        CartHost.pendingCall.enqueue(callback);
    }

    /**
     * Bundle for the phone verification screen, holding the restaurant, phone, name, country and
     * the menu's isIvrVerificationFlag; an empty bundle is returned when there is no menu info or
     * the view is detached. phoneCountryCode must be numeric when non-empty, or Integer.parseInt
     * throws.
     */
    public final Bundle buildPhoneVerificationBundle() {
        if (MenuSingleton.INSTANCE.menuInfo == null || !isAttached) {
            return new Bundle();
        }
        Bundle data = new Bundle();
        data.putBoolean("PhoneVerificationFragment", true);
        data.putInt("res_id", MenuSingleton.INSTANCE.resId);
        data.putBoolean("display_phone_no", true);
        data.putString("source", "order_cart_page");
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.phoneCountryCode)) {
            data.putInt("country_isd_code", Integer.parseInt(MenuSingleton.INSTANCE.phoneCountryCode));
        }
        data.putBoolean("is_phone_verified", MenuSingleton.INSTANCE.isPhoneVerified);
        data.putString("phone", MenuSingleton.INSTANCE.phone);
        data.putString("delivery_alias", MenuSingleton.INSTANCE.deliveryAlias);
        data.putInt("country_id", MenuSingleton.INSTANCE.phoneCountryId);
        data.putBoolean("ivr_verification_flag", MenuSingleton.INSTANCE.menuInfo.isIvrVerificationFlag());
        return data;
    }

    /**
     * Tracks the personal-details tap and opens phone verification. verifiedAddress is sent as 1
     * only with a valid address and a verified phone, and an empty name or phone is sent as an
     * empty string.
     */
    public void openPersonalDetails() {
        if (MenuSingleton.INSTANCE.menuInfo == null || !isAttached) {
            return;
        }

        boolean isPickup = MenuSingleton.INSTANCE.isPickupFlow();
        int resId = MenuSingleton.INSTANCE.resId;
        String name = TextUtils.isEmpty(MenuSingleton.INSTANCE.deliveryAlias) ? "" : MenuSingleton.INSTANCE.deliveryAlias;
        String phone = TextUtils.isEmpty(MenuSingleton.INSTANCE.phone) ? "" : MenuSingleton.INSTANCE.phone;
        int verifiedAddress = hasValidAddress() && MenuSingleton.INSTANCE.isPhoneVerified ? 1 : 0;
        if (isPickup) {
            AnalyticsEvent.Builder b = AnalyticsEvent.builder();
            b.eventName = "PUChangePersonalDetails";
            b.variable1 = String.valueOf(resId);
            b.variable2 = name;
            b.variable3 = String.valueOf(phone);
            b.variable4 = String.valueOf(verifiedAddress);
            app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
        } else {
            AnalyticsEvent.Builder b = AnalyticsEvent.builder();
            b.eventName = "O2ChangePersonalDetails";
            b.variable1 = String.valueOf(resId);
            b.variable2 = name;
            b.variable3 = phone;
            b.variable4 = String.valueOf(verifiedAddress);
            app.analytics.AnalyticsTracker.trackEvent(b.build(), "");
        }

        ((OrderCartActivity) cartView).openPhoneVerification(buildPhoneVerificationBundle());
    }

    @Override
    public int getSelectedCount() {
        return 7998;
    }

    /**
     * Formats pendingMessage into the your-total string.
     */
    @Override
    public String getPayButtonText() {
        String displayAmount = MenuSingleton.INSTANCE.pendingMessage;
        return String.format(ResourceHelper.getString(R.string.your_total_is), displayAmount);
    }

    @Override
    public String getFreeOrderText() {
        return ResourceHelper.getString(R.string.tap_to_place_order);
    }

    @Override
    public boolean isFreeOrderAllowed() {
        return false;
    }

    @Override
    public String getPlaceOrderText() {
        return ResourceHelper.getString(R.string.place_order);
    }

    @Override
    public boolean shouldRefresh() {
        return true;
    }

    /**
     * Fills the place-order params: restaurant, city, address, contact, special instructions, the
     * checkout order JSON, device id, voucher, pre-address flags, selected extras and the total.
     * The res_id and delivery_mode keys match those that submitRequest reads.
     */
    @Override
    public void prepareRequest(HashMap<String, String> map) {
        map.put("delivery_mode", "delivery");
        map.put("res_id", String.valueOf(MenuSingleton.INSTANCE.resId));
        ZMenuInfo menuInfo = MenuSingleton.INSTANCE.menuInfo;
        int cityId;
        // The menu's city id is used when it is positive; otherwise the city comes from
        // LocationController.
        if (menuInfo != null && menuInfo.getCityId() > 0) {
            cityId = MenuSingleton.INSTANCE.menuInfo.getCityId();
        } else {
            cityId = LocationController.Companion.getCityId();
        }
        map.put("city_id", "" + cityId);
        if (MenuSingleton.INSTANCE.userAddress != null) {
            map.put("address_id", String.valueOf(MenuSingleton.INSTANCE.userAddress.getId()));
        }
        map.put("phone", MenuSingleton.INSTANCE.phone);
        map.put("phone_country_id", String.valueOf(MenuSingleton.INSTANCE.phoneCountryId));
        map.put("name", MenuSingleton.INSTANCE.deliveryAlias);
        if (MenuSingleton.INSTANCE.userAddress != null) {
            map.put("address_special_instructions", TextUtils.isEmpty(MenuSingleton.INSTANCE.userAddress.getSpecialInstructions()) ? "" : MenuSingleton.INSTANCE.userAddress.getSpecialInstructions());
        }
        Order checkoutOrder = copyOrderForCheckout(MenuSingleton.INSTANCE.order);
        map.put("order", gson.toJson(checkoutOrder));
        map.put("device_id", Prefs.getString("app_id", ""));
        // The voucher code is sent only with an enabled voucher, and then only when the payment is
        // not isCodSelected, a Qpay preference exists, or it is the first load.
        if (MenuSingleton.INSTANCE.isEnabled && MenuSingleton.INSTANCE.voucher != null) {
            if (!isCodSelected() || PaymentUtils.isQpayPreferred(MenuSingleton.INSTANCE.paymentDetails)
                    || MenuSingleton.INSTANCE.isFirstLoad) {
                if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.voucher.getCode())) {
                    map.put("voucher_code", MenuSingleton.INSTANCE.voucher.getCode());
                }
            }
        }

        map.put("is_pre_address", MenuSingleton.INSTANCE.isPreAddress ? "1" : "0");

        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.authKey)) {
            map.put("auth_key", MenuSingleton.INSTANCE.authKey);
        }

        // Special instructions start from getUserKey, and each selected extra's title is appended
        // with a ". " separator. A user text of "no onions" with selected extra 4 titled "Cutlery"
        // gives extra_instruction_ids "4," and special_instructions "no onions. Cutlery". Keys
        // follow HashMap iteration order, and the ids string keeps its trailing comma.
        String specialInstructions = MenuSingleton.INSTANCE.getUserKey();
        String extraIds = "";
        HashMap<Integer, Boolean> selectionMap = MenuSingleton.INSTANCE.selectionMap;
        List<CalculateCartExtra> calculateCartExtras = MenuSingleton.INSTANCE.calculateCartExtras;

        if (selectionMap != null) {
            for (Integer key : selectionMap.keySet()) {
                if (selectionMap.get(key).booleanValue()) {
                    extraIds += key + ",";
                    if (calculateCartExtras != null) {
                        for (CalculateCartExtra garnish : calculateCartExtras) {
                            if (garnish.getExtraId() == key.intValue()) {
                                if (!TextUtils.isEmpty(specialInstructions)) {
                                    specialInstructions += ". ";
                                }
                                specialInstructions += garnish.getTitle();
                                // Each chosen extra is also tracked with its id and title.
                                LocationAnalytics.trackJumboExtrasSelection(MenuSingleton.INSTANCE.resId, garnish.getExtraId(), garnish.getTitle());
                            }
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(extraIds)) {
            map.put("extra_instruction_ids", extraIds);
        }

        if (!TextUtils.isEmpty(specialInstructions)) {
            map.put("special_instructions", specialInstructions);
        }

        double totalAmount = getPayableAmount();
        // The total is rounded to two decimals with Locale.US, so the decimal point is a dot
        // whatever the device locale and Double.valueOf can parse it; 249.999 becomes "250.00",
        // which is then sent as "250.0".
        map.put("total_amount", String.valueOf(Double.valueOf(String.format(Locale.US, "%.2f", totalAmount))));
    }

    /**
     * Builds the order sent to the server: dishes with quantity 0 or less are skipped, special
     * dishes are split or typed, and the bill fields are taken from the source order. A null order
     * gives an empty Order, and when no dish survives the dishes are left unset, which refreshView
     * treats as an empty cart.
     */
    public final Order copyOrderForCheckout(Order order) {
        Order copiedOrder = new Order();
        if (order != null) {
            if (order.getDishes() != null && order.getDishes().size() > 0) {
                ArrayList<OrderItem> dishes = order.getDishes();
                ArrayList<OrderItem> checkoutOrderItems = new ArrayList<>();
                for (final OrderItem item : dishes) {
                    if (item.getQuantity() <= 0) continue;
                    // Without active treats, only free_dish entries are split by
                    // addFreeDishCopies; all other dishes pass as they are.
                    if (!MenuSingleton.INSTANCE.isTreatsActive()) {
                        if ("free_dish".equals(item.getItemType())) {
                            addFreeDishCopies(checkoutOrderItems, item);
                        } else {
                            checkoutOrderItems.add(item);
                        }
                    } else if (item.isTreatsFreeDish()) {
                        // With treats active, a treats free dish becomes a clone with one unit
                        // less plus a treat_dish clone of 1: quantity 3 gives 2 and 1, and
                        // quantity 1 gives only the treat_dish.
                        if (item.getQuantity() > 1) {
                            final OrderItem clonedCopy = (OrderItem) item.clone();
                            clonedCopy.setQuantity(clonedCopy.getQuantity() - 1);
                            checkoutOrderItems.add(clonedCopy);
                        }

                        final OrderItem clonedCopy = (OrderItem) item.clone();
                        clonedCopy.setType("treat_dish");
                        clonedCopy.setQuantity(1);
                        checkoutOrderItems.add(clonedCopy);
                    } else if (item.isPlanItem()) {
                        // Plan items are sent as clones typed plan.
                        final OrderItem clonedCopy = (OrderItem) item.clone();
                        clonedCopy.setType("plan");
                        checkoutOrderItems.add(clonedCopy);
                    } else {
                        if ("free_dish".equals(item.getItemType())) {
                            addFreeDishCopies(checkoutOrderItems, item);
                        } else {
                            checkoutOrderItems.add(item);
                        }
                    }
                }
                // Zero-quantity entries, such as a free_dish part with no free units, are removed
                // before the list is set.
                if (checkoutOrderItems.size() > 0) {
                    Iterator<OrderItem> iterator = checkoutOrderItems.iterator();
                    while (iterator.hasNext()) {
                        OrderItem next = iterator.next();
                        if (next.getQuantity() == 0) {
                            iterator.remove();
                        }
                    }
                    copiedOrder.setDishes(checkoutOrderItems);
                }
            }
            // The bill fields are set straight from the source order's getters.
            copiedOrder.setTaxes(order.getTaxes());
            copiedOrder.setLoyalty_discounts(order.getLoyalty_discounts());
            copiedOrder.setSalt_discounts(order.getSalt_discounts());
            copiedOrder.setVoucher_discounts(order.getVoucher_discounts());
            copiedOrder.setCharges(order.getCharges());
            copiedOrder.setSubtotal2(order.getSubtotal2());
            copiedOrder.setTotal(order.getTotal());
            copiedOrder.setTip(order.getTip());
            copiedOrder.setMisc(order.getMisc());
            copiedOrder.setLoyalty_earn(order.getLoyalty_earn());
            copiedOrder.setLoyalty_burn(order.getLoyalty_burn());
            copiedOrder.setCart_info_text(order.getCart_info_text());
            copiedOrder.setSalt_dish_discount(order.getSalt_dish_discount());
            return copiedOrder;
        }
        return copiedOrder;
    }

}
