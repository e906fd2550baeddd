/*
 * Builds the view holder for ChefDetailsViewData rows: createViewHolder inflates chef_detail_item,
 * binds it through ChefInfoBindingBase and attaches a new ChefDetailsViewModel that carries the
 * renderer's interaction listener.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.restaurant.detail.ChefActionListener
import app.restaurant.detail.ChefDetailsViewModel
import app.ui.binding3.ChefInfoBindingBase
import com.application.zomato.newRestaurant.models.kt.ChefDetailsViewData
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class ChefDetailsRenderer(private val interactionListener: ChefActionListener) : DataBindingRenderer<ChefDetailsViewData>(ChefDetailsViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the row is not added to the parent here; RecyclerView adds the
        // holder's view itself.
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.chef_detail_item, parent, false)
        val binding = ChefInfoBindingBase.bind(layoutView)

        // Each inflated row gets its own view model, and the listener is set before the model
        // reaches the binding and the holder.
        val viewModel = ChefDetailsViewModel().apply {
            listener = interactionListener
        }

        binding.setChef(viewModel)

        return BaseViewHolder<ChefDetailsViewData, ChefDetailsViewModel>(binding, viewModel)
    }
}
