/*
 * Static helpers that turn app actions into analytics events. Some fill the variable slots of an
 * AnalyticsEvent builder and send it through AnalyticsTracker.trackEvent; others send key-value
 * maps through sendMapEventWithExtra. Deep-link tracking parses a URL, unwraps a nested
 * deeplink_url when one is present, and reports its UTM query parameters. Ad tracking turns a list
 * of KeyValue pairs into one map per call. Five of the builder-based senders drop the event when
 * its name is empty or blank.
 */
package app.tracking2;

import android.net.Uri;
import android.text.TextUtils;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.cache2.AppPreferences;
import app.location.core.LocationController;
import app.utils.CollectionUtils;
import app.utils.Prefs;

import unnamed.MapFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class TrackingHelper {
    public static String currentSource = "";


    /**
     * Sends one "utm_tracking" map, with the url also passed as the extra argument. link_type is
     * "deferred" when isTopBanner is true and "direct" when it is false. isTopBanner must not be
     * null, because it is unboxed.
     */
    public static void sendUtmEvent(String url, String campaign, String source, String medium, String term, String content, Boolean isTopBanner){
        AnalyticsTracker.sendMapEventWithExtra("utm_tracking", MapFactory.mapOf("url", url,
                "utm_campaign",(campaign),
                "utm_source", (source),
                "utm_medium", (medium),
                "", (term),
                "utm_content", (content),
                "link_type", (isTopBanner ? "deferred" : "direct")), url);
    }




    /**
     * Blank names are ignored. The four variables are the fixed platform "android", the stored
     * app_id, the uid from AppPreferences and an empty string.
     */
    public static void sendAppEvent(String eventName) {

        if (Strings.isBlank(eventName)) {
            return;
        }

        AnalyticsEvent.AnalyticsEventBuilder builder =   AnalyticsEvent.builder();
        builder.variable1 = "android";
        builder.variable2 = Prefs.getString("app_id", "");
        builder.variable3 = String.valueOf(AppPreferences.getUid2());
        builder.variable4 = "";
        builder.eventName = eventName;

        AnalyticsTracker.trackEvent( builder.build(), "");

    }


    /**
     * Builds an insertion-ordered map of the pairs whose key and value are both non-empty, then
     * adds the action last. For example, [(a,1),(b,"")] with "click" gives {a=1, action=click}. A
     * repeated key keeps its first position but takes the later value. A null or empty list sends
     * nothing, and any non-empty list sends, because the action entry alone makes the map
     * non-empty.
     */
    public static void sendJadTracking(ArrayList<KeyValue> impressionLinks,String type){
        LinkedHashMap<String,String> myMap=null;
        if(impressionLinks!=null && impressionLinks.size()>0){
            myMap = new LinkedHashMap<>(1);
            for(KeyValue keyValue:impressionLinks){
                if(!TextUtils.isEmpty(keyValue.getKey())&&!TextUtils.isEmpty(keyValue.getValue())){
                    myMap.put(keyValue.getKey(),keyValue.getValue());
                }
            }
            myMap.put("action",type);
        }

        if(myMap!=null&&myMap.size()>0){
            String eventName = "jadtracking";
            AnalyticsTracker.sendMapEventWithExtra(eventName, myMap, "");
        }

    }

    /**
     * Sends the pairs tagged with the action "click". A null or empty list sends nothing.
     */
    public static void trackJadClick(ArrayList<KeyValue> items){
        if(!CollectionUtils.isNullOrEmpty(items)){
            sendJadTracking(items,"click");
        }
    }

    /**
     * Same as the click path, but with the action "impression".
     */
    public static void trackJadImpression(ArrayList<KeyValue> impressionLinks){
        if(!CollectionUtils.isNullOrEmpty(impressionLinks)){
            sendJadTracking(impressionLinks,"impression");
        }
    }

    /**
     * Empty names are ignored. The variables carry the current city id, the uid, then the entity
     * type and entity id from LocationController.
     */
    public static void sendEntityEvent(String eventName) {

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        AnalyticsEvent.AnalyticsEventBuilder b =   AnalyticsEvent.builder();
        b.eventName = eventName;
        LocationController.LocationHelper locationHelper = LocationController.Companion;
        b.variable1 = String.valueOf(locationHelper.getCityId());
        b.variable2 = String.valueOf(Prefs.getUid());
        b.variable3 = locationHelper.getEntityType();
        b.variable4 = String.valueOf(locationHelper.getEntityId());

        AnalyticsTracker.trackEvent( b.build(), "");

    }

    /**
     * The arguments shift by one slot: variable1 is always empty, and the three values go into
     * variables 2 to 4.
     */
    public static void sendEventWithParams(String eventName, String variable1, String variable2, String variable3) {
        if (Strings.isBlank(eventName)) {
            return;
        }

        AnalyticsEvent.AnalyticsEventBuilder builder =   AnalyticsEvent.builder();
        builder.eventName = eventName;
        builder.variable1 = "";
        builder.variable2 = variable1;
        builder.variable3 = variable2;
        builder.variable4 = variable3;


        AnalyticsTracker.trackEvent( builder.build(),
                "");
    }



    /** The user trace that a deep link carries, with the restaurant it opens (0 for none). */
    public static void trackUserTrace(String userTrace, int resId) {
        // For example, trace "abc" with resId 0 sends variable2 "abc" and variable3 "0".
        sendEventWithParams("UserTrace", userTrace, String.valueOf(resId), "");
    }

    /**
     * A null uri throws here. Each UTM value is read only when its parameter is present; otherwise
     * an empty string is sent.
     */
    public static void trackUri(Uri data, Boolean isTopBanner){
        if(data.toString().equals("")){
            return;
        }
        Set<String> queryParameterNames = data.getQueryParameterNames();

        sendUtmEvent(data.toString(),
                (queryParameterNames.contains("utm_campaign") ?
                        data.getQueryParameter("utm_campaign") : ""),
                (queryParameterNames.contains("utm_source") ?
                        data.getQueryParameter("utm_source") : ""),
                (queryParameterNames.contains("utm_medium") ?
                        data.getQueryParameter("utm_medium") : ""),
                (queryParameterNames.contains("") ?
                        data.getQueryParameter("") : ""),
                (queryParameterNames.contains("utm_content") ?
                        data.getQueryParameter("utm_content") : ""), isTopBanner);
    }



    /**
     * Empty urls are ignored. When the parsed host equals the empty string, the UTM values come
     * from the nested deeplink_url parameter if it is present, while the reported url stays the
     * outer one saved in url2. Any other host, including none at all, goes through trackUri with
     * the whole uri.
     */
    public static void trackDeepLink(String url, Boolean isTopBanner){
        if(TextUtils.isEmpty(url)){
            return;
        }

        Uri data = Uri.parse(url);
        if (data != null){
            String host = data.getHost();
            if("".equals(host)) {
                if (data.toString().equals("")) {
                    return;
                }

                // The UTM parameters are read from the nested deeplink_url when present.
                String url2 = data.toString();
                Set<String> queryParameterNames = data.getQueryParameterNames();
                if(queryParameterNames.contains("deeplink_url")){
                    data = Uri.parse(data.getQueryParameter("deeplink_url"));
                }

                queryParameterNames = data.getQueryParameterNames();
                sendUtmEvent(url2,
                        (queryParameterNames.contains("utm_campaign") ?
                                data.getQueryParameter("utm_campaign") : ""),
                        (queryParameterNames.contains("utm_source") ?
                                data.getQueryParameter("utm_source") : ""),
                        (queryParameterNames.contains("utm_medium") ?
                                data.getQueryParameter("utm_medium") : ""),
                        (queryParameterNames.contains("") ?
                                data.getQueryParameter("") : ""),
                        (queryParameterNames.contains("utm_content") ?
                                data.getQueryParameter("utm_content") : ""), isTopBanner);
            } else{
                trackUri(data, isTopBanner);
            }
        }
    }

    /**
     * Sends only when id1 is non-empty, id2 is non-zero, and id3 and id4 are not -1. For example,
     * id2 5, id3 0 and id4 -1 is dropped because of id4. The category itself is not checked.
     */
    public static void sendIdEvent(String category, String id1, int id2, int id3, int id4) {
        if (!TextUtils.isEmpty(id1) && id2 != 0 && id3 != -1 && id4 != -1) {
            AnalyticsEvent.AnalyticsEventBuilder b =   AnalyticsEvent.builder();
            b.eventName = category;
            b.variable1 = id1;
            b.variable2 = String.valueOf(id2);
            b.variable3 = String.valueOf(id3);
            b.variable4 = String.valueOf(id4);
            AnalyticsTracker.trackEvent(b.build(), "");
        }
    }

    /**
     * Empty names are ignored. Only variable1 is set; the other variables are left unset.
     */
    public static void sendTypedEvent(String eventName, String variable1) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AnalyticsEvent.AnalyticsEventBuilder b =   AnalyticsEvent.builder();
        b.variable1 = variable1;
        b.eventName = eventName;
        AnalyticsTracker.trackEvent( b.build() ,"");
    }

    /**
     * There is no guard here. The event name is always empty and the passed name goes into
     * variable1; for example, ("photos", 3) sends variable1 "photos" and variable2 "3".
     */
    public static void sendCountEvent(String eventName, int count){
        AnalyticsEvent.AnalyticsEventBuilder b =   AnalyticsEvent.builder();
        b.eventName = "";
        b.variable1 = eventName;
        b.variable2 = String.valueOf(count);
        AnalyticsTracker.trackEvent(b.build() , "");
    }


    /**
     * Delegates to sendFullEvent with variables 4 to 6 empty. xd becomes variable1, variable
     * becomes variable2, and variable2 becomes variable3.
     */
    public static void sendSimpleEvent(String eventName, String xd, String variable, String variable2) {
        sendFullEvent(eventName,xd,variable,variable2,"","","");
    }

    /**
     * Empty names are ignored. Each argument after the name is copied one to one into variables 1
     * to 6.
     */
    public static void sendFullEvent(String eventName, String xd, String variable, String variable2, String variable4, String variable5, String variable6) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        AnalyticsEvent.AnalyticsEventBuilder b =   AnalyticsEvent.builder();
        b.variable1 = xd;
        b.variable2 = variable;
        b.variable3 = variable2;
        b.variable4 = variable4;
        b.variable5 = variable5;
        b.variable6 = variable6;
        b.eventName = eventName;
        AnalyticsTracker.trackEvent( b.build() ,"");
    }
}
