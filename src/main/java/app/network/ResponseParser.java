/*
 * Holds the app's shared Gson, which reads and writes only @Expose fields and builds each
 * FilterItem through FilterItemInstanceCreator. Every helper reads the mutable static gson field,
 * so assigning it changes all later parsing, while defaultNetworkGsonStore keeps the original.
 * parseResponse and parseDhResponse read an OkHttp response body into a pinning model or a DH
 * model, and close the body.
 */
package app.network;

import app.net.security.PinningResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject;
import com.zomato.commons.network.certificatePinning.DHResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's shared Gson instance and the JSON helpers that read network responses with it.
 */
public class ResponseParser {
    /** Reads and writes only the models' @Expose fields, as the models are annotated for. */
    public static final Gson defaultNetworkGsonStore = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(FilterObject.FilterItem.class, FilterItemInstanceCreator.INSTANCE).create();
    /**
     * Public and non-final: anyone may replace it, and every method below then uses the
     * replacement.
     */
    public static Gson gson = defaultNetworkGsonStore;

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Gson returns null for null or empty input, so callers must handle a null result.
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T parse(String json, Class<T> classOfT) {
        // Same result as fromJson(json, classOfT); it only offers another name.
        return fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static String serialize(Object src) {
        // Identical to toJson.
        return gson.toJson(src);
    }

    public static PinningResponse parseResponse(Response response) throws IOException {
        return parseBody(response, PinningResponse.class);
    }

    public static DHResponse parseDhResponse(Response response) throws IOException {
        return parseBody(response, DHResponse.class);
    }

    private static <T> T parseBody(Response response, Class<T> classOfT) throws IOException {
        ResponseBody body = response.body();
        // A response with no body yields null instead of throwing.
        if (body == null) {
            return null;
        }
        try {
            return gson.fromJson(body.charStream(), classOfT);
        } finally {
            // Closes the body whether parsing succeeded or threw. The stream has then been
            // consumed, so the response cannot be read again.
            body.close();
        }
    }
}
