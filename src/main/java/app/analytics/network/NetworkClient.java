/*
 * Builds the Retrofit instance used for event uploads. Its base URL, and whether request bodies
 * are gzipped, are read once from the jumbo preferences at construction, so later changes take
 * effect only in a new client. Requests go through an OkHttp client with 60-second connect, read
 * and write timeouts. When gzip is on, GzipRequestInterceptor compresses each body fully into a
 * buffer with GzipBodyWriter and sends it as a GzipRequestBody with a known length.
 */
package app.analytics.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.analytics.AnalyticsTracker;
import app.analytics.storage.AppPreferences;
import app.analytics.storage.SharedPreferencesStore;
import app.analytics.storage.Store;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkClient {
    public Retrofit retrofit;
    public Gson gson;

    public NetworkClient(Store store) {

        // Gson here writes and reads only fields marked @Expose, and lenient parsing accepts
        // slightly malformed JSON.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Only checks the type: a Store that is not a SharedPreferencesStore throws
        // ClassCastException, and null throws NullPointerException.
        Objects.requireNonNull((SharedPreferencesStore) store);

        retrofitBuilder.baseUrl(AppPreferences.getInstance().getPreferences().getString("jumbo_url", "https://events.example/"));
        // Retrofit asks converter factories in the order they were added, so the string converter
        // gets first choice before Gson.
        retrofitBuilder.addConverterFactory(new StringConverterFactory());

        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);

        // Defaults to true, so gzip stays on unless the preference is stored as false.
        boolean gzipBodyRequired = AppPreferences.getInstance().getPreferences().getBoolean("should_use_gzip", true);
        if (gzipBodyRequired) {
            retrofitBuilder.client(createHttpClient().addInterceptor(new GzipRequestInterceptor()).build());
        } else {
            retrofitBuilder.client(createHttpClient().build());
        }
        retrofit = retrofitBuilder.build();
    }

    public static OkHttpClient.Builder createHttpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        try {
            long timeOutSeconds = 60L;
            httpClient.connectTimeout(timeOutSeconds, TimeUnit.SECONDS);
            httpClient.readTimeout(timeOutSeconds, TimeUnit.SECONDS);
            httpClient.writeTimeout(timeOutSeconds, TimeUnit.SECONDS);
            return httpClient;
        } catch (Throwable e) {
            AnalyticsTracker.reportError(e);
            return null;
        }

    }

    // Compresses request bodies that carry no Content-Encoding yet
    public class GzipRequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Bodiless requests and ones already carrying a Content-Encoding pass unchanged, so a
            // body is never compressed twice.
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzip(final RequestBody body) throws IOException {
            final GzipBodyWriter gzipSink = new GzipBodyWriter(this, body);
            okio.Buffer buffer = new okio.Buffer();
            // Compressing into a buffer first lets the sent body report the compressed size as its
            // length, where GzipBodyWriter alone reports -1.
            gzipSink.writeTo(buffer);

            return new GzipRequestBody(this, gzipSink,buffer);
        }


    }
}
