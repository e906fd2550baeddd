/*
 * Copies the toggle button's selected state into the item's data and refreshes the item. It then
 * calls onSortSelected or onOtherSelected by categoryType; any other type only updates the state.
 */
package app.filter.items

import com.zomato.ui.android.buttons.ZUKToggleButton

class FilterToggleListener(
    private val item: FilterBaseItem
) : ZUKToggleButton.ToggleClickListener {

    override fun onToggle(toggleButton: ZUKToggleButton) {
        item.data.isSelected = toggleButton.selectedState
        item.notifyChange()
        when(item.data.categoryType) {
            "sort" ->  {
                item.callback.onSortSelected(item.data)
            }
            "other" ->  {
                item.callback.onOtherSelected(item.data)
            }
        }
    }
}
