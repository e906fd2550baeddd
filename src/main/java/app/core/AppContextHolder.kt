package app.core

import android.content.Context
import com.zomato.commons.common.CoreKit

/**
 * The application context, for code that has no context of its own.
 */
object AppContextHolder {
    @JvmStatic
    val appContext: Context
        get() = CoreKit.getInstance().applicationContext
}
