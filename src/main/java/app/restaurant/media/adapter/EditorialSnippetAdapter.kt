/*
 * Builds view holders for editorial snippet rows, chosen by view type. Each holder is handed the
 * adapter's single interaction object, cast to the listener type that holder needs. Text rows send
 * clicks back through CaptionForwarder, which checks the interaction's type again on every click.
 * Header rows get a fresh EditorialHeaderDataItem bound as their view model. A view type not
 * listed in the when leaves holder null, and that null is returned.
 */
package app.restaurant.media.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.editorial.review.ui.LocationVideoHolder
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.feed.view.TextItemView
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.restaurant.pager.EditorialHeaderDataItem
import app.ui.binding2.ImageTextBinding as TextItemBinding
import app.ui.binding3.CytaniaHeaderBinding
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder
import com.application.zomato.newRestaurant.evdaVan.viewModel.LocationVideoSnippetVM.SnippetListener
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.application.zomato.R

class EditorialSnippetAdapter(val interaction: LegacyItem) : GenericItemAdapter<Typed>() {

    override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BaseViewHolder<*, out ItemBinder<*>>? {

        var holder: BaseViewHolder<*, out ItemBinder<*>>? = null

        when (viewType) {
            999 -> {
                val textItemBinding = DataBindingUtil.inflate<TextItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_image_text_item,
                        parent,
                        false
                )
                // The forwarder keeps a reference to this adapter, so the SnippetInteraction cast
                // happens when a click arrives rather than when the row is built.
                textItemBinding.model = TextItemView(CaptionForwarder(this))
                holder = BaseViewHolder<Any?, TextItemView>(
                        textItemBinding,
                        textItemBinding.model
                )

            }

            1020 -> {
                val headerBinding = CytaniaHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                // Each header row gets its own new view model instance, so no header state is
                // shared between rows.
                headerBinding.viewModel = EditorialHeaderDataItem()
                holder = BaseViewHolder<Any?, EditorialHeaderDataItem>(headerBinding, headerBinding.viewModel)
            }

            1014 -> {
                // This branch returns at once instead of assigning holder. The safe cast passes
                // null when interaction is not a SnippetListener.
                return LocationVideoHolder.FACTORY.create(
                        parent,
                        interaction as? SnippetListener
                )

            }

            1015 -> {
                holder = NitroOverlayViewHolder.create(parent, interaction)
            }
        }

        return holder
    }

    /**
     * Bundles the listener types these rows look for. Only an implementation of this whole
     * interface receives text clicks, because CaptionForwarder casts to it.
     */
    interface SnippetInteraction : LegacyItem, SnippetListener,
            NitroOverlay.OverlayClickInterface<NitroOverlayData>,
            TextItemView.TextClickCallback
}
