/*
 * Builds the user-addresses endpoint URL from the configured server base plus the shared URL
 * parameters and hands it to the cache helper under the "UserData" key, on the background thread
 * through doInBackground. Any exception goes to the crash logger and is not rethrown.
 */
package app.order.address.fetch;

import android.os.AsyncTask;

import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.cache.CacheHelper;
import app.location.CurrencyFormatter;

import com.zomato.commons.logging.ZCrashLogger;

import java.text.NumberFormat;

public class AddressesFetchTask extends AsyncTask<Void, Void, Void> {
    public Void fetchAddresses() {
        try {
            String valueOf = AppConfig2.getServer()
                    + "order/address/get_user_addresses.json?"
                    + NetworkUtils.getUrlParams();
            NumberFormat currencyFormatter = CurrencyFormatter.format;
            CacheHelper.load(valueOf, "UserData", -1);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // The task carries no result, so every path returns null.
        return null;
    }

    @Override
    public Void doInBackground(Void... p1) {
        return fetchAddresses();
    }
}
