package app.base.commons.helpers

import app.core.AppContextHolder

/** The installed app's own package facts. */
object AppInfoHelper {
    /** The app's version name, or "" when the package manager can't tell. */
    @JvmStatic
    fun getAppVersion(): String {
        val context = AppContextHolder.appContext
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
