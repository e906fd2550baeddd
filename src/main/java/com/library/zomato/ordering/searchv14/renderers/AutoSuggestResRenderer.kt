/*
 * Binds a restaurant auto-suggest card into an AutoSuggestResViewHolder. It stores the render data
 * on the holder, then fills the overlay icon, image, three text lines, ad tag, rating, error
 * fading and a set of action buttons laid out two per row. Each optional view is set on both
 * branches (visible or gone, alpha 0.3 or 1, rows cleared before refill), so a recycled holder
 * keeps none of a previous card's state. The button block reads holder.rendererData, so it relies
 * on rendererData having been assigned at the start of the bind. Tracking data comes from the
 * card's resCardData.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search.fragment.listeners.SearchItemListener
import app.search.autosuggest.ui.AutoSuggestResViewHolder
import app.search.autosuggest.ui.ClickActionListener
import app.utils.ResourceHelper
import app.rv.holders.BaseScaleRenderer
import f.b.b.a.tracking.TrackingHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.createRoundedBackground
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.parseColorOrDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setChildrenAlphaExcept
import com.zomato.ui.lib.utils.setOverlayIcon
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

class AutoSuggestResRenderer(
    val interactionListener: SearchItemListener? = null): BaseScaleRenderer<AutoSuggestResRenderer.Data, AutoSuggestResViewHolder>(AutoSuggestResRenderer.Data::class.java) {

    override fun bindView(item: Data, holder: AutoSuggestResViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            /* Set data */
            rendererData = item
            // May be null when the card has no resCardData; every later step then reads null
            // values through safe calls.
            autoSuggestData = item.autoSuggestData.resCardData

            /* Set and Bind overlay view */
            val overlayIcon = autoSuggestData?.image?.overlayIcon
            // Runs only when the holder has an overlay icon view; the icon data passed to it may
            // still be null.
            this.overlayIcon?.let { iconView -> setOverlayIcon(overlayView, iconView, overlayIcon) }

            /* Set res icon */
            with(ZResCardBaseHelper) { resIcon.setImageBackground(autoSuggestData?.image) }

            /* Load image with a placeholder drawable */
            ZImageLoader.loadImageWithDrawable(
                    resIcon,
                    null,
                    autoSuggestData?.image?.url,
                    0,
                    autoSuggestData?.image
                            ?.takeIf { !it.backgroundColorHex.isNullOrEmpty() }
                            ?.run {
                                // When the image has a background hex, the placeholder is a
                                // rounded background in that colour with zero corner radius,
                                // falling back to translucent black if parsing fails; otherwise
                                // the default placeholder is built from placeHolderColor.
                                createRoundedBackground(
                                        resIcon,
                                        parseColorOrDefault(autoSuggestData?.image?.backgroundColorHex, ResourceHelper.getColor(R.color.color_black_trans_fifty)),
                                        0F )
                            }
                            ?: getPlaceholderDrawableDefault(autoSuggestData?.image?.placeHolderColor, resIcon))

            /* Set title */
            title.setZTextDataDefault(ZTextData.create(24, autoSuggestData?.name, color = android.R.attr.textColorPrimary))

            /* Set subtext */
            subText.setZTextDataDefault(ZTextData.create(13, autoSuggestData?.subtext, color = android.R.attr.textColorSecondary))

            /* Set infoText */
            infoText.setZTextDataDefault(ZTextData.create(13, autoSuggestData?.infoText, color = android.R.attr.textColorSecondary))

            /* Show adTag view for AdCards */
            adTag?.visibility = if(autoSuggestData?.isAd == true) View.VISIBLE else View.GONE

            /* Set and bind rating view */
            autoSuggestData?.ratingSnippetItemData?.let { ratingData ->
                this.ratingView.visibility = View.VISIBLE
                // The rating view is shown only when rating data exists and is hidden otherwise,
                // so a reused holder never shows an old rating.
                this.ratingView.bindRatingData(ratingData)
            } ?: run {
                this.ratingView.visibility = View.GONE
            }

            /* Show the item as faded when it is in error state */
            if (autoSuggestData?.errorState == true) {
                // A null exception argument means every child of content is faded, none kept
                // opaque.
                content.setChildrenAlphaExcept(0.3f, null)
            } else {
                content.setChildrenAlphaExcept(1.0f, null)
            }

            // Attach click listener
            content.setOnClickListener(ClickActionListener(holder))

            // Populate button holder
            with(holder.rendererData) {
                val buttonList = autoSuggestData.resCardData?.multilineActionButton
                // Clears rows from any earlier bind; without this, buttons would pile up each time
                // the holder is reused.
                holder.ctaLayout.removeAllViews()
                if (!buttonList.isNullOrEmpty()) {
                    holder.flexboxGroup.visibility = View.VISIBLE
                    // Pairs buttons into rows; for example, five buttons give rows of 2, 2 and 1,
                    // and the last row's end is null.
                    buttonList.chunked(2)
                        .forEach { action ->
                            val start = action.getOrNull(0)
                            val end = action.getOrNull(1)
                            holder.itemView.apply {
                                // Inflated with attachToRoot false so it can take ctaLayout's
                                // layout params and then be added explicitly below.
                                val  holderItem = LayoutInflater.from(context)
                                .inflate(
                                    R.layout.layout_multicta_holder,
                                    holder.ctaLayout,
                                    false
                                ) as ViewGroup

                                val leftButton = holderItem.findViewById<ViewGroup>(R.id.leftButton)
                                val rightButton = holderItem.findViewById<ViewGroup>(R.id.rightButton)

                                holder.bindActionButton(leftButton, start)
                                // For an odd-sized last row this receives null as its action.
                                holder.bindActionButton(rightButton, end)
                                holder.ctaLayout.addView(holderItem)
                            }
                        }
                } else {
                    holder.flexboxGroup.visibility = View.GONE
                }
            }


        }
    }

    override fun createViewHolder(parent: ViewGroup): AutoSuggestResViewHolder =
        AutoSuggestResViewHolder(parent, interactionListener)

    data class Data(val autoSuggestData: AutoSuggestData.ResCard): UniversalRvData

    override fun getTrackingDataProvider(item: Data): TrackingHolder? = item.autoSuggestData.resCardData
}
