/*
 * Contract for RecyclerView form actions: scroll to an item and flag an error, and deselect
 * grouped radio buttons.
 */
package edition.repository

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

interface EditionRvActions {

    fun scrollAndAnimate(position: Int, errorMessage: String?, recyclerView: RecyclerView)

    fun deselectOtherRadioButtons(position: Int, groupId: String?, rvAdapter : UniversalAdapter)
}
