/*
 * Creates holders for ItemResTextData rows by binding the text layout to a new ItemResTextVM and
 * wrapping the binding and view model in a BaseViewHolder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import app.binding.ItemResTextBinding
import restaurant.reviews.ItemResTextVM
import ui.rv.snap.BaseViewHolder

class ItemResTextRenderer(val restaurantInteractionListener: RestaurantDetailView)
    : DataBindingRenderer<ItemResTextData>(ItemResTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_tv, parent, false)
        val itemRowBinding = ItemResTextBinding.bind(view)
        val vm = ItemResTextVM()
        // The variable is assigned through the binding's viewModel property. Each layout's
        // generated binding exposes its own variable name, so other renderers call differently
        // named setters.
        itemRowBinding.viewModel = vm
        return BaseViewHolder<ItemResTextData, ItemResTextVM>(itemRowBinding, vm)
    }
}
