/*
 * Publishes an event under KeyProviderGolf with value true, then pops the activity's fragment back
 * stack; the pop is skipped when the fragment has no activity.
 */
package app.drawer.handlers

import android.view.View
import app.events.Event
import app.events.EventBus
import app.location.KeyProviderGolf
import com.application.zomato.user.drawer.DrawerFragment

class DrawerBackClickListener(val fragment: DrawerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.publish(Event(KeyProviderGolf, true))
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
