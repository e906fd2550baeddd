/*
 * Builds the JSON objects sent as analytics uploads. buildHeaderParams gathers device, session,
 * user and location data, including a query-string style user_agent, and bumps a persisted event
 * counter on every call. createEnvelope then pairs such a header with a body, which it stores as a
 * JSON string rather than a nested object. The other static methods turn single records (event
 * payloads, network log entries, custom events, trigger events and keyed payload entries) into
 * flat JSON objects, and putIfNotEmpty lets the custom and trigger serializers leave out blank
 * fields.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;

import com.application.zomato.app.ZomatoApp;

import app.analytics2.AnalyticsEvent;
import app.analytics2.EventPayload;
import app.analytics2.NetworkLogEntry;
import app.analytics2.SimpleEvent;
import app.core.helper.JsonResult;
import app.analytics.storage.AppPreferences;
import app.bridge.AppIdProvider;
import app.config.token.NetworkUtils;
import app.network.config.ApiConstants;
import app.util2.CommonHelpers;
import app.utils.Prefs;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EventJsonBuilder {

    /**
     * TextUtils.isEmpty treats null and "" alike, so for either of them the key is left absent
     * rather than written as empty, while "x" is written as is.
     */
    public static void putIfNotEmpty(JSONObject jsonObject, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            jsonObject.put(key, value);
        }
    }

    public static JSONObject buildHeaderParams(AppInfoProvider appInfoProvider) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // A null provider throws NullPointerException here, and one that is not an AppIdProvider
        // fails with ClassCastException on the next line.
        Objects.requireNonNull(appInfoProvider);
        jSONObject.put("source", "android");
        jSONObject.put("device_id", ((AppIdProvider) appInfoProvider).getAppId());
        jSONObject.put("session_id", AnalyticsTracker.getSessionId());
        // The stored int id is written as a string, with 0 passed as the default.
        jSONObject.put("user_id", String.valueOf(Prefs.getInt("uid", 0)));
        // The string is built as "&key=value" pairs starting with "&source=android_market", so it
        // can be appended to a query.
        StringBuilder userAgentBuilder = new StringBuilder();
        userAgentBuilder.append("&source=");
        userAgentBuilder.append("android_market");
        try {
            String obj = "&version=" + Build.VERSION.RELEASE + "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
            String obj2 = "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            String obj3 = "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            // Device params are appended only once all of them could be encoded
            userAgentBuilder.append(obj);
            userAgentBuilder.append(obj2);
            userAgentBuilder.append(obj3);

        } catch (Exception e) {
            // Any failure, such as a null build field passed to URLEncoder, is reported and
            // replaced by the OS release alone, so user_agent keeps its version but has no device
            // fields.
            Exception t = new Exception("Could not urlencode device params for useragent", e);
            AnalyticsTracker.reportError(t);
            userAgentBuilder.append("&version=" + Build.VERSION.RELEASE);

        }

        userAgentBuilder.append("&app_version=");
        userAgentBuilder.append(Prefs.getString("version_string", ""));
        userAgentBuilder.append("&");
        userAgentBuilder.append("app_type");
        CommonHelpers.appendThree(userAgentBuilder, "=", "normal", "&sdk_version=");
        userAgentBuilder.append(Build.VERSION.SDK_INT);
        userAgentBuilder.append("&network_type=").append(NetworkUtils.getNetworkDescription(ZomatoApp.instance.getApplicationContext()));
        jSONObject.put("user_agent", userAgentBuilder.toString());
        // Seconds, not milliseconds: 1234567 ms becomes 1234.
        jSONObject.put("timestamp", System.currentTimeMillis() / 1000L);
        jSONObject.put("location", Prefs.getInt("city_id", 0));
        jSONObject.put("app_version", String.valueOf(ApiConstants.apiVersion));
        jSONObject.put("app_type", "normal");
        Random rnd = new Random();
        // Random long, underscore, current millis: a draw of -42 at 1000 ms gives "-42_1000", so
        // two calls in the same millisecond still differ unless their random draws match.
        jSONObject.put("unique_id_key", CommonHelpers.newBuilderWithString(CommonHelpers.newBuilderWithString("").append(String.valueOf(rnd.nextLong())).append("_").toString()).append(System.currentTimeMillis()).toString());
        long eventCount = 0;
        // The lock makes read, increment and write one step for calls made through this method, so
        // concurrent headers get distinct counts. apply() updates the in-memory preferences at
        // once, so the next read sees the new value. With nothing stored, the first header carries
        // "1".
        synchronized (EventJsonBuilder.class) {
            eventCount = AppPreferences.getInstance().getPreferences().getLong("event_count", 0L);
            eventCount ++;
            AppPreferences.getInstance().putLong3("event_count",eventCount);
        }
        jSONObject.put("number_of_events", String.valueOf(eventCount));
        HashMap<String, Object> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            jSONObject.put(entry.getKey(), entry.getValue());
        }
        return jSONObject;
    }

    /**
     * The envelope holds the header object under "header" and body.toString() under "payload", so
     * the payload reaches the server as an escaped string. A null body throws
     * NullPointerException.
     */
    public static JsonResult createEnvelope(JSONObject headerParams, JSONObject body, String errorMessage) throws JSONException {
        JSONObject envelope = new JSONObject();

        envelope.put("header", headerParams);
        String bodyString = body.toString();
        envelope.put("payload", bodyString);
        // errorMessage only sets the flag: true for any non-empty text, false for null or "".
        return new JsonResult(envelope, !TextUtils.isEmpty(errorMessage));
    }

    public static JSONObject buildPayloadEntry(String key, JSONObject jsonValue, String url) throws JSONException {
        JSONObject payloadEntry = new JSONObject();

        payloadEntry.put("key", key);
        payloadEntry.put("value", jsonValue);
        // A null url becomes "", and otherwise surrounding whitespace is dropped: "  /a " gives
        // "/a".
        String urlValue = url != null ? url.trim() : "";
        payloadEntry.put("url", urlValue);
        return payloadEntry;
    }

    /**
     * Copies each getter under a fixed key. org.json's put with a null value removes the key, so
     * null fields are missing from the result rather than written as null.
     */
    public static JSONObject eventToJson(EventPayload event) throws JSONException {
        JSONObject eventJson = new JSONObject();
        eventJson.put("event_name", event.getEventName());
        eventJson.put("page_name", event.getPageName());
        eventJson.put("app_type", event.getAppType());
        eventJson.put("app_version", event.getAppVersion());
        eventJson.put("os_version", event.getOsVersion());
        eventJson.put("device_name", event.getDeviceName());
        eventJson.put("country_id", event.getCountryId());
        eventJson.put("entity_id", event.getEntityId());
        eventJson.put("entity_type", event.getEntityType());
        eventJson.put("business_type", event.getBusinessType());
        eventJson.put("network_type", event.getNetworkType());
        eventJson.put("network_operator", event.getNetworkOperator());
        eventJson.put("duration", event.getDurationTaken());
        return eventJson;
    }

    /**
     * Field-for-field mapping of a network log entry, with the same null handling as eventToJson.
     */
    public static JSONObject networkEventToJson(NetworkLogEntry networkEvent) throws JSONException {
        JSONObject networkLogJson = new JSONObject();

        networkLogJson.put("component", networkEvent.getComponent());
        networkLogJson.put("app_type", networkEvent.getAppType());
        networkLogJson.put("app_version", networkEvent.getAppVersion());
        networkLogJson.put("os_version", networkEvent.getOsVersion());
        networkLogJson.put("device_name", networkEvent.getDeviceName());
        networkLogJson.put("request_method", networkEvent.getRequestMethod());
        networkLogJson.put("request_payload_size", networkEvent.getRequestPayloadSize());
        networkLogJson.put("request_content_type", networkEvent.getRequestContentType());
        networkLogJson.put("request_content_encoding", networkEvent.getRequestContentEncoding());
        networkLogJson.put("request_accept_encoding", networkEvent.getRequestAcceptEncoding());
        networkLogJson.put("protocol", networkEvent.getProtocol());
        networkLogJson.put("response_code", networkEvent.getResponseCode());
        networkLogJson.put("response_time", networkEvent.getResponseTime());
        networkLogJson.put("response_payload_size", networkEvent.getResponsePayloadSize());
        networkLogJson.put("response_content_type", networkEvent.getResponseContentType());
        networkLogJson.put("response_content_encoding", networkEvent.getResponseContentEncoding());
        networkLogJson.put("response_accept_encoding", networkEvent.getResponseAcceptEncoding());
        networkLogJson.put("network_type", networkEvent.getNetworkType());
        networkLogJson.put("network_operator", networkEvent.getNetworkOperator());
        networkLogJson.put("tls_version", networkEvent.getTlsVersion());
        networkLogJson.put("country_id", networkEvent.getCountryId());
        return networkLogJson;
    }

    public static JSONObject customEventToJson(AnalyticsEvent e) throws JSONException {
        JSONObject analyticsJson = new JSONObject();
        // ename is always put, while var1 to var6 appear only when non-empty, so an event with
        // just variable3 set yields the keys ename and var3.
        analyticsJson.put("ename", e.eventName);
        putIfNotEmpty(analyticsJson, "var1", e.variable1);
        putIfNotEmpty(analyticsJson, "var2", e.variable2);
        putIfNotEmpty(analyticsJson, "var3", e.variable3);
        putIfNotEmpty(analyticsJson, "var4", e.variable4);
        putIfNotEmpty(analyticsJson, "var5", e.variable5);
        putIfNotEmpty(analyticsJson, "var6", e.variable6);
        return analyticsJson;
    }

    /**
     * Renames the SimpleEvent fields for the server (category as trigger_page, action as
     * trigger_identifier, value as event_type, label as position_number, extra as entity_id,
     * detail as entity_type) and skips empty ones.
     */
    public static JSONObject triggerEventToJson(SimpleEvent event, AppInfoProvider appInfoProvider) throws JSONException {
        JSONObject analyticsJson = new JSONObject();
        putIfNotEmpty(analyticsJson, "event_name", event.eventName);
        putIfNotEmpty(analyticsJson, "trigger_page", event.category);
        putIfNotEmpty(analyticsJson, "trigger_identifier", event.action);
        putIfNotEmpty(analyticsJson, "event_type", event.value);
        putIfNotEmpty(analyticsJson, "position_number", event.label);
        putIfNotEmpty(analyticsJson, "entity_id", event.extra);
        putIfNotEmpty(analyticsJson, "entity_type", event.detail);
        putIfNotEmpty(analyticsJson, "source", event.source);
        putIfNotEmpty(analyticsJson, "intent_name", event.intentName);
        // The provider is checked but not read, and app_version and app_type are always written
        // whatever the event holds.
        Objects.requireNonNull((AppIdProvider) appInfoProvider);
        analyticsJson.put("app_version", String.valueOf(ApiConstants.apiVersion));
        analyticsJson.put("app_type", "normal");
        return analyticsJson;
    }
}
