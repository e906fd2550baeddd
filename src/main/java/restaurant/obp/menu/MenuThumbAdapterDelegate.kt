/*
 * Renders MenuThumbData rows. Each new holder gets an inflated layout, a data binding and a fresh
 * MenuThumbViewModel that is wired to the screen's interaction listener.
 */
package restaurant.obp.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.restaurant.menu.viewholder.MenuThumbViewHolder
import app.rv.holders.DataBindingRenderer
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import app.binding.ItemResMenuThumbBinding
import restaurant.reviews.MenuThumbViewModel

/**
 * Delegate to handle [MenuThumbData].
 */
class MenuThumbAdapterDelegate(private val interactionListener: RestaurantDetailView) :
    DataBindingRenderer<MenuThumbData>(MenuThumbData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_res_menu_thumb, parent, false)
        // Each holder gets its own view model, and the same instance goes to both the binding and
        // the holder.
        val viewModel = MenuThumbViewModel(interactionListener)
        val binding = ItemResMenuThumbBinding(null, v)
        // The view model is set before the holder is built, so the binding already references it.
        binding.setViewModel(viewModel)
        return MenuThumbViewHolder(binding, viewModel)
    }
}
