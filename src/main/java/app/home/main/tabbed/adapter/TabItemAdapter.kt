/*
 * Builds view holders for a paged list adapter. The NO_RESULT_DATA view type gets an inflated
 * image-and-text layout whose TextItemView sends clicks through ActionForwarder to the optional
 * listener passed to the constructor. Every other view type gets an empty placeholder View.
 * Binding, item counts and view types are all left to NetworkStateAdapter.
 */
package app.home.main.tabbed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.rv.snap.BaseViewHolder
import app.ui.binding2.ImageTextBinding as NoResultBinding
import app.ui.listing.DiffableItem
import app.feed.view.TextItemView
import app.paging.adapter.NetworkStateAdapter
import androidx.databinding.DataBindingUtil
import com.application.zomato.R

open class TabItemAdapter<ITEM_TYPE : DiffableItem> constructor(
        val listener: TextItemView.TextClickCallback? = null
)
    : NetworkStateAdapter<ITEM_TYPE>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> = when (viewType) {
        NO_RESULT_DATA -> {
            val binding = DataBindingUtil.inflate<NoResultBinding>(LayoutInflater.from(parent.context), R.layout.layout_image_text_item, parent, false)
            binding.setImageData(TextItemView(ActionForwarder(this@TabItemAdapter)))
            BaseViewHolder<Any?, TextItemView>(binding, binding.imageData)
        }
        else -> {
            // Every view type other than NO_RESULT_DATA lands here and gets a bare View with no
            // binding and no view model.
            BaseViewHolder<Any?, TextItemView>(View(parent.context), null, null)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = super.getItemCount() + 0

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    companion object {
        const val NO_RESULT_DATA = 999
    }
}
