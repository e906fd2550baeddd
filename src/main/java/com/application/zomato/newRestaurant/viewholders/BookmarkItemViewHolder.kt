/*
 * Builds the merchant post list's bookmark row. create inflates the bookmark layout through data
 * binding and makes a BookmarkItemViewModel. It sets that view model as the layout's model and
 * wraps the binding and view model in the holder.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.list.item.LegacyItem
import app.restaurant.detail.BookmarkItemViewModel
import app.ui.binding3.ValueBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter
import ui.rv.snap.BaseViewHolder

/**
 * The merchant post list's bookmark row: a bookmark button whose taps reach the adapter's
 * interaction when it is a bookmark listener.
 */
class BookmarkItemViewHolder(binding: ValueBinding, viewModel: BookmarkItemViewModel) :
    BaseViewHolder<MerchantPostAdapter.MerchantPostBookmarkItemData, BookmarkItemViewModel>(binding, viewModel) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: LegacyItem?): BookmarkItemViewHolder {
            val binding = DataBindingUtil.inflate<ValueBinding>(LayoutInflater.from(parent.context), R.layout.layout_merchant_post_bookmark, parent, false)
            // The as? cast gives null for a null interaction or one that is not a
            // BookmarkListener, so the view model then gets no listener and no cast exception is
            // thrown.
            val viewModel = BookmarkItemViewModel(interaction as? BookmarkItemViewModel.BookmarkListener)
            binding.setModel(viewModel)
            return BookmarkItemViewHolder(binding, viewModel)
        }
    }
}
