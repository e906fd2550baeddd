/*
 * Re-publishes the app's dynamic shortcuts from the cached controller. It runs only on API 25 and
 * above and skips the work while the shortcut manager reports rate limiting.
 */
package app.shortcuts

import android.os.Build
import app.shortcut.ShortcutCache
import com.application.zomato.app.ZomatoApp

object ShortcutRefresher {

    fun refreshShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val context = ZomatoApp.getInstance().applicationContext.applicationContext ?: return

            ShortcutCache.shortcutController?.apply {
                if (!shortcutManager.isRateLimitingActive) {
                    // Each loaded model gets the application context before the whole list
                    // replaces the current shortcuts. Null entries are passed over, and a null
                    // list means no replacement happens.
                    loadModels()?.onEach { it?.context = context }
                        ?.let { replaceModels(it) }
                }
            }
        }
    }

}
