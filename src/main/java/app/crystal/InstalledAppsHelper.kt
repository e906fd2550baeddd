package app.crystal

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether an app, named by its package, is installed on the device; ad snippets use it to
 * skip apps the user already has.
 */
class InstalledAppsHelper(context: Context) {
    private val packageManager: PackageManager = context.applicationContext.packageManager

    fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
