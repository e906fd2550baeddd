/*
 * Creates holders for ResTrustworthyData rows. It inflates ItemResTrustworthyLayoutBinding
 * directly from a layout inflater, instead of inflating a view and binding it, then sets a new
 * TrustworthyViewModel on the binding and on the BaseViewHolder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.ItemResTrustworthyLayoutBinding
import app.util2.CommonHelpers
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTrustworthyData
import restaurant.reviews.TrustworthyViewModel
import ui.rv.snap.BaseViewHolder

class TrustworthyRenderer(val restaurantInteractionListener: RestaurantDetailView): DataBindingRenderer<ResTrustworthyData>(ResTrustworthyData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = CommonHelpers.layoutInflaterFrom(parent, "parent")
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val itemBinding = ItemResTrustworthyLayoutBinding.inflate(layoutInflater, parent, false)
        val viewModel =  TrustworthyViewModel()
        itemBinding.setViewModel(viewModel)
        return BaseViewHolder<ResTrustworthyData, TrustworthyViewModel>(itemBinding, viewModel)
    }
}
