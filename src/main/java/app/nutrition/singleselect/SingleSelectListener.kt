package app.nutrition.singleselect

import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuItem

/**
 * Receives the choices made in a single-select list of menu items.
 */
interface SingleSelectListener {
    fun onItemSelected(item: SingleSelectMenuItem)

    fun onItemUnselected(item: SingleSelectMenuItem)
}
