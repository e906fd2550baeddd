/*
 * Creates holders for daily menu sections by inflating item_daily_menu_section, binding it and
 * pairing it with a new DailyMenuSectionViewModel. This renderer overrides only holder creation
 * and adds no binding logic of its own.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.menu.viewholder.DailyMenuSectionViewHolder
import app.binding.DailyMenuSectionBinding
import restaurant.reviews.DailyMenuSectionViewModel
import app.rv.holders.DataBindingRenderer
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData

class DailyMenuSectionRenderer : DataBindingRenderer<DailyMenuSectionData>(DailyMenuSectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_menu_section, parent, false)
        val binding = DailyMenuSectionBinding.bind(view)
        // Each holder gets its own view model, and it is set on the binding before the holder is
        // built, so the layout and the holder share one instance.
        val viewModel = DailyMenuSectionViewModel()
        binding.setItem(viewModel)
        return DailyMenuSectionViewHolder(view, binding, viewModel)
    }
}
