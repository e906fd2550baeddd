/*
 * Sends order, favourite, bookmark and address requests to the server and passes their results on
 * to the registered OrderListener instances. Retrofit calls in loadOrderStatus and placeOrder run
 * through enqueue. Favourite, bookmark and order submission run as AsyncTasks: each posts a form
 * body with HttpRequestHelper on a worker thread and reports from onPostExecute. Results reach
 * listeners through the shared static listener list, except bookmark outcomes, which are posted to
 * SocialObserver. The static initializer subscribes an observer that forwards social events to the
 * same list. appContext must be assigned before FavoriteOrderTask or MakeOrderTask runs, since
 * both read resources and show toasts through it.
 */
package app.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import retrofit2.Call;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.GsonGenericFavOrderResponse;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.lib.data.ToastType2ActionData;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.location.CurrencyFormatter;
import app.location.core.LocationController;
import app.menu.presenter.ToastResponse;
import app.network.AppConfig2;
import app.network.ResponseParser;
import app.network.callback.BaseApiCallback;
import app.net.model.ApiEnvelope;
import app.config.token.NetworkUtils;
import app.social.events.BookmarkEvent;
import app.social.events.StatusEvent;
import app.social.events.observer.SocialObserver;
import app.analytics5.CleverTapTracker;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Observer;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.Response;

public class OrderRequestHub {
    /**
     * Copy-on-write list, so listeners can be added or removed while a notification loop runs;
     * each loop iterates a snapshot without ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<OrderListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Application context for toasts, string resources and the network-availability check; it is
     * read without a null check.
     */
    public static Context appContext;

    // Forwards events from the social event bus to all registered listeners.
    public static Observer observer = new SocialObserver() {
        @Override
        public void onEvent(int what, int senderId, int receiverId, Object extras, int actionId,
                            boolean success, String text) {
            if (listeners != null)
                for (OrderListener listener : listeners) {
                    // Social events carry no abNumber, so an empty string fills that slot.
                    listener.onOrderEvent(what, senderId, receiverId, extras, actionId, success, text, "");
                }
        }

        @Override
        public void onStatus(int what, int id, String text, Object statusEvent) {
            if (listeners != null) {
                for (OrderListener listener : listeners) {
                    listener.onStatusUpdate(what, id, text, statusEvent);
                }
            }
        }
    };

    static {
        // Runs once when the class is first initialised, so the first use of OrderRequestHub, even
        // a read of a static field, subscribes the observer.
        SocialObserver.addObserver(observer);
    }

    /**
     * Emits event 1801 with the user id from Prefs (0 if unset) as sender, resId as receiver,
     * action id and text, and orderEdit in the success slot; loadOrderStatus passes false there.
     */
    public static void notifyOrderFailure(int resId, String abNumber, boolean orderEdit) {
        for (OrderListener listener : listeners) {
            listener.onOrderEvent(1801, Prefs.getInt("uid", 0), resId,
                    null, resId, orderEdit, resId + "", abNumber);
        }
    }


    /**
     * Calls ChatVersionService.removeUserAddress for resId and reports event 1801 in the same
     * shape as notifyOrderFailure, which handles the transport-failure case.
     */
    public static void loadOrderStatus(final int resId, final String abNumber) {
        ChatVersionService service = RetrofitHelper.createZomatoService(ChatVersionService.class);
        Call<ApiEnvelope> call = service.removeUserAddress(NetworkUtils.getRequestParams(), resId);
        call.enqueue(new BaseApiCallback<ApiEnvelope>() {
            @Override
            public void onFailureImpl(Call<ApiEnvelope> call, Throwable t) {
                notifyOrderFailure(resId, abNumber, false);
            }

            @Override
            public void onResponseImpl(Call<ApiEnvelope> call, retrofit2.Response<ApiEnvelope> response) {
                // Success needs an HTTP 2xx, a non-null body and inner response, and a status
                // other than "failed" in any case; e.g. "Failed" gives false and "ok" gives true.
                final boolean success = response.isSuccessful() &&
                        response.body() != null && response.body().getResponse() != null &&
                        !response.body().getResponse().getStatus().equalsIgnoreCase("failed");

                if (success) {
                    // Only on success is LocationController asked to refresh for this id and
                    // abNumber, and this happens before listeners are told.
                    LocationController.getInstance().refreshIfAddressIdMatches(resId, abNumber);
                }

                // The raw body, which may be null, goes out as extras, so listeners can inspect it
                // on failure too.
                for (OrderListener listener : listeners) {
                    listener.onOrderEvent(1801, Prefs.getInt("uid", 0),
                            resId, response.body(), resId, success, resId + "", abNumber);
                }
            }
        });

    }

