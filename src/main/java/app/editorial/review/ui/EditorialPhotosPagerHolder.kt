/*
 * Holds a photo pager row. The factory inflates the pager layout with a PagerViewModel built from
 * the interaction. Each bind hands the item to BaseViewHolder and then links the page indicator to
 * the pager.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.list.item.LegacyItem
import app.ui.binding3.ViewPagerBinding as EditorialPhotosViewPagerBinding
import com.application.zomato.R
import app.evdavan.items.ImagesItem
import app.restaurant.pager.PagerViewModel
import ui.rv.snap.BaseViewHolder

class EditorialPhotosPagerHolder(binding: EditorialPhotosViewPagerBinding, viewModel: PagerViewModel) :
    BaseViewHolder<Any, PagerViewModel>(binding, viewModel) {

    override fun bind(item: Any?) {
        // The cast throws ClassCastException when a non-null item is not an ImagesItem, while a
        // null item passes through unchanged.
        super.bind(item as ImagesItem?)
        (binding as EditorialPhotosViewPagerBinding).run {
            // This runs on every bind, so the indicator is linked to the pager again each time the
            // holder is reused.
            indicator.setupWithViewPager(pager)
        }
    }

    companion object EditorialPhotosPagerHolderFactory {
        /** Inflates editorial_photos_view_pager unattached; page taps go to the interaction. */
        fun create(parent: ViewGroup, interaction: LegacyItem?): EditorialPhotosPagerHolder {
            val binding = DataBindingUtil.inflate<EditorialPhotosViewPagerBinding>(LayoutInflater.from(parent.context), R.layout.editorial_photos_view_pager, parent, false)
            val viewModel = PagerViewModel(interaction)
            binding.setViewModel(viewModel)
            return EditorialPhotosPagerHolder(binding, viewModel)
        }
    }
}
