/*
 * Applies a cart calculation response to the cart screen and to the shared state held in
 * MenuSingleton.currentSingleton. onCartResult acts only when the presenter's request code is
 * still current and the presenter is attached. It then stores the voucher and payment data and
 * shows a dialog or message chosen by the response code. It checks the server subtotal against the
 * menu's subtotal and, when they agree, copies the order lines, totals, tip and payment data into
 * the singleton and pushes them to the cart page. When they don't agree, it either re-sends the
 * request through the presenter or shows the error view, and it records analytics events along the
 * way. showProgress is the separate entry that shows the loader and spacers for the same request.
 */
package app.order.cart.response;

import android.os.Handler;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.wallets.ZWallet;

import app.cache.OrderDataProcessor;
import app.order.listeners.OrderItemFilter;
import app.order.cart.CartHost;
import app.location.AnalyticsTracker;
import app.location.CurrencyFormatter;
import app.location.LocationAnalytics;
import app.cart.page.CartPageListener;
import app.cart.page.ConfirmDialogListener;
import app.cart.page.ItemsConfirmDialogListener;
import app.cart.page.OrderCartPresenter;
import app.cart.checkout.task.CallbackRegistry;
import app.payments.upi.BasePaymentSelection;
import app.analytics5.CleverTapTracker;
import app.analytics5.ZAnalyticEvent;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.payments.common.PaymentUtils;
import app.analytics4.AnalyticsHelper;
import app.analytics2.AnalyticsEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Cart host bound to one callback. Every method here casts the callback to
 * OrderCartPresenter.CartCallback, so any other MenuMarker type would throw ClassCastException as
 * soon as a method runs.
 */
public class CartResponseHandler extends CartHost {
    /**
     * May be null, in which case both onCartResult and showProgress return without doing anything.
     */
    public final MenuSingleton.MenuMarker callback;
    /**
     * Only its mainHandler is read here; the response handling itself works on the static
     * MenuSingleton.currentSingleton instead of this field.
     */
    public final MenuSingleton singleton;

    public CartResponseHandler(MenuSingleton singleton, MenuSingleton.MenuMarker callback) {
        this.singleton = singleton;
        this.callback = callback;
    }

    /**
     * Returns the main-thread handler held by the singleton passed to the constructor.
     */
    @Override
    public Handler getHandler() {
        return this.singleton.mainHandler;
    }

