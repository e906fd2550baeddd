/*
 * Loads the user's order history from ChatVersionService ten tabs at a time and keeps the latest
 * page's tab containers and has-more flag, which buildCardList turns into recycler cards for
 * OrderHistoryView. A successful page can also carry an MQTT subscriber channel. The first page
 * replaces the subscriptions with it, and later pages add to them, so that an
 * "order_status_updated" message or a matching OrderRequestHub event reloads the list. initialize
 * must run before refresh or loadOrders, because both read orderHistoryType. detach undoes the
 * registrations made by the constructor, initialize and the responses. Reorder results come back
 * through openReorderCart.
 */
package app.orderhistory;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.zalvorix.callback.AutoScrollCheck;
import app.analytics5.CleverTapTracker;
import app.cache.ChatVersionService;
import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.events.Event;
import app.events.EventBusImpl;
import app.location.AnalyticsTracker;
import app.location.KeyProviderBravo;
import app.mqtt.Credentials;
import app.mqtt.MessageSubscriber;
import app.mqtt.MqttEventListener;
import app.mqtt.Subscription;
import app.network.callback.BaseApiCallback;
import app.snippet.style.SnippetStyle;
import app.ui.EmptyStateIcons;
import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.polling.Client;
import com.zomato.commons.polling.SubscriberChannel;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.mqtt.ExternalRequestType;
import com.zomato.mqtt.ZMqttClient;
import com.zomato.mqtt.ZMqttClientSubscribeClosure;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ListUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Response;

public class OrderHistoryPresenter implements AutoScrollCheck, OrderListener, MessageSubscriber {
    /**
     * Set from the latest successful page; when true, buildCardList appends one extra custom item
     * after the orders.
     */
    public boolean hasMore;
    /**
     * True from initialize until detach. canScroll reports it, and a response toggles the
     * loading-more and no-data views only while it is true.
     */
    public boolean isActive;
    public OrderHistoryType orderHistoryType;
    /**
     * Each successful page replaces this list rather than adding to it, so buildCardList sees only
     * the most recent page; a null list from the response makes buildCardList return an empty
     * list.
     */
    public ArrayList<ZTab.Container> orderTabContainers;
    /**
     * The request now in flight. detach cancels it, and loadOrders cancels it before replacing it;
     * a cancelled request that reaches onFailureImpl is ignored there.
     */
    public Call<OrderTabsResponse> pendingCall;
    /**
     * Offset of the next page to request. refresh and initialize reset it to 0, and each
     * successful page raises it by 10, so pages are requested at 0, 10, 20 and so on.
     */
    public int offset;
    public ZMqttClient mqttClient;
    public OrderHistoryView view;

    /**
     * The same instance is passed to subscribe in the constructor and to unsubscribe in detach.
     */
    public Observer<Event> observer = new OrderHistoryRefreshObserver(this);

    /**
     * Registers the bus observer at once, before initialize, so every constructed presenter needs
     * a detach to drop that registration.
     */
    public OrderHistoryPresenter(OrderHistoryView view, ZMqttClient mqttClient) {
        this.mqttClient = mqttClient;
        this.view = view;
        orderTabContainers = new ArrayList<>();

        EventBusImpl.Companion.subscribe(KeyProviderBravo.INSTANCE, observer);
    }

    /**
     * Events 1701 and 1702 refresh only a favourites list, and 2100 refreshes any list.
     * Unsuccessful reports and all other events are ignored, and the remaining parameters are
     * never read.
     */
    @Override
    public void onOrderEvent(int event, int status, int requestCode, Object data, int source, boolean success, String id, String broadcastMessage) {
        switch (event) {
            case 1701:
            case 1702:
                if (success && orderHistoryType == OrderHistoryType.FAVORITES) {
                    refresh();
                }
                break;
            case 2100:
                if (success) {
                    refresh();
                }
                break;
        }
    }

