/*
 * Starts a full sync through AkaBackgroundService in response to three broadcasts. These are power
 * connected, a Wi-Fi network state change that leaves the device on a connected Wi-Fi network, and
 * a C2DM message carrying a mapsdk extra. Only the message case passes a notification string; the
 * other two pass an empty one. Any other action falls through the switch and is ignored.
 */
package com.akamai.android.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.util.AnaUtils;

import app.util2.CommonHelpers;

@Keep
@AkamaiInternal
public class AnaBroadcastReceiver extends BroadcastReceiver {


    private static final long SERVICE_START_DELAY = 5 * 60 * 1000; // 5 minutes

    private static final String LOG_TAG = "AnaBroadcastReceiver";

    /**
     * Created on the looper of the thread that constructs the receiver, so delayed starts run on
     * that thread.
     */
    private final Handler mHandler = new Handler();

    public AnaBroadcastReceiver() {
    }

    private void startService(final Context context, final String notification) {
        AkaBackgroundService.getInstance(context).performFullSync(context, notification);
    }

    @Override
    @Keep
    @AkamaiInternal
    public void onReceive(final Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (intentAction == null)
            return;



        switch (intentAction) {
            case Intent.ACTION_POWER_CONNECTED:
                startService(context, "");
                break;

            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing ConnectivityManager is treated the same as having no network.
                final NetworkInfo networkInfo= cm != null ? cm.getActiveNetworkInfo() : null;
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // The Thread is used only as a Runnable, so run executes on the handler's
                    // looper after five minutes rather than on a new thread; each qualifying event
                    // posts its own delayed start.
                    mHandler.postDelayed(new Thread() {
                        @Override
                        public void run() {
                            // Wi-Fi is checked again when the delay expires, so a connection lost
                            // during the wait starts no sync.
                            if (AnaUtils.isWifiConnected(context)) {
                                startService(context, "");
                            }
                        }
                    }, SERVICE_START_DELAY);
                }
                break;

            case "com.google.android.c2dm.intent.RECEIVE":
                //check if it is meant for this sdk
                if (intent.hasExtra("mapsdk")) {
                    // The extra's value becomes the notification argument passed to
                    // performFullSync.
                    String gcmAction = intent.getStringExtra("mapsdk");
                    Logger.dd(CommonHelpers.concatStrings("AnaBroadcastReceiver: Gcm rcv Prepare sync ", gcmAction));
                    startService(context,gcmAction);
                }else{
                    //ignore Gcm not meant for this sdk
                    Logger.dd("AnaBroadcastReceiver: Not a sdk Gcm, skipping");
                }
        }
    }
}
