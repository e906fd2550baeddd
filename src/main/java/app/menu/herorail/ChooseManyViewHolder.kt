/*
 * Holds the checkbox group of a multi-select customisation row and can hide the options that fall
 * past the group's collapse count.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.zomato.ui.lib.molecules.ZCheckableStripGroup

class ChooseManyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val checkboxGroup: ZCheckableStripGroup = itemView.findViewById(R.id.checkbox_group)

    // Hides every child from the group's collapse count to the end
    fun hideCollapsedItems(data: ChooseManyCustomisationData) {
        // A null collapse count counts as 0, so every child is hidden; with 5 children and a count
        // of 3, indices 4 and 3 go GONE, while 3 children and a count of 3 return here.
        if (checkboxGroup.childCount - (data.zMenuGroup.collapseData.collapseCount ?: 0) < 1) return

        for (i in checkboxGroup.childCount - 1 downTo (data.zMenuGroup.collapseData.collapseCount
                ?: 0)) {
            checkboxGroup.getChildAt(i)?.visibility = View.GONE
        }
    }
}
