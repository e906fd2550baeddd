package app.ui.theme

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Reads fonts and colours named by theme attributes (for example fontFamilyMedium,
 * android.R.attr.textColorPrimary) from a context's theme. Callers name the same lookups in
 * several ways; each name below does the one lookup it names.
 */
object ThemeAttributeUtils {

    /**
     * The font the attribute points at, or the default typeface when it names none.
     */
    @JvmStatic
    fun getFontFromAttr(context: Context, attrResId: Int): Typeface =
        ThemeUtils.resolveTypefaceAttr(context, attrResId)

    /**
     * Like [getFontFromAttr]; null only when there is no context to read the theme from.
     */
    @JvmStatic
    fun getTypefaceFromAttr(context: Context?, attrResId: Int): Typeface? =
        context?.let { ThemeUtils.resolveTypefaceAttr(it, attrResId) }

    @JvmStatic
    fun getFont(context: Context, attrResId: Int): Typeface = getFontFromAttr(context, attrResId)

    @JvmStatic
    fun getFontFamily(context: Context, attrResId: Int): Typeface = getFontFromAttr(context, attrResId)

    @JvmStatic
    fun resolveAttribute(context: Context, attrResId: Int): Typeface = getFontFromAttr(context, attrResId)

    @JvmStatic
    fun resolveTypeface(context: Context, attrResId: Int): Typeface = getFontFromAttr(context, attrResId)

    /**
     * The colour the theme attribute points at (a colour resource or a plain colour value).
     */
    @JvmStatic
    fun getColorFromAttr(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }

    @JvmStatic
    fun getThemeAttrColor(context: Context, attrResId: Int): Int = getColorFromAttr(context, attrResId)

    @JvmStatic
    fun getThemeColor(context: Context, attrResId: Int): Int = getColorFromAttr(context, attrResId)

    @JvmStatic
    fun getThemeAttributeColor(context: Context, attrResId: Int): Int = getColorFromAttr(context, attrResId)
}
