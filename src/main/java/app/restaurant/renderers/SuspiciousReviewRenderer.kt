/*
 * Creates holders for SuspiciousReviewData rows. The suspicious review layout is inflated and
 * bound, a new SuspiciousReviewVM is set as the binding's view data, and both are wrapped in a
 * BaseViewHolder typed by the data and view model.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.host.calls.RestaurantDetailView
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData
import app.binding.SuspiciousReviewBinding
import restaurant.reviews.SuspiciousReviewVM
import ui.rv.snap.BaseViewHolder

class SuspiciousReviewRenderer(val restaurantInteractionListener: RestaurantDetailView) : DataBindingRenderer<SuspiciousReviewData>(SuspiciousReviewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_suspicious_review, parent, false)
        val itemRowBinding = SuspiciousReviewBinding.bind(view)
        // A model is created for each holder, and the layout reads it through the variable that
        // setViewData fills.
        val vm = SuspiciousReviewVM()
        itemRowBinding.setViewData(vm)
        return BaseViewHolder<SuspiciousReviewData, SuspiciousReviewVM>(itemRowBinding, vm)
    }

}
