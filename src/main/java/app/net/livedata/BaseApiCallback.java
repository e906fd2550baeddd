/*
 * Base Retrofit callback that routes each outcome into one of two hooks. A successful response
 * with a non-null body goes to onResponseImpl, and everything else goes to onFailureImpl. A 401
 * with no logged-in session first tags the network context and then fails at once. Other
 * unsuccessful or empty responses also fail, after a 2.5-second delay on the main looper for 5xx
 * codes. Both transport failures and these synthesized ones pass through onFailure, which wraps
 * the cause with the request URL.
 */
package app.net.livedata;

import android.os.Handler;
import android.os.Looper;

import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.network.NetworkHeaders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.IOException;

import okhttp3.Request;

public abstract class BaseApiCallback<T> implements Callback<T> {

    private String getCallName(Call<T> call) {
        // full request URL, cut to 99 characters when longer than 100
        String requestUrl = call.request().url().toString();
        // A 150-character URL keeps characters 0–98, while a URL of exactly 100 characters is kept
        // whole.
        if (requestUrl.length() > 100)
            requestUrl = requestUrl.substring(0, 99);

        return requestUrl;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String message = "Call:" + getCallName(call) + ", Error:" + t.getMessage();
        // The wrapper keeps t as its cause and takes over t's stack trace, so reports point at the
        // original failure site while the message names the call.
        Throwable throwable = new Throwable(message, t);

        throwable.setStackTrace(t.getStackTrace());
        onFailureImpl(call, throwable);
    }

    /**
     * Serializes a request body by writing a rebuilt copy of the request into an okio buffer and
     * reading it back as UTF-8; an IOException returns an empty string.
     */
    private static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    /**
     * Produces a message such as "API Failure with code 404" and routes it through onFailure, so
     * it also gets the call-name prefix.
     */
    private void handleFailure(Call<T> call, Response<T> response) {
        onFailure(call, new Throwable("API Failure with code " + response.code()));
    }


    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {

        // A 401 counts as an auth failure only when SessionManager has no session or the session
        // is not logged in. With a logged-in session the 401 falls through to the generic error
        // handling below.
        if (response.code() == 401) {
            boolean validSession;
            SessionApi sessionApi;
            sessionApi = SessionManager.getInstance().getSession();

            validSession = (sessionApi != null) && sessionApi.isLoggedIn();

            if (!validSession) {
                try {
                    if (NetworkHeaders.contextProvider != null) {
                        NetworkHeaders.contextProvider.setUserId("API_Authentication_failed");
                    }
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                handleFailure(call, response);
                return;
            }
        }

        // A successful response with a null body is treated like an HTTP error, so onResponseImpl
        // always receives a non-null body.
        if (!response.isSuccessful() || response.body() == null) {
            // server errors trigger the failure 2.5s later
            if (response.code() >= 500) {
                // The handler is bound to the main looper, so for 5xx codes the failure hook runs
                // on the main thread, whichever thread delivered the response.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleFailure(call, response);
                    }
                }, 2500);
            } else {
                handleFailure(call, response);
            }

        } else {
            onResponseImpl(call, response);
        }
    }

    public abstract void onFailureImpl(Call<T> call, Throwable t);

    public abstract void onResponseImpl(Call<T> call, Response<T> response);
}
