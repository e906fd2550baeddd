/*
 * Drives an order summary screen by making Retrofit calls and passing their results to a view that
 * it holds only weakly, so results that arrive after the view is released are dropped. loadTab
 * fetches an order's tab, stores it in the tab field, runs it through OrderDataProcessor, shows it
 * and may offer a reorder prompt. openCartWithTab turns a tab into a Bundle of cart extras that
 * keeps only the available dishes; ReorderResponseCallback and ReorderDialogListener call it. As
 * an OrderListener, it removes itself from OrderRequestHub when an order event arrives and shows
 * an empty state if that event failed.
 */
package app.order.summary.click;

import android.os.Bundle;

import retrofit2.Call;
import retrofit2.Response;

import app.api.OrderApi;
import app.cache.OrderDataProcessor;
import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.network.callback.BaseApiCallback;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.lang.ref.WeakReference;

public class OrderReorderPresenter implements OrderListener {
    /**
     * Held weakly so a pending request does not keep the screen alive; each callback reads it
     * again when the result arrives and skips the view if it has been cleared.
     */
    public WeakReference<OrderSummaryView> viewRef;
    /**
     * Set only by a loadTab response that contains a tab, after which OrderDataProcessor populates
     * it; it stays null until then.
     */
    public ZTab tab;

