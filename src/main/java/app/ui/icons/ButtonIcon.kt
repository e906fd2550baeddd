package app.ui.icons

import android.content.Context

/**
 * Icon drawables for buttons: a builder of an icon font glyph drawable (IconDrawable).
 */
object ButtonIcon {
    @Suppress("FunctionName")
    fun IconDrawableBuilder(context: Context): IconDrawable.Builder = IconDrawable.Builder(context)

    /** The same builder, under the name the restaurant rows use. */
    @Suppress("FunctionName")
    fun Builder(context: Context): IconDrawable.Builder = IconDrawable.Builder(context)
}
