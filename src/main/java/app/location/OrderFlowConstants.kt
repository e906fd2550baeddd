package app.location

import app.utils.Prefs
import com.library.zomato.ordering.data.NotificationBadgeData

class OrderFlowConstants {
    companion object {
        /**
         * True when the badge's version differs from the one saved under its key when it was last
         * clicked; no badge or no version means nothing to show.
         */
        fun isVersionChanged(badge: NotificationBadgeData?): Boolean {
            val version = badge?.version ?: return false
            return Prefs.getString("_NOTIFICATION_BADGE_VERSION${badge.key}", null) != version
        }
    }
}