    public OrderReorderPresenter(OrderSummaryView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * The view gets one showMaskedNumber call if it still exists, and null stands for every kind
     * of failure: a network error, a non-2xx status, an empty body, or a body without a masked
     * number.
     */
    public void fetchMaskedNumber(String orderId, String phoneNumber, String authToken) {
        final OrderSummaryView view = viewRef.get();
        // A new OrderApi service is created on each call rather than kept in a field.
        OrderApi trackOrderApi = RetrofitHelper.createService(OrderApi.class);
        Call<MaskedNumberApiResponse> callObj = trackOrderApi.getMaskedNumber(orderId, phoneNumber, authToken);

        callObj.enqueue(new BaseApiCallback<MaskedNumberApiResponse>() {
            @Override
            public void onFailureImpl(Call<MaskedNumberApiResponse> call, Throwable t) {
                // Reads the weak reference again at delivery time, shadowing the outer local, so a
                // view released during the request is not touched.
                OrderSummaryView view = viewRef.get();
                if (view != null)
                    view.showMaskedNumber(null);
            }

            @Override
            public void onResponseImpl(Call<MaskedNumberApiResponse> apiCall, Response<MaskedNumberApiResponse> apiResp) {
                OrderSummaryView view = viewRef.get();
                if (view != null) {
                    if (apiResp.isSuccessful()) {
                        // A successful status alone is not enough: a 2xx response whose body has
                        // no masked number is reported the same way as a failure.
                        if ((apiResp.body() == null) || (apiResp.body().getMaskedNumber() == null)) {
                            view.showMaskedNumber(null);
                        } else {
                            view.showMaskedNumber(apiResp.body());
                        }
                    } else {
                        view.showMaskedNumber(null);
                    }
                }
            }
        });

    }

    /**
     * isLoadTab goes straight to setFavorite before the request is sent, so the view updates at
     * once whatever the outcome. If the request fails, the status is unsuccessful, or the body or
     * its tab is missing, the view refreshes the order instead.
     */
    public void loadTab(String orderId, boolean isLoadTab) {
        final OrderSummaryView view = viewRef.get();

        if (view != null) {
            view.setFavorite(isLoadTab);
        }

        OrderApi trackOrderApi = RetrofitHelper.createService(OrderApi.class);
        Call<TabResponse> callObj = trackOrderApi.getTab(orderId);

        callObj.enqueue(new BaseApiCallback<TabResponse>() {
            @Override
            public void onFailureImpl(Call<TabResponse> call, Throwable t) {
                final OrderSummaryView view = viewRef.get();
                if (view != null) {
                    view.refreshOrder();
                }
            }

            @Override
            public void onResponseImpl(Call<TabResponse> call, Response<TabResponse> response) {
                final OrderSummaryView view = viewRef.get();

                if (view != null) {
                    if (!response.isSuccessful() || (response.body() == null) || (response.body().getZtab() == null)) {
                        view.refreshOrder();
                    } else {
                        tab = response.body().getZtab();
                        // The tab is populated before showTabDetails, so the view receives the
                        // processed tab, and so does the tab field.
                        OrderDataProcessor.populateTab(tab);
                        view.showTabDetails(tab);

                        RestaurantCompact res = tab.getRestaurant();
                        if (res != null) {
                            // The prompt needs both a restaurant and the tab's reorder-button
                            // flag; when either is missing, only the tab details are shown.
                            if (tab.isShowReorderButton()) {
                                String reLoginReorderText;
                                // When the restaurant is delivering now, the button reads "repeat
                                // order" with a next-step message. Otherwise it gets the closed
                                // text and an empty message, and the same flag goes to
                                // showRatingPrompt.
                                reLoginReorderText = res.isDeliveringNow() ? ResourceHelper.getString(R.string.repeat_order) : ResourceHelper.getString(R.string.order_closed_online);
                                String reLoginMessage = res.isDeliveringNow() ? ResourceHelper.getString(R.string.view_cart_on_next_step) : "";
                                view.showRatingPrompt(res.isDeliveringNow(), reLoginReorderText, reLoginMessage);
                            }
                        }
                    }
                }

            }
        });

    }


    /**
     * Dereferences the tab's restaurant, delivery info, user address and order without checks, so
     * each must be non-null or a NullPointerException is thrown. The bundle is built even when the
     * view is gone and is then discarded.
     */
    public final void openCartWithTab(ZTab tab) {

        //Pass intent extras to create a cart instance.
        Bundle intentExtras = new Bundle();
        intentExtras.putInt("res_id", tab.getRestaurant().getId());
        intentExtras.putString("order_id", tab.getId());
        intentExtras.putInt("city_id", tab.getCityId());
        intentExtras.putInt("country_isd_code", tab.getRestaurant().getCountryISDCode());
        intentExtras.putInt("country_id", tab.getRestaurant().getCountryID());
        intentExtras.putInt("restaurant_city_id", tab.getRestaurant().getCityId());
        intentExtras.putInt("addressId", tab.getUserAddress().getId());

        //delivery info
        intentExtras.putBoolean("has_online_payment", tab.getRestaurant().getDeliveryInfo().hasOnlinePayment());
        intentExtras.putBoolean("show_mode_screen", tab.getRestaurant().getDeliveryInfo().isShowDeliveryModeScreen());
        intentExtras.putString("preferred_mode", tab.getRestaurant().getDeliveryInfo().getPreferredMode());
        intentExtras.putBoolean("has_pickup_mode", tab.getRestaurant().getDeliveryInfo().hasPickupMode());
        intentExtras.putBoolean("has_delivery_mode", tab.getRestaurant().getDeliveryInfo().hasDeliveryMode());
        intentExtras.putFloat("delivery_time", tab.getRestaurant().getDeliveryInfo().getAvgDeliveryTime());
        intentExtras.putFloat("pick_up_time", tab.getRestaurant().getDeliveryInfo().getAvgPickupTime());
        intentExtras.putDouble("minOrderAmount", tab.getRestaurant().getDeliveryInfo().getMinOrder());

        //hints regarding restaurant
        intentExtras.putString("res_name", tab.getRestaurant().getName());
        intentExtras.putString("res_address", tab.getRestaurant().getAddress());
        intentExtras.putDouble("res_latitude", tab.getRestaurant().getLatitude());
        intentExtras.putDouble("res_longitude", tab.getRestaurant().getLongitude());

        intentExtras.putSerializable("selectedAddress", tab.getUserAddress());
        intentExtras.putString("currency", tab.getCurrency());
        intentExtras.putBoolean("isCurrencySuffix", tab.isCurrencySuffix());
        intentExtras.putBoolean("isReordering", true);
        // The comparison ignores case, so "TAKEAWAY" also matches; for any other mode the
        // is_pickup key is left out rather than set to false.
        if ("takeaway".equalsIgnoreCase(tab.getDeliveryMode()))
            intentExtras.putBoolean("is_pickup", true);

        //Decide which items should be included in cart
        Order availableCartOrder = new Order();

        // A dish is copied only when neither unavailable flag is set. For example, three dishes,
        // one with item_unavailable and one with customizations_unavailable, give a cart order
        // with one dish. The tab's own dish list is not changed.
        for (com.library.zomato.ordering.data.OrderItem cartOrderItem : tab.getOrder().getDishes()) {
            if (!cartOrderItem.isCustomizations_unavailable() && !cartOrderItem.isItem_unavailable()) {
                availableCartOrder.getDishes().add(cartOrderItem);
            }
        }

        intentExtras.putSerializable("availableOrder", availableCartOrder);
        intentExtras.putBoolean("go_to_cart", true);
        intentExtras.putBoolean("IS_BOTTOM_SHEET_MODE", true);
        // The extras are handed to the view's openChatScreen only while the view still exists.
        if (viewRef != null && viewRef.get() != null)
            viewRef.get().openChatScreen(intentExtras);
    }

    /**
     * Only the success flag is read; the other arguments are ignored.
     */
    @Override
    public void onOrderEvent(int opType, int respCode, int taskId, Object resp, int resOrderId, boolean success, String resFromCache, String resAllOrders) {

        //Remove current listener.
        OrderRequestHub.listeners.remove(this);

        // Any exception thrown while updating the view is logged through ZCrashLogger rather than
        // passed to the caller.
        try {
            OrderSummaryView view = viewRef.get();

            //Show loading failure.
            if (!success && view != null) {
                view.showEmptyState();
            }

        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }

    }

    /**
     * Status updates are ignored.
     */
    @Override
    public void onStatusUpdate(int opType, int respCode, String stateName, Object stateObj) {
    }
}
