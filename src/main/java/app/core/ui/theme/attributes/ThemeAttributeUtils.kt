package app.core.ui.theme.attributes

import android.content.Context

import app.ui.theme.ThemeUtils

/**
 * Reads values of the current theme's attributes (see [ThemeUtils]).
 */
object ThemeAttributeUtils {
    @JvmStatic
    fun getColorFromAttr(context: Context, attrResId: Int): Int = ThemeUtils.resolveColorAttr(context, attrResId)
}
