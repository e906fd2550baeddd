package app.chat;

import android.content.Context;
import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.auth.ChatTokenResponse;
import app.ota.BundleConfig;
import app.ota.BundleDownloadCallback;
import app.utils.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat start-up work whose results reach the caller on the main thread (Retrofit's Android
 * callback thread): fetching and storing the chat access token, and downloading a new chat bundle
 * (retried a few times on failure; retryCount is reset once a bundle is saved).
 */
public class MainThreadExecutor {
    public static final int MAX_RETRIES = 3;
    public static int retryCount = 0;

    /**
     * Fetches a chat access token and stores it as chat_access_token; the callback hears the token,
     * or the reason it could not be had.
     */
    public static void execute(final ChatCallback callback) {
        RetrofitHelper.createService(ChatApi.class).getToken().enqueue(new Callback<ChatTokenResponse>() {
            @Override
            public void onResponse(Call<ChatTokenResponse> call, Response<ChatTokenResponse> response) {
                ChatTokenResponse body = response.body();
                String token = body != null ? body.getAccessToken() : null;
                if (response.isSuccessful() && !TextUtils.isEmpty(token)) {
                    Prefs.putString("chat_access_token", token);
                    callback.onSuccess(token);
                } else {
                    callback.onFailure(body != null && body.getMessage() != null ? body.getMessage()
                            : "chat token request failed with code " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ChatTokenResponse> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Downloads the chat bundle of the given version from url; BundleConfig checks it against the
     * checksum and records it (ota_chat_version, ota_chat_bundle_path) for the next chat start.
     */
    public static void updateChatBundle(Context context, String version, String checksum, String url) {
        if (context == null || TextUtils.isEmpty(version) || TextUtils.isEmpty(url)) {
            return;
        }
        ErrorCallback callback = new ErrorCallback(context.getApplicationContext(), version, checksum, url);
        BundleConfig config = new BundleConfig(context.getApplicationContext(), "chat", version, checksum, callback);
        RetrofitHelper.createService(ChatApi.class).fetchUrl(url).enqueue(new BundleDownloadCallback(config));
    }

    /**
     * Receives a failed bundle download and starts it again until MAX_RETRIES attempts have failed.
     */
    public static class ErrorCallback implements BundleConfig.BundleCallback {
        public final Context context;
        public final String version;
        public final String checksum;
        public final String url;

        public ErrorCallback(Context context, String version, String checksum, String url) {
            this.context = context;
            this.version = version;
            this.checksum = checksum;
            this.url = url;
        }

        public void onFailure(String message) {
            ZCrashLogger.logException(new Exception("Chat bundle " + version + " download failed: " + message));
            if (retryCount < MAX_RETRIES) {
                retryCount++;
                updateChatBundle(context, version, checksum, url);
            }
        }
    }
}
