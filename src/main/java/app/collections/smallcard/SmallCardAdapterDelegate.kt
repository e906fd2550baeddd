/*
 * Creates view holders for header small cards. It inflates the title-subtitle layout, removes the
 * container's elevation and hides the icon. It then sizes the container to a fixed share of the
 * screen height and binds a fresh view model, which the holder keeps together with the binding.
 */
package app.collections.smallcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.card.HomeSmallCardViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.FrameIconBinding
import ui.rv.snap.BaseViewHolder
import collection.view.contract.PageLoadListener
import com.application.zomato.R
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.zomato.ui.android.utils.ViewUtils

class SmallCardAdapterDelegate(val callback: PageLoadListener?) :
    DataBindingRenderer<HomeSmallCardData>(HomeSmallCardData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: FrameIconBinding = DataBindingUtil.inflate<FrameIconBinding>(
            LayoutInflater.from(parent.context),
            R.layout.collection_header_title_subtitle,
            parent,
            false
        )
        binding.container.elevation = 0f
        binding.iconfont.visibility = View.GONE

        // The card is 70% of the screen height; the callback is told that height
        var layoutParams = binding.container.layoutParams
        // For example, a 2000 px screen gives (2000 * 0.7).toInt() = 1400 px.
        val height = (ViewUtils.getScreenHeight() * 0.7).toInt()
        if (layoutParams == null) {
            // When the inflated container has no layout params yet, -1 makes its width
            // MATCH_PARENT.
            layoutParams = FrameLayout.LayoutParams(-1, height)
        } else {
            layoutParams.height = height
        }
        if (callback != null) {
            // This runs once per created view holder rather than per bind, so the callback hears
            // the height each time the list inflates a new card.
            callback.onPageLoaded(height)
        }
        binding.container.layoutParams = layoutParams
        val vm = HomeSmallCardViewModel()
        binding.setModel(vm)
        return BaseViewHolder<HomeSmallCardData, HomeSmallCardViewModel>(binding, vm)
    }
}
