/*
 * On a tab reselect, looks up the fragment at that position in the activity's pager adapter. If it
 * implements the top-level navigator interface, it calls goToTopLevel on it.
 */
package app.home.controls

import androidx.fragment.app.Fragment
import app.ui.base.TopLevelNavigator as TopLevelFragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.home.HomeActivity

class TopLevelNavigator constructor(private val activity: HomeActivity) : BottomNavigationBar.OnTabReselectedListener {

    override fun onTabReselected(position: Int, tabId: String?) {
        // No call happens when there is no adapter, when the position is at or past count, or when
        // the map has no fragment there.
        val fragment = activity.pagerAdapter?.takeIf { it.count > position }?.fragmentsMap?.get(position) as Fragment?
        (fragment as? TopLevelFragment)?.goToTopLevel()
    }

}
