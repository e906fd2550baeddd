package app.cart.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.recommendations.viewmodel.CartRecommendationViewModel
import app.cart.recommendations.viewmodel.CartRecommendationViewModel.RecommendationListener
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import com.library.zomato.ordering.databinding.ItemCartRecommendationBinding
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * Builds holders only for horizontal recommendation lists; the callback is used as the click
 * listener only if it implements RecommendationListener.
 */
class CartRecommendationAdapter(private val callback: LegacyItem?) :
    GenericItemAdapter<Typed>() {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *>? =
        if (viewType == CartHorizontalItemList.viewType) {
            // Each holder gets its own view model, bound into the layout before the holder wraps
            // both.
            ItemCartRecommendationBinding.inflate(LayoutInflater.from(parent.context)).let {
                // A callback of any other kind gives a null listener, so clicks are still tracked
                // but not forwarded.
                val viewModel = CartRecommendationViewModel(callback as? RecommendationListener)
                it.data = viewModel
                BaseViewHolder<Any?, CartRecommendationViewModel>(it, viewModel)
            }
        } else {
            // Other view types get no holder here.
            null
        }

    /** Each holder's view model learns the place of the item it shows, which a click reports. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as? BaseViewHolder<*, *>)?.viewModel as? CartRecommendationViewModel)?.position = position
        super.onBindViewHolder(holder, position)
    }

    /**
     * The recommendation the cart has just taken: it leaves the list, so the row shown matches
     * the recommendations left. Null, or an item the list doesn't hold, changes nothing.
     */
    fun setItem(item: Typed?) {
        item ?: return
        removeItem(item)
    }
}
