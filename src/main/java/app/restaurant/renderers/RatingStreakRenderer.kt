/*
 * Creates holders for ResRatingStreakData rows. It inflates the rating-streak layout, attaches a
 * RatingStreakViewModel to the binding and wraps both in a BaseViewHolder. Each call makes its own
 * view model.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.ResRatingStreakBinding
import app.util2.CommonHelpers
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData
import restaurant.reviews.RatingStreakViewModel
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class RatingStreakRenderer :  DataBindingRenderer<ResRatingStreakData>(ResRatingStreakData::class.java) {

    override fun createViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.item_res_rating_streak, parent, false)
        val itemBinding = ResRatingStreakBinding.bind(view)
        val viewModel = RatingStreakViewModel()
        // The same instance is set on the binding and passed to the holder, so both refer to one
        // object.
        itemBinding.viewModel = viewModel
        return BaseViewHolder<ResRatingStreakData, RatingStreakViewModel>(itemBinding, viewModel)
    }

}
