/*
 * Fetches the user's saved addresses for one restaurant on a background thread and hands the
 * parsed OrderPrerequisites to subclass hooks. onPreExecute calls onLoadPrepare, doInBackground
 * runs loadAddresses, which calls onBeginLoad on the worker thread, and onPostExecute passes the
 * prerequisites field to onLoadFinished. That field is the only state carried from the worker
 * thread to the UI thread.
 */
package app.personaldetails;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.OrderPrerequisites;
import com.zomato.commons.logging.ZCrashLogger;

import app.cache.CacheHelper;
import app.config.token.NetworkUtils;
import app.location.CurrencyFormatter;
import app.location.core.LocationController;
import app.network.AppConfig2;

import java.text.NumberFormat;

public abstract class AddressLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Starts as an empty instance, so if the download or parse throws before assignment,
     * onLoadFinished receives that empty object.
     */
    public OrderPrerequisites prerequisites;
    public int restaurantId;

    public AddressLoadTask(final int restaurantId) {
        prerequisites = new OrderPrerequisites();
        this.restaurantId = restaurantId;
    }

    public abstract void onBeginLoad();

    public abstract void onLoadFinished(OrderPrerequisites prerequisites);

    public abstract void onLoadPrepare();

    public Void loadAddresses() {
        onBeginLoad();
        try {

            // The URL is the server base, then the address endpoint with res_id, then the shared
            // network parameters appended directly after.
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(AppConfig2.getServer());
            urlBuilder.append("order/address/get_user_addresses_with_subzones.json?");
            urlBuilder.append("res_id=");
            urlBuilder.append(restaurantId);
            NumberFormat numberFormat = CurrencyFormatter.numberFormat;
            StringBuilder urlBuilder2 = new StringBuilder();
            urlBuilder2.append(urlBuilder.toString());
            urlBuilder2.append(NetworkUtils.getUrlParams());
            String url = urlBuilder2.toString();
            double lat = LocationController.Companion.getLatitude();
            double lon = LocationController.Companion.getLongitude();
            // Location is added only when at least one coordinate is non-zero: lat 0 and lon 0
            // sends none, while lat 12.9 and lon 0 sends both.
            if (lat != 0 || lon != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(url);
                sb.append("&lat=");
                sb.append(lat);
                sb.append("&lon=");
                sb.append(lon);
                url = sb.toString();
            }
            prerequisites = (OrderPrerequisites) CacheHelper.parseStream(CacheHelper.download(url), "ORDER_PREREQUISITES");
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return null;
    }

    @Override
    public Void doInBackground(Void... params) {
        return loadAddresses();
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        onLoadFinished(prerequisites);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onLoadPrepare();
    }
}
