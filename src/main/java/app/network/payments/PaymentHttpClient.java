/*
 * Sends a request to the given URL with the common query parameters appended and the app's headers
 * applied. The request is a POST when a body is given and OkHttp's default GET otherwise. The
 * caller gets the raw response and must close it.
 */
package app.network.payments;

import static app.util2.CommonHelpers.newBuilderWithString;

import app.config.token.NetworkUtils;
import app.network.NetworkClient;
import app.network.NetworkHeaders;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PaymentHttpClient {

    /**
     * The URL must already end so that the common parameters can follow it directly.
     */
    public static Response post(String url, RequestBody requestBody) throws Exception {
        Request.Builder requestBuilder = new Request.Builder()
                .url(newBuilderWithString(url)
                        .append(NetworkUtils.getCommonParams())
                        .toString());
        NetworkHeaders.applyHeaders(requestBuilder, "Zomato");
        if (requestBody != null) {
            requestBuilder.post(requestBody);
        }
        return NetworkClient.execute2(requestBuilder.build(), "Zomato");
    }
}
