/*
 * Posts order ids to the server's status endpoint on a background thread and parses the JSON reply
 * into a BookingHistoryResponse. The result is handed to the subclass's onResult on the main
 * thread. An empty server address or any exception during the request or parsing yields null
 * instead, and the exception is logged.
 */
package booking.fetch;

import android.os.AsyncTask;

import app.booking.api.RequestExecutor;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.booking.config.BookingConfig;
import com.zomato.android.book.models.BookingHistoryResponse;
import com.zomato.commons.logging.ZCrashLogger;

import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.FormBody;

public abstract class BookingHistoryTask extends AsyncTask<String, Integer, BookingHistoryResponse> {
    @Override
    public BookingHistoryResponse doInBackground(String... params) {
        String url = AppConfig2.getServer();
        // An empty server address skips the request entirely and the result is null.
        if (!url.isEmpty()) {
            url = url + "medio/status?";
            FormBody.Builder builder = new FormBody.Builder();
            // Only the first argument is sent, as the order_ids form field.
            builder.add("order_ids", params[0]);
            try {
                InputStream stream = NetworkUtils.openResponseStream(RequestExecutor.executeRequest(url, builder.build()));
                if (stream != null) {
                    try {
                        BookingHistoryResponse response = BookingConfig.gson.fromJson(new InputStreamReader(stream), BookingHistoryResponse.class);
                        return response;
                    } finally {
                        // The stream is closed even when parsing throws; that exception then
                        // reaches the outer catch and is logged.
                        stream.close();
                    }
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
            }
        }
        return null;
    }

    /**
     * Receives the parsed response, or null when the request was skipped or failed.
     */
    public abstract void onResult(BookingHistoryResponse result);

    @Override
    public void onPostExecute(BookingHistoryResponse res) {
        super.onPostExecute(res);
        onResult(res);
    }
}
