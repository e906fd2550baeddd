package support.navigation

import android.app.Activity
import android.content.Intent
import com.application.zomato.tabbed.home.HomeActivity

/** Starting screens so that back from them lands on home. */
object NavigationHelpers {

    /** Starts the given screens, the last on top, over the home screen. */
    @JvmStatic
    fun startActivitiesWithHome(activity: Activity, vararg intents: Intent) {
        val home = Intent(activity, HomeActivity::class.java)
        activity.startActivities(arrayOf(home, *intents))
    }
}
