package app.restaurant.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.listing.BaseHrvRestaurantViewModel
import com.library.zomato.ordering.databinding.ItemSponsoredResBinding
import ui.rv.snap.BaseViewHolder

/**
 * Builds the holder of a horizontal restaurant snippet (ads, collections): the sponsored restaurant
 * card bound to the given view model.
 */
object SnippetFactory {

    @JvmStatic
    fun createViewHolder(
        parent: ViewGroup,
        viewModel: BaseHrvRestaurantViewModel<*>
    ): BaseViewHolder<Any?, BaseHrvRestaurantViewModel<*>> {
        // Not attached: the RecyclerView adds the item view itself.
        val binding = ItemSponsoredResBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setViewModel(viewModel)
        return BaseViewHolder(binding, viewModel)
    }
}
