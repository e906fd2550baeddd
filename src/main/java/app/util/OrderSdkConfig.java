/*
 * Mutable holder of SDK settings: auth token, session id, version numbers and context. sdkName
 * defaults to OrderSDK.
 */
package app.util;

import android.content.Context;

public class OrderSdkConfig {
    public String authToken;
    public String sessionId;
    public int versionCode;
    public int sdkVersion;
    public String sdkName = "OrderSDK";
    public Context context;
}
