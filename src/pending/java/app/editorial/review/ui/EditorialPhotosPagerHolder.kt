package app.editorial.review.ui

import app.ui.binding3.ViewPagerBinding as EditorialPhotosViewPagerBinding
import app.evdavan.items.ImagesItem
import app.restaurant.pager.PagerViewModel
import ui.rv.snap.BaseViewHolder

class EditorialPhotosPagerHolder(binding: EditorialPhotosViewPagerBinding, viewModel: PagerViewModel) :
    BaseViewHolder<Any, PagerViewModel>(binding, viewModel) {

    /**
     * The item is cast to ImagesItem, so any other non-null type throws ClassCastException; null
     * passes.
     */
    override fun bind(item: Any?) {
        super.bind(item as ImagesItem?)
        (binding as EditorialPhotosViewPagerBinding).run {
            // The indicator is linked again on every bind so it follows the pager's current
            // adapter.
            indicator.setupWithViewPager(pager)
        }
    }

    companion object EditorialPhotosPagerHolderFactory
}
