/*
 * Manages Firebase Cloud Messaging topic subscriptions tied to the license hash. It first checks
 * by reflection that FirebaseMessaging is on the classpath. It then subscribes to or unsubscribes
 * from "topic-<hash>" according to MapSdkInfo.isEnabled(), and unsubscribes from the caller-named
 * topic when one is given. A missing class, exceptions and NoSuchMethodError are logged, never
 * thrown.
 */
package com.akamai.android.sdk.internal;

import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.google.firebase.messaging.FirebaseMessaging;


public class AkaFirebaseHandler {

    /**
     * Returns false instead of throwing when the class cannot be loaded; when the class is found,
     * Class.forName also initialises it.
     */
    public static boolean isClass(String className){
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    public static void subscribeToFCMTopic(String topic) {
        final String licensekey = AkaSessionHandler.getLicenseHash();
        // With an empty license hash nothing is subscribed or unsubscribed, including the caller's
        // topic.
        if (licensekey.isEmpty()) {
            return;
        }
        final String licenseKeyTopic = "topic-" + licensekey;

        // defaultTopic: optional extra topic built from the given name
        String defaultTopic = "";
        if (topic != null && !topic.isEmpty()) {
            defaultTopic = "topic-" + topic;
        }

        if (!TextUtils.isEmpty(licenseKeyTopic)) {
            try {
                if (isClass("com.google.firebase.messaging.FirebaseMessaging")) {
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    if(MapSdkInfo.isEnabled()) {
                        firebaseMessaging.subscribeToTopic(licenseKeyTopic);
                        Logger.dd("AkaSdkLogger-map", "subsToFCMTopic success: " + licenseKeyTopic);
                    } else{
                        firebaseMessaging.unsubscribeFromTopic(licenseKeyTopic);
                        Logger.dd("AkaSdkLogger-map", "unsubsToFCMTopic success: " + licenseKeyTopic);
                    }
                    // The caller's topic is only ever unsubscribed, whether the feature is enabled
                    // or not; for example, topic "news" leads to unsubscribing "topic-news".
                    if(defaultTopic.isEmpty() == false) {
                        firebaseMessaging.unsubscribeFromTopic(defaultTopic);
                    }
                } else {
                    Logger.d("AkaSdkLogger-map", "subsToFCMTopic failed: " + licenseKeyTopic+ " : FirebaseMessaging not included");
                }
            } catch (Exception e){
                Logger.d("AkaSdkLogger-map", "subsToFCMTopic failed: " + licenseKeyTopic+ " : "+e.getMessage());
            } catch (NoSuchMethodError e) {
                Logger.e("AkaSdkLogger-map", e.getLocalizedMessage());
                Logger.e("AkaSdkLogger-map", "Subscription Failed. Use the firebase-messaging libraries from version 17.3.4");
            }
        }
    }
}
