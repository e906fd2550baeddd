/*
 * Runs a guest login as an AsyncTask. onPreExecute calls onGuestLoginStarted, and doInBackground
 * downloads and parses a uuid response into the status and uuid fields. onPostExecute reads those
 * fields after the background step finishes and chooses the success or failure callback.
 */
package app.util;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse;
import com.zomato.commons.logging.ZCrashLogger;

import app.network.ResponseParser;
import app.config.token.NetworkUtils;
import app.cache.CacheHelper;
import app.lib.ordering.core.cache.DownloadState;
import app.location.CurrencyFormatter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;

public abstract class GuestLoginTask extends AsyncTask<Void,Void,Void> {

    public abstract void onGuestLoginFailed();

    public abstract void onGuestLoginStarted();

    public abstract void onGuestLoginSucceeded(String uuid);


    /**
     * Empty defaults mean that a failed download or parse ends in onGuestLoginFailed.
     */
    public String status ="";
    public String uuid ="";

    @Override
    public Void doInBackground(Void... params) {
        return fetchGuestUuid();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            // Success needs status to be exactly success and a uuid with non-blank text. A status
            // of success with a uuid of three spaces still fails.
            if ("success".equals(status) && uuid!=null && uuid.trim().length()>0) {
                CurrencyFormatter.saveGuestUuid(uuid);
                onGuestLoginSucceeded(uuid);
            } else {
                onGuestLoginFailed();
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onGuestLoginStarted();
    }

    public Void fetchGuestUuid(){
        StringBuilder urlBuilder = new StringBuilder("https://api.foodapp.example/v2/guest_login.json?");
        urlBuilder.append(NetworkUtils.getQueryParams());
        String url = urlBuilder.toString();
        NumberFormat currencyFormat = CurrencyFormatter.currencyFormat;

        InputStream inputStream = null;
        try {
            inputStream = CacheHelper.download(url);
            int responseCode = DownloadState.responseCode;

            // A null stream or an unexpected response shape throws here and is caught below,
            // leaving status and uuid unchanged.
            GsonGenericAccessUuidResponse gsonGenericAccessUuidResponse =
                    ResponseParser.gson.fromJson(new InputStreamReader(inputStream),
                            GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer.class).getAccessUuidResponse();

            status = gsonGenericAccessUuidResponse.getStatus();
            uuid = gsonGenericAccessUuidResponse.getUuid();
        }catch (Exception e) {
            ZCrashLogger.logException(e);
        } finally {
            // Closed only if download returned a stream; failures on close are logged, not
            // rethrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }catch (Exception e ){
                    ZCrashLogger.logException(e);
                }
            }
        }
        return null;
    }
}
