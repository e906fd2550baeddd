/*
 * Renders action card items in a RecyclerView. createViewHolder inflates the action_card_item
 * layout into a LottieAnimationViewHolder that carries the screen callbacks, and bindView fills
 * that holder from the item's actionCardData. Binding shows or hides the tag, the Lottie
 * animation, the item count and the bottom tag strip according to the data. It also sets new click
 * listeners for the whole card and, when there is one, for the bottom button. Views are reached
 * through the private View extension properties at the end of the file.
 */
package app.restaurant.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

import app.host.callbacks.RestaurantScreenCallbacks
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import unnamed.ActionCardClickListener

class ActionCardDelegate(val restaurantAdapterInteraction: RestaurantScreenCallbacks): BaseScaleRenderer<ActionCardItemRendererData, LottieAnimationViewHolder>(ActionCardItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): LottieAnimationViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.action_card_item,
            parent,
            false)
        // Each holder gets the same callbacks object this delegate was built with.
        return LottieAnimationViewHolder(itemView, restaurantAdapterInteraction)
    }

    override fun bindView(item: ActionCardItemRendererData, holder: LottieAnimationViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // Keeps the bound item on the holder; the click listeners set below are also given the
            // item directly.
            actionCardItemData = item

            val carouselDataActionCard = item.actionCardData?.additionalData
            // A safe cast: any other additionalData type, or none, leaves actionCard null, which
            // means no animation, no icon URL and a null card for the card's click listener.
            val actionCard = carouselDataActionCard as? BaseAdditionalActionCardData

            itemView.titleTextView.setZTextDataDefault(
                ZTextData.create(
                    25,
                    item.actionCardData?.title,
                    color = R.color.color_gray_matte_black
                )
            )
            itemView.subtitleTextView.setZTextDataDefault(
                ZTextData.create(
                    13,
                    item.actionCardData?.subtitle,
                    color = R.color.sushi_grey_400
                )
            )
            // Falls back to black when bgColor is missing or getColorFromData yields null.
            itemView.setBackgroundColor(
                getColorFromData(itemView.context, item.actionCardData?.bgColor)
                    ?: ResourceHelper.getColor(R.color.black)
            )
            // A null, empty or blank tag text hides the tag.
            if (!item.actionCardData?.tag?.tagText?.text.isNullOrBlank()) {
                itemView.cardTag.apply {
                    itemView.cardTag.setZTagData(ZTagData.fromTagData(item.actionCardData?.tag))
                    visibility = View.VISIBLE
                }
                itemView.space.visibility = View.VISIBLE
            } else {
                itemView.cardTag.visibility = View.GONE
            }

            val image = actionCard?.image
            val animationData = image?.animationData
            animationData?.let { animationData1 ->
                stopAnimation()
                val layoutParams = itemView.lottieAnimationView.layoutParams
                // Width and height arrive as strings; a missing or non-numeric value falls back to
                // the action_card_animation_size dimension, e.g. "120" gives 120 px while "abc"
                // gives the dimension.
                layoutParams.width = animationData1.width?.toIntOrNull()
                    ?: itemView.lottieAnimationView.resources.getDimensionPixelOffset(R.dimen.action_card_animation_size)
                layoutParams.height = animationData1.height?.toIntOrNull()
                    ?: itemView.lottieAnimationView.resources.getDimensionPixelOffset(R.dimen.action_card_animation_size)
                itemView.lottieAnimationView.layoutParams = layoutParams
                // Repeat is on unless explicitly false; then repeatCount defaults to -1, which
                // Lottie treats as infinite. With repeat false the count is 0, a single run.
                val repeatCount = when(animationData1.repeat != false) {
                    true  -> {
                        // An explicit repeatCount only counts while repeat is not false: repeat
                        // null with repeatCount 3 gives 3, repeat false with repeatCount 3 still
                        // gives 0.
                        animationData1.repeatCount ?: -1
                    }
                    false -> 0
                }
                    itemView.lottieAnimationView.repeatCount = repeatCount
                    // RESTART replays each loop from the first frame instead of reversing.
                    itemView.lottieAnimationView.repeatMode = LottieDrawable.RESTART
                    when {
                        // imageName wins over url; with neither set no new source is loaded.
                        animationData1.imageName != null -> itemView.lottieAnimationView.setAnimation(animationData1.imageName)
                        animationData1.url != null -> itemView.lottieAnimationView.setAnimationFromUrl(animationData1.url)
                        else -> {}
                    }
                    when(animationData1.animate != false) {
                        // animate null or true plays; false leaves a still frame at progress
                        // alpha.
                        true  -> playAnimation()
                        false -> {
                            itemView.lottieAnimationView.progress = alpha
                        }
                    }

                itemView.lottieAnimationView.visibility = View.VISIBLE
            }?: run {
                // Without animation data the view is hidden and stopAnimation is called, so a
                // recycled holder does not keep showing a previous card's animation.
                itemView.lottieAnimationView.visibility = View.GONE
                stopAnimation()
            }

            // The icon loads image.url, which is null whenever actionCard or its image is missing.
            ZImageLoader.loadImageWithPlaceholder(itemView.iconImageView, null, image?.url, 0)
            // Listeners are replaced on every bind so clicks act on the current item; the card and
            // the bottom button use different ActionCardClickListener constructors.
            itemView.setOnClickListener(ActionCardClickListener(1, this, actionCard, item))
            item.actionCardData?.bottomButton?.let { buttonData ->
                itemView.secondaryButton.updateVisibility(buttonData)
                itemView.secondaryButton.setOnClickListener(ActionCardClickListener(0, buttonData, this, item))
            }

            // This is a plain let, not ?.let: a null rightIcon reaches the else branch, which
            // shows the chevron glyph, and grey 500 is used whenever no colour is given.
            item.actionCardData?.rightIcon.let {
                if (it != null) {
                    itemView.rightArrowIcon.text = it.code
                    itemView.rightArrowIcon.setTextColor(
                        getColorFromData(itemView.context, it.color) ?: ResourceHelper.getColor(R.color.sushi_grey_500)
                    )
                } else {
                    itemView.rightArrowIcon.text = ResourceHelper.getString(R.string.icon_font_chevron)
                    itemView.rightArrowIcon.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
                }
            }

            // topImage is the one nullable lookup, so a layout without that id skips this step.
            itemView.topImage?.let { topImage ->
                topImage.setImageDataOrHideDefault(item.actionCardData?.topImage)
            }

            item.actionCardData?.itemCount?.let {
                val count = it.toInt()
                // A count of zero or less hides both the icon and the count text, though the text
                // is still set; e.g. 3 shows "3", 0 hides both.
                val countVisibility = if (count > 0) View.VISIBLE else View.GONE
                itemView.icon.visibility = countVisibility
                itemView.itemCount.visibility = countVisibility
                itemView.itemCount.text = count.toString()
            }

            // An empty list is treated like a null one, so the strip is hidden in both cases.
            val bottomTags = item.actionCardData?.bottomTags?.takeIf { it.size > 0 }

            bottomTags?.let { list ->
                val carouselTagsView = itemView.tagContainer
                carouselTagsView?.visibility = View.VISIBLE
                val tagContainer =
                    itemView.tagContainer.findViewById<LinearLayout>(R.id.linearScrollLayout)
                // Clears tags from an earlier bind; without it a recycled holder would add the new
                // tags after the old ones.
                tagContainer.removeAllViews()
                list.forEach {
                    val tagView = ZUniversalTagView(itemView.context)
                    tagView.bindTagData(it, 8, 1)
                    // Pads the tag's inner wrapper with base spacing left and right and mini
                    // spacing top and bottom; skipped if the wrapper id is not found.
                    tagView.findViewById<LinearLayout>(R.id.universal_tag_view_wrapper_container)
                        ?.setPadding(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        )

                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    // Every tag, the last included, gets page-side spacing after it.
                    params.marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

                    tagView.layoutParams = params

                    tagContainer.addView(tagView)
                }
            } ?: run {
                itemView.tagContainer?.visibility = View.GONE
            }
        }
    }
}

// The action card layout's views, looked up by id.
private val View.titleTextView: ZTextView get() = findViewById(R.id.titleTextView)
/**
 * Each property runs findViewById on every access, so repeated uses in bindView repeat the lookup;
 * all but topImage are non-null types and throw if the id is missing.
 */
private val View.subtitleTextView: ZTextView get() = findViewById(R.id.subtitleTextView)
private val View.cardTag: ZTag get() = findViewById(R.id.cardTag)
private val View.space: View get() = findViewById(R.id.space)
private val View.lottieAnimationView: LottieAnimationView get() = findViewById(R.id.lottieAnimationView)
private val View.iconImageView: ImageView get() = findViewById(R.id.iconImageView)
private val View.secondaryButton: ZButton get() = findViewById(R.id.secondaryButton)
private val View.rightArrowIcon: ZIconFontTextView get() = findViewById(R.id.rightArrowIcon)
private val View.topImage: ZRoundedImageView? get() = findViewById(R.id.topImage)
private val View.icon: View get() = findViewById(R.id.icon)
private val View.itemCount: ZTextView get() = findViewById(R.id.itemCount)
private val View.tagContainer: View get() = findViewById(R.id.tagContainer)
