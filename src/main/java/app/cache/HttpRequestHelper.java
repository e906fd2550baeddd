/*
 * Clears the current session, then sends one HTTP call through NetworkClient with query parameters
 * from NetworkUtils appended to the URL and the shared NetworkHeaders applied.
 */
package app.cache;

import app.analytics5.SessionManager;
import app.config.token.NetworkUtils;
import app.network.NetworkClient;
import app.network.NetworkHeaders;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequestHelper
{
    public static Response sendRequest(String url, RequestBody requestBody)
        throws Exception
    {
        SessionManager.getInstance().clearSession();
        String url2;
        if (url.contains("?"))
            url2 = url;
        else
            url2 = new StringBuilder(url).append("?").append(NetworkUtils.getQueryParams()).toString();
        Request.Builder builder = new Request.Builder().url(new StringBuilder(url2).append(NetworkUtils.getQueryParams()).toString());
        NetworkHeaders.applyHeaders(builder, "Zomato");
        // With no body, the OkHttp builder keeps its default GET method, so a null requestBody
        // means a GET.
        if (requestBody != null)
            builder.post(requestBody);
        return NetworkClient.execute(builder.build(), "Zomato");
    }
}