    /**
     * Applies one cart calculation response. The payload is the original request body and is
     * re-sent unchanged when a retry is made. The steps run in this order: voucher bookkeeping,
     * the dialog or message for the response code, amount validation and UI update, then retry or
     * error handling, cart-viewed analytics, tip analytics and the page-loaded event.
     */
    @Override
    public void onCartResult(CalculateCart calculateCart, String payload) {
        MenuSingleton.MenuMarker callback = this.callback;
        if (callback != null) {
            OrderCartPresenter.CartCallback cartCallback = (OrderCartPresenter.CartCallback) callback;
            // Responses for a request code that is no longer current, or that arrive while the
            // presenter is detached, skip all state changes; the else branch at the end handles
            // them.
            if (CallbackRegistry.isRequestCurrent(cartCallback.requestCode) && cartCallback.presenter.isAttached) {
                // Postback params and the link payment method are stored before any status check,
                // so even a failed response replaces them.
                MenuSingleton.currentSingleton.postBackParams = calculateCart.getPostbackParams();
                int code = calculateCart.getCode();
                String message = calculateCart.getMessage();
                String status = calculateCart.getStatus();
                Order order = calculateCart.getOrder();
                // From here on, singleton is the static current instance and not the field passed
                // to the constructor.
                MenuSingleton singleton = MenuSingleton.currentSingleton;
                singleton.linkPaymentMethod = calculateCart.getLinkPaymentMethod();
                // This check must run before the voucher is overwritten below. It fires promo
                // analytics only when the response carries a voucher code and the singleton had no
                // code before, so a voucher that stays applied across recalculations is logged
                // once.
                if (calculateCart.getVoucher() != null && !TextUtils.isEmpty(calculateCart.getVoucher().getCode())) {
                    ZVoucher currentVoucher = MenuSingleton.currentSingleton.voucher;
                    if (currentVoucher == null || TextUtils.isEmpty(currentVoucher.getCode())) {
                        String voucherId = singleton.displayName;
                        AnalyticsTracker.trackPromoCodeApplied(voucherId, false, calculateCart.getVoucher().isValid(), message, calculateCart.getVoucher().getDiscountAmount());
                        AnalyticsTracker.trackJumboPromoCodeApplied(singleton.resId, calculateCart.getVoucher().getCode(), calculateCart.getVoucher().isValid());
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("code", calculateCart.getVoucher().getCode());
                        ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                        builder.eventName = "fb_mobile_spent_credits";
                        builder.eventData = hashMap;
                        builder.firebaseEnabled = true;
                        AnalyticsHelper.addDeviceInfo(builder.build());
                    }
                }
                // The singleton's voucher always mirrors the response, so a response without a
                // voucher clears any earlier one.
                if (calculateCart.getVoucher() != null) {
                    singleton.voucher = calculateCart.getVoucher();
                } else {
                    singleton.voucher = null;
                }
                // Each code branch needs a non-empty message; a known code with an empty message
                // shows nothing. Codes 3 and 8 also let the UI update go ahead despite an amount
                // mismatch, and they suppress the retry below.
                if (code == 8 && !TextUtils.isEmpty(message)) {
                    CartPageListener cartView = cartCallback.presenter.cartView;
                    String okText = ResourceHelper.getString(R.string.ok);
                    // The listener receives the callback and the message, so the user's choice on
                    // the dialog is handled by the presenter side.
                    ConfirmDialogListener listener = new ConfirmDialogListener(cartCallback, message);
                    ((OrderCartActivity) cartView).showAlertDialog("", message, okText, "", listener);
                } else if (code == 3 && !TextUtils.isEmpty(message)) {
                    // The list of unavailable items goes to the listener together with the
                    // message, so the two dialog buttons can act on those items.
                    List<NonAvailableOrderItem.Container> errors = calculateCart.getItemsNotAvailable();
                    CartPageListener cartView = cartCallback.presenter.cartView;
                    String continueText = ResourceHelper.getString(R.string.ordersdk_continue_to_place_order);
                    String addOtherItemsText = ResourceHelper.getString(R.string.ordersdk_add_other_items);
                    ItemsConfirmDialogListener listener = new ItemsConfirmDialogListener(cartCallback, errors, message);
                    ((OrderCartActivity) cartView).showAlertDialog("", message, continueText, addOtherItemsText, listener);
                } else if (code == 4 && !TextUtils.isEmpty(message)) {
                    ((OrderCartActivity) cartCallback.presenter.cartView).showMessage(message);
                    // Codes 4 and 5 both drop the voucher that was just stored from the response.
                    // Only code 4 records a failed promo attempt, and only when a display name
                    // exists, with the discount reported as 0.
                    singleton.voucher = null;
                    if (!TextUtils.isEmpty(singleton.displayName)) {
                        String voucherId = singleton.displayName;
                        AnalyticsTracker.trackPromoCodeApplied(voucherId, false, false, message, 0.0d);
                        AnalyticsTracker.trackJumboPromoCodeApplied(singleton.resId, singleton.displayName, false);
                    }
                } else if (code == 5 && !TextUtils.isEmpty(message)) {
                    singleton.voucher = null;
                    ((OrderCartActivity) cartCallback.presenter.cartView).showMessage(message);
                } else if (code == 6 && !TextUtils.isEmpty(message)) {
                    cartCallback.presenter.showOrderMessage(message);
                }
                // Set only when the response is fully applied to the UI. It controls whether the
                // retry or error handling runs afterwards.
                boolean cartUpdated = false;
                // A response counts as usable only with a success status (case-insensitive) and a
                // non-null first entry in both the total and subtotal2 lists; anything else falls
                // through to the retry or error handling.
                if ("success".equalsIgnoreCase(status) && order != null && order.getTotal() != null && order.getTotal().size() > 0 && order.getTotal().get(0) != null && order.getSubtotal2() != null && order.getSubtotal2().size() > 0 && order.getSubtotal2().get(0) != null) {
                    // Subtotal from the server has to match the subtotal computed for the menu
                    boolean amountMatches;
                    // The first subtotal entry can turn validation off, which counts as a match.
                    if (!order.getSubtotal2().get(0).shouldSkipValidation()) {
                        Order menuOrder = MenuSingleton.currentSingleton.order;
                        double totalCost = order.getSubtotal2().get(0).getTotal_cost();
                        if (menuOrder != null && menuOrder.getSubtotal2() != null && menuOrder.getSubtotal2().size() > 0 && menuOrder.getSubtotal2().get(0) != null && menuOrder.getSubtotal2().get(0).getTotal_cost() >= 0.0d) {
                            // When the cart holds a plan item, the server subtotal is replaced
                            // with the menu's own subtotal and treated as matching, so the value
                            // shown is the one computed locally.
                            if (MenuSingleton.currentSingleton.hasPlanItem()) {
                                order.setSubtotal2(MenuSingleton.currentSingleton.order.getSubtotal2());
                                amountMatches = true;
                            } else {
                                // The menu total is rounded to two decimals in English format and
                                // commas are stripped before parsing. For example, 1234.567
                                // formats as "1,234.57", becomes "1234.57", parses to 1234.57 and
                                // equals a server value of 1234.57. The comparison is exact double
                                // equality.
                                double menuTotalCost = menuOrder.getSubtotal2().get(0).getTotal_cost();
                                NumberFormat amountFormat = CurrencyFormatter.amountFormat;
                                NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.ENGLISH);
                                numberInstance.setMinimumFractionDigits(2);
                                numberInstance.setMaximumFractionDigits(2);
                                amountMatches = totalCost == Double.parseDouble(numberInstance.format(menuTotalCost).replace(",", ""));
                            }
                        } else {
                            // A missing menu order or subtotal, or a negative menu subtotal cost,
                            // counts as a mismatch.
                            amountMatches = false;
                        }
                    } else {
                        amountMatches = true;
                    }
                    // Codes 3 and 8 apply the response even when the amounts differ, because their
                    // dialogs were already shown above.
                    if (amountMatches || code == 3 || code == 8) {
                        OrderCartPresenter presenter = cartCallback.presenter;
                        // The spend event fires only while the presenter's first-load flag is set.
                        // The cart-viewed block further down clears that flag, so within one
                        // response both see it set.
                        if (presenter.isLoaderShown) {
                            LocationAnalytics.trackO2CartLoaderHidden(Prefs.getUid());
                            HashMap<String, Object> hashMap2 = new HashMap<>();
                            hashMap2.put("item_ids", order.getAllItemIds());
                            hashMap2.put("total", order.getTotal().get(0).getTotal_cost());
                            hashMap2.put("subtotal", order.getSubtotal2().get(0).getTotal_cost());
                            ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                            builder.eventName = "fb_mobile_spent_credits";
                            builder.eventData = hashMap2;
                            builder.firebaseEnabled = true;
                            AnalyticsHelper.addDeviceInfo(builder.build());
                        }
                        presenter.cartView.setLoading(false);
                        ((OrderCartActivity) presenter.cartView).setErrorViewVisible(false);
                        ((OrderCartActivity) presenter.cartView).setContentVisible(true);
                        // The payment label comes from the response on every applied update.
                        presenter.paymentSelection.label = calculateCart.getPaymentInfoData();
                        // Each bill section from the response replaces the singleton order's
                        // section after filterSendableItems. Payment page items, pop-up items,
                        // cancellation pop-up items and the alternate total are copied without
                        // that filter.
                        MenuSingleton.currentSingleton.order.setSubtotal2(OrderItemFilter.filterSendableItems(order.getSubtotal2()));
                        MenuSingleton.currentSingleton.order.setSalt_discounts(OrderItemFilter.filterSendableItems(order.getSalt_discounts()));
                        MenuSingleton.currentSingleton.order.setVoucher_discounts(OrderItemFilter.filterSendableItems(order.getVoucher_discounts()));
                        MenuSingleton.currentSingleton.order.setTaxes(OrderItemFilter.filterSendableItems(order.getTaxes()));
                        MenuSingleton.currentSingleton.order.setCharges(OrderItemFilter.filterSendableItems(order.getCharges()));
                        MenuSingleton.currentSingleton.order.setTotal(OrderItemFilter.filterSendableItems(order.getTotal()));
                        MenuSingleton.currentSingleton.order.setTaxesAndCharges(OrderItemFilter.filterSendableItems(order.getTaxesAndCharges()));
                        MenuSingleton.currentSingleton.order.setRestaurantTotal(OrderItemFilter.filterSendableItems(order.getRestaurantTotal()));
                        MenuSingleton.currentSingleton.order.setMisc(OrderItemFilter.filterSendableItems(order.getMisc()));
                        MenuSingleton.currentSingleton.order.setPaymentPageItems(order.getPaymentPageItems());
                        MenuSingleton.currentSingleton.order.setPopUpItems(order.getPopUpItems());
                        MenuSingleton.currentSingleton.order.setCancellationPopUpItems(order.getCancellationPopUpItems());
                        MenuSingleton.currentSingleton.order.setLoyalty_burn(OrderItemFilter.filterSendableItems(order.getLoyalty_burn()));
                        MenuSingleton.currentSingleton.order.setLoyalty_earn(OrderItemFilter.filterSendableItems(order.getLoyalty_earn()));
                        MenuSingleton.currentSingleton.order.setCart_info_text(OrderItemFilter.filterSendableItems(order.getCart_info_text()));
                        MenuSingleton.currentSingleton.order.setSalt_dish_discount(OrderItemFilter.filterSendableItems(order.getSalt_dish_discount()));
                        MenuSingleton.currentSingleton.order.setAlternate_total(order.getAlternate_total());
                        // The bill list is rebuilt from scratch on each applied response, one
                        // BillInfo for each item that filterVisibleItems keeps.
                        presenter.billInfos = new ArrayList<>();
                        ArrayList<OrderItem> filterVisibleItems = OrderItemFilter.filterVisibleItems(order.getAllOrderItem());
                        for (int i = 0; i < filterVisibleItems.size(); i++) {
                            BillInfo billInfo = new BillInfo();
                            OrderItem orderItem = filterVisibleItems.get(i);
                            billInfo.setItemName(orderItem.getItem_name());
                            billInfo.setType(orderItem.getType());
                            billInfo.setDisplayCost(orderItem.getDisplay_cost());
                            billInfo.setCost(orderItem.getTotal_cost());
                            billInfo.setDisplayCostColor(orderItem.getDisplayCostColor());
                            billInfo.setItemNameColor(orderItem.getItemNameColor());
                            presenter.billInfos.add(billInfo);
                        }
                        // Only the first item of type "grand_total" counts. Its cost becomes
                        // totalAmount and its display cost becomes pendingMessage. If there is no
                        // such item, both keep their earlier values.
                        ArrayList<OrderItem> allOrderItem = order.getAllOrderItem();
                        if (allOrderItem != null) {
                            Iterator<OrderItem> it = allOrderItem.iterator();
                            while (it.hasNext()) {
                                OrderItem orderItem2 = it.next();
                                if (!TextUtils.isEmpty(orderItem2.getType()) && orderItem2.getType().equals("grand_total")) {
                                    singleton.totalAmount = orderItem2.getTotal_cost();
                                    singleton.pendingMessage = orderItem2.getDisplay_cost();
                                    break;
                                }
                            }
                        }
                        allOrderItem = order.getAllOrderItem();
                        // The discount is reset before the search, unlike the total, so a response
                        // without a "savings" item leaves it at 0 rather than at a stale value.
                        singleton.discount = 0.0d;
                        if (allOrderItem != null) {
                            Iterator<OrderItem> it2 = allOrderItem.iterator();
                            while (it2.hasNext()) {
                                OrderItem orderItem3 = it2.next();
                                if (!TextUtils.isEmpty(orderItem3.getType()) && orderItem3.getType().equals("savings")) {
                                    singleton.discount = orderItem3.getTotal_cost();
                                    break;
                                }
                            }
                        }
                        String expectedDeliveryTime = calculateCart.getExpectedDeliveryTime();
                        MenuSingleton.currentSingleton.specialInstructions = calculateCart.getSpecialInstructions();
                        // Payment method details, when present, update the singleton first, and
                        // the default method is recorded from the presenter's selection right
                        // after that update.
                        if (calculateCart.getPaymentMethodsDetails() != null) {
                            singleton.updateFromDetails(calculateCart.getPaymentMethodsDetails());
                            AnalyticsTracker.trackPaymentMethodDefault(singleton.resId, presenter.paymentSelection.getPaymentId(), presenter.paymentSelection.paymentType);
                        }
                        singleton.linkPaymentMethod = calculateCart.getLinkPaymentMethod();
                        // The wallet-covers-total flag is recomputed only for cash payments. It
                        // compares the stored wallet balance with the totalAmount set just above;
                        // a null wallet gives false.
                        if ("cash".equalsIgnoreCase(presenter.paymentSelection.paymentType)) {
                            ZWallet zomatoWallet = singleton.zomatoWallet;
                            singleton.walletCoversTotal = zomatoWallet != null && zomatoWallet.getBalance() >= MenuSingleton.currentSingleton.totalAmount;
                        }
                        // The wallet in the response is preferred, and the singleton's stored
                        // wallet is the fallback. Both the tracking check and the cart page use
                        // this value.
                        ZWallet wallet = calculateCart.getPaymentMethodsDetails() != null
                                ? calculateCart.getPaymentMethodsDetails().getZomatoWallet() : singleton.zomatoWallet;
                        // Extras are replaced only when the response has them; a null keeps the
                        // previous extras.
                        if (calculateCart.getExtras() != null) {
                            MenuSingleton.currentSingleton.calculateCartExtras = calculateCart.getExtras();
                        }
                        MenuSingleton currentSingleton = MenuSingleton.currentSingleton;
                        RunnrTip runnrTip = calculateCart.getRunnrTip();
                        currentSingleton.runnrTip = runnrTip;
                        // Without a tip in the response, the order's tip list is emptied and
                        // tipItem cleared. Otherwise the tip is set to the default amount from the
                        // response, so any earlier tip is replaced on each update.
                        if (runnrTip == null) {
                            currentSingleton.order.getTip().clear();
                            currentSingleton.tipItem = null;
                        } else {
                            currentSingleton.setTip(runnrTip.getDefaultTipAmount());
                        }
                        MenuSingleton currentSingleton2 = MenuSingleton.currentSingleton;
                        CartRecommendation recommendations = calculateCart.getRecommendations();
                        // Recommendations get the current restaurant id and prices from the menu
                        // info before they are passed to the cart page.
                        if (recommendations != null && !CollectionUtils.isNullOrEmpty(recommendations.getRecommendations())) {
                            recommendations.setResId(currentSingleton2.resId);
                            OrderDataProcessor.applyItemPrices(recommendations.getRecommendations(), currentSingleton2.menuInfo);
                        }
                        // zCredits count as selected only when the response asks for them and the
                        // payment selection is available. Once zCreditsEnabled is true it stays
                        // true, because later false values are ORed with the old value.
                        boolean z = calculateCart.shouldUseZCredits() && presenter.paymentSelection.isAvailable;
                        singleton.zCreditsSelected = z;
                        singleton.zCreditsEnabled = z || singleton.zCreditsEnabled;
                        // The zCredits-shown event fires at most once per singleton, guarded by
                        // zCreditsShownTracked, and only for a positive wallet balance. It reports
                        // the restaurant id, the grand total display text, the response's zCredits
                        // flag as "1" or "0", and the balance.
                        if (wallet != null && wallet.getBalance() > 0.0d && !MenuSingleton.currentSingleton.zCreditsShownTracked) {
                            boolean shouldUseZCredits = calculateCart.shouldUseZCredits();
                            double balance = wallet.getBalance();
                            MenuSingleton currentSingleton3 = MenuSingleton.currentSingleton;
                            currentSingleton3.zCreditsShownTracked = true;
                            int resId = currentSingleton3.resId;
                            String pendingMessage = currentSingleton3.pendingMessage;
                            AnalyticsEvent.AnalyticsEventBuilder trackingBuilder = AnalyticsEvent.builder();
                            trackingBuilder.eventName = "O2CartZCreditsShown";
                            trackingBuilder.variable1 = String.valueOf(resId);
                            trackingBuilder.variable2 = TextUtils.isEmpty(pendingMessage) ? "" : pendingMessage;
                            trackingBuilder.variable3 = shouldUseZCredits ? "1" : "0";
                            trackingBuilder.variable4 = String.valueOf(balance);
                            app.analytics.AnalyticsTracker.trackEvent(trackingBuilder.build(), "");
                        }
                        CartPageListener cartView = presenter.cartView;
                        List<BillInfo> billInfos = presenter.billInfos;
                        List<CalculateCartExtra> extras = calculateCart.getExtras();
                        Object paymentDetails = presenter.getSelectedPaymentMethod();
                        String paymentType = presenter.paymentSelection.paymentType;
                        calculateCart.getSuggestedItems();
                        ZVoucher voucher = singleton.voucher;
                        boolean zCreditsEnabled = singleton.zCreditsEnabled;
                        BasePaymentSelection paymentSelection = presenter.paymentSelection;
                        boolean needsUpdate = paymentSelection.needsUpdate;
                        boolean isAvailable = paymentSelection.isAvailable;
                        boolean treatsActive = singleton.isTreatsActive();
                        boolean hasPlanItem = singleton.hasPlanItem();
                        double discountPercent = presenter.getDiscountPercent();
                        ArrayList<OrderItem> cartItems = presenter.buildCartItems(MenuSingleton.currentSingleton.cartCategories);
                        boolean shouldShowPromo = calculateCart.getShouldShowPromo();
                        HashMap<Integer, Boolean> selectionMap = singleton.selectionMap;
                        RunnrTip cartRunnrTip = calculateCart.getRunnrTip();
                        OrderItem tipItem = MenuSingleton.currentSingleton.tipItem;
                        int tipAmount;
                        // The tip amount is the tip item's cost cut to an int, so 20.75 becomes
                        // 20; without a tip item it is 0.
                        if (tipItem == null) {
                            tipAmount = 0;
                        } else {
                            tipAmount = (int) tipItem.getTotal_cost();
                        }
                        ZLoyaltyLedger loyaltyLedger = calculateCart.getzLoyaltyLedger();
                        presenter.getAmountString();
                        SpecialInstructions specialInstructions = MenuSingleton.currentSingleton.specialInstructions;
                        PromoCodeDetails promoCodeDetails = calculateCart.getPromoCodeDetails();
                        LinkPaymentMethod linkPaymentMethod = calculateCart.getLinkPaymentMethod();
                        CartRecommendation cartRecommendations = calculateCart.getRecommendations();
                        OrderCartActivity activity = (OrderCartActivity) cartView;
                        // A link payment method with display text takes precedence over the
                        // presenter's selected payment type and details in the payment method
                        // view.
                        if (linkPaymentMethod != null && !TextUtils.isEmpty(linkPaymentMethod.getDisplayText())) {
                            activity.binding.paymentMethodView.setPaymentMethodData(linkPaymentMethod);
                        } else {
                            activity.binding.paymentMethodView.setPaymentMethod(paymentType, paymentDetails, false, false);
                        }
                        activity.getCartPageView()
                                .setCartData(billInfos, extras, wallet, paymentDetails, paymentType, voucher, expectedDeliveryTime, zCreditsEnabled, needsUpdate, isAvailable, discountPercent, treatsActive, hasPlanItem,
                                cartItems, shouldShowPromo, selectionMap, cartRunnrTip, tipAmount, loyaltyLedger, specialInstructions, promoCodeDetails,
                                cartRecommendations);
                        // The promo-applied event fires only when the response's voucher code
                        // differs from the one the presenter last logged. Storing the voucher at
                        // the end keeps repeated responses with the same code from logging again.
                        if (calculateCart.getVoucher() != null && !TextUtils.isEmpty(calculateCart.getVoucher().getCode())) {
                            ZVoucher appliedVoucher = presenter.appliedVoucher;
                            if (appliedVoucher == null || !TextUtils.equals(appliedVoucher.getCode(), calculateCart.getVoucher().getCode())) {
                                ZVoucher cartVoucher = calculateCart.getVoucher();
                                HashMap<String, Object> hashMap3 = new HashMap<>();
                                if (!TextUtils.isEmpty(cartVoucher.getCode())) {
                                    hashMap3.put("PromoCode", cartVoucher.getCode());
                                }
                                MenuSingleton promoSingleton = MenuSingleton.currentSingleton;
                                // PromoAmount is added only when both an order and menu info
                                // exist. It is the last total cost of the voucher discounts,
                                // formatted with the menu currency, and the symbol is placed as a
                                // suffix when the menu says so.
                                if (promoSingleton.order != null) {
                                    ZMenuInfo menuInfo = promoSingleton.menuInfo;
                                    if (menuInfo != null) {
                                        String currency = menuInfo.getCurrency();
                                        MenuSingleton amountSingleton = MenuSingleton.currentSingleton;
                                        hashMap3.put("PromoAmount",
                                                PaymentUtils.formatAmountWithSymbol(currency,
                                                amountSingleton.getLastTotalCost(amountSingleton.order.getVoucher_discounts()),
                                                MenuSingleton.currentSingleton.menuInfo.isCurrencySuffix()));
                                    }
                                }
                                ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                                builder.eventName = "O2PromoApplied";
                                builder.eventData = hashMap3;
                                builder.firebaseEnabled = true;
                                builder.appsflyerEnabled = true;
                                AnalyticsHelper.addDeviceInfo(builder.build());
                                presenter.appliedVoucher = calculateCart.getVoucher();
                            }
                        }
                        boolean fetchingWallet;
                        // When a wallet is selected, its balance is fetched and the loader is not
                        // hidden here. Otherwise the UI is refreshed and the loader is hidden at
                        // once.
                        if (presenter.isWalletSelected()) {
                            presenter.fetchWalletBalance(presenter.paymentSelection.wallet);
                            fetchingWallet = true;
                        } else {
                            presenter.refreshUi();
                            fetchingWallet = false;
                        }
                        if (!fetchingWallet) {
                            CartPageListener loaderView = presenter.cartView;
                            if (loaderView != null) {
                                ((OrderCartActivity) loaderView).showLoader(false);
                            }
                        }
                        cartUpdated = true;
                    }
                }
                // Reached when the response was not applied, unless the code was 3 or 8, which
                // already showed a dialog.
                if (!cartUpdated && code != 3 && code != 8) {
                    // Retries the request while the counter is still negative, otherwise shows the error state
                    if (cartCallback.presenter.pendingRequestCode++ < 0) {
                        // The request code is checked again and the view must exist. The retry
                        // re-sends the same payload, builder and request code.
                        if (CallbackRegistry.isRequestCurrent(cartCallback.requestCode)) {
                            OrderCartPresenter orderCartPresenter = cartCallback.presenter;
                            if (orderCartPresenter.cartView != null) {
                                orderCartPresenter.calculateCart(payload, cartCallback.builder, cartCallback.requestCode);
                            }
                        }
                    } else if (CallbackRegistry.isRequestCurrent(cartCallback.requestCode)) {
                        CartPageListener cartView = cartCallback.presenter.cartView;
                        if (cartView != null) {
                            ((OrderCartActivity) cartView).setContentVisible(false);
                            OrderCartPresenter orderCartPresenter = cartCallback.presenter;
                            // Resetting to 0 means the next failure on this presenter goes
                            // straight to the error view.
                            orderCartPresenter.pendingRequestCode = 0;
                            ((OrderCartActivity) orderCartPresenter.cartView).showLoader(false);
                            ((OrderCartActivity) cartCallback.presenter.cartView).setErrorViewVisible(true);
                        }
                    }
                }
                // Cart-viewed analytics run once per first load: the flag is cleared at the end of
                // this block. They run whether or not the response was applied, and the response
                // message is sent as Cart_Page_Error.
                if (cartCallback.presenter.isLoaderShown) {
                    String message2 = calculateCart.getMessage();
                    ZMenuInfo menuInfo = MenuSingleton.currentSingleton.menuInfo;
                    Restaurant restaurant;
                    if (menuInfo != null) {
                        restaurant = menuInfo.getRestaurant();
                    } else {
                        restaurant = null;
                    }
                    Order order2 = MenuSingleton.currentSingleton.order;
                    // The rating is 0 when there is no restaurant or no user rating.
                    double rating = restaurant != null && restaurant.getUserRating() != null
                            ? restaurant.getUserRating().getAggregateRatingNumber() : 0.0d;
                    CleverTapTracker tracker = CleverTapTracker.instance;
                    // Pickup-flow restaurants log a separate event name; a missing restaurant uses
                    // the delivery name.
                    CleverTapEvent event = AnalyticsTracker.createEvent(restaurant != null && restaurant.getIsPickupFlow()
                            ? "PU_Cart_Page_Viewed" : "O2_Cart_Page_Viewed");
                    event.addProperty("Page_Source", MenuSingleton.currentSingleton.pageSource);
                    event.addProperty("Restaurant_ID", MenuSingleton.currentSingleton.resId);
                    event.addProperty("Restaurant_Name", restaurant != null ? restaurant.getName() : "");
                    event.addProperty("Count_Of_Unique_Items_Added",
                            order2 != null && order2.getDishes() != null ? order2.getDishes().size() : 0);
                    event.addProperty("Count_Of_Items_Added", order2 != null ? order2.getTotalItemsAdded() : 0);
                    event.addProperty("Subtotal", MenuSingleton.getDiscountedSubtotal());
                    event.addProperty("Pre_Discount_Subtotal", MenuSingleton.currentSingleton.getSubtotal());
                    ZVoucher currentVoucher = MenuSingleton.currentSingleton.voucher;
                    event.addProperty("Promo_Code_Applied", currentVoucher != null ? currentVoucher.getCode() : "");
                    MenuSingleton discountSingleton = MenuSingleton.currentSingleton;
                    event.addProperty("Promo_Code_Discount_Amount", discountSingleton.getLastTotalCost(discountSingleton.order.getVoucher_discounts()));
                    event.addProperty("Zomato_Credits_Used", "");
                    event.addProperty("Grand_Total", MenuSingleton.currentSingleton.totalAmount);
                    event.addProperty("Total_Savings", MenuSingleton.currentSingleton.discount);
                    event.addProperty("User_Logged_In", CurrencyFormatter.isLoggedIn());
                    event.addProperty("Restaurant_Serviceable", MenuSingleton.currentSingleton.isDeliveryAvailable());
                    event.addProperty("Is_New_Cart", MenuSingleton.currentSingleton.isEmptyCart);
                    event.addProperty("Cost_Per_Person", restaurant != null ? restaurant.getCostPerPerson() : "");
                    event.addProperty("Rating", rating);
                    event.addProperty("Cuisines", restaurant != null ? restaurant.getCuisines() : "");
                    event.addProperty("Current_Payment_Method_Name", MenuSingleton.currentSingleton.getDisplayText2());
                    ZWallet selectedWallet;
                    double walletBalance;
                    // The balance is reported only when a wallet is the payment method and one is
                    // stored; otherwise -1 marks that there is no balance.
                    if (MenuSingleton.currentSingleton.isWallet() && (selectedWallet = MenuSingleton.currentSingleton.wallet) != null) {
                        walletBalance = selectedWallet.getBalance();
                    } else {
                        walletBalance = -1.0d;
                    }
                    event.addProperty("Current_Payment_Method_Balance", walletBalance);
                    event.addProperty("MOQ", restaurant != null ? restaurant.getMinOrder() : 0.0d);
                    event.addProperty("Cart_Page_Error", message2);
                    event.addProperty("DDT", restaurant != null ? restaurant.getAverageDeliveryTimeDisplay() : "");
                    tracker.trackEvent(event);
                    MenuSingleton currentSingleton4 = MenuSingleton.currentSingleton;
                    HashMap<String, Object> hashMap4 = new HashMap<>();
                    ZMenuInfo currentMenuInfo = currentSingleton4.menuInfo;
                    // Restaurant parameters are added only when menu info has a restaurant. The
                    // subzone id and name are each added only when they are non-empty.
                    if (currentMenuInfo != null && currentMenuInfo.getRestaurant() != null) {
                        hashMap4.putAll(AnalyticsHelper.buildRestaurantParams(currentSingleton4.menuInfo.getRestaurant()));
                    }
                    String subzoneId = CurrencyFormatter.getDeliverySubzoneId();
                    String subzoneName = CurrencyFormatter.getDeliverySubzoneName();
                    if (!TextUtils.isEmpty(subzoneId)) {
                        hashMap4.put("DeliverySubzoneID", subzoneId);
                    }
                    if (!TextUtils.isEmpty(subzoneName)) {
                        hashMap4.put("DeliverySubzone", subzoneName);
                    }
                    ZAnalyticEvent.Builder builder = ZAnalyticEvent.builder();
                    builder.eventName = "O2ViewCart";
                    builder.eventData = hashMap4;
                    builder.firebaseEnabled = true;
                    builder.appsflyerEnabled = true;
                    AnalyticsHelper.addDeviceInfo(builder.build());
                    cartCallback.presenter.isLoaderShown = false;
                }
                // The tip-shown event fires at most once per singleton, guarded by
                // runnrTipShownTracked. It reports the default tip from this response.
                if (calculateCart.getRunnrTip() != null && !MenuSingleton.currentSingleton.runnrTipShownTracked) {
                    int defaultTipAmount = calculateCart.getRunnrTip().getDefaultTipAmount();
                    MenuSingleton tipSingleton = MenuSingleton.currentSingleton;
                    tipSingleton.runnrTipShownTracked = true;
                    int resId = tipSingleton.resId;
                    String pendingMessage = tipSingleton.pendingMessage;
                    AnalyticsEvent.AnalyticsEventBuilder trackingBuilder = AnalyticsEvent.builder();
                    trackingBuilder.eventName = "O2CartRunnrTipShown";
                    trackingBuilder.variable1 = String.valueOf(resId);
                    trackingBuilder.variable2 = TextUtils.isEmpty(pendingMessage) ? "" : pendingMessage;
                    trackingBuilder.variable3 = String.valueOf(defaultTipAmount);
                    app.analytics.AnalyticsTracker.trackEvent(trackingBuilder.build(), "");
                }
                // Building the tracking JSON reads order.getAllOrderItem() even when the response
                // was not applied. Any exception here, including one from a null order, is logged
                // and does not stop the handler.
                try {
                    OrderCartPresenter orderCartPresenter = cartCallback.presenter;
                    orderCartPresenter.paymentTag = OrderCartPresenter.getCalculateCartTrackingJson(orderCartPresenter, code, status, message, order.getAllOrderItem());
                    String paymentTag = cartCallback.presenter.paymentTag;
                    AnalyticsEvent.AnalyticsEventBuilder trackingBuilder = AnalyticsEvent.builder();
                    trackingBuilder.eventName = "O2CartPageLoaded";
                    trackingBuilder.variable1 = paymentTag;
                    app.analytics.AnalyticsTracker.trackEvent(trackingBuilder.build(), "");
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if (CallbackRegistry.isRequestCurrent(cartCallback.requestCode)) {
                CartPageListener cartView = cartCallback.presenter.cartView;
                if (cartView != null) {
                    ((OrderCartActivity) cartView).setContentVisible(false);
                    ((OrderCartActivity) cartCallback.presenter.cartView).setErrorViewVisible(true);
                }
            }
        }
    }

    /**
     * Shows the loader and adds spacers to the cart page, but only when the callback exists, the
     * presenter is attached with a view, and the callback's request code is still current.
     * Otherwise it does nothing.
     */
    public void showProgress() {
        MenuSingleton.MenuMarker callback = this.callback;
        if (callback != null) {
            OrderCartPresenter.CartCallback cartCallback = (OrderCartPresenter.CartCallback) callback;
            OrderCartPresenter presenter = cartCallback.presenter;
            if (presenter.isAttached && presenter.cartView != null && CallbackRegistry.isRequestCurrent(cartCallback.requestCode)) {
                ((OrderCartActivity) cartCallback.presenter.cartView).showLoader(true);
                ((OrderCartActivity) cartCallback.presenter.cartView).getCartPageView().addSpacers();
            }
        }
    }
}
