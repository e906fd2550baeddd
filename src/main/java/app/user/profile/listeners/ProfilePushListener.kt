/*
 * Listens for push notification counts for the profile. onCountReceived has an empty body, so any
 * count leaves the fragment and toolbar unchanged.
 */
package app.user.profile.listeners

import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.android.toolbar.ZToolBar

class ProfilePushListener(val fragment: ProfileFragment, val toolbar: ZToolBar) : PushReceiver.NotificationCountListener {
    override fun onCountReceived(count: Int) {
    }
}
