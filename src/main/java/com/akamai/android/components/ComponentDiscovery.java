/*
 * Reads the application's meta-data on each call to discoverRegistrars and creates a fresh
 * registrar object for every matching entry. It returns them as the list type that
 * ComponentRuntime's constructor takes. Nothing is cached, so a second call repeats the lookup and
 * builds new instances.
 */
package com.akamai.android.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the registrars of the Akamai SDKs in the app: each is named by an application meta-data
 * entry whose key is the registrar's class name and whose value is
 * "com.akamai.android.components.ComponentRegistrar".
 */
public final class ComponentDiscovery {
    /**
     * The value an entry must carry to be taken as a registrar: the interface's fully qualified
     * class name.
     */
    private static final String REGISTRAR_VALUE = ComponentRegistrar.class.getName();

    private final Context context;

    private ComponentDiscovery(Context context) {
        this.context = context;
    }

    public static ComponentDiscovery forContext(Context context) {
        return new ComponentDiscovery(context);
    }

    public List<ComponentRegistrar> discoverRegistrars() {
        List<ComponentRegistrar> registrars = new ArrayList<>();
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and leaves metaData null, so the method returns an empty
            // list instead of throwing.
            Logger.e("AkaSdkLogger-common", "ComponentDiscovery: application info not found", e);
        }
        if (metaData == null) {
            return registrars;
        }
        for (String key : metaData.keySet()) {
            // String.valueOf compares non-string values by their text. A null value becomes "null"
            // and never matches.
            if (!REGISTRAR_VALUE.equals(String.valueOf(metaData.get(key)))) {
                continue;
            }
            try {
                // The key itself must be a loadable class name.
                Class<?> cls = Class.forName(key);
                // A class that does not implement ComponentRegistrar is skipped without a log
                // entry.
                if (ComponentRegistrar.class.isAssignableFrom(cls)) {
                    // The class needs an accessible no-argument constructor.
                    registrars.add((ComponentRegistrar) cls.getDeclaredConstructor().newInstance());
                }
            } catch (Exception e) {
                // A failure to load or construct one entry is logged, and the loop continues with
                // the rest.
                Logger.e("AkaSdkLogger-common", "ComponentDiscovery: cannot create " + key, e);
            }
        }
        return registrars;
    }
}
