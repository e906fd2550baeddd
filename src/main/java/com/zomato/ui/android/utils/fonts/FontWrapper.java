/*
 * Maps each font enum value to a font resource, loads it through ResourcesCompat with the
 * session's context, and keeps the Typeface in a shared static cache so later calls return the
 * stored object. The check, load and store all run inside one lock on the cache, so a successful
 * load happens once per font even with concurrent callers. Any failure is logged and answered with
 * Typeface.DEFAULT without caching, so the next call tries again.
 */
package com.zomato.ui.android.utils.fonts;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.analytics5.SessionManager;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;

import java.util.Hashtable;

public class FontWrapper {
    // Typefaces already loaded, so each font resource is read only once
    public static final Hashtable<Fonts, Typeface> typefaceCache = new Hashtable<>();

    /**
     * getTypeface switches on ordinal(), so reordering or inserting constants changes which
     * resource each one gets.
     */
    public enum Fonts {
        Bold,
        Semibold,
        Regular,
        Thin,
        IconFont,
        WasabiIcon
    }

    public static Typeface getTypeface(Fonts fonts) {
        synchronized (typefaceCache) {
            // A null argument makes Hashtable.containsKey throw before the try, so that exception
            // reaches the caller.
            if (!typefaceCache.containsKey(fonts)) {
                int fontRes;
                try {
                    switch (fonts.ordinal()) {
                        case 0:
                            fontRes = R.font.okra_bold;
                            break;
                        case 1:
                            fontRes = R.font.okra_medium;
                            break;
                        case 2:
                            fontRes = R.font.okra_regular;
                            break;
                        case 3:
                            // Thin has no resource of its own and shares the regular face.
                            fontRes = R.font.okra_regular;
                            break;
                        case 4:
                            fontRes = R.font.zombats_android;
                            break;
                        case 5:
                            fontRes = R.font.wasabicons;
                            break;
                        default:
                            fontRes = R.font.okra_regular;
                            break;
                    }
                    if (fontRes == -1) {
                        return Typeface.DEFAULT;
                    }
                    typefaceCache.put(fonts, ResourcesCompat.getFont(SessionManager.getInstance().context, fontRes));
                } catch (Throwable throwable) {
                    ZCrashLogger.logException(throwable);
                    return Typeface.DEFAULT;
                }
            }
            return typefaceCache.get(fonts);
        }
    }
}
