/*
 * Forwards every click on the attached view to the drawer fragment's refresh.
 */
package app.drawer.handlers

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.user.drawer.DrawerFragment

class DrawerRefreshClickListener(val fragment: DrawerFragment): ClickListener {
    override fun onClick(v: View?) {
        fragment.refresh()
    }
}
