/*
 * Holds an activity through a weak reference, so callbacks can use it without keeping it alive.
 */
package app.config

import android.app.Activity
import chat.version.ChatVersionApi
import chat.version.ChatVersionFetcher
import java.lang.ref.WeakReference

class ActivityConfigHolder(activity: Activity, val o2AppConfig: ChatVersionApi = ChatVersionFetcher()){
    val activityRef = WeakReference(activity)
}
