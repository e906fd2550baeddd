package com.zomato.commons.common;

import android.content.Context;

/**
 * Holds the application context and the host app's {@link CoreKitMainAppCommunicator} for the
 * common code. The Application calls {@link #init(Context)} with itself before anything else.
 */
public final class CoreKit {

    private static volatile CoreKit instance;

    private final Context context;

    private CoreKit(Context context) {
        this.context = context;
    }

    /**
     * @param context the application; it must implement {@link CoreKitMainAppCommunicator}
     */
    public static synchronized void init(Context context) {
        instance = new CoreKit(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static CoreKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CoreKit.init(context) was not called");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public CoreKitMainAppCommunicator getApi() {
        return (CoreKitMainAppCommunicator) context;
    }

    public String getMqttServerUri() {
        return getApi().getMqttServerUri();
    }
}
