/*
 * Resolves a Fonts value to a font resource and loads it once per value into a shared static
 * Hashtable. The lookup, load and store all happen inside one lock on that table, so threads
 * cannot load the same font at the same time. Thin has no case of its own and loads the regular
 * font.
 */
package payments.zomato.ui.android.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

import androidx.core.content.res.ResourcesCompat;

import payments.zomato.ui.android.R;

public class FontWrapper {

    public static final Hashtable<Fonts, Typeface> cache = new Hashtable<>();

    public enum Fonts {
        Bold,
        Semibold,
        Regular,
        Thin,
        IconFont,
    }

    @Deprecated
    public static Typeface getTypeface(Context context, Fonts fonts) {
        synchronized (cache) {
            if (!cache.containsKey(fonts)) {
                try {
                    int id;
                    switch (fonts) {
                        case Semibold:
                            id = R.font.okra_medium;
                            break;

                        case Bold:
                            id = R.font.okra_bold;
                            break;

                        case IconFont:
                            id = R.font.zombats_android;
                            break;

                        case Regular:
                        default:
                            id = R.font.okra_regular;
                            break;
                    }

                    if (id == -1) {
                        return Typeface.DEFAULT;
                    }

                    Typeface typeface = ResourcesCompat.getFont(context.getApplicationContext(), id);
                    cache.put(fonts, typeface);
                } catch (Throwable e) {
                    return Typeface.DEFAULT;
                }
            }

            return cache.get(fonts);
        }
    }
}
