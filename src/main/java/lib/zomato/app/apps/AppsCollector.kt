package lib.zomato.app.apps

import android.content.Intent
import com.application.zomato.app.ZomatoApp

/**
 * Collects the package names of the apps on the device that can be launched, once the user's
 * details are known; the set is replaced on each collection.
 */
object AppsCollector {

    @Volatile
    var installedPackages: Set<String> = emptySet()
        private set

    @JvmStatic
    fun collect() {
        val pm = ZomatoApp.instance?.applicationContext?.packageManager ?: return
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        installedPackages = pm.queryIntentActivities(launcher, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .toSet()
    }
}
