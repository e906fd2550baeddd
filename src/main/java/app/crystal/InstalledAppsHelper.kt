package app.crystal

/**
 * Tells whether an app, named by its package, is installed on the device; the crystal mappers use
 * it to skip ad snippets for apps the user already has. The crystal pages implement it with their
 * package manager.
 */
interface InstalledAppsHelper {
    fun isAppInstalled(packageName: String?): Boolean
}