    /**
     * Restarts from the first page with the full loader, so a valid subscriber channel in the
     * response goes through the first-page subscription branch.
     */
    public final void refresh() {
        offset = 0;
        view.setLoading(true);
        loadOrders(offset);
    }

    public void initialize(Bundle bundle) {
        // A null bundle leaves the presenter inactive, with no request, no type and no
        // OrderRequestHub listener.
        if(bundle == null) return;

        offset = 0;
        isActive = true;

        // This type is sent with every page request and chooses the titles and empty-state texts
        // in buildCardList.
        orderHistoryType = ListUtils.parseArguments(bundle).getType();

        if (isActive) {
            view.setLoading(true);
        }
        loadOrders(offset);
        OrderRequestHub.addListener(this);
    }

    /**
     * Cancels the request, stops scrolling and drops the OrderRequestHub listener, the MQTT
     * subscription and the bus observer.
     */
    public void detach() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        isActive = false;
        OrderRequestHub.listeners.remove(this);
        if (mqttClient != null) {
            mqttClient.unsubscribe(this);
        }
        // With the client nulled, any later response skips all subscription work, because every
        // branch checks it for null.
        mqttClient = null;

        EventBusImpl.Companion.unsubscribe(KeyProviderBravo.INSTANCE, observer);
    }

    /**
     * The offset parameter is the page being requested and is captured by the callback, so the
     * callback can still tell the first page from later ones after the field has moved on.
     */
    public final void loadOrders(final int offset) {
        // Retrofit marks an enqueued call as executed, so this cancels an earlier request that is
        // still pending and leaves one that is already cancelled alone.
        if (pendingCall != null && !pendingCall.isCanceled() && pendingCall.isExecuted()) {
            pendingCall.cancel();
        }

        // Requests ten tabs starting at offset; getType throws if initialize has not set
        // orderHistoryType.
        pendingCall = RetrofitHelper.createService(ChatVersionService.class).fetchAllTabs("ONLINE_ORDER", offset, 10, orderHistoryType.getType());
        pendingCall.enqueue(new BaseApiCallback<OrderTabsResponse>() {
            @Override
            public void onFailureImpl(Call<OrderTabsResponse> call, Throwable t) {
                // A cancelled request shows nothing. A first-page failure swaps the loader for the
                // no-data view, and a failure on a later page shows only the pagination error.
                if (!call.isCanceled()) {
                    if (offset == 0) {
                        view.setLoading(false);
                        view.setNoDataVisible(true);
                    } else {
                        view.showPaginationError();
                    }
                }
            }

            @Override
            public void onResponseImpl(Call<OrderTabsResponse> call, Response<OrderTabsResponse> response) {
                // Only a successful HTTP response with a body and an inner response counts;
                // anything else goes to onFailureImpl with the server message.
                if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                    orderTabContainers = response.body().getResponse().getOrderingTabContainers();
                    hasMore = response.body().getResponse().isHasMore();

                    if(isActive) {
                        view.setLoadingMore(offset==0);
                        view.setNoDataVisible(false);
                    }

                    // Advances the field, not the captured parameter: a first page loaded at 0
                    // moves the next request to 10.
                    OrderHistoryPresenter.this.offset += 10;
                    view.setLoading(false);
                    SubscriberChannel mqttSubscriberEntries = response.body().getResponse().getSubscriberChannel();
                    // A missing or invalid subscriber channel leaves the current MQTT
                    // subscriptions unchanged.
                    if (mqttSubscriberEntries != null && mqttSubscriberEntries.isClientValid()) {
                        Client client = mqttSubscriberEntries.getClient();
                        Credentials connectOptions = new Credentials(client.getUsername(), client.getPassword(),
                                client.getKeepAliveInterval());

                        // On the first page the channel list replaces the client's subscriptions
                        // through diffSubscribe, and an empty list unsubscribes this presenter;
                        // later pages only add channels.
                        if (offset == 0) {
                            if (!CollectionUtils.isNullOrEmpty(mqttSubscriberEntries.getName())) {
                                // Each channel name becomes one Subscription with the channel's
                                // shared qos and time, so two names give two subscriptions with
                                // the same qos.
                                ArrayList<Subscription> subscriptionList = new ArrayList<>(mqttSubscriberEntries.getName().size());
                                for (String siList : mqttSubscriberEntries.getName()) {
                                    subscriptionList.add(new Subscription(siList, mqttSubscriberEntries.getQos(), mqttSubscriberEntries.getTime()));
                                }
                                if (mqttClient != null) {
                                    mqttClient.diffSubscribe(subscriptionList, OrderHistoryPresenter.this, connectOptions);
                                }
                            } else {
                                if (mqttClient != null) {
                                    mqttClient.unsubscribe(OrderHistoryPresenter.this);
                                }
                            }
                        } else if (!CollectionUtils.isNullOrEmpty(mqttSubscriberEntries.getName())) {
                            // On a later page an empty name list changes nothing.
                            ArrayList<Subscription> subscriptionList = new ArrayList<>(mqttSubscriberEntries.getName().size());
                            for (String siList : mqttSubscriberEntries.getName()) {
                                subscriptionList.add(new Subscription(siList, mqttSubscriberEntries.getQos(), mqttSubscriberEntries.getTime()));
                            }
                            if (mqttClient != null) {
                                // Report the subscribe request, then add the channels to the running client
                                MqttEventListener eventListener = mqttClient.getListener();
                                if (eventListener != null) {
                                    eventListener.onExternalRequest(ExternalRequestType.SUBSCRIBE,
                                            CollectionsKt.joinToString(subscriptionList, ", ", "", "", -1, "...",
                                                    ZMqttClientSubscribeClosure.INSTANCE));
                                }
                                // The connect options are overwritten before the channels are
                                // added, so the newest credentials apply.
                                mqttClient.connectOptions = connectOptions;
                                mqttClient.addSubscriptions(subscriptionList, OrderHistoryPresenter.this);
                            }
                        }
                    }
                } else {
                    onFailureImpl(call, new Throwable("Invalid response " + response.message()));
                }
            }
        });
    }


    /**
     * Only "order_status_updated", in any letter case, reloads from the first page; other MQTT
     * events are ignored.
     */
    @Override
    public void onMessage(String event, String eventData) {
        if ("order_status_updated".equalsIgnoreCase(event)) {
            refresh();
        }
    }

    @Override
    public void onStatusUpdate(int status, int requestCode, String message, Object data) {
    }

    @Override
    public boolean canScroll() {
        return isActive;
    }

    /**
     * Builds an optional title header, one card per tab container, an empty-state card and a
     * trailing custom item when more pages exist. A null container list gives an empty list with
     * no header.
     */
    public ArrayList<CustomRecyclerViewData> buildCardList(boolean withHeader) {
        ArrayList<CustomRecyclerViewData> cardList = new ArrayList<>();
        if(orderTabContainers == null) {
            return cardList;
        }

        /**
         * Show header as title text
         */
        String titleText = ResourceHelper.getString(orderHistoryType.equals(OrderHistoryType.ALL) ? R.string.your_orders : R.string.favorite_orders);
        if(withHeader) {
            PageHeaderData pageHeaderData = new PageHeaderData(titleText,"");
            pageHeaderData.setType(5);
            cardList.add(pageHeaderData);
        }

        for(ZTab.Container tabContainer : orderTabContainers) {
            cardList.add(new OrderItemCardData(tabContainer.getZtab()));
        }

        // The empty-state card needs both an empty page and offset 0. The ALL type picks the
        // order-history icon and text, and any other type picks the favourites ones.
        if(orderTabContainers.isEmpty() && offset == 0){
            SnippetStyle overlayData = new SnippetStyle();
            overlayData.setTitleRes(orderHistoryType.equals(OrderHistoryType.ALL) ? EmptyStateIcons.noOrderHistoryIcon : EmptyStateIcons.noFavoriteOrderIcon);
            overlayData.setTitle(orderHistoryType.equals(OrderHistoryType.ALL) ? ResourceHelper.getString(R.string.no_order_history) : ResourceHelper.getString(R.string.ncv_no_favourite_order));
            NitroOverlayData noContentViewData = new NitroOverlayData();
            noContentViewData.setNcvType(-1);
            noContentViewData.setSizeType(3);
            noContentViewData.setOverlayType(1);
            noContentViewData.setNoContentViewData(overlayData);
            cardList.add(new NoContentViewCardData(4,noContentViewData,null));
        }

        if(hasMore) {
            CommonHelpers.addCustomItem(1,cardList);
        }

        return cardList;
    }

    /**
     * Handles a reorder result. A null tab only shows the message; otherwise the phone details are
     * saved and the status and cart code decide the next step. Example: status "success" with a
     * non-blank id and code 0 opens the cart, and code 3 asks for confirmation. Code 2 shows the
     * message and opens the cart only when canProceedOnCustomError is set, and every other case
     * shows the message.
     */
    void openReorderCart(ZTab resTab, int cartErrorCode, String message, boolean canProceedOnCustomError, String status) {
        if (resTab == null) {
            //Display the error
            if(view != null) {
                view.showMessage(message);
            }
            return;
        }

        if (view != null) {
            boolean isPhoneVerified = resTab.isUserPhoneVerified();
            String verifiedPhone = resTab.getUserPhone();
            int phoneCountryId = resTab.getUserPhoneCountryId();

            // A blank phone leaves the stored number untouched, while the verified flag and the
            // country id are always overwritten; nothing is saved when view is null.
            if (!TextUtils.isEmpty(verifiedPhone)) {
                Prefs.putString("phone", verifiedPhone);
            }

            Prefs.putBoolean("is_phone_verified", isPhoneVerified);
            Prefs.putInt("phone_country_id", phoneCountryId);
        }

        // getId must not be null because it is trimmed; an id of only spaces with code 0 ends in
        // the message branch.
        if(("success").equalsIgnoreCase(status) && resTab.getId().trim().length() > 0 && cartErrorCode != 2 && cartErrorCode != 3){
            openReorderCart(resTab);
        }else if(cartErrorCode == 3){
            if(view != null) {
                // The positive button opens the cart for this tab through ReorderDialogListener,
                // and the negative one only closes the dialog.
                view.showConfirmDialog(
                        message,
                        ResourceHelper.getString(R.string.ordersdk_continue_to_place_order),
                        ResourceHelper.getString(R.string.cancel).toUpperCase(),
                        new ReorderDialogListener(this, resTab));
            }
        }else if(cartErrorCode == 2){
            //Display error. Just open cart pages
            if(canProceedOnCustomError) {
                openReorderCart(resTab);
            }
            if(view != null) {
                view.showMessage(message);
            }
        }else {
            //Display the error
            if(view != null) {
                view.showMessage(message);
            }
        }
    }

    /**
     * Copies the tab's restaurant, delivery, address and currency details into the cart arguments.
     * The restaurant, its delivery info, the user address and the order are read without checks,
     * so none may be null.
     */
    public final void openReorderCart(ZTab resTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resTab.getRestaurant().getId());
        bundle.putString("order_id", resTab.getId());
        bundle.putInt("city_id", resTab.getCityId());
        bundle.putInt("country_isd_code", resTab.getRestaurant().getCountryISDCode());
        bundle.putInt("country_id", resTab.getRestaurant().getCountryID());
        bundle.putInt("restaurant_city_id", resTab.getRestaurant().getCityId());
        bundle.putInt("addressId", resTab.getUserAddress().getId());

        bundle.putBoolean("has_online_payment", resTab.getRestaurant().getDeliveryInfo().hasOnlinePayment());
        bundle.putBoolean("show_mode_screen", resTab.getRestaurant().getDeliveryInfo().isShowDeliveryModeScreen());
        bundle.putString("preferred_mode", resTab.getRestaurant().getDeliveryInfo().getPreferredMode());
        bundle.putBoolean("has_pickup_mode", resTab.getRestaurant().getDeliveryInfo().hasPickupMode());
        bundle.putBoolean("has_delivery_mode", resTab.getRestaurant().getDeliveryInfo().hasDeliveryMode());
        bundle.putFloat("delivery_time", resTab.getRestaurant().getDeliveryInfo().getAvgDeliveryTime());
        bundle.putFloat("pick_up_time", resTab.getRestaurant().getDeliveryInfo().getAvgPickupTime());
        bundle.putDouble("minOrderAmount", resTab.getRestaurant().getDeliveryInfo().getMinOrder());

        bundle.putString("res_name", resTab.getRestaurant().getName());
        bundle.putString("res_address", resTab.getRestaurant().getAddress());
        bundle.putDouble("res_latitude", resTab.getRestaurant().getLatitude());
        bundle.putDouble("res_longitude", resTab.getRestaurant().getLongitude());
        bundle.putSerializable("selectedAddress", resTab.getUserAddress());
        bundle.putString("currency",resTab.getCurrency());
        bundle.putBoolean("isCurrencySuffix",resTab.isCurrencySuffix());
        bundle.putBoolean("isReordering",true);

        // is_pickup is only ever set to true; any other delivery mode leaves the key absent.
        if("takeaway".equalsIgnoreCase(resTab.getDeliveryMode())){
            bundle.putBoolean("is_pickup",true);
        }

        // Keeps only dishes whose item and customizations are both available, so three dishes with
        // one unavailable item give a two-dish order.
        com.library.zomato.ordering.data.Order availableOrder = new com.library.zomato.ordering.data.Order();
        for(OrderItem item : resTab.getOrder().getDishes()){
            if(!item.isCustomizations_unavailable() && !item.isItem_unavailable()){
                availableOrder.getDishes().add(item);
            }
        }
        bundle.putSerializable("availableOrder", availableOrder);
        bundle.putBoolean("go_to_cart", true);
        bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true);

        if (view != null) {
            view.openCart(bundle);
        }
    }

    /**
     * Sends one CleverTap event, named for either a repeat-order tap or a card tap, carrying the
     * card's details.
     */
    public final void trackOrderTap(boolean isReorder, int position, OrderItemCardData orderItemCardData){
        CleverTapTracker tracker = CleverTapTracker.instance;
        CleverTapEvent event = AnalyticsTracker.createEvent( (isReorder ? "Your_Orders_Page_Repeat_Order_Button_Tapped" : "Your_Orders_Page_Order_Card_Tapped") );
        event.putProperty("Restaurant_Name", orderItemCardData.getRestaurantName());
        event.putProperty("Restaurant_ID", orderItemCardData.getResId() );
        event.putProperty("Count_Of_Unique_Items_Added", orderItemCardData.getItems() );
        event.putProperty("Order_Date", orderItemCardData.getOrderedOnDetails() );
        event.putProperty("Order_Rating", orderItemCardData.getOrderRating() );

        event.putProperty("Order_Status", orderItemCardData.getOrderStatusText() );
        event.putProperty("OrderTime", orderItemCardData.getOrderedOnDetails() );
        event.putProperty("Total_Amount", orderItemCardData.getTotalCostText() );

        event.putProperty("TAB_ID", orderItemCardData.getTabId() );
        event.putProperty("Count_Of_Items_Added", orderItemCardData.getItems() );
        // Reports the position minus one, so with a header at index 0 the first order card, at
        // index 1, is reported as 0.
        event.putProperty("Position", position-1);

        tracker.trackEvent(event);
    }
}
