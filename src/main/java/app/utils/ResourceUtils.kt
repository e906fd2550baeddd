package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Reads the app's resources (strings, colours, dimensions, drawables, theme colours) from the
 * application context, for code that has no context of its own. The application hands its
 * context in with [init] when it starts.
 */
object ResourceUtils {
    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = appContext

    @JvmStatic
    fun getString(id: Int): String = appContext.getString(id)

    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String = appContext.getString(id, *formatArgs)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(appContext, id)

    @JvmStatic
    fun getDimension(id: Int): Float = appContext.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = appContext.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = appContext.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

    /**
     * The colour a theme attribute (such as android.R.attr.textColorPrimary) resolves to in the
     * application's theme.
     */
    @JvmStatic
    fun getThemeColor(attrId: Int): Int {
        val typedValue = TypedValue()
        appContext.theme.resolveAttribute(attrId, typedValue, true)
        return if (typedValue.resourceId != 0) getColor(typedValue.resourceId) else typedValue.data
    }
}
