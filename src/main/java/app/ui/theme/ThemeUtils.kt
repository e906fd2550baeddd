/*
 * Reads colours and fonts from a context's theme and can wrap a context in a style overlay; the
 * tint helper and the icon drawable take their theme colours and icon font from here.
 */
package app.ui.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat

object ThemeUtils {
    /**
     * A style resource of 0 means no overlay, so the context is returned unchanged.
     */
    fun wrapContext(context: Context?, styleRes: Int): Context? =
        if (styleRes != 0) ContextThemeWrapper(context, styleRes) else context

    fun resolveColorAttr(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        // Passing true resolves references, so resourceId points at the colour resource when there is one.
        context.theme.resolveAttribute(attrResId, typedValue, true)
        // A colour held as a resource goes through ContextCompat, while a literal colour has
        // resourceId 0 and is returned from data directly.
        return if (typedValue.resourceId != 0) androidx.core.content.ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }

    fun resolveTypefaceAttr(context: Context, attrResId: Int): Typeface {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        // A null font or a NotFoundException both fall back to Typeface.DEFAULT.
        return try {
            ResourcesCompat.getFont(context, typedValue.resourceId) ?: Typeface.DEFAULT
        } catch (e: Resources.NotFoundException) {
            Typeface.DEFAULT
        }
    }
}
