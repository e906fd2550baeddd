/*
 * Static resource lookups through a shared context; appContext must be assigned before either
 * method is called.
 */
package app.json;

import android.content.Context;

public class ResourceHelper {
    public static Context appContext;
    public static int getDimensionPixelOffset3(int resourceId){
        return appContext.getResources().getDimensionPixelOffset(resourceId);
    }

    public static String getStringResource(int resourceId){
        return appContext.getResources().getString(resourceId);
    }
}
