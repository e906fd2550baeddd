/*
 * Reports the app's debugging state as a decimal string of bit flags. Bit 1 is set when the
 * application info marks the app debuggable, and bit 2 when a debugger is connected, so both
 * together give "3". The single instance keeps the first Context passed in. detect clears the
 * flags before each run, so results never carry over from earlier calls.
 */
package com.galbenia.vangogh.detect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

public class DebugDetector {
    private static DebugDetector instance = null;
    private Context context = null;
    private long detectFlags = 0;

    private DebugDetector(Context context) {
        if(context == null) {
            throw new IllegalArgumentException("DbgDetect initialization error: mContext is null.");
        }
        this.context = context;
        this.detectFlags = 0;
    }

    /**
     * Later calls ignore their context argument and return the instance built on the first call.
     */
    public static DebugDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugDetector.class) {
                if (instance == null) {
                    instance = new DebugDetector(context);
                }
            }
        }
        return instance;
    }

    private void checkAppDebuggable() {
        ApplicationInfo appInfo = this.context.getApplicationInfo();
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            this.detectFlags |= 0x01;
        }
    }

    /**
     * Debug.isDebuggerConnected is checked at the moment of the call, so a debugger attached later
     * shows up only on a later detect.
     */
    private void checkDebuggerAttached() {
        if (Debug.isDebuggerConnected()) {
            this.detectFlags |= 0x02;
        }
    }

    public String detect() {
        this.detectFlags = 0;
        checkAppDebuggable();
        checkDebuggerAttached();
        return String.valueOf(this.detectFlags);
    }
}
