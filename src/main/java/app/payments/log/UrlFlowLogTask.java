/*
 * Posts a payment URL-flow log to the server's url_flow_logging endpoint from a background thread.
 * send builds the URL from the server, the common parameters and service_type, then adds each
 * non-null log field as a form entry. The URL list goes in as a bracketed, quoted string. Every
 * failure is sent to ZCrashLogger, and the task always returns null. log must be set before the
 * task runs.
 */
package app.payments.log;

import static app.util2.CommonHelpers.appendTwoStrings;
import static app.util2.CommonHelpers.concatStrings;
import static app.util2.CommonHelpers.newBuilderTwoStrings;
import static app.util2.CommonHelpers.newBuilderWithString;

import android.os.AsyncTask;

import com.zomato.commons.logging.ZCrashLogger;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.payments.PaymentHttpClient;
import app.payments.common.PaymentConfig;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;

public class UrlFlowLogTask extends AsyncTask<Void, Void, Void> {

    public  UrlFlowLog log;


    @Override
    public Void doInBackground(Void... voids) {
        return send();
    }


    public Void send() {
        try {
            // With no log set, nothing is sent.
            if (log == null) return null;
            String url = newBuilderWithString(AppConfig2.getServer())
                    .append("payments/url_flow_logging?")
                    .append(NetworkUtils.getCommonParams())
                    .toString();
            url = newBuilderWithString(url)
                    .append("&service_type=")
                    .append(PaymentConfig.getInstance().key)
                    .toString();
            FormBody.Builder formBuilder = new FormBody.Builder();
            if (log.checkoutUrl != null) formBuilder.add("checkout_url", log.checkoutUrl);
            if (log.transactionId != null) formBuilder.add("transaction_id", log.transactionId);
            if (log.responseUrl != null) formBuilder.add("response_url", log.responseUrl);
            // urls_list is always added; a null or empty list sends "[]".
            formBuilder.add("urls_list",
                    URLEncoder.encode(encodeUrls(log.urlsList), StandardCharsets.UTF_8.name()));
            Response response = PaymentHttpClient.post(url, formBuilder.build());
            try {
                if (response != null) {
                    // Only the body is closed, to release the connection; the response status is
                    // never checked.
                    response.body().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception ignored) {
            ZCrashLogger.logException(ignored);
        }
        return null;
    }

    // Builds a JSON array string out of the given URLs.
    public final String encodeUrls(ArrayList<String> urls) throws JSONException {
        // Each URL is wrapped in double quotes; for example, ["a", "b"] becomes ["a","b"].
        String json = "[";
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                json = appendTwoStrings(newBuilderTwoStrings(json, "\""), urls.get(i), "\"");
                // A comma goes between items but not after the last one.
                if (i != (urls.size() - 1)) {
                    json = concatStrings(json, ",");
                }
            }
        }
        json = concatStrings(json, "]");
        return json;
    }

}
