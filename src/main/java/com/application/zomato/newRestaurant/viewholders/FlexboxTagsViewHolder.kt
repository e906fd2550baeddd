/*
 * Builds the row for a post's TagsItem. create inflates the flexbox tags layout as a generic
 * ViewDataBinding, puts a new PhotoListViewModel into it and wraps both in the holder; the
 * interaction argument is not used.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.feed.items.TagsItem
import app.list.item.LegacyItem
import app.restaurant.detail.PhotoListViewModel
import com.application.zomato.R
import ui.rv.snap.BaseViewHolder

/**
 * A post's tags ([TagsItem]), laid out in a flexbox.
 */
class FlexboxTagsViewHolder(binding: ViewDataBinding, viewModel: PhotoListViewModel) :
    BaseViewHolder<TagsItem, PhotoListViewModel>(binding, viewModel) {

    companion object {
        /** The binding variable id of the row's view model ("model"). */
        private const val MODEL_VARIABLE_ID = 822

        @JvmStatic
        fun create(parent: ViewGroup, interaction: LegacyItem?): FlexboxTagsViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.layout_flexbox_tags, parent, false)
            val viewModel = PhotoListViewModel()
            // A generic ViewDataBinding has no typed setter, so the model goes in by variable id.
            // If the layout has no variable with that id, setVariable returns false and the model
            // is not set.
            binding.setVariable(MODEL_VARIABLE_ID, viewModel)
            return FlexboxTagsViewHolder(binding, viewModel)
        }
    }
}