    public static void addListener(OrderListener listener) {
        // Duplicates, judged by equals, are skipped so one listener is not notified twice for the
        // same event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Registers a listener, as addListener does. */
    public static void registerListener(OrderListener listener) {
        addListener(listener);
    }

    public static void removeListener(OrderListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }

    public static void toggleBookmark(boolean adding, int resId, String formSource, String source) {
        // Posts status 600 when adding or 601 when removing before any network call, then runs the
        // request on the thread pool instead of AsyncTask's serial executor.
        SocialObserver.postStatus(new StatusEvent(adding ? 600 : 601, resId, "0", new Object()));
        // Arguments are positional and BookmarkTask reads them by index: resId, 1 or 0 for add or
        // remove, formSource, source.
        new BookmarkTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resId, (adding ? 1 : 0), formSource, source);
    }


    public static void reportPlaceOrderFailure(int errorCode) {
        // Tracks O2PlaceOrderFailed with the code as variable1; MakeOrderTask passes -1 when the
        // network is available and -2 when it is not.
        AnalyticsEvent.AnalyticsEventBuilder b = AnalyticsEvent.builder();
        b.eventName = "O2PlaceOrderFailed";
        b.variable1 = String.valueOf(errorCode);
        AnalyticsTracker.trackEvent(b.build(), "");
    }


    /**
     * Expects params of abNumber, 1 or 0, and a ZTab; 1 sets the favourite and gives event 1701,
     * any other value unsets it and gives 1702; the result array holds status, message and tab.
     */
    public static class FavoriteOrderTask extends AsyncTask<Object, Void, Object[]> {

        public ZTab tab = new ZTab();

        public String abNumber;
        public int eventType;

        public FavoriteOrderTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            abNumber = (String) params[0];
            eventType = ((Integer) params[1] == 1 ? 1701 : 1702);
            String action = ((Integer) params[1] == 1 ? "set" : "unset");
            tab = (ZTab) params[2];
            // Starts as a failure tuple ("failed", the could-not-connect text, FALSE), so an
            // exception below still leaves onPostExecute a result to show.
            Object[] r = new Object[3];
            r[0] = "failed";
            r[1] = appContext.getResources().getString(R.string.could_not_connect);
            r[2] = Boolean.FALSE;
            try {
                // The app id from Prefs is the uuid query value; if it is unset, the value is
                // empty.
                String url = AppConfig2.getServer() + "favorite_order.json?uuid="
                        + Prefs.getString("app_id", "");


                FormBody.Builder postBody = new FormBody.Builder();
                postBody.add("tab_id", abNumber);
                postBody.add("action", action);
                // try-with-resources closes the OkHttp Response when parsing ends, whether it
                // succeeds or throws.
                try (Response response = HttpRequestHelper.sendRequest(url, postBody.build())) {
                InputStream object = NetworkUtils.getResponseStream(response);
                GsonGenericFavOrderResponse o = ResponseParser.gson.fromJson(
                        new InputStreamReader(object),
                        GsonGenericFavOrderResponse.GsonGenericFavOrderResponseContainer.class).getFavOrderResponse();
                r[0] = o.getStatus();
                r[1] = o.getMessage();
                // Only an is-favourite value of exactly 1 marks the tab; any other value clears
                // it.
                if (o.getIsFavourite() == 1) {
                    tab.setFavorite(true);
                } else {
                    tab.setFavorite(false);
                }

                // r[2] becomes the tab only after a full parse; if parsing stops earlier it stays
                // Boolean.FALSE and onPostExecute skips the re-apply.
                r[2] = tab;
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return r;
        }

        @Override
        public void onPostExecute(Object[] object) {
            Object[] objs = object;

            // A "failed" status shows the message as a toast; otherwise, if r[2] holds a ZTab, its
            // flag is copied back onto tab.
            if (objs[0].equals("failed")) {
                Toast.makeText(appContext, (String) objs[1], Toast.LENGTH_SHORT).show();
            } else if (objs[2] != null && objs[2] instanceof ZTab) {
                ZTab zab = (ZTab) objs[2];
                tab.setFavorite(zab.isFavorite());
            }

            // Listeners hear every outcome, with abNumber as text and success true for any status
            // other than "failed".
            for (OrderListener listener : listeners) {
                listener.onOrderEvent(eventType, Prefs.getInt("uid", 0), 0, tab, 0,
                        !objs[0].equals("failed"), abNumber, "");
            }
        }
    }

