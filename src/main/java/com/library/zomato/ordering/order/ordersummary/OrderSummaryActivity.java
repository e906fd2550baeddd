/*
 * Shows the summary of one past order as a list of recycler rows and handles the actions taken on
 * it. start() packs the order's ids and context into intent extras, and onCreate reads them back,
 * wires the adapter, toolbar and button, and asks OrderReorderPresenter (handed this view) to load
 * the tab. The OrderSummaryView callbacks then redraw the screen: showTabDetails rebuilds every
 * row from a ZTab, and showMaskedNumber opens a RefundSheet. Calling the restaurant and
 * downloading an invoice both wait on permission results, which resume through showRefundOrCall or
 * by replaying pendingAction. The fields tabId, resId, phoneNumber and shouldMaskCall are the
 * state these callbacks share.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType;
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.RefundDetailsV2;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.config.token.NetworkUtils;
import app.dialog2.OrderItemsDialog.OrderItemsDialogBuilder;
import navigation.photos.ServiceHolder;
import app.order.listeners.OrderItemFilter;
import app.order.summary.click.BackClickListener;
import app.order.summary.click.ChatClickListener;
import app.order.summary.click.OrderReorderPresenter;
import app.order.summary.click.OrderSummaryAdapter;
import app.order.summary.click.OrderSummaryView;
import app.order.summary.click.ReorderClickListener;
import app.order.summary.click.SupportClickListener;
import app.permission.PermissionChecker.PermissionRequest;
import app.snippet.style.ProgressStateHelper;
import app.ui.base.ToolbarActivity;
import app.ui.refund.RefundSheet;
import app.ui.snippet.callback.ApiCallbacks;
import app.util2.CommonHelpers;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import crystal.snippets.DownloadInvoiceHelper;
import crystal.tracking.CrystalAnalytics;
import dialog.listeners.PermissionDialogs;
import dialog.listeners.ZCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryActivity extends ToolbarActivity implements OrderSummaryView {

    public static final int DEFAULT_FLAGS = 0;
    public OrderReorderPresenter presenter;
    public String tabId;
    public String resId;
    public String phoneNumber;
    public String orderStatus;
    public String eventName;
    public String eta;
    public ZUKButton actionButton;
    public String deeplink;

    /**
     * Read when the phone permission result arrives, to choose between fetching a masked number
     * and using phoneNumber directly.
     */
    public boolean shouldMaskCall = false;
    public boolean isSourceCrystal = false;
    /**
     * Keeps the summary-shown analytics event to one send per activity instance, even when
     * showTabDetails runs more than once.
     */
    public boolean orderSummaryShown = false;
    public RecyclerView recyclerView;
    public ProgressStateHelper overlayViewHolder;
    public RefundSheet refundSheet;
    public OrderSummaryAdapter.ActionListener actionListener;
    /**
     * The last invoice download started from a row, kept so that it can be replayed once storage
     * permission is granted (request code 5).
     */
    public DownloadInvoiceHelper pendingAction = null;

    /**
     * The extra keys written here must match the ones onCreate reads: type is stored as
     * "orderStatus" and source as "event_name". isSourceCrystal must not be null, since putBoolean
     * takes a primitive and unboxing null throws NullPointerException.
     */
    public static void start(
            Activity activity,
            String tabId,
            String resId,
            String type,
            String eta,
            String deeplink,
            String source,
            Boolean isSourceCrystal) {
        Intent intent = new Intent(activity, OrderSummaryActivity.class);
        Bundle bundle = CommonHelpers.bundleTwoStrings("tabId", tabId, "resId", resId);
        bundle.putString("orderStatus", type);
        bundle.putString("eta", eta);
        bundle.putString("deeplink", deeplink);
        bundle.putString("event_name", source);
        bundle.putBoolean("is_source_crystal", isSourceCrystal);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Zero enter and exit animations, so the screen appears without a transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void showOrderItems(ArrayList<OrderItem> orderItems, String title) {
        OrderItemsDialogBuilder itemsDialog = new OrderItemsDialogBuilder(this);
        itemsDialog.orderItems = orderItems;
        itemsDialog.titleText = title;
        itemsDialog.setPositiveButton(R.string.ordersdk_close);
        itemsDialog.listener = new ZCustomDialog.ButtonListener() {
            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                dialog.dismiss();
            }
        };
        // setCancelable(false) is applied to the shown dialog, so back presses and outside taps
        // don't close it; only the buttons do, with positive dismissing and negative cancelling.
        itemsDialog.show().setCancelable(false);
    }

    @Override
    public void showEmptyState() {
        getRecyclerAdapter().toggleFavorite();
        // The message depends on connectivity: a retry prompt when the network is up, a
        // no-internet message when it is down.
        Toast.makeText(
                        this,
                        NetworkUtils.isNetworkAvailable(this) ? ResourceHelper.getString2(R.string.error_try_again)
                                : ResourceHelper.getString2(R.string.emptycases_no_internet),
                        Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showReorderItems(ArrayList<OrderItem> orderItems) {
        // Builds the same non-cancelable item dialog as showOrderItems, but the title is always
        // the order_taxes_and_charges string instead of a caller-given title.
        OrderItemsDialogBuilder orderItemsDialogBuilder = new OrderItemsDialogBuilder(this);
        orderItemsDialogBuilder.orderItems = orderItems;
        orderItemsDialogBuilder.titleText = getString(R.string.order_taxes_and_charges);
        orderItemsDialogBuilder.setPositiveButton(R.string.ordersdk_close);
        orderItemsDialogBuilder.listener = new ZCustomDialog.ButtonListener() {
            @Override
            public void onNegativeClicked(ZCustomDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onPositiveClicked(ZCustomDialog dialog) {
                dialog.dismiss();
            }
        };
        orderItemsDialogBuilder.show().setCancelable(false);
    }

    @Override
    public void setLoading(boolean loading) {
        actionButton.setLoading(loading);
    }

    @Override
    public void openRestaurant(Bundle bundle, int restaurantId) {
        // Writes into the caller's bundle, so the flags, the interaction source and the restaurant
        // intent under EXTRA_INTENT are visible to anyone who still holds it.
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);
        bundle.putString("key_interaction_source", "key_interaction_source_crystal");
        bundle.putParcelable(Intent.EXTRA_INTENT, ServiceHolder.service.createRestaurantIntent(this, restaurantId));
        OrderSDK.openMenu(restaurantId, this, bundle, null, "Order_Summary");
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public final void showRefundSheet() {
        refundSheet.show(null);
    }

    /**
     * With masking, the sheet opens later from showMaskedNumber once the presenter has a number;
     * without masking, it opens at once with the raw phone.
     */
    public final void showRefundOrCall(String phone, int resId, boolean shouldMask) {
        if (shouldMask) {
            presenter.fetchMaskedNumber(tabId, phone, MaskCallType.RESTAURANT.name());
        } else {
            refundSheet = new RefundSheet(this, phone, resId);
            showRefundSheet();
        }
    }

    /**
     * The cast relies on onCreate having installed an OrderSummaryAdapter; before that,
     * recyclerView is null.
     */
    public final OrderSummaryAdapter getRecyclerAdapter() {
        return (OrderSummaryAdapter) recyclerView.getAdapter();
    }

    /**
     * Returns -1 for null or non-numeric input: "42" gives 42, while "42a" or null gives -1,
     * because parseInt's NumberFormatException is caught.
     */
    public final int parseResId(String resId) {
        try {
            return Integer.parseInt(resId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Sends one "order_summary_action" event whose three variables are, in order, the order id,
     * the restaurant id and the action type.
     */
    public final void trackOrderSummaryAction(String orderId, String resId, String actionType) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "order_summary_action";
        builder.variable1 = orderId;
        builder.variable2 = resId;
        builder.variable3 = actionType;
        AnalyticsTracker.track(builder.build(), "");
    }

    @Override
    public void dismissDialog() {
        // Despite the method's name, nothing is dismissed here: it shows a toast whose text is
        // generic when online and no-internet when offline, and the toast is skipped if the chosen
        // string is empty.
        String errorMsg;
        if (NetworkUtils.isNetworkAvailable(this)) {
            errorMsg = ResourceHelper.getString2(R.string.something_went_wrong_generic);
        } else {
            errorMsg = ResourceHelper.getString2(R.string.no_internet_message);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMaskedNumber(MaskedNumberApiResponse callbackResponse) {
        // There are three outcomes. With no usable masked number while offline, a retry dialog
        // appears. With no usable number while online, the sheet falls back to the unmasked
        // phoneNumber. With a masked number, the sheet shows it.
        if (callbackResponse == null || TextUtils.isEmpty(callbackResponse.getMaskedNumber())) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
                builder.messageText = getString(R.string.otof_no_network_dialog_title);
                builder.positiveText = getString(R.string.data_kit_try_again);
                builder.setNegativeButton(R.string.cancel);
                builder.listener = new ZCustomDialog.ButtonListener() {
                    @Override
                    public void onNegativeClicked(ZCustomDialog dialog) {
                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClicked(ZCustomDialog dialog) {
                        // Retries with the same tabId and phoneNumber, so the result comes back
                        // through this method again.
                        presenter.fetchMaskedNumber(
                                tabId, phoneNumber, MaskCallType.RESTAURANT.name());
                        if (dialog != null) dialog.dismiss();
                    }
                };
                builder.show();
            } else {
                refundSheet = new RefundSheet(this, phoneNumber, parseResId(resId));
                showRefundSheet();
            }
        } else {
            refundSheet = new RefundSheet(
                    this, callbackResponse.getMaskedNumber(), parseResId(resId));
            showRefundSheet();
        }
    }

    @Override
    public void showCancelDialog(
            String message,
            String positiveText,
            String negativeText,
            ZCustomDialog.ButtonListener buttonListener) {
        ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
        builder.messageText = message;
        builder.positiveText = positiveText;
        builder.negativeText = negativeText;
        builder.listener = buttonListener;
        // The caller supplies all texts and the button listener; as with the item dialogs, only
        // the buttons can close it.
        builder.show().setCancelable(false);
    }

    @Override
    public void showTabDetails(ZTab tab) {
        // Hides the progress and no-content overlay so that the list underneath is visible.
        overlayViewHolder.setRootVisibility(false);
        OrderSummaryAdapter adapter = getRecyclerAdapter();
        // Only items that OrderItemFilter keeps are turned into item or bill rows below.
        List<OrderItem> orderItems = OrderItemFilter.filterVisibleItems(tab.getOrder().getAllOrderItem());
        // Rows are appended in display order, and each setType call picks the view type the
        // adapter uses to lay the row out.
        ArrayList<CustomRecyclerViewData> itemsArrayList = new ArrayList<>();

        KeyValueStringPairData summaryTitle =
                new KeyValueStringPairData(ResourceHelper.getString2(R.string.order_summary_title), "");
        summaryTitle.setType(1);
        itemsArrayList.add(summaryTitle);

        RestaurantCompact restaurant = tab.getRestaurant();
        OrderSummaryRestHeaderData headerData =
                new OrderSummaryRestHeaderData(restaurant.getName(), restaurant.getAddress(), restaurant.getDownloadButtonData());
        headerData.setType(2);
        itemsArrayList.add(headerData);

        // The summary line turns error red when the status is 7 or 8 or the payment status is 0,
        // and uses the normal text color otherwise. The color int is passed as its decimal string.
        if (!TextUtils.isEmpty(tab.getOrderSummaryString())) {
            KeyValueStringPairData orderSummaryKV = new KeyValueStringPairData(
                    tab.getOrderSummaryString(),
                    String.valueOf(
                            tab.getStatus() == 7 || tab.getStatus() == 8 || tab.getPaymentStatus() == 0
                                    ? ResourceHelper.getColor3(R.color.z_color_error_red)
                                    : ResourceHelper.getColor3(R.color.z_text_color)));
            orderSummaryKV.setType(13);
            itemsArrayList.add(orderSummaryKV);
        }

        String refundTitle = tab.getPaymentRefundString();
        String refundMessage = tab.getPaymentRefundSubString();
        CrystalRefundModel model = null;
        // Explicit refund strings on the tab win, but only when both title and message are
        // non-empty. Otherwise the crystal data's refund model is used, and if neither exists the
        // refund section is left out.
        if (!TextUtils.isEmpty(refundTitle) && !TextUtils.isEmpty(refundMessage)) {
            model = new CrystalRefundModel();
            model.setRefundToZcreditsString(refundTitle);
            model.setRefundToZcreditsSubString(refundMessage);
        } else if (tab.getCrystalData() != null) {
            model = tab.getCrystalData().getCrystalRefundModel();
        }

        if (model != null) {
            adapter.addHeader(
                    itemsArrayList,
                    ResourceHelper.getString2(R.string.ordersdk_refund_status_label_normal),
                    true);
            CrystalRefundData refundData = new CrystalRefundData(model);
            refundData.setType(7);
            itemsArrayList.add(refundData);
        }

        // If the rating is fractional, the cast truncates it, so 4.7 shows as 4 and any rating
        // below 1 hides the rating row.
        int ratingValue = (int) tab.getYourDeliveryRating();
        if (ratingValue > 0) {
            adapter.addHeader(itemsArrayList, ResourceHelper.getString2(R.string.order_rating), true);
            KeyValueStringPairData rating = new KeyValueStringPairData(null, String.valueOf(ratingValue));
            rating.setType(3);
            itemsArrayList.add(rating);
        }

        if (tab.getRefundDetails() != null
                && tab.getRefundDetails().getRefundItems() != null
                && !tab.getRefundDetails().getRefundItems().isEmpty()) {
            RefundDetailsV2 refundDetailsV2 = tab.getRefundDetails();
            String titleText = ResourceHelper.getString2(R.string.refund_details_title);
            // A title from the server replaces the default refund-details title only when both the
            // title object and its text are present.
            if (refundDetailsV2.getTitle() != null && refundDetailsV2.getTitle().getText() != null) {
                titleText = refundDetailsV2.getTitle().getText();
            }
            List<TimelineDataType2> refundItems = refundDetailsV2.getRefundItems();
            if (refundItems != null && !refundItems.isEmpty()) {
                adapter.addHeader(itemsArrayList, titleText, true);
                // Each timeline item is retyped to 16 in place, which changes the objects still
                // held by the tab's refund details.
                for (CustomRecyclerViewData data : refundItems) {
                    data.setType(16);
                    itemsArrayList.add(data);
                }
            }
        }

        HeaderRvData yourOrderHeader = new HeaderRvData();
        yourOrderHeader.title = ResourceHelper.getString2(R.string.order_your_order);
        // The "Your order" header row carries the tab's favorite flag alongside its title.
        YourOrderData yourOrderData = new YourOrderData(yourOrderHeader, tab.isFavorite());
        yourOrderData.setType(4);
        itemsArrayList.add(yourOrderData);

        for (OrderItem item : orderItems) {
            // The six dish-like types become menu item rows priced in the tab's currency, and
            // every other type becomes a bill row. A null type would throw NullPointerException,
            // because a switch on a null String throws.
            switch (item.getType()) {
                case "dish":
                case "bogo_dish":
                case "free_dish":
                case "gold_dish":
                case "treat_dish":
                case "plan":
                    MenuItemRvData menuItemData = new MenuItemRvData();
                    menuItemData.setType(11);
                    menuItemData.setCurrency(tab.getCurrency());
                    menuItemData.setCurrencySuffix(tab.isCurrencySuffix());
                    menuItemData.setOrderSummaryItem(true);
                    menuItemData.setDataAndAttributes(item);
                    itemsArrayList.add(menuItemData);
                    break;
                default:
                    BillInfo billInfo = new BillInfo();
                    billInfo.setItemName(item.getItem_name());
                    billInfo.setType(item.getType());
                    billInfo.setDisplayCost(item.getDisplay_cost());
                    billInfo.setCost(item.getTotal_cost());
                    billInfo.setDisplayCostColor(item.getDisplayCostColor());
                    billInfo.setItemNameColor(item.getItemNameColor());
                    billInfo.setBgColor(item.getBgColor());
                    billInfo.setBorderColor(item.getBorderColor());
                    billInfo.setPrefixImageData(item.getPriceLeftImage());
                    BillItemData billItemRVData = new BillItemData(billInfo, item.getDisplayDiscountedPrice());
                    billItemRVData.setType(12);
                    // Total rows are framed by separators above and below
                    boolean enabled = item.getType().equals("total_user")
                            || item.getType().equals("restaurant_total")
                            || item.getType().equals("grand_total");
                    // For total_user, restaurant_total and grand_total, the list gets separator,
                    // bill row, separator. The same adapter.separatorData instance appears at both
                    // positions.
                    if (enabled) {
                        itemsArrayList.add(adapter.separatorData);
                        billItemRVData.setSeparatorShown(true);
                    }
                    itemsArrayList.add(billItemRVData);
                    if (enabled) {
                        itemsArrayList.add(adapter.separatorData);
                        billItemRVData.setSeparatorShown(true);
                    }
                    break;
            }
        }

        // Order number, payment, date, phone and delivery address are always set. The scheduling
        // pair is set only when the scheduled order has both title and subtitle data.
        OrderSummaryOrderDetailsData orderSummaryOrderDetailsData = new OrderSummaryOrderDetailsData();
        orderSummaryOrderDetailsData.setType(5);
        orderSummaryOrderDetailsData.setOrderNumberKeyValue(
                new KeyValueStringPairData(ResourceHelper.getString2(R.string.order_number), String.valueOf(tab.getId())));
        orderSummaryOrderDetailsData.setPaymentKeyValue(
                new KeyValueStringPairData(ResourceHelper.getString2(R.string.payment), tab.getDeliveryText()));
        orderSummaryOrderDetailsData.setTimeKeyValue(
                new KeyValueStringPairData(ResourceHelper.getString2(R.string.date), tab.getCreatedTimestampStr()));
        orderSummaryOrderDetailsData.setPhoneKeyValue(
                new KeyValueStringPairData(ResourceHelper.getString2(R.string.Phone_number), tab.getUserPhone()));
        orderSummaryOrderDetailsData.setDeliveryAddressKeyValue(new KeyValueStringPairData(
                ResourceHelper.getString2(R.string.deliver_to), tab.getDeliveryAddressString()));
        if (tab.getScheduledOrder() != null
                && tab.getScheduledOrder().getTitleData() != null
                && tab.getScheduledOrder().getSubtitleData() != null) {
            orderSummaryOrderDetailsData.setSchedulingKeyValue(new KeyValueStringPairData(
                    tab.getScheduledOrder().getTitleData().getText(),
                    tab.getScheduledOrder().getSubtitleData().getText()));
        }
        itemsArrayList.add(orderSummaryOrderDetailsData);

        // The call row appears only when the restaurant has a phone. The displayed number is the
        // part before the first colon, so "0123:45" shows as "0123", while the row itself keeps
        // the full string.
        if (!TextUtils.isEmpty(restaurant.getPhone())) {
            // The restaurant id is stored in the adapter's lastBoundPosition field.
            adapter.lastBoundPosition = restaurant.getId();
            String text = ResourceHelper.getStringWithArgs(
                    R.string.order_call_restaurant_on_number,
                    restaurant.getName(),
                    restaurant.getPhone().split(":")[0]);
            // With masking on, the number argument is blank and any empty "()" the format leaves
            // is removed, so no number is shown.
            if (tab.getCallMaskingEnabled()) {
                text = ResourceHelper.getStringWithArgs(
                                R.string.order_call_restaurant_on_number, restaurant.getName(), "")
                        .replace("()", "");
            }
            OrderSummaryCallData callData =
                    new OrderSummaryCallData(text, restaurant.getPhone(), tab.getCallMaskingEnabled());
            callData.setType(6);
            itemsArrayList.add(callData);
        }

        if (tab.getzLoyaltyLedger() != null) {
            itemsArrayList.add(new LoyaltyLedgerData(tab.getzLoyaltyLedger()));
        }

        if (tab.isShowReorderButton()) {
            // Adds the reorder row through the helper with type 9, only when the tab asks for a
            // reorder button.
            CommonHelpers.addCustomItem(9, itemsArrayList);
        }

        // Replaces the adapter's whole item list, so every call redraws the screen from this tab
        // alone.
        adapter.setItems(itemsArrayList);

        if (!orderSummaryShown) {
            CrystalAnalytics.sender.trackOrderSummaryShown(
                    "OrderSummaryPageShown",
                    tab.id,
                    resId,
                    tab.getCurrentStatus(),
                    tab.getRefundDetails() == null ? "0" : "1",
                    "",
                    "",
                    "",
                    "");
            orderSummaryShown = true;
        }
    }

    @Override
    public void showRatingPrompt(boolean enable, String details, String title) {
        // The button becomes visible and its enabled state follows the flag. The subtext changes
        // only when title is non-empty, so otherwise an earlier subtext stays on screen.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setEnabled(enable);
        actionButton.setButtonPrimaryText(details);
        if (!TextUtils.isEmpty(title)) {
            actionButton.setButtonSubText(title);
        }
    }

    @Override
    public void refreshOrder() {
        // Shows the no-content state without a spinner; its refresh control was wired to
        // SupportClickListener in onCreate.
        overlayViewHolder.showProgress(false);
        overlayViewHolder.showNoContent(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_summary_activity_layout);
        // The presenter has to exist before loadTab below. The adapter has to be set before any
        // showTabDetails callback, because getRecyclerAdapter casts whatever adapter is installed.
        presenter = new OrderReorderPresenter(this);
        setupToolbarWithIconAndAction(
                "",
                ResourceHelper.getString2(R.string.order_chat_support_toolbar_text),
                new ChatClickListener(this),
                true,
                0,
                new BackClickListener(this));
        recyclerView = findViewById(R.id.root_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        actionListener = new SummaryActionListener(this);
        recyclerView.setAdapter(new OrderSummaryAdapter(actionListener));
        overlayViewHolder = new ProgressStateHelper(findViewById(R.id.overlay_viewholder));
        SupportClickListener listener = new SupportClickListener(this);
        overlayViewHolder.noContentView.setOnRefreshClickListener(listener);
        overlayViewHolder.showProgress(false);
        actionButton = findViewById(R.id.button);
        actionButton.setOnClickListener(new ReorderClickListener(this));
        Intent intent = getIntent();
        // Without extras, no tab is loaded and the screen stays empty. The presenter's second
        // argument is the negation of isSourceCrystal.
        if (intent != null && intent.getExtras() != null) {
            tabId = intent.getExtras().getString("tabId");
            resId = intent.getExtras().getString("resId");
            orderStatus = intent.getExtras().getString("orderStatus");
            eventName = intent.getExtras().getString("event_name");
            eta = intent.getExtras().getString("eta");
            deeplink = intent.getExtras().getString("deeplink");
            isSourceCrystal = intent.getExtras().getBoolean("is_source_crystal", false);
            presenter.loadTab(tabId, !isSourceCrystal);
        }
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        UserLoggedInCallbacks.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserLoggedInCallbacks.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6: phone permission for calling the restaurant
        if (requestCode == 6) {
            // When granted, the call flow resumes with the stored phoneNumber, resId and
            // shouldMaskCall. When denied, the permission dialog is shown again. An empty result
            // with no permissions does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showRefundOrCall(phoneNumber, parseResId(resId), shouldMaskCall);
            } else if (permissions.length > 0) {
                PermissionDialogs.requestPermission(
                        new PermissionRequest(permissions[0], this), this, requestCode, true, null);
            }
        }
        // 5: storage permission for downloading
        else if (requestCode == 5) {
            // A denial shows the storage-permission dialog with the download message. Any other
            // non-empty result replays pendingAction through the listener, but only if a download
            // was started before.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogs.requestPermission(
                        new PermissionRequest(permissions[0], this,
                                ResourceHelper.getString2(R.string.permission_storage_message_download)),
                        this, requestCode, true, null);
            }
            else if (grantResults.length > 0 && actionListener != null && pendingAction != null) {
                ((SummaryActionListener) actionListener).handleClickAction(pendingAction.getDownloadInvoiceActionItemData(), pendingAction.getApiCallActionListener());
            }
        }

    }

    @Override
    public void setFavorite(boolean refresh) {
        // Always hides the no-content view, but shows the progress spinner only when refresh is
        // true.
        overlayViewHolder.showNoContent(false);
        if (refresh) overlayViewHolder.showProgress(true);
    }

    @Override
    public void showCallDialog(String phone, boolean isPhoneVerified, int countryId) {
        // Stores the phone only when it is non-empty, so an existing stored phone is kept. The
        // verified flag and country id are always overwritten. No dialog is shown here.
        if (!TextUtils.isEmpty(phone)) {
            Prefs.putString2("phone", phone);
        }
        Prefs.putBoolean2("is_phone_verified", isPhoneVerified);
        Prefs.putInt2("phone_country_id", countryId);
    }

    @Override
    public void openChatScreen(Bundle extra) {
        // Tags the caller's bundle in place with the menu page source before it is handed on.
        extra.putString("MenuPageSource", "Order_Summary");
        // The reorder opens the cart (the menu page in cart, bottom sheet mode) as order history
        // does; the summary stays open beneath it.
        ServiceHolder.service.openRenvilin(this, extra);
    }

    /**
     * The summary rows' listener: the rows reach this screen through it, and a row's action (an
     * invoice download) runs here.
     */
    public static final class SummaryActionListener implements OrderSummaryAdapter.ActionListener {
        /**
         * A strong reference to the screen, held for as long as the adapter keeps this listener.
         */
        public final OrderSummaryActivity activity;

        public SummaryActionListener(OrderSummaryActivity activity) {
            this.activity = activity;
        }

        public void handleClickAction(ActionItemData data, ApiCallbacks listener) {
            // Nothing happens, and pendingAction is left unchanged, when the service or the action
            // data is null.
            if (ServiceHolder.service != null && data != null) {
                // Remembered so the action can be retried once storage permission is granted
                activity.pendingAction = new DownloadInvoiceHelper(data, listener);
                ServiceHolder.service.downloadInvoice(activity, data, listener);
            }
        }
    }
}
