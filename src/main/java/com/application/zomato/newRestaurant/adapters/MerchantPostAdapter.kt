/*
 * Builds the view holder for each row type in a merchant's post list. createItemViewHolder
 * switches on the integer view type. Most branches call a holder's create factory with the shared
 * interaction. A few inflate a layout, bind a new view model and wrap it in a BaseViewHolder. The
 * two nested classes are fixed rows: their getType values (100 and 101) send them to the header
 * and bookmark branches, and their ids are constants, so every instance of one class reports the
 * same id.
 */
package com.application.zomato.newRestaurant.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ListItemBinding as SeparatorItemBinding
import app.restaurant.menu.viewholder.FeedMerchantEventViewHolder
import app.restaurant.menu.viewholder.FeedMerchantPromoViewHolder
import app.restaurant.menu.viewholder.FeedSpecialMenuViewHolder
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.user.profile.feed.SeparatorItemViewModel
import app.editorial.review.ui.ResTextHolder
import app.merchant.post.PostEventForwarder
import app.restaurant.viewholders.ActionItemViewHolder
import com.application.zomato.newRestaurant.viewholders.BookmarkItemViewHolder
import com.application.zomato.newRestaurant.viewholders.FlexboxTagsViewHolder
import app.restaurant.viewholders.GenericViewHolder
import com.application.zomato.newRestaurant.viewholders.RoundedImageViewHolder
import app.utils.ResourceHelper
import app.payments.databinding.ImageTextItemBindingBase as PaymentPageHeaderLayoutBinding
import app.payments.methods.form.PaymentPageHeaderHolder
import com.shared.restaurant.feed.post.viewholders.ProfilePostViewHolder
import app.restaurant.viewholders.RatingItemViewHolder
import app.restaurant.viewholders.SnippetViewHolder
import app.restaurant.viewholders.create
import ui.rv.snap.BaseViewHolder
import app.caption.model.HeaderItemData
import app.caption.header.HeaderItemViewHolder
import app.ui.binding2.ImageTextBinding as TextItemBinding
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.feed.view.TextItemView
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.application.zomato.R

class MerchantPostAdapter(interaction: LegacyItem) : GenericItemAdapter<Typed>() {
    /**
     * Handed to most holder factories below and to the text row's forwarder. Reassigning it does
     * not change holders that were already created, because they keep the reference they were
     * given.
     */
    @JvmField
    var interaction: LegacyItem = interaction

    /**
     * A type that is not listed falls to the else branch: an empty View with a null model, so the
     * row is blank instead of throwing.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> = when (viewType) {
        // Resolves to 100, the type MerchantPostSectionHeaderData sets in its init block.
        MerchantPostSectionHeaderData.TYPE -> HeaderItemViewHolder.create(parent, true, null)
        122 -> ProfilePostViewHolder.create(parent, interaction)
        123 -> FeedMerchantPromoViewHolder.create(parent, interaction)
        124 -> FeedSpecialMenuViewHolder.create(parent, interaction)
        532 -> ActionItemViewHolder.create(parent, interaction)

        531 -> SnippetViewHolder.create(parent, interaction)
        530 -> FlexboxTagsViewHolder.create(parent, interaction)
        561 -> RoundedImageViewHolder.create(parent, interaction)

        501 -> {

            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated without attaching to the parent, so the RecyclerView can attach the row
            // itself. The model is set before the holder is built, so the holder gets the same
            // instance through binding.model.
            val binding = SeparatorItemBinding.bind(layoutInflater.inflate(R.layout.item_seperator, parent, false))
            binding.model = SeparatorItemViewModel()
            BaseViewHolder<Any?, SeparatorItemViewModel>(binding, binding.model)
        }

        500 -> {
            val view1 = LayoutInflater.from(parent.context).inflate(R.layout.payment_page_header_layout, parent, false)
            // setPadding sets left, top and right to zero and sets the bottom to the side-padding
            // dimension, converted to a pixel offset.
            view1.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding))
            // The header item is wrapped in a PaymentPageHeaderHolder. That one object is both the
            // binding's model and the holder's view model.
            val vh = PaymentPageHeaderItem().run { PaymentPageHeaderHolder(this) }
            val binding = PaymentPageHeaderLayoutBinding.bind(view1)
            binding.model = vh
            BaseViewHolder<Any?, PaymentPageHeaderHolder>(view1, binding, vh)
        }

        MerchantPostBookmarkItemData.TYPE -> {
            val vh = BookmarkItemViewHolder.create(parent, interaction)
            vh
        }

        1015 -> NitroOverlayViewHolder.create(parent, interaction)
        1006 -> FeedMerchantEventViewHolder.create(parent, interaction)

        999 -> {
            val binding1 = DataBindingUtil.inflate<TextItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_image_text_item, parent, false)
            // The text row's view model gets a forwarder built from this adapter and the
            // interaction, not the interaction itself.
            val interactionForwarder = PostEventForwarder(this, interaction)
            val vm = TextItemView(interactionForwarder)
            binding1.model = vm
            BaseViewHolder<Any?, TextItemView>(binding1, binding1.model)
        }

        126 -> ResTextHolder.create(parent)

        else -> {
            BaseViewHolder<Any?, TextItemView>(View(parent.context), null)
        }
    }


    /**
     * Header row with a localized title, two empty strings and false passed to HeaderItemData. Its
     * init sets the type to 100, a bottom margin as a pixel size, and side padding as a raw
     * dimension value.
     */
    class MerchantPostSectionHeaderData : HeaderItemData(ResourceHelper.getString(R.string.posts_section_header), "", "", false), FeedRecyclerViewData {

        init {
            type = TYPE
            setMarginBottom(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2))
            setSidePadding(ResourceHelper.getDimension(R.dimen.nitro_side_padding))
        }

        override fun getId(): String = ID

        companion object {
            const val ID = "-1"
            const val TYPE = 100
        }

    }

    /**
     * Holds only the bookmark state. getType returns 101, which sends it to the
     * BookmarkItemViewHolder branch.
     */
    class MerchantPostBookmarkItemData(isBookmarked: Boolean) : FeedRecyclerViewData {

        @JvmField
        var isBookmarked = false

        /**
         * The constructor flag is copied into the public mutable field, so it can be changed after
         * construction.
         */
        init {
            this.isBookmarked = isBookmarked
        }

        override fun getType(): Int {
            return TYPE
        }

        override fun getId(): String {
            return ID
        }

        companion object {
            const val ID = "-2"
            const val TYPE = 101
        }

    }


}
