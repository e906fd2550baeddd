/*
 * LiveData observer that casts each emitted value to a nullable ActionItemData and hands it, null
 * included, to the fragment's handleActionItem.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.data.action.ActionItemData
import androidx.lifecycle.Observer

class ActionDataObserver<T>(
    private val fragment: CrystalFragmentV2
) : Observer<T> {
    override fun onChanged(o: T) {
        val activeTab = o as ActionItemData?
        fragment.handleActionItem(activeTab)
    }
}
