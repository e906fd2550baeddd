/*
 * On a click, marks the shared ItemResTextVM's item expanded and notifies that view model's
 * observers.
 */
package restaurant.reviews

import android.view.View

class ExpandClickListener(@JvmField val viewModel: ItemResTextVM) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.item.expanded = true
        viewModel.notifyChange()
    }
}
