package app.ordering.lib.appbar.state

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * The search page's app bar: the billboard above the results plays its video only while the bar
 * is fully expanded ([onExpanded]), and stops it otherwise ([onCollapsed]); the separator under
 * the toolbar shows once the bar has collapsed. Nothing changes while the list is empty.
 */
class SearchAppBarStateChangeListener(
    private val toolbarSeparator: View?,
    private val adapter: UniversalAdapter,
    private val onExpanded: () -> Unit,
    private val onCollapsed: () -> Unit
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        if (adapter.itemCount == 0) return
        toolbarSeparator?.visibility = if (state == State.COLLAPSED) View.VISIBLE else View.GONE
        if (state == State.EXPANDED) onExpanded() else onCollapsed()
    }
}
