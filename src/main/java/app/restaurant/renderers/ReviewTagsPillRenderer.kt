/*
 * Builds holders for ReviewTagsPillData rows by inflating the pill layout, constructing
 * ReviewTagsBinding directly and attaching a ReviewTagsPillViewModel that holds the tag listener.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.restaurant.detail.ReviewTagsPillViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ReviewTagsBinding
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class ReviewTagsPillRenderer(private val interactionListener: ReviewTagsPillViewModel.ReviewTagListener) : DataBindingRenderer<ReviewTagsPillData>(ReviewTagsPillData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_review_tags_pills, parent, false)
        val viewModel = ReviewTagsPillViewModel(interactionListener)
        // The binding is built through its constructor instead of bind, so it needs a
        // DataBindingComponent; when DataBindingUtil has no default component set, an empty
        // anonymous component is used.
        val binding = ReviewTagsBinding(DataBindingUtil.getDefaultComponent() ?: object : DataBindingComponent {}, layoutView)
        binding.setPillData(viewModel)
        return BaseViewHolder<ReviewTagsPillData, ReviewTagsPillViewModel>(binding, viewModel)
    }
}
