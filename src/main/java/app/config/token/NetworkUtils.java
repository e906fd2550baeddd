package app.config.token;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.certificatePinning.DHResponse;

import app.analytics5.SessionManager;
import app.common.ZUtil;
import app.common.ui.lib.utils.SessionUtils;
import app.net.security.KeyExchange;
import app.net.security.PinnedTrustManager;
import app.net.security.PinningResponse;
import app.network.AppConfig2;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.network.ResponseParser;
import app.utils.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtils {
    public static String fbTokenCache;
    // "true"/"false" once it is known whether the rider app is installed
    public static String riderAppInstalled;

    /**
     * Whether requests go through the certificate-pinning client (see {@link NetworkClient}).
     */
    /**
     * True when the url is empty or not a well-formed web address.
     */
    public static boolean isInvalidUrl(String url) {
        return android.text.TextUtils.isEmpty(url) || !android.webkit.URLUtil.isValidUrl(url);
    }

    /**
     * True for the app's own links: its deep-link scheme (zomato://) or a page on its API server.
     */
    public static boolean isInternalUrl(String url) {
        if (android.text.TextUtils.isEmpty(url)) {
            return false;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        android.net.Uri server = android.net.Uri.parse(AppConfig2.Companion.getServer());
        return "zomato".equalsIgnoreCase(uri.getScheme())
                || (uri.getHost() != null && uri.getHost().equalsIgnoreCase(server.getHost()));
    }

    public static boolean isPinningEnabled() {
        return NetworkClient.INSTANCE.isPinningEnabled();
    }

    /**
     * After a failed TLS handshake on the pinned client, asks the server again whether pinning
     * stays on ({@link #refreshClientFlag()}); only then is the pinned request tried once more.
     */
    public static boolean isRetryAllowed() {
        return refreshClientFlag();
    }

    public static boolean refreshClientFlag(){
        okhttp3.Response r = null;
        try {
            String url = "https://api.app.example/v2/asdfasdf.json";
            Request.Builder rb = new Request.Builder().url(url);
            NetworkHeaders.applyHeaders(rb, "Zomato");
            okhttp3.Request req = rb.build();
            r = NetworkClient.executeNonPinning(req, "Zomato");
            PinningResponse nr = new PinningResponse();
            if (r.code() == 200)
                nr = ResponseParser.parseResponse(r);
            if (nr != null)
                if (nr.value % 43 != 23) {
                    Prefs.putBoolean("use_zomato_client", false);
                    NetworkClient.setPinningEnabled(false, "Zomato");
                    return false;
                } else {
                    Prefs.putBoolean("use_zomato_client", true);
                    NetworkClient.setPinningEnabled(true, "Zomato");
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        catch (Throwable th){
            //ignore
        }
        finally {
            if (r != null && r.body() != null)
                r.body().close();
        }
        return true;
    }

    // maps the device language (and country) to the language code the server expects
    public static String normalizeLanguage(String language, String country) {
        String normalizedLang = language;
        if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("PT")) {
            normalizedLang = "pt";
        } else if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR")) {
            normalizedLang = "por";
        } else if (language.equalsIgnoreCase("in")) {
            normalizedLang = "id";
        } else if (language.equalsIgnoreCase("es") && country.equalsIgnoreCase("CL")) {
            normalizedLang = "es_cl";
        } else if (language.equalsIgnoreCase("cs")) {
            normalizedLang = "cs";
        } else if (language.equalsIgnoreCase("sk")) {
            normalizedLang = "sk";
        } else if (language.equalsIgnoreCase("pl")) {
            normalizedLang = "pl";
        } else if (language.equalsIgnoreCase("it")) {
            normalizedLang = "it";
        }
        return normalizedLang;
    }

    public static String getNetworkOperatorName(Context appContext) {
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) return "UNKNOWN ";
        return manager.getNetworkOperatorName();
    }

    public static String getNetworkDescription(Context appContext){
        ConnectivityManager cm =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) // connected to the wifi
                return "wifi";
            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subtypeName = getNetworkTypeName(appContext);
                return "mobile_" + subtypeName;
            }
            return "Unknown";
        }
        return "Not connected";
    }

    public static String getNetworkTypeName(Context appContext) {
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) return "UNKNOWN ";
        switch (manager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS ";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE ";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS ";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA ";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA ";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA ";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "EVDO_0 ";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "EVDO_A ";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "1xRTT";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "IDEN ";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE ";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "EHRPD ";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPAP ";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "EVDO_B ";
            default:
                return "UNKNOWN ";
        }
    }

    public static Map<String, String> parseQueryString(String query) {
        Map<String, String> map = new HashMap<>();

        if (TextUtils.isEmpty(query)) {
            return map;
        }
        String[] params = query.split("&");
        for (String p : params) {
            int i = p.indexOf("=");
            if (i < 0) {
                continue;
            }
            try {
                map.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8.name()), URLDecoder
                        .decode(p.substring(i + 1), StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static String buildDeviceQuery() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("&");
            sb.append("source");
            sb.append("=");
            sb.append("android_market");
            sb.append("&");
            sb.append("version");
            sb.append("=");
            sb.append(Build.VERSION.RELEASE);
            sb.append("&");
            sb.append("device_manufacturer");
            sb.append("=");
            sb.append(URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name()));
            sb.append("&");
            sb.append("device_brand");
            sb.append("=");
            sb.append(URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()));
            sb.append("&");
            sb.append("device_model");
            sb.append("=");
            sb.append(URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name()));
            return sb.toString();
        } catch (Exception e){
            e.printStackTrace();
            return "&source=android_market&version="+ Build.VERSION.RELEASE;
        }
    }

    public static InputStream openResponseStream(okhttp3.Response response)
            throws IllegalStateException, IOException {
        InputStream input = response.body().byteStream();
        String encoding = response.header("Content-Encoding");
        if ((encoding != null) && (encoding.equalsIgnoreCase("gzip"))) {
            return new GZIPInputStream(input);
        }
        return input;
    }

    /** The response body's stream, unzipped when gzip-encoded, under the name callers use. */
    public static InputStream getResponseStream(okhttp3.Response response) throws IOException {
        return openResponseStream(response);
    }

    public static InputStream getInputStream(okhttp3.Response response) throws IOException {
        return openResponseStream(response);
    }

    // the language code the server expects for the device locale
    public static String getAppLanguage() {
        return normalizeLanguage(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    }

    // the query parameters that API calls carry (the locale params), under the names callers use:
    // a map for a @QueryMap, and the query tail ("&lang=..") where a caller appends it to a url
    public static Map<String, String> getQueryParams() {
        return new HashMap<String, String>(getLocaleParams()) {
            @Override
            public String toString() {
                return getLocaleQuery();
            }
        };
    }

    // the locale query params, under the name some callers use (their @QueryMap)
    public static Map<String, String> getHeaders() {
        return getLocaleParams();
    }

    public static Map<String, String> getVersionMap() {
        return getLocaleParams();
    }

    // the query params that every API call carries: a map for a @QueryMap, and the query tail
    // ("&lang=..") where a caller appends it to a url, as getQueryParams gives them
    public static Map<String, String> getCommonParams() {
        return getQueryParams();
    }

    // whether a user is signed in, as the session says
    public static boolean isUserLoggedIn() {
        return SessionUtils.INSTANCE.isUserLoggedIn();
    }

    // a form body of the params (entries without a value are left out)
    public static FormBody.Builder getFormBuilder(Map<String, String> params) {
        return ZUtil.getFormBuilderFromHashMap(params);
    }

    // the query params that the app's Retrofit calls send with their @QueryMap
    public static Map<String, String> getRequestParams() {
        return getLocaleParams();
    }

    /**
     * The signed-in user's access token and the locale params, as the query tail
     * ("&access_token=..&lang=..") that the app's own urls end with.
     */
    public static String getAuthParams() {
        String token = Prefs.getString("access_token", "");
        try {
            token = URLEncoder.encode(token, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            ZCrashLogger.logException(e);
        }
        return "&access_token=" + token + getLocaleQuery();
    }

    // the query map of a call that signs in as the user: the access token and the locale params
    public static Map<String, String> getAccessToken() {
        Map<String, String> params = new HashMap<>(getLocaleParams());
        params.put("access_token", Prefs.getString("access_token", ""));
        return params;
    }

    // the user agent that the app's requests are sent with (the main network config's)
    public static String getUserAgent() {
        return AppConfig2.Companion.getConfig("Zomato").userAgent;
    }

    // the signed-in user's access tokens, under the header names that every call sends them with
    public static Map<String, String> getAuthHeaders() {
        Map<String, String> headers = new HashMap<>(2);
        headers.put("X-Access-Token", Prefs.getString("access_token", ""));
        headers.put("X-Zomato-Access-Token", Prefs.getString("zomato_access_token", ""));
        return headers;
    }

    public static Map<String, String> getLocaleParams() {
        Map<String, String> params = new HashMap<>(4);
        String language = Locale.getDefault().getLanguage();
        String deviceLanguage = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String normalizedLang = NetworkUtils.normalizeLanguage(language, country);
        params.put("lang", normalizedLang);
        params.put("android_language", deviceLanguage);
        params.put("android_country", country);
        return params;
    }

    public static String getLocaleQuery() {
        String language = Locale.getDefault().getLanguage();
        String deviceLanguage = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String normalizedLang = NetworkUtils.normalizeLanguage(language, country);
        StringBuilder sb = new StringBuilder();
        sb.append("&");
        sb.append("lang");
        sb.append("=");
        sb.append(normalizedLang);
        sb.append("&");
        sb.append("android_language");
        sb.append("=");
        sb.append(deviceLanguage);
        sb.append("&");
        sb.append("android_country");
        sb.append("=");
        sb.append(country);
        return sb.toString();
    }

    /**
     * The parameters that the app's own GET urls end with ("&lang=..&android_language=..
     * &android_country=.."), with their separators, as the locale query gives them.
     */
    public static String getUrlParams() {
        return getLocaleQuery();
    }

    /** The current network as getNetworkDescription names it, for the app's context. */
    public static String getNetworkState() {
        return getNetworkDescription(SessionManager.getInstance().context);
    }

    public static boolean isNetworkAvailable() {
        SessionManager analytics = SessionManager.getInstance();
        Context ctx = analytics.context;
        final ConnectivityManager manager =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = manager.getActiveNetworkInfo();
        if(activeInfo != null && activeInfo.isConnected()) return true;
        return false;
    }

    /** Whether the given context's connectivity service reports a connected network. */
    /**
     * The no-argument check that callers name isConnected: the same as isNetworkAvailable().
     */
    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    /** The check with a context, under the name callers use: the same as isNetworkAvailable(ctx). */
    public static boolean isConnected(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    /** A url's query string as a map, under the name callers use. */
    public static Map<String, String> getQueryMap(String query) {
        return parseQueryString(query);
    }

    /** The query params that an API call carries by default (the locale params); a new map. */
    public static Map<String, String> getDefaultParams() {
        return getLocaleParams();
    }

    /** The signed-in user's token query map (access token and locale params), under the name callers use. */
    public static Map<String, String> getToken() {
        return getAccessToken();
    }

    /** The query params of an API call (the locale params), under the names callers use. */
    public static Map<String, String> getNetworkParams() {
        return getLocaleParams();
    }

    public static Map<String, String> getBaseParams() {
        return getLocaleParams();
    }

    /** The locale query tail that the app's own urls end with, under the name callers use. */
    public static String getCommonQueryParams() {
        return getLocaleQuery();
    }

    public static boolean isNetworkUnavailable(Context ctx) {
        return !isNetworkAvailable(ctx);
    }

    /** The connection's kind ("wifi", "mobile_<operator>"), under the name callers use. */
    public static String getNetworkType(Context ctx) {
        return getNetworkDescription(ctx);
    }

    /** A user is signed in while an access token is stored. */
    public static boolean isLoggedIn(Context ctx) {
        return !TextUtils.isEmpty(Prefs.getString("access_token", ""));
    }

    public static boolean isNetworkAvailable(Context ctx) {
        return hasNetworkConnection(ctx);
    }

    public static boolean hasNetworkConnection(Context ctx) {
        final ConnectivityManager manager =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = manager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnected()) return true;
        return false;
    }

    /**
     * The same as hasNetworkConnection, under the name some callers use.
     */
    public static boolean isNetworkConnected(Context ctx) {
        return hasNetworkConnection(ctx);
    }

    /**
     * Whether a web view's failed load of this url is the page's own failure: only the app's own
     * (whitelisted) urls count, so a failing third-party resource on the page is not reported.
     */
    public static boolean shouldReportError(String url) {
        return app.util.UrlUtils.isWhitelistedUrl(url);
    }

    public static boolean isAppUrl(String url) {
        if (!TextUtils.isEmpty(url) && Uri.parse(url) != null) {
            Uri uri = Uri.parse(url);

            // an http(s) link to the own site, or any link while the dev flag is on and the server is a dev one
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                    && ("www.app.example".equalsIgnoreCase(uri.getHost()) || "app.example".equalsIgnoreCase(uri.getHost()))
                    || AppConfig2.Companion.isFlagEnabled("Zomato") && AppConfig2.getServer().contains("zdev");
        } else {
            return false;
        }
    }

    public static byte[] serializeObject(Object object) throws IOException {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(boas);
        oos.writeObject(object);
        oos.close();
        return boas.toByteArray();
    }

    public static boolean refreshFbToken(){
        if (KeyExchange.instance == null) {
            synchronized (KeyExchange.class) {
                KeyExchange.instance = new KeyExchange();
            }
        }
        KeyExchange keyExchange = KeyExchange.instance;
        String als = "";
        if (!KeyExchange.initialized) {
            Response response = null;
            KeyExchange.initialized = true;
            try {
                String public_key = Base64.encodeToString(keyExchange.publicKey.toString().getBytes(), 0).replaceAll("\n", "");
                String url = AppConfig2.getServer() + "fb_token.json?" + NetworkUtils.getLocaleQuery();
                FormBody.Builder fb = new FormBody.Builder();
                fb.add("hash", public_key);
                Request.Builder rb = new Request.Builder().url(url);
                NetworkHeaders.applyBasicHeaders(rb, "Zomato");
                Request request = rb.post(fb.build()).build();
                response = NetworkClient.executeNonPinning(request, "Zomato");
                DHResponse dhResponse = ResponseParser.parseDhResponse(response);
                String encodedChecksum = dhResponse.getServerChecksum();
                String encryptedEnvelope = dhResponse.getEnvelope();
                String serverChecksum = "";
                String envelope = "";

                byte[] data = Base64.decode(encodedChecksum, Base64.DEFAULT);
                serverChecksum = new String(data, StandardCharsets.UTF_8);
                BigInteger bigInt = new BigInteger(serverChecksum);
                BigInteger checksum = bigInt.modPow(keyExchange.privateKey, KeyExchange.PRIME);
                String decryptKey = checksum.toString();
                envelope = encryptedEnvelope;
                // result unused; if decryption fails here, als stays empty
                KeyExchange.decryptAes(envelope, decryptKey);
                als = envelope + "##" + decryptKey;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            } finally {
                if (response != null && response.body() != null)
                    response.body().close();
                KeyExchange.initialized = false;
            }
        }


        if (als == null || als.equals(""))
            return false;

        String tudoKey = als;
        String als1 = "";
        String als2 = "";
        int pos = tudoKey.indexOf("##");
        if(pos>0){
            als1 = tudoKey.substring(0, pos);
            als2 = tudoKey.substring(pos + 2, tudoKey.length());
        }

        String key = "";
        if (pos > 0) {
            try {
                key = KeyExchange.decryptAes(als1,als2);
                PinnedTrustManager.pinnedKey = key;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }

        Prefs.putString("fb_token_dh",key);
        return true;
    }
}
