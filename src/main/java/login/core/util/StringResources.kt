package login.core.util

import com.zomato.commons.helpers.ResourceUtils

/**
 * Reads the login screens' strings through the app's resources.
 */
object StringResources {
    @JvmStatic
    fun get(resId: Int): String = ResourceUtils.getString(resId)
}
