/*
 * Loads a menu on a worker thread and reports to subclass hooks on the main thread: onLoadStarted
 * first, then onMenuLoaded or onLoadFailed. Callers set the public fields before execute.
 * doInBackground may rewrite vegOnly from a saved cart, resolves the place from LocationController
 * unless skipped, fetches the menu synchronously, and rereads the saved cart on success.
 * onPostExecute turns a matching cart into an Order and sets the MenuSingleton flags. Missing
 * responses and server errors delay the failure callback by 2.5 seconds.
 */
package ordering.menu.combo.load;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.cache.ChatVersionService;
import app.cache.OrderDataProcessor;
import f.a.a.a.cart.SavedCart;
import app.config.token.NetworkUtils;
import app.location.core.LocationController;

import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class MenuLoadTask extends AsyncTask<Void,Void,Boolean> {

    /**
     * Location parameters sent with the request. They are replaced from LocationController unless
     * skipPlaceLookup is set.
     */
    public Map<String, String> extraParams = null;

    public String placeId = null;

    public Integer resId = null;

    public ZMenuInfo menuInfo = new ZMenuInfo();

    /**
     * Must be at least 1. It is also matched against the saved cart's itemCountCache.
     */
    public int menuId;

    /**
     * Used as resId when positive.
     */
    public int requestedPlaceId;

    public String orderType = "delivery";

    /**
     * When true, the location lookup and the place check are skipped, and extraParams is sent as
     * the caller left it.
     */
    public boolean skipPlaceLookup = false;

    public int pageCount = 0;

    /**
     * Sent as the request's veg flag; it may be rewritten from the saved cart when useCache is
     * set.
     */
    public boolean vegOnly = false;
    public boolean eggOnly = false;
    public boolean useCache;

    public SavedCart cachedMenuState;

    public Order order;

    /**
     * Set by doInBackground from the response and read by onPostExecute.
     */
    public boolean shouldRetry = false;

    @Override
    public Boolean doInBackground(Void... voids) {
        // Any menuId below 1, including the default 0, fails the task with no request and no retry
        // delay.
        if (menuId < 1) {
            return false;
        }

        // whether the saved cart is read again once the menu has loaded
        boolean restoreCart = useCache;
        if (useCache) {
            try {
                cachedMenuState = ZUtilKT.getSavedCart();

                // The saved cart only counts when it belongs to this menu and its isPickup flag is set.
                boolean hasRestoredState = (cachedMenuState != null
                        && cachedMenuState.itemCountCache == menuId
                        && cachedMenuState.isPickup);

                // With a matching cart: veg+egg keeps veg and restores; egg only clears veg and
                // skips the restore; neither turns veg on and restores. Without a match, veg+egg
                // keeps veg but skips the restore. Every other case leaves both values as they
                // were.
                if (vegOnly && eggOnly && hasRestoredState) {
                    vegOnly = true;
                    restoreCart = true;
                } else if (!vegOnly && eggOnly && hasRestoredState) {
                    vegOnly = false;
                    restoreCart = false;
                } else if (!vegOnly && !eggOnly && hasRestoredState) {
                    vegOnly = hasRestoredState;
                    restoreCart = hasRestoredState;
                } else if (vegOnly && eggOnly && !hasRestoredState) {
                    vegOnly = true;
                    restoreCart = false;
                }
            } catch (Exception e) {
                // A failure reading the saved cart is logged, and the load goes on with vegOnly
                // and restoreCart unchanged.
                ZCrashLogger.logException(e);
            }
        }

        if (!skipPlaceLookup) {

            // A positive requestedPlaceId wins over the location's address id; for example, 42 is
            // used even when an address is set.
            if(requestedPlaceId >0){
                resId = requestedPlaceId;
            }
            else{
                resId = LocationController.Companion.getAddressId();
            }
            placeId = LocationController.Companion.getPlace() != null ? LocationController.Companion.getPlace().getPlaceId() : null;
            extraParams = LocationController.Companion.getLocationParams();

            // With neither a place id nor a positive address id, no request is made and
            // onPostExecute treats the null result as a failure.
            if (TextUtils.isEmpty(placeId) && (resId <= 0)) {
                return null;
            }
        }

        ChatVersionService client = RetrofitHelper.createZomatoService(ChatVersionService.class);
        // Only vegOnly is sent, as 1 or 0; eggOnly does not appear in the request. A null
        // extraParams falls back to an empty map.
        Call<ZMenuInfo> apiCall = client.fetchMenu(
                menuId,
                0,
                NetworkUtils.getCommonParams(),
                orderType,
                "all",
                0,
                null,
                extraParams != null ? extraParams : new HashMap<>(),
                MenuSingleton.INSTANCE.postBackParams,
                pageCount,
                vegOnly ? 1 : 0,
                0,
                0,
                new HashMap<>(),
                new okhttp3.FormBody.Builder().build());

        try {
            // Blocks this worker thread until a response arrives or an I/O exception reaches the
            // catch below.
            Response<ZMenuInfo> response = apiCall.execute();

            // Set before the success check, so a missing response or any 5xx code such as 503
            // delays the failure, while a 404 fails at once. A null response then throws on
            // isSuccessful and is caught.
            shouldRetry =  response == null || response.code() >= 500;

            if (response.isSuccessful()) {
                menuInfo = response.body();
                OrderDataProcessor.populateMenuInfo(menuInfo);
                // Reread after the request so onPostExecute sees the current cart. When
                // restoreCart was cleared above, no cart is carried.
                if (useCache && restoreCart) {
                    cachedMenuState = ZUtilKT.getSavedCart();
                } else {
                    cachedMenuState = null;
                }
                return true;
            } else {
                throw new Exception("Error " + response.message());
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return false;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground starts.
        onLoadStarted();
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (result != null && result) {
            boolean restoreTrackingFlag = false;
            boolean isPlanFlag = false;

            // restore cached menu state
            if (cachedMenuState != null
                    && cachedMenuState.itemCountCache == menuId
                    && cachedMenuState.parseOrder() != null
                    && cachedMenuState.parseOrder().getDishes() != null
                    && cachedMenuState.parseOrder().getDishes().size() > 0
                    && cachedMenuState.isSavedCartValid()) {

                // Requires a saved cart for this menu that parses to at least one dish and passes
                // isSavedCartValid; isPickup is not checked again here. Otherwise order keeps its
                // earlier value.
                order = cachedMenuState.parseOrder();
                restoreTrackingFlag = cachedMenuState.isDefaultTipTracked;
                isPlanFlag = cachedMenuState.isAutoZCreditTracked;
            }
            // Written on every successful load, and reset to false when no cart is restored.
            MenuSingleton.INSTANCE.trackingFlag = restoreTrackingFlag;
            MenuSingleton.INSTANCE.isPlanFlag = isPlanFlag;

            onMenuLoaded(menuInfo,order);
        } else if (shouldRetry){
            // Only delays the failure callback by 2500 ms on the main looper; no new request is
            // sent.
            new Handler(Looper.getMainLooper()).postDelayed(this::onLoadFailed, 2500L);
        } else {
            onLoadFailed();
        }
    }

    public abstract void onLoadFailed();

    public abstract void onMenuLoaded(ZMenuInfo menuInfo, Order order);

    public abstract void onLoadStarted();

}
