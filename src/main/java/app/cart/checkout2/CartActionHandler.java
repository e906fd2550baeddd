/*
 * Routes the cart page's payment-callback events to the activity's presenter, the shared
 * MenuSingleton state and the analytics trackers. Most methods first check that the activity holds
 * a presenter, then cast it to OrderCartPresenter or PaymentMethodHandler, so the presenter must
 * implement whichever type a method casts to. Item add and remove hand the presenter a clone of
 * the OrderItem and log where in the cart flow the change happened. The recommendation listener
 * adds the tapped dish to the menu and refreshes the cart. It then finds the dish among the cart
 * categories, patches or inserts its adapter row, and scrolls the list.
 */
package app.cart.checkout2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.newpromos.view.PromoActivity;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.library.payments.promos.VoucherPopUp;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.PickupAddress;

import app.analytics.EventTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.CleverTapTracker;
import app.cart.checkout.payment.PaymentCallbacks;
import app.cart.page.CartPageBaseAdapter;
import app.cart.page.OrderCartPresenter;
import app.cart.page.VoucherDialogListener;
import app.cart.recommendations.viewmodel.CartRecommendationViewModel.RecommendationListener;
import app.dialog2.OrderItemsDialog;
import app.list.item.LegacyItem;
import app.location.AnalyticsTracker;
import app.location.CurrencyFormatter;
import app.location.LocationAnalytics;
import app.payments.upi.PaymentMethodHandler;
import app.utils.CollectionUtils;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CartActionHandler implements PaymentCallbacks {
    /**
     * Activity whose presenter field is read again on every call, so a presenter swapped or
     * cleared later is seen by the next callback; the handler keeps no other state.
     */
    public final OrderCartActivity activity;
    public CartActionHandler(OrderCartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOrderItemChanged(OrderItem orderItem, int position) {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // A quantity below one does nothing; a quantity of exactly one may show a confirm
            // popup in place of the direct removal.
            if(orderItem.getQuantity() >= 1) {
                // Copy taken before any branch, so the presenter gets the object made by clone
                // rather than the instance the cart row holds.
                OrderItem itemCopy = (OrderItem) orderItem.clone();
                boolean removePopupShown = false;
                if(orderItem.getQuantity() == 1) {
                    // Since && binds tighter than ||, the popup needs treats active and removal
                    // text, plus either a treats free dish or a plan item while the user has a
                    // plan membership and the plan item's quantity is above zero.
                    if(MenuSingleton.INSTANCE.isTreatsActive() && !TextUtils.isEmpty(orderItem.getRemovePopupText())
                            && (orderItem.isTreatsFreeDish() || orderItem.isPlanItem() && presenter.hasPlanMembership() && presenter.planItem.getQuantity() > 0)) {
                        OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
                        OrderItemsDialog.OrderItemsDialogBuilder dialog = new OrderItemsDialog.OrderItemsDialogBuilder(cartView);
                        dialog.titleText = orderItem.getRemovePopupTitle();
                        // The listener lets the user keep or remove the item through
                        // decrementItem, so nothing is removed here once the popup is up.
                        dialog.listener = new RemoveItemDialogListener(cartView, orderItem);
                        dialog.messageText = orderItem.getRemovePopupText();
                        dialog.positiveText = ResourceHelper.getString(R.string.ordersdk_keep);
                        dialog.positiveTextColor = ResourceHelper.getColor(R.color.treats_text);
                        dialog.negativeText = ResourceHelper.getString(R.string.ordersdk_remove);
                        dialog.negativeTextColor = ResourceHelper.getColor(R.color.z_color_grey);
                        // Cancelable: dismissing by back or outside tap leaves the item as it was.
                        dialog.show().setCancelable(true);
                        removePopupShown = true;
                    }
                    // The plan change is logged with false whether or not the popup was shown.
                    if(orderItem.isPlanItem()) {
                        LocationAnalytics.trackTreatsPlanCartChange(false, MenuSingleton.INSTANCE.resId);
                    }
                }
                // With the popup shown the removal waits for the user's answer; otherwise the item
                // is removed at once.
                if(!removePopupShown) {
                    presenter.removeItem(itemCopy, 0);
                    MenuSingleton menu = MenuSingleton.INSTANCE;
                    boolean isQuickMeals = menu.isQuickMeals;
                    boolean isPickup = menu.isPickupFlow();
                    // Source label from two flags, e.g. quick meals in pickup gives
                    // "Pickup_Quick_Meals_Cart", and neither flag gives "Delivery_Cart".
                    String source = isQuickMeals ? isPickup ? "Pickup_Quick_Meals_Cart" : "Quick_Meals_Cart"
                            : isPickup ? "Pickup_Cart" : "Delivery_Cart";
                    AnalyticsTracker.trackDishRemoved(isPickup, MenuSingleton.INSTANCE.resId, orderItem.getItem_id(), isQuickMeals,
                            TextUtils.isEmpty(orderItem.getCategoryName()) ? "" : orderItem.getCategoryName(),
                            orderItem.getDishCategoryRank(), "", source);
                    // Clears the menu entry matched to this order item, so the menu side drops the
                    // dish as well.
                    MenuSingleton.INSTANCE.onItemCleared(MenuSingleton.INSTANCE.findMenuItem(orderItem));
                }
            }
        }
    }

    @Override
    public void onOrderItemAdded(OrderItem orderItem) {
        // Plan items need a signed-in user; when signed out, login opens with the ADD_TREATS_CART
        // action and nothing is added here.
        if(orderItem.is_plan && !CurrencyFormatter.isUserLoggedIn()){
            CurrencyFormatter.openLogin(activity, UserLoggedInAction.ADD_TREATS_CART);
        }else if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // A plan item is added only while its quantity is zero or less, so a plan already in
            // the cart is not added twice; a detached presenter skips the add and all logging.
            if(presenter.isAttached && (!orderItem.isPlanItem() || orderItem.getQuantity() <= 0)) {
                // Adds a clone with quantity argument 1, leaving the passed item untouched.
                presenter.addItem((OrderItem) orderItem.clone(), 1);
                MenuSingleton menu = MenuSingleton.INSTANCE;
                boolean isQuickMeals = menu.isQuickMeals;
                boolean isPickup = menu.isPickupFlow();
                String source = isQuickMeals ? isPickup ? "Pickup_Quick_Meals_Cart" : "Quick_Meals_Cart"
                        : isPickup ? "Pickup_Cart" : "Delivery_Cart";
                AnalyticsTracker.trackDishAdded(isPickup, MenuSingleton.INSTANCE.resId, orderItem.getItem_id(), isQuickMeals,
                        TextUtils.isEmpty(orderItem.getCategoryName()) ? "" : orderItem.getCategoryName(),
                        orderItem.getDishCategoryRank(), "", source);
                CleverTapEvent event = AnalyticsTracker.createEvent(MenuSingleton.INSTANCE.isPickupFlow() ? "PU_Cart_Page_Item_Added"
                        : "O2_Cart_Page_Item_Added");
                event.addProperty("Item_ID", orderItem.getItem_id());
                event.addProperty("Item_Name", orderItem.getItem_name());
                // Price is the unit cost after the menu discount, Pre_Discount_Price the raw unit
                // cost; the two subtotals follow the same split.
                event.addProperty("Price", MenuSingleton.INSTANCE.applyDiscount(orderItem.getUnit_cost()));
                event.addProperty("Veg", orderItem.isVeg());
                event.addProperty("Pre_Discount_Price", orderItem.getUnit_cost());
                event.addProperty("Subtotal", MenuSingleton.getDiscountedSubtotal());
                event.addProperty("Pre_Discount_Subtotal", MenuSingleton.INSTANCE.getSubtotal());
                event.addProperty("Category_ID", orderItem.getCategoryId());
                event.addProperty("Category_Name", orderItem.getCategoryName());
                // Image_Displayed is always false for adds from the cart page.
                event.addProperty("Image_Displayed", Boolean.FALSE);
                event.addProperty("Customizations_Available", orderItem.isCustomizations_unavailable());
                event.addProperty("Description_Displayed", !TextUtils.isEmpty(orderItem.getDesc()));
                event.addProperty("Source", MenuSingleton.INSTANCE.pageSource);
                CleverTapTracker.INSTANCE.track(event);
                // Records the selection against the "ViewCart" source for the matching menu item.
                MenuSingleton.INSTANCE.trackItemSelected(MenuSingleton.INSTANCE.findMenuItem(orderItem), "ViewCart");
            }
        }
    }

    @Override
    public void editSpecialInstructions() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            SpecialInstructions instructions = MenuSingleton.INSTANCE.specialInstructions;
            // The sheet opens only when instructions exist and have a cart title; otherwise the
            // tap does nothing.
            if(instructions != null && !TextUtils.isEmpty(instructions.getCartTitle())) {
                OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
                // Popup title, placeholder, help text, user key and maximum length all come from
                // the shared instructions; the fragment tag is "special_instruction_fragment".
                SpecialInstructionsBottomSheet.newInstance(instructions.getPopupTitle(), instructions.getPlaceholderText(),
                        instructions.getHelpText(), MenuSingleton.INSTANCE.getUserKey(), instructions.getMaxTextLength())
                        .show(cartView.getSupportFragmentManager(), "special_instruction_fragment");
            }
        }
    }

    @Override
    public void showApplyPromoPopup(PromoCodeDetails.ApplyPopupObject popupObject) {
        // The positive button opens the payment method page and dismisses only when a presenter
        // exists, so without one the dialog stays open; the negative button always dismisses.
        activity.showAlertDialog(popupObject.getTitle(), popupObject.getMsg(), popupObject.getBtnLabel(), popupObject.getCancelBtnLabel(), new ZCustomDialog.ButtonListener() {
            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                if(activity.presenter!=null) {
                    OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
                    presenter.openPaymentMethodPage();
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                dialog.dismiss();
            }
        }, true);
    }

    @Override
    public void onPromoApplied() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // Reloads the cart so the applied promo shows in the totals.
            presenter.refreshCart();
        }
    }

    @Override
    public void setProgress(boolean isBeingRemoved, int position) {
        if(activity.presenter!=null) {
            MenuSingleton menu = MenuSingleton.INSTANCE;
            // The progress map is created lazily on the first call and lives on the shared menu
            // state.
            if(menu.itemProgressMap == null) {
                menu.itemProgressMap = new HashMap<>();
            }
            // Keyed by adapter position, with true while that row's item is being removed; a later
            // call for the same position overwrites the flag.
            menu.itemProgressMap.put(position, isBeingRemoved);
        }
    }

    @Override
    public void showLoading() {
        // Progress dialog with an empty message.
        activity.showProgressDialog("");
    }

    @Override
    public void launchGoogleMaps() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            if(presenter.isAttached) {
                // Expects menuInfo, its restaurant and the pickup address to be non-null; only the
                // pickup direction and its location are checked.
                PickupAddress pickupAddress = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getPickupAddress();
                if(pickupAddress.getPickupDirection() != null
                        && pickupAddress.getPickupDirection().getLocation() != null) {
                    // Builds a maps URI from the pickup latitude and longitude and opens it with
                    // ACTION_VIEW, leaving the choice of app to the system.
                    Uri uri = CurrencyFormatter.getMapsUri(pickupAddress.getPickupDirection().getLocation().getLatitude(),
                            pickupAddress.getPickupDirection().getLocation().getLongitude());
                    Activity cartView = (OrderCartActivity) presenter.cartView;
                    cartView.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }
    }

    @Override
    public void openLocationSearch() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            if(presenter.isAttached) {
                // Zero stands for no known subzone.
                int subzoneId = 0;
                UserAddress address = MenuSingleton.INSTANCE.userAddress;
                if(address != null) {
                    subzoneId = address.getDeliverySubzoneId();
                }
                OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
                Bundle bundle = new Bundle();
                // locationId goes in only when positive; with no saved address the bundle holds
                // just searchRestaurants set to true.
                if(subzoneId > 0) {
                    bundle.putInt("locationId", subzoneId);
                }
                bundle.putBoolean("searchRestaurants", true);
                CurrencyFormatter.openSearch(cartView, bundle);
            }
        }
    }

    @Override
    public void setCheckoutVisible(boolean checkoutVisible) {
        if(activity.presenter!=null) {
            // This path needs the presenter to be a PaymentMethodHandler; the flag takes effect on
            // the refresh that follows.
            PaymentMethodHandler presenter = (PaymentMethodHandler) activity.presenter;
            presenter.paymentState.checkoutVisible = checkoutVisible;
            presenter.refresh();
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {

    }

    @Override
    public void openAddAddress() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            presenter.openAddAddress();
        }
    }

    @Override
    public void showNoConnection() {
        if(activity.presenter!=null) {
            ((PaymentMethodHandler) activity.presenter).onPaymentProcessTimedOut();
            boolean isPickupFlow = MenuSingleton.INSTANCE.isPickupFlow();
            MenuSingleton menu = MenuSingleton.INSTANCE;
            AnalyticsTracker.trackCartPromoClicked(isPickupFlow,
                    menu.resId, menu.voucher == null ? 0 : 1,
                    CurrencyFormatter.isUserLoggedIn() ? 1 : 0);
        }
    }

    @Override
    public void showMessage(String message) {
        // The keyboard is hidden even when there is no presenter to show the message.
        KeyboardHelper.hideKeyboard(activity);
        if(activity.presenter!=null) {
            PaymentMethodHandler presenter = (PaymentMethodHandler) activity.presenter;
            // The message sits in the shared payment state until refresh draws it.
            presenter.paymentState.message = message;
            presenter.refresh();
        }
    }

    @Override
    public void closeCart() {
        if(activity.presenter!=null){
            OrderCartPresenter presenter = (OrderCartPresenter)activity.presenter;
            // finish runs only while the presenter is attached to its view.
            if(presenter.isAttached){
                ((OrderCartActivity) presenter.cartView).finish();
            }
        }
    }

    @Override
    public void openPaymentMethodPage() {
        if(activity.presenter!=null)
            ((OrderCartPresenter)activity.presenter).openPaymentMethodPage();
    }

    @Override
    public void showCharges() {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // Rows for the taxes and charges popup come from the current order.
            ArrayList<OrderItem> popUpItems = MenuSingleton.INSTANCE.order.getPopUpItems();
            OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
            OrderItemsDialog.OrderItemsDialogBuilder dialog = new OrderItemsDialog.OrderItemsDialogBuilder(cartView);
            dialog.orderItems = popUpItems;
            dialog.titleText = cartView.getString(R.string.order_taxes_and_charges);
            dialog.setPositiveButton(R.string.ordersdk_close);
            dialog.listener = new TaxesDialogListener(cartView);
            // Not cancelable, so only the close button, handled by TaxesDialogListener, dismisses
            // it.
            dialog.show().setCancelable(false);
            // Logged twice: once through LocationAnalytics and once as an EventTracker event with
            // the restaurant id as variable1 and the cart type as variable2.
            LocationAnalytics.trackJumboTaxesPopupShown(MenuSingleton.INSTANCE.resId, presenter.getOrderCartType());
            int restaurantId = MenuSingleton.INSTANCE.resId;
            String cartType = presenter.getOrderCartType();
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "O2TaxesAndChargesPopUpShown";
            builder.variable1 = String.valueOf(restaurantId);
            builder.variable2 = cartType;
            EventTracker.track(builder.build(), "");
        }
    }

    @Override
    public void showVoucherPopUp(VoucherPopUp popUp) {
        if(activity.presenter!=null) {
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // The voucher dialog gets a listener that holds the presenter and the popup, so the
            // button handling can use both.
            if(presenter.isAttached) {
                ((OrderCartActivity) presenter.cartView).showVoucherDialog(popUp.getTitle(), popUp.getMsg(), popUp.getBtnLabel(),
                        popUp.getCancelBtnLabel(), new VoucherDialogListener(presenter, popUp));
            }
        }
    }

    @Override
    public void showDialog(String title, String message) {
        // Single OK button: empty negative label and no listener.
        activity.showAlertDialog(title, message, ResourceHelper.getString(R.string.ok), "", null, true);
    }

    @Override
    public void onAddressSelected() {
        if(activity.presenter!=null)
            ((OrderCartPresenter)activity.presenter).openAddressSearch();
    }

    @Override
    public void onApplyPromoClicked() {
        MenuSingleton menu = MenuSingleton.INSTANCE;
        int restaurantId=menu.resId;
        ZMenuInfo menuInfo = menu.menuInfo;
        // The restaurant name falls back to "" when menuInfo or its restaurant is missing.
        String restaurantName=(menuInfo != null && menuInfo.getRestaurant() != null)?MenuSingleton.INSTANCE.menuInfo.getRestaurant().getName():"";
        String promoCodeAttempted=MenuSingleton.INSTANCE.voucher == null ? "" : MenuSingleton.INSTANCE.voucher.getCode();
        // The attempt counts as failed when there is no voucher or the voucher is not valid.
        boolean attemptFailed=MenuSingleton.INSTANCE.voucher == null || !MenuSingleton.INSTANCE.voucher.isValid();
        boolean isPickupFlow=MenuSingleton.INSTANCE.isPickupFlow();
        CleverTapEvent event = AnalyticsTracker.createEvent(isPickupFlow ? "PU_Cart_Page_Apply_Promo_Code_Section_Tapped"
                : "O2_Cart_Page_Apply_Promo_Code_Section_Tapped");
        event.addProperty("Promo_Code_Attempt_Failed", attemptFailed);
        event.addProperty("Promo_Code_Attempted", promoCodeAttempted);
        event.addProperty("Restaurant_Name", restaurantName);
        event.addProperty("Restaurant_ID", restaurantId);
        CleverTapTracker.INSTANCE.track(event);
        boolean isPickup = MenuSingleton.INSTANCE.isPickupFlow();
        AnalyticsTracker.trackCartPromoClicked(isPickup, MenuSingleton.INSTANCE.resId,
                MenuSingleton.INSTANCE.voucher == null ? 0 : 1, CurrencyFormatter.isUserLoggedIn() ? 1 : 0);
        // Signed-out users go to login with the APPLY_PROMO action; signed-in users open
        // PromoActivity for a result with request code 103.
        if(!CurrencyFormatter.isUserLoggedIn())
            CurrencyFormatter.openLogin(activity, UserLoggedInAction.APPLY_PROMO);
        else{
            activity.startActivityForResult(new Intent(activity, PromoActivity.class), 103);
        }
    }

    @Override
    public void onCouponRemoved() {
        if(activity.presenter!=null)
            ((PaymentMethodHandler) activity.presenter).paymentState.couponRemoved = true;
    }

    @Override
    public void showCancellationCharges() {
        if(activity.presenter!=null){
            OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
            // Same dialog setup as the taxes popup, but with the order's cancellation rows and its
            // own close listener.
            ArrayList<OrderItem> cancellationPopUpItems = MenuSingleton.INSTANCE.order.getCancellationPopUpItems();
            String title = ResourceHelper.getString(R.string.cancellation_charges);
            OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
            OrderItemsDialog.OrderItemsDialogBuilder dialog = new OrderItemsDialog.OrderItemsDialogBuilder(cartView);
            dialog.orderItems = cancellationPopUpItems;
            dialog.titleText = title;
            dialog.setPositiveButton(R.string.ordersdk_close);
            dialog.listener = new CancellationDialogListener(cartView);
            dialog.show().setCancelable(false);
        }
    }

    // The cart adapter calls these under the interface's other names: the special instruction
    // header, the pickup details row, the bill row's action and the payment header section.
    @Override
    public void hideBottomSheet() {
        editSpecialInstructions();
    }

    @Override
    public void hideLoading() {
        launchGoogleMaps();
    }

    @Override
    public void showSavedCards() {
        showCharges();
    }

    @Override
    public LegacyItem getPaymentHeader() {
        return getRecommendationListener();
    }

    @Override
    public void onOrderItemRemoved(OrderItem orderItem) {
        // Removal goes through the change handler at position 0, so an item whose quantity is
        // already below one is ignored.
        onOrderItemChanged(orderItem, 0);
    }

    @Override
    public void refreshCart() {
        if(activity.presenter!=null)
            ((OrderCartPresenter) activity.presenter).refreshCart();
    }

    @Override
    public void onCartUpdated() {
        // Same effect as refreshCart.
        refreshCart();
    }

    @Override
    public LegacyItem getRecommendationListener() {
        // A new listener is built on each call; it reads the activity's presenter when clicked,
        // not when created.
        return new RecommendationListener() {
            @Override
            public void onItemClicked(CartRecommendationItem item) {
                if(activity.presenter!=null){
                    OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
                    // Needs the recommendation's menu item and an attached presenter; otherwise
                    // the click is ignored.
                    if(item.getData()!=null && presenter.isAttached){
                        ZMenuItem recommendedItem = item.getData();
                        // The item goes into the shared menu state first; the category search
                        // below reads cartCategories from that same state.
                        MenuSingleton.INSTANCE.addMenuItem(recommendedItem,true);
                        if(presenter.isAttached){
                            OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
                            // The recommendation card is removed 600 ms later on the root view's
                            // handler, so it stays on screen briefly after the tap.
                            cartView.binding.root.getHandler().postDelayed(new CartRecommendationRemover(cartView,item), 600L);
                        }
                        presenter.refreshCart();
                        List<CartCategory> orderCategoryList = MenuSingleton.INSTANCE.cartCategories;
                        // position of the added item among all order items of the cart
                        int position = 0;
                        OrderItem orderItem = null;
                        if(!CollectionUtils.isNullOrEmpty(orderCategoryList)){
                            boolean breakLoop = false;
                            // Counts order items across categories, skipping null or empty ones;
                            // e.g. categories A{x, y} and B{z} with z recommended give position 2.
                            for(CartCategory category :orderCategoryList){
                                if(category==null || CollectionUtils.isNullOrEmpty(category.getOrderItems()))
                                    continue;
                                for(int i=0;i<category.getOrderItems().size();i++){
                                    // Matches on item id; if no category holds the id, orderItem
                                    // stays null and the adapter is left alone.
                                    if(category.getOrderItems().get(i).getItem_id().equals(recommendedItem.getId())){
                                        orderItem = category.getOrderItems().get(i);
                                        breakLoop = true;
                                        break;
                                    }
                                    position++;
                                }
                                if(breakLoop){
                                    break;
                                }
                            }
                        }
                        if(orderItem!=null){
                            if(presenter.isAttached){
                                OrderCartActivity cartView = (OrderCartActivity) presenter.cartView;
                                // first row of view type 44; the list scrolls to the row after it
                                int anchorPosition = -1;
                                int index = 0;
                                Iterator<CustomRecyclerViewData> rows = cartView.getCartAdapter().items.iterator();
                                while(rows.hasNext()){
                                    // Stops at the first row of type 44, so anchorPosition stays
                                    // -1 when there is none.
                                    if(rows.next().getType() == 44){
                                        anchorPosition = index;
                                        break;
                                    }
                                    index++;
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) cartView.binding.recyclerView.getLayoutManager();
                                CartPageBaseAdapter adapter = cartView.getCartAdapter();
                                CartPageOrderItemData orderItemData = adapter.createOrderItemData();
                                // The last argument is true when the adapter's cashback amount is
                                // at least its discount rate.
                                orderItemData.setOrderData(orderItem, adapter.walletBalance, adapter.cashbackAmount >= adapter.discountRate);
                                // rows of view type 7 are order items; find the row of the item or the slot for it
                                Iterator<CustomRecyclerViewData> adapterRows = adapter.items.iterator();
                                int orderItemCount = 0;
                                int adapterPosition = 0;
                                boolean found = false;
                                // Stops at the row that already holds the item, or at the row
                                // where the count of earlier order rows reaches position. E.g.
                                // rows [header, a, b] with position 1 and no match: the header
                                // leaves the count at 0, a raises it to 1, the loop stops at b,
                                // and adapterPosition is 2.
                                while(adapterRows.hasNext()){
                                    CustomRecyclerViewData row = adapterRows.next();
                                    if(row.getType() == 7 && ((CartPageOrderItemData) row).getOrderData()
                                            .getItem_id().equals(orderItem.getItem_id())){
                                        found = true;
                                        break;
                                    }
                                    if(orderItemCount == position){
                                        break;
                                    }
                                    if(row.getType() == 7){
                                        orderItemCount++;
                                    }
                                    adapterPosition++;
                                }
                                // An existing row is replaced with the new data and redrawn, after
                                // its type and id are checked again at that index.
                                if(found && adapterPosition < adapter.items.size()){
                                    CustomRecyclerViewData row = adapter.items.get(adapterPosition);
                                    if(row.getType() == 7 && ((CartPageOrderItemData) row).getOrderData()
                                            .getItem_id().equals(orderItem.getItem_id())){
                                        adapter.items.set(adapterPosition, orderItemData);
                                        adapter.notifyItemChanged(adapterPosition);
                                    }
                                }else if(orderItemCount == position && adapterPosition <= adapter.items.size()){
                                    adapter.insertItem(adapterPosition, orderItemData);
                                }
                                if(anchorPosition != -1){
                                    // Scrolls to the row just after the type-44 anchor, and only
                                    // when an anchor was found.
                                    layoutManager.scrollToPosition(anchorPosition + 1);
                                }
                            }
                            // Tells the shared menu that this order item changed, passing 1.
                            MenuSingleton.INSTANCE.notifyItemChanged(orderItem, 1);
                        }
                    }

                }

            }
        };
    }
}
