package com.akamai.android.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.model.AnaFeedItem;

@Keep
@AkamaiInternal
public class VocUtils {
    /**
     * Cached content path to avoid resolving the same path several times
     */
    private static String sContentPath;

    @Keep
    @AkamaiInternal
    public static String getContentPath(Context context, AnaFeedItem feedItem) {
        // The media path ends with a slash, so the file name is appended directly.
        return getMediaPath(context) + feedItem.getFileName();
    }

    /**
     * Gets the application data folder path
     * @param context
     * @return data folder path
     */
    @Keep
    @AkamaiInternal
    public static String getDataPath(Context context) {
    	String dataPath;
        try {
            final String packageName = context.getPackageName();
            dataPath = "/data/data/";
            dataPath += packageName + "/";
        } catch(Exception e) {
        	dataPath = "";
        }
 
        return dataPath;
    }

    /**
     * Gets folder's path for media content files
     * @return full folder path for media content files
     */
    @Keep
    @AkamaiInternal
    public static String getMediaPath(Context context) {
        // The first resolved path is cached for the process lifetime; later changes to the
        // encryption preference are not picked up.
        if (!TextUtils.isEmpty(sContentPath)) {
            return sContentPath;
        } else {
            sContentPath = AnaDiskUtils.getInternalStoragePath(context);
        }
    	return sContentPath;
    }
}
