package com.akamai.android;

import java.util.Map;

/**
 * An Akamai SDK that may act on a push message; returns whether it recognized and handled it.
 */
public interface AkaPushNotificationHandler {
    boolean handlePushNotification(Map<String, String> messageData);
}
