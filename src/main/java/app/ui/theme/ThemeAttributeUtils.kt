package app.ui.theme

import android.content.Context
import android.graphics.Typeface

/**
 * Reads fonts named by theme attributes (for example fontFamilyMedium) from a context's theme.
 */
object ThemeAttributeUtils {

    /**
     * The font the attribute points at, or the default typeface when it names none.
     */
    fun getFontFromAttr(context: Context, attrResId: Int): Typeface =
        ThemeUtils.resolveTypefaceAttr(context, attrResId)

    /**
     * Like [getFontFromAttr]; null only when there is no context to read the theme from.
     */
    fun getTypefaceFromAttr(context: Context?, attrResId: Int): Typeface? =
        context?.let { ThemeUtils.resolveTypefaceAttr(it, attrResId) }
}
