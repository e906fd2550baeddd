/*
 * Turns drawer open and close callbacks into local broadcasts with action "DrawerFragment" and a
 * "DrawerState" extra of "DrawerOpened" or "DrawerClosed", so receivers in the same process can
 * follow the drawer without holding a reference to it.
 */
package app.home.controls

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.tabbed.home.HomeActivity

/**
 * Listener that keeps track of drawer state and broadcast to listeners
 */
class DrawerStateListener(val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {
    /**
     * Only open and close are reported; slide and state-change callbacks keep the empty defaults
     * of SimpleDrawerListener.
     */
    override fun onDrawerOpened(drawerView: View) {
        val intent = Intent("DrawerFragment")
        intent.putExtra("DrawerState", "DrawerOpened")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    override fun onDrawerClosed(drawerView: View) {
        val intent = Intent("DrawerFragment")
        intent.putExtra("DrawerState", "DrawerClosed")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
