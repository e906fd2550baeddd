/*
 * Builds the view holder for FakeReviewAdvisoryData rows. It inflates the advisory layout, binds
 * it, attaches a new FakeAdvisoryVM to the binding, and wraps the binding and view model in a
 * BaseViewHolder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import app.binding.FakeAdvisoryBinding
import restaurant.reviews.FakeAdvisoryVM
import ui.rv.snap.BaseViewHolder

class FakeAdvisoryRenderer(val restaurantInteractionListener: RestaurantDetailView) : DataBindingRenderer<FakeReviewAdvisoryData>(FakeReviewAdvisoryData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_fake_advisory, parent, false)
        val itemRowBinding = FakeAdvisoryBinding.bind(view)
        // A new view model is made for each holder, so every recycled holder keeps its own model
        // instead of sharing one across rows.
        val vm = FakeAdvisoryVM()
        itemRowBinding.setItem(vm)
        return BaseViewHolder<FakeReviewAdvisoryData, FakeAdvisoryVM>(itemRowBinding, vm)
    }
}
