/*
 * Creates view holders for the restaurant media feed by view type and keeps an overlay item at the
 * end of the list. Every holder gets the shared interaction object, either checked or cast with
 * as? to the listener type it expects, so one implementation can serve captions, text, videos and
 * toggles. A failed as? cast hands the holder null. updateOverlay replaces the last item in place
 * when it is already overlay data, or appends a new one otherwise. It then notifies the adapter's
 * observers of just that one position.
 */
package app.restaurant.media.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.caption.image.CaptionImageView
import app.editorial.review.ui.EditorialButtonHolder
import app.editorial.review.ui.EditorialHeaderHolder
import app.editorial.review.ui.EditorialPhotosPagerHolder
import app.editorial.review.ui.EvdaVanVideoHolder
import app.editorial.review.ui.ResTextHolder as EditorialStickyContainerHolder
import app.editorial.review.ui.EditorialTitleHolder
import app.evdavan.items.ImagesItem
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.feed.view.TextItemView
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.ui.binding2.ImageTextBinding as TextItemBinding
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder
import app.utils.CollectionUtils
import app.utils.ResourceUtils
import app.toggle.ToggleViewModel
import app.ui.zbutton.StickyContainerViewHolder
import com.application.zomato.user.profile.model.FeedNitroOverlayData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.application.zomato.R

class MediaFeedAdapter(var interaction: LegacyItem, val stickyContainerInfoProvider: StickyContainerInfoProvider) :
    GenericItemAdapter<Typed>() {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, out ItemBinder<*>>? {

        var holder: BaseViewHolder<*, out ItemBinder<*>>? = null

        // View type 1005 returns early, outside the when. Every other type goes through the when
        // and reaches the single return at the end, which is null for types not listed.
        if (viewType == 1005) {
            return EditorialHeaderHolder.create(parent)
        } else {
            when (viewType) {
                126 -> {
                    holder = EditorialStickyContainerHolder.FACTORY.create(parent)
                }

                1000 -> {
                    // The view and its holder share one view model
                    val captionImageViewModel = CaptionImageView.CaptionImageViewModel()
                    val view: CaptionImageView =
                        CaptionImageView(
                            parent.context,
                            captionImageViewModel
                        )
                    // The click listener is attached only when interaction implements it;
                    // otherwise the caption view is built without one.
                    if (interaction is CaptionImageView.OnCaptionImageClickListener) {
                        view.setOnCaptionImageClickListener(
                            interaction as CaptionImageView.OnCaptionImageClickListener
                        )
                    }
                    holder = CaptionImageView.CaptionImageViewHolder(
                        view, captionImageViewModel
                    )
                }

                ImagesItem.itemType -> {
                    holder = EditorialPhotosPagerHolder.create(parent, interaction)
                }

                1001 -> {
                    holder = EditorialTitleHolder.FACTORY.create(parent)
                }

                1015 -> {
                    holder = NitroOverlayViewHolder.create(parent, interaction)
                }

                999 -> {
                    // This is null when interaction does not implement TextClickCallback, and
                    // TextItemView receives that null as it is.
                    val textClickCallback = interaction as? TextItemView.TextClickCallback
                    val binding = DataBindingUtil.inflate<TextItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_image_text_item,
                        parent,
                        false
                    )
                    // The top padding reuses paddingStart, so the top edge matches the start
                    // inset. The end inset is kept, and the bottom padding is replaced by the
                    // nitro_vertical_padding_28 dimension.
                    binding.container.setPadding(
                        binding.container.paddingStart,
                        binding.container.paddingStart,
                        binding.container.paddingEnd,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_28)
                    )
                    binding.model = TextItemView(textClickCallback)
                    holder = BaseViewHolder<Any?, TextItemView>(binding, binding.model)
                }

                1003 -> {
                    holder = EditorialButtonHolder.create(parent, interaction)
                }

                // The video holder gets null when interaction is not a VideoTrackingListener.
                1004 -> {
                    holder =
                        EvdaVanVideoHolder.FACTORY.create(
                            parent,
                            interaction as? EvdaVanVideoHolder.VideoTrackingListener
                        )
                }
                // Besides the toggle listener, the sticky container holder also gets the provider
                // passed to the constructor.
                1016 -> {
                    holder = StickyContainerViewHolder.create(
                        parent,
                        interaction as? ToggleViewModel.ToggleListener,
                        stickyContainerInfoProvider
                    )
                }
            }
        }
        return holder
    }

    /**
     * This serializes calls to updateOverlay on the adapter instance, so two concurrent calls
     * cannot both find a non-overlay last item and append twice.
     */
    @Synchronized
    fun updateOverlay(feedNitroOverlayData: FeedNitroOverlayData) {

        // For an empty list the index falls back to 0 and lastItem is null, so the overlay is
        // appended. With 5 items, index 4 is the one checked.
        val lastItemIndex = if (CollectionUtils.isNullOrEmpty(items)) 0 else items.size - 1
        val lastItem = if (CollectionUtils.isNullOrEmpty(items)) null else items[lastItemIndex]

        // Repeated updates replace the overlay at the tail instead of stacking new copies of it.
        if (lastItem is FeedNitroOverlayData) {
            items.set(lastItemIndex, feedNitroOverlayData)

            notifyItemChanged(lastItemIndex)

        } else {
            items.add(feedNitroOverlayData)
            // After the add, the new item sits at size - 1. For example, 3 items become 4 and
            // position 3 is reported as inserted.
            notifyItemInserted(items.size - 1)
        }
    }
}