    /**
     * Posts a create or delete bookmark request and reports through SocialObserver rather than to
     * listeners; the fields carry values from doInBackground to onPostExecute.
     */
    public static class BookmarkTask extends AsyncTask {

        public int resId;
        public String resultStatus = "";
        public int eventType;
        public ToastType2ActionData toastAction;
        public String source;

        @Override
        public Object doInBackground(Object[] params) {
            // Preset to "failed", so an exception or a null parse leaves success false in
            // onPostExecute.
            resultStatus = "failed";
            ResourceHelper.getString(R.string.could_not_connect);
            resId = (int) params[0];
            eventType = ((Integer) params[1] == 1 ? 600 : 601);
            String action = ((Integer) params[1] == 1 ? "set" : "unset");
            // formSource and source are optional trailing params; a missing one becomes an empty
            // string.
            String formSource = params.length >= 3 ? (String) params[2] : "";
            source = params.length >= 4 ? (String) params[3] : "";

            try {
                String createBookmarkPath = "zomarks/create_bookmark?";
                String deleteBookmarkPath = "zomarks/delete_bookmark?";
                // Flag 1 selects the create path; any other value selects the delete path.
                String url = AppConfig2.getServer() + (((Integer) params[1]) == 1 ? createBookmarkPath : deleteBookmarkPath);

                FormBody.Builder postBody = new FormBody.Builder();
                postBody.add("res_id", Integer.toString(resId));
                postBody.add("action", action);
                // An empty formSource leaves the source field out of the form.
                if (!formSource.equals("")) {
                    postBody.add("source", formSource);
                }
                try (Response response = HttpRequestHelper.sendRequest(url, postBody.build())) {
                InputStream object = NetworkUtils.getResponseStream(response);

                ToastResponse o =
                    ResponseParser.gson.fromJson(new InputStreamReader(object), ToastResponse.class);
                // A null parse leaves the status and toast at their defaults.
                if (o != null) {
                    resultStatus = o.getStatus();
                    toastAction = o.getToast();
                }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((Void) o);
            // Only "success", in any case, counts as success.
            boolean success = resultStatus.equalsIgnoreCase("success");
            // Carries the same 600 or 601 as the status posted by toggleBookmark, now with the
            // outcome, the server's toast and the caller's source.
            SocialObserver.postEvent(new BookmarkEvent(eventType, Prefs.getInt("uid", 0),
                    resId, toastAction, 0, success, source));
        }
    }


    /**
     * Submits the prepared order form and reports event 2100: a status update before the request,
     * then an order event with the parsed response.
     */
    public static class MakeOrderTask extends AsyncTask {
        /**
         * Attached to CurrencyFormatter before the request and copied onto the response on
         * success.
         */
        public Bundle bundleParam;
        public FormBody.Builder params;

        /**
         * Starts as an empty response and is replaced by the parse result, which may be null.
         */
        public MakeOnlineOrderResponse orderResponse = new MakeOnlineOrderResponse();
        /**
         * Set for HTTP 5xx answers; onPostExecute then delays delivery.
         */
        public boolean serverError = false;
        public String paymentMethod;
        public String walletType;

        public MakeOrderTask(Bundle bundleParam, FormBody.Builder params, String paymentMethod, String walletType) {
            this.bundleParam = bundleParam;
            this.params = params;
            this.paymentMethod = paymentMethod;
            this.walletType = walletType;
        }

        @Override
        public Boolean doInBackground(Object[] params) {
            return submitOrder();
        }

        /**
         * Returns true only when the parsed response has a non-blank status; a parse exception is
         * logged and leaves orderResponse unchanged.
         */
        public Boolean submitOrder() {
            try {
                CurrencyFormatter.attachBundle(this.bundleParam);
                // A new random UUID on each call makes every submit URL distinct.
                String url = AppConfig2.getServer() + "order/make.json?" +
                        NetworkUtils.getAuthParams() +
                        "&random_uuid=" + UUID.randomUUID();
                try (Response response = HttpRequestHelper.sendRequest(url, params.build())) {
                InputStream inputStream = NetworkUtils.getResponseStream(response);
                // Set before parsing, so the delay applies even when the body parses.
                serverError = response.code() >= 500;

                try {
                    MakeOnlineOrderResponse o = ResponseParser.gson.fromJson(new InputStreamReader(inputStream),
                            MakeOnlineOrderResponse.Container.class).getMakeOnlineOrderResponse();
                    if (o != null) {
                        if (o.getTab() != null) {
                            // Post-processing runs on the worker thread before the response is
                            // stored, so listeners receive the filled tab and item lists.
                            OrderDataProcessor.populateTab(o.getTab());
                        }
                        if (o.getOrder() != null) {
                            o.getOrder().populateItemLists();
                        }
                    }
                    orderResponse = o;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                }

                // The test is a non-blank status; the HTTP code only affects timing.
                if (orderResponse != null &&
                        orderResponse.getStatus() != null &&
                        orderResponse.getStatus().trim().length() > 0) {
                    orderResponse.getCode();
                    orderResponse.getMessage();
                    orderResponse.setBundleParams(this.bundleParam);
                    orderResponse.setPaymentMethodType(this.paymentMethod);
                    orderResponse.setWalletType(this.walletType);

                    try {
                        ZMenuInfo menuInfo = MenuSingleton.INSTANCE.menuInfo;
                        // Restaurant details come from the menu in MenuSingleton; without one the
                        // event carries id 0 and an empty name.
                        RestaurantCompact resCompact = menuInfo != null ?
                                menuInfo.getRestaurant() : null;

                        // The whole response is serialised to JSON and sent as the Item1 property.
                        String orderId = ResponseParser.gson.toJson(orderResponse);
                        String resName = resCompact != null ? resCompact.getName() : "";
                        int resId = resCompact != null ? resCompact.getId() : 0;

                        CleverTapTracker tracker = CleverTapTracker.INSTANCE;
                        CleverTapEvent event = app.location.AnalyticsTracker.createEvent("Charged");
                        event.putProperty("Restaurant_ID", resId);
                        event.putProperty("Restaurant_Name", resName);
                        event.putProperty("Item1", orderId);
                        tracker.trackEvent(event);
                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }

                    return true;
                } else {
                    // A missing or blank status is tracked as -1 with network available and -2
                    // without.
                    if (NetworkUtils.isNetworkAvailable(appContext)) {
                        reportPlaceOrderFailure(-1);
                    } else {
                        reportPlaceOrderFailure(-2);
                    }
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return false;
        }

        @Override
        public void onPostExecute(Object o) {
            final Boolean success = (Boolean) o;

            // On a server error the result is delivered after a short delay.
            if (serverError) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // For a 5xx answer the result is posted to the main looper 2500 ms later instead
                // of being delivered at once.
                mainHandler.postDelayed(() -> deliverResult(success), 2500);
            } else {
                deliverResult(success);
            }
        }

        /**
         * Failure shows a generic error toast and success clears the saved cart; in both cases
         * listeners receive event 2100 with orderResponse, which may be null.
         */
        public final void deliverResult(Boolean success) {
            if (!success) {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
            } else {
                ZUtilKT.removeSavedCartFromCache();
            }

            for (OrderListener listener : listeners) {
                listener.onOrderEvent(2100, Prefs.getInt("uid", 0), 0,
                        orderResponse, 0, success, "", "");
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the request: listeners get the 2100 status, then the
            // start time is saved as elapsedRealtime, which counts from boot rather than
            // wall-clock time.
            for (OrderListener listener : listeners) {
                listener.onStatusUpdate(2100, 0, "", null);
            }
            Prefs.putLong("initiated_order_make_call_timestamp", SystemClock.elapsedRealtime());
            super.onPreExecute();
        }

    }


    /**
     * Success needs a body whose container status is "success" in any case. Both outcomes emit
     * 2403: failure carries the body, or an empty string, and the HTTP code as text; success
     * carries the address id as receiver and text and resId as action id.
     */
    public static void notifyAddressResult(retrofit2.Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> response,
                                    int resId, String abNumber) {
        boolean success = response != null && response.body() != null && response.body().getResponseContainer() != null
                && "success".equalsIgnoreCase(response.body().getResponseContainer().getStatus());

        if (!success) {
            // response.code() is the HTTP status code, as distinct from the body.
            final int responseCode = response != null ? response.code() : 0;
            Object privateResponseBody = response != null && response.body() != null ? response.body() : "";
            for (OrderListener listener : listeners) {
                listener.onOrderEvent(2403, Prefs.getInt("uid", 0),
                        0, privateResponseBody, 0, false, String.valueOf(responseCode), abNumber);

            }
        } else {
            for (OrderListener listener : listeners) {
                listener.onOrderEvent(2403, Prefs.getInt("uid", 0),
                        response.body().getResponseContainer().getAddressId(),
                        response.body(), resId, true, "" + response.body().getResponseContainer().getAddressId(), abNumber);
            }
        }
    }

    /**
     * Sends the order fields through ChatVersionService.uploadUserAddress and passes either
     * outcome to notifyAddressResult.
     */
    public static void placeOrder(final String orderStringToPlace, final String placeId, final String paymentCurrencyType,
                                  String orderRestrictions, String invoiceId, final String restId, String menuData,
                                  final String abNumber, String priceToPay, String loginGuestScreen, Place place,
                                  final boolean removeUncommon,
                                  String menuModifiedHash, String billAmount,
                                  String billModifiedHash, String currentDataModifiedHash,
                                  String updatedCartItems, String prepayDeliverablePg,
                                  final boolean hasSpotPayOrder, final boolean addFavs,  boolean payLater, boolean deliveryOffer) {
        ChatVersionService service = RetrofitHelper.createZomatoService(ChatVersionService.class);
        // A null place sends an empty map, removeUncommon goes as 1 or 0, and the argument after
        // it is the constant 1.
        Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call = service.uploadUserAddress(
                abNumber, orderRestrictions, invoiceId, orderStringToPlace, paymentCurrencyType, placeId,
                place != null ? place.getPlaceParams() : new HashMap(),
                restId, menuData, priceToPay, loginGuestScreen,
                removeUncommon ? 1 : 0, 1,
                menuModifiedHash, billAmount, billModifiedHash,
                currentDataModifiedHash, updatedCartItems,
                prepayDeliverablePg, hasSpotPayOrder, payLater, addFavs, deliveryOffer);

        call.enqueue(new BaseApiCallback<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>() {
            @Override
            public void onFailureImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call, Throwable t) {
                // A null or non-numeric restId leaves the id at 0 instead of failing the callback.
                int resIdCasted = 0;
                try {
                    resIdCasted = Integer.parseInt(restId);
                } catch (Exception ex) {
                }
                // A null response makes notifyAddressResult report failure with code 0.
                notifyAddressResult(null, resIdCasted, abNumber);
            }

            @Override
            public void onResponseImpl(Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> call, retrofit2.Response<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> response) {
                int resIdCasted = 0;
                try {
                    // Same parse as the failure path; e.g. "123" gives 123 and "abc" gives 0.
                    resIdCasted = Integer.parseInt(restId);
                } catch (Exception ex) {
                }
                notifyAddressResult(response, resIdCasted, abNumber);
            }
        });
    }

}
