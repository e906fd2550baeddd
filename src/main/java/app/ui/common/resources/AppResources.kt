package app.ui.common.resources

import android.content.Context
import com.zomato.commons.helpers.ResourceUtils

/**
 * The app's resources through the application context (the one ResourceUtils holds).
 */
object AppResources {
    val context: Context
        get() = ResourceUtils.getContext()

    fun getDimensionPixelSize(dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)
}
