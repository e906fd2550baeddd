package app.core.theme.utils.fonts

import android.content.Context
import android.graphics.Typeface
import app.ui.theme.ThemeUtils

/**
 * Reads values of the current theme's attributes (see [ThemeUtils]).
 */
object ThemeAttributeUtils {
    @JvmStatic
    fun getFont(context: Context, attrResId: Int): Typeface = ThemeUtils.resolveTypefaceAttr(context, attrResId)
}
