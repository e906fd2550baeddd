/*
 * Shows the menu FAB with the emitted list of FAB entries, or hides it when the emission is null
 * or empty.
 */
package app.menu.fragment

import android.view.View
import androidx.lifecycle.Observer
import app.utils.CollectionUtils
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment
import com.zomato.ui.android.fab.MenuFab

internal class FabVisibilityObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(response: T) {
        val listTags = response as List<*>?
        listTags?.let {
            if (CollectionUtils.isNullOrEmpty(it)) {
                fragment.binding?.menuFab?.visibility = View.GONE
            } else {
                // The entries are set before the FAB turns visible, and the cast assumes every
                // element is a FabListData.
                fragment.binding?.menuFab?.setList(listTags as List<MenuFab.FabListData>)
                fragment.binding?.menuFab?.visibility = View.VISIBLE
            }
        } ?: run {
            fragment.binding?.menuFab?.visibility = View.GONE
        }

    }
}
