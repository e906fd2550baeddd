/*
 * Builds the view holders for the photo album list: a page header for view type 1, a text line for
 * type 2 and album tiles for type 3. The presenter fills the list with items whose type field uses
 * these same numbers, and its grid layout uses type 3 to give tiles one column. Any other view
 * type yields a null holder.
 */
package app.presenters.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.ui.binding2.ItemBinding
import app.ui.binding2.OptionsBinding
import app.ui.nitrotext.NitroTextItemModel
import app.ui.pageheader.PageHeaderViewHolder
import app.utils.ResourceHelper
import com.zomato.library.mediakit.R
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import ui.pageheader.PageHeaderViewModel
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * The listener is read when each tile holder is created, so reassigning it only reaches holders
 * built afterwards.
 */
class PhotoAlbumDelegate(var listener: PhotoAdapterInteraction?) : GenericItemAdapter<Typed>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out ItemBinder<*>>? {
        var viewHolder: BaseViewHolder<*, out ItemBinder<*>>? = null
        when (viewType) {
            1 -> {
                val pageHeaderView = LayoutInflater.from(parent.context).inflate(com.zomato.ui.android.R.layout.page_header_layout, parent, false)
                // Only the bottom edge gets padding; left, top and right are set to zero.
                pageHeaderView.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(com.zomato.ui.android.R.dimen.nitro_side_padding))
                val pageHeaderViewModel = PageHeaderViewModel(PageHeaderItem())
                val pageHeaderBinding = OptionsBinding.bind(pageHeaderView)
                pageHeaderBinding.setItem(pageHeaderViewModel)
                viewHolder = PageHeaderViewHolder(pageHeaderBinding, pageHeaderViewModel)
            }
            3 -> {
                // Each tile holder gets its own PhotoAlbumDelegate2, which carries the listener on
                // to PhotoViewHolder.
                val photoAlbumDelegate = PhotoAlbumDelegate2(listener)
                viewHolder = PhotoViewHolder.get(parent, photoAlbumDelegate)
            }
            2 -> {
                val nitroTextViewRvData = NitroTextItemModel()
                val nitroTextViewBinding = DataBindingUtil.inflate<ItemBinding>(LayoutInflater.from(parent.context), R.layout.item_nitrotextview, parent, false)
                nitroTextViewBinding.setItem(nitroTextViewRvData)
                viewHolder = BaseViewHolder<Any?, NitroTextItemModel>(nitroTextViewBinding.root, nitroTextViewBinding, nitroTextViewRvData)
                // Padding is cleared after binding, which overrides whatever the layout declares.
                nitroTextViewBinding.root.setPadding(0, 0, 0, 0)
            }
        }
        return viewHolder
    }

    /**
     * Combines the album click callback with LegacyItem, so a single object (the presenter) can
     * serve as this adapter's listener.
     */
    interface PhotoAdapterInteraction : PhotoAlbumDelegate2.AlbumClickListener, LegacyItem
}
