/*
 * Switches the drawer between loaded and empty states from a side-menu data stream. The progress
 * view is hidden in both cases.
 */
package app.drawer.handlers

import android.view.View
import androidx.lifecycle.Observer
import app.home.data2.SideMenuData
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.android.emptyStates.NoContentView

class DrawerStateObserver<T>(val fragment: DrawerFragment): Observer<T> {
    override fun onChanged(value: T?) {
        // The value must be a SideMenuData or null; any other type fails this cast.
        val sideMenuData = value as SideMenuData?
        if (sideMenuData != null) {
            fragment.binding.let {
                it.progressView.visibility = View.GONE
                it.noContent.visibility = View.GONE
                // The header LiveData is updated only when both the view model and its headerData
                // exist.
                fragment.viewModel?.headerData?.value = sideMenuData
                it.drawerContent.visibility = View.VISIBLE
                NoContentView.setViewVisible(it.noContent, false)
            }
        } else {
            // A null value means nothing to show, so the content is hidden and the empty state
            // shown.
            fragment.binding.let {
                it.progressView.visibility = View.GONE
                it.noContent.visibility = View.VISIBLE
                it.drawerContent.visibility = View.GONE
                NoContentView.setViewVisible(it.noContent, true)
            }
        }
    }
}
