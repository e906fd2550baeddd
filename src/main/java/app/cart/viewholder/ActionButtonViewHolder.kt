/*
 * Builds a list row holding an action button: the factory inflates the layout, binds it through
 * data binding, and connects one new ActionButtonViewModel, which carries the optional click
 * callback, to both the binding and the holder.
 */
package app.cart.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cart.viewmodel.ActionButtonViewModel
import app.ui.binding2.ActionButtonBindingBase
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import ui.rv.snap.BaseViewHolder

class ActionButtonViewHolder(binding: ActionButtonBindingBase, viewModel: ActionButtonViewModel) :
    BaseViewHolder<ActionButtonData, ActionButtonViewModel>(binding, viewModel) {
    companion object {
        fun create(parent: ViewGroup, callback: ActionButtonViewModel.ActionButtonCallback?): ActionButtonViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
            val layoutId: Int = R.layout.item_action_button_snippet
            val view: View = layoutInflater.inflate(layoutId, parent, false)
            // DataBindingUtil.bind returns null when the view is not a data-binding layout, so the
            // assertion fails here with an exception rather than later on.
            val binding: ActionButtonBindingBase = DataBindingUtil.bind(view)!!
            val viewModel = ActionButtonViewModel(callback)
            binding.setItem(viewModel)
            return ActionButtonViewHolder(binding, viewModel)
        }
    }
}
