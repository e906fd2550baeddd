/*
 * Passes every map action, null included, to the top fragment's view model as a map action; the
 * action is dropped while that view model is null.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2
import com.zomato.ui.lib.data.action.ActionItemData

class ActionItemListener(val topFragment: CrystalTopFragmentV2) : app.map.listener.ActionItemListener {
    override fun onAction(action: ActionItemData?) {
        topFragment.viewModel?.triggerMapAction(action)
    }

}
