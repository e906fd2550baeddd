/*
 * Supplies the named availability checks that shortcuts can be tied to. Each check is a small
 * class whose isAvailable is evaluated at the moment it is called.
 */
package app.shortcuts.availability

import app.bridge.AppUtils
import app.shortcut.api.ShortcutAvailability
import app.shortcut.api.ShortcutMarker
import app.utils.Prefs as PreferencesManager

class ShortcutAvailabilityProvider : ShortcutMarker {
    override fun getAvailabilities(): Map<String, ShortcutAvailability> {
        // Builds a new map and new check instances on every call, under the keys "login", "order"
        // and "internal".
        return mapOf(
            "login" to LoggedInAvailability(),
            "order" to OrderAvailability(),
            "internal" to InternalAvailability()
        )
    }

    companion object {
        class LoggedInAvailability : ShortcutAvailability {
            /**
             * Counts as logged in only when the stored access_token is non-empty.
             */
            override fun isAvailable(): Boolean = PreferencesManager.getString("access_token", "").isNotEmpty()
        }

        class OrderAvailability : ShortcutAvailability {
            override fun isAvailable(): Boolean = AppUtils.isOrderingAvailable()
        }

        class InternalAvailability : ShortcutAvailability {
            /**
             * Returns false whatever the user, without consulting AppUtils.
             */
            override fun isAvailable(): Boolean = false
        }
    }
}
