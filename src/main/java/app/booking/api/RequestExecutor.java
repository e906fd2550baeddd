/*
 * Builds and executes an OkHttp request for a URL and returns its Response. When the URL lacks a
 * uuid parameter, query parameters are appended first, built from BookingConstants.baseUrl, the
 * app_id preference and the default locale's language and country. A non-null form body makes the
 * request a POST; otherwise it uses the builder's default GET. Any exception from the call is
 * logged with ZCrashLogger and turned into a null return, so callers must handle null.
 */
package app.booking.api;

import com.zomato.commons.logging.ZCrashLogger;

import app.booking.core.BookingConstants;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.util2.CommonHelpers;
import app.utils.Prefs;

import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class RequestExecutor {

    public static Response executeRequest(String url, FormBody formBody) {
        // The uuid check keeps the parameters from being appended twice to a URL that already
        // carries them.
        if (!url.contains("&uuid=")) {
            StringBuilder fullUrlBuilder = CommonHelpers.newBuilderWithString(url);
            String uuidSeparator = "&uuid=";
            String baseUrl = BookingConstants.baseUrl;
            String language = Locale.getDefault().getLanguage();
            String androidLanguage = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // uuid holds the whole segment, separator plus the app_id preference.
            String uuid = CommonHelpers.newBuilderWithString(uuidSeparator).append(Prefs.getString("app_id", "")).toString();
            if ((language.equalsIgnoreCase("")) && (country.equalsIgnoreCase(""))) {
                language = "";
            } else if ((language.equalsIgnoreCase("")) && (country.equalsIgnoreCase(""))) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if ((language.equalsIgnoreCase("")) && (country.equalsIgnoreCase(""))) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            } else if (language.equalsIgnoreCase("")) {
                language = "";
            }
            StringBuilder urlBuilder = new StringBuilder();
            CommonHelpers.appendStrings(urlBuilder, baseUrl, uuid, "&lang=", language);
            // Appends to the original URL the builder holding baseUrl, the uuid segment and the
            // lang parameter, followed by android_language and android_country taken from the
            // default locale.
            url = fullUrlBuilder.append(CommonHelpers.appendStringsToString(urlBuilder, "&android_language=", androidLanguage, "&android_country=", country)).toString();
        }
        Request.Builder retrofitBuilder = new Request.Builder().url(url);
        // Headers are applied before the optional body is attached.
        NetworkHeaders.applyHeaders(retrofitBuilder, "Zomato");
        if (formBody != null) {
            retrofitBuilder = retrofitBuilder.post(formBody);
        }
        Request retrofitRequest = retrofitBuilder.build();
        try {
            // Any exception from the call, including network failures, is caught below and yields
            // null instead of propagating.
            Response response = NetworkClient.execute2(retrofitRequest, "Zomato");
            return response;
        } catch (Exception e) {
            e.toString();
            String baseUrlOnError = BookingConstants.baseUrl;
            ZCrashLogger.logException(e);
            return null;
        }
    }
}
