/*
 * Fills one recycled menu-item row from a MenuItemData: name, header, prices, discount, tags,
 * rating, description, stepper, customisation label, previous rating, food-tag icons and secondary
 * tag slugs. The constructor looks up the child views once and wires clicks so that the row, the
 * description and the description's tail all pass the bound item to the listener. bind first
 * stores the item on viewModel, and most later steps and every click handler read it back from
 * there. Because rows are reused, bind sets each section's visibility in both directions and
 * clears dynamic containers before filling them. updateQuantity changes only the stored count and
 * the stepper, so a quantity change does not need a full rebind.
 */
package app.menu.herorail

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.DisabledTagColorConfig
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.ui.android.R as UiAndroidR
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

import app.ui.rv.snippets.SnippetActionCallbacks
import app.ui.snippet.contract.flex.FlexTagRenderer
import app.snippet.types.DashedUnderlineConfig
import app.spans.RichTextFormatter
import app.utils.ResourceHelper
import app.util2.isValid
import app.util2.toNonNullString
import app.menu.curation.CartMessageHelper
import menucart.customisation.MembershipItemChecker

/**
 * viewModel holds the currently bound item and the membership flag that several branches of bind
 * depend on. listener receives clicks and impressions, and it is open so subclasses can override
 * it.
 */
open class MenuItemViewHolder2(itemView: View, val viewModel: MembershipItemChecker, open val listener: MenuItemListener ) : RecyclerView.ViewHolder(itemView) , SnippetActionCallbacks {
    private val stepper = itemView.findViewById<ZStepper>(R.id.dish_stepper)
    private val description = itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)
    private val name = itemView.findViewById<ZTextView>(R.id.dish_name)
    private val header = itemView.findViewById<ZTextView>(R.id.dish_header)
    private val allergensContainer = itemView.findViewById<FlowLayout>(R.id.food_tags_container)
    private val rootContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
    private val containerImageTag = itemView.findViewById<View>(R.id.containerImageTag)
    private val firstImageTag = itemView.findViewById<ImageView>(R.id.firstImageTag)
    private val secondImageTag = itemView.findViewById<ImageView>(R.id.secondImageTag)
    private val vegNonVegIcon = itemView.findViewById<ZImageTagView>(R.id.veg_non_veg_icon)
    private val tertiaryPillTag = itemView.findViewById<ZImageTagView>(R.id.tertiary_pill_tag)
    private val ratingAverage = itemView.findViewById<ZMenuRating>(R.id.dish_rating_average)
    private val ratingCount = itemView.findViewById<ZTextView>(R.id.dish_rating_count)
    private val originalPrice = itemView.findViewById<ZTextView>(R.id.dish_original_price)
    private val finalPrice = itemView.findViewById<ZTextView>(R.id.dish_final_price)
    private val discountText = itemView.findViewById<ZTextView>(R.id.dish_discount_text)
    private val outOfStockTag = itemView.findViewById<ZTag>(R.id.out_of_stock_tag)
    private val customisation = itemView.findViewById<ZTextView>(R.id.dish_customisation)
    private val previousRatingText = itemView.findViewById<ZTextView>(R.id.previous_rating_text)
    private val previousRatingTag = itemView.findViewById<ZMenuRating>(R.id.previous_rating_tag)
    private val prevRatingLayout = itemView.findViewById<LinearLayout>(R.id.prevRatingLayout)
    private val textTagsContainer = itemView.findViewById<FlexboxLayout>(R.id.textTagsContainer)
    private val ratingContainer = itemView.findViewById<LinearLayout>(R.id.rating_container)
    private val bottomText = itemView.findViewById<ZTextView>(R.id.bottom_text)

    private val secondaryTagSlugsContainer =
            itemView.findViewById<FlowLayout>(R.id.secondary_tag_slugs_ll)

    init {
        // Stepper events go through a router object that holds this holder, not through the holder
        // itself.
        stepper?.setStepperInterface(StepperInterfaceRouter(this))
        // ORs the strike-through flag into the existing paint flags so other text flags are kept.
        // The struck-through unit price then sits beside the final price.
        originalPrice?.paintFlags = originalPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!

        // Tapping the "more" tail of the truncated description does the same as tapping the row.
        // If no item is bound yet, the handler returns without calling the listener.
        description?.tailClickListener =
                View.OnClickListener {
                    listener.onMenuItemClicked(viewModel.item ?: return@OnClickListener)
                }

        description?.setOnClickListener {
            listener.onMenuItemClicked(viewModel.item ?: return@setOnClickListener)
        }

        itemView.setOnClickListener {
            listener.onMenuItemClicked(viewModel.item ?: return@setOnClickListener)
        }
    }

    /**
     * Padding passed to setDescriptionText for non-membership descriptions. Subclasses override it
     * to change the layout.
     */
    open fun getDescPadding(): Float {
        return ResourceHelper.getDimension(R.dimen.menu_item_image_description_padding)
    }

    /**
     * If server text is supplied, it is styled with type 11 and grey 500 as the default colour.
     * Otherwise a local label is used: "select" for box combos and "customizable" for everything
     * else. In both cases the label ends up visible, so the caller is the one that hides it.
     */
    private fun bindCustomisable(text: TextData?) {
        if (text != null) {
            customisation.setZTextDataDefault(ZTextData.fromTextData(11, text, textColor = R.color.sushi_grey_500))
        } else {
            customisation.text = ResourceHelper.getString(
            if (viewModel.item?.isBoxCombo == true) {
                R.string.menu_item_select
            } else {
                R.string.menu_item_customizable
            })
            customisation.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
        }
        customisation.visibility = View.VISIBLE
    }

    open fun bind(menuItem: MenuItemData?) {
        viewModel.item = menuItem
        // Colour overrides apply only when the item has a colour config. Each override is applied
        // only if its value resolves to a colour, so missing entries leave the view's current
        // colour unchanged.
        menuItem?.menuItemColorConfig?.let { colorConfig ->
            itemView.context.getColorFromData(colorConfig.bgColor)?.toInt()?.let {
                itemView.setBackgroundColor(it)
            }
            itemView.context.getColorFromData(colorConfig.nameTextColor)?.toInt()?.let {
                name.setTextColor(it)
            }
            itemView.context.getColorFromData(colorConfig.subcategoryTextColor)?.toInt()?.let {
                header.setTextColor(it)
            }
            itemView.context.getColorFromData(colorConfig.priceColorConfig?.strikeOffColor)?.toInt()?.let {
                originalPrice.setTextColor(it)
            }
            itemView.context.getColorFromData(colorConfig.priceColorConfig?.textColor)?.toInt()?.let {
                finalPrice.setTextColor(it)
            }
            itemView.context.getColorFromData(colorConfig.descriptionTextColor)?.toInt()?.let {
                description.setTextColor(it)
            }

            itemView.context.getColorFromData(colorConfig.descriptionTailTextColor)?.toInt()?.let {
                description.tailColor = it
            }
            itemView.context.getColorFromData(colorConfig.ratingColorConfig?.textColor)?.toInt()?.let {
                ratingCount.setTextColor(it)
            }
            // with() brings the helper's context extension into scope, so the stepper colours come
            // from the config's stepper section.
            with(CartMessageHelper) { itemView.context.applyStepperColors(stepper, colorConfig.stepperColorConfig) }
        }

        name.setTextOrHideDefault(viewModel.item?.name)
        header.setTextOrHideDefault(viewModel.item?.header)

        // The price texts come from helper extensions on the nullable item. The plain unit price
        // goes into the struck-through view and the discounted price into the final-price view.
        originalPrice.setTextOrHideDefault(with(CartMessageHelper) { viewModel.item.getUnitPriceText() })
        finalPrice.setTextOrHideDefault(with(CartMessageHelper) { viewModel.item.getDiscountPriceText() })
        // The discount tag uses text type 21 with blue 400 as its default colour.
        discountText.setZTextDataDefault(ZTextData.fromTextData(21, viewModel.item?.discountTag, textColor = R.color.sushi_blue_400))

        // The out-of-stock tag shows the stepper's disabled text in greys. Its visibility is set
        // here and may be changed again by the outOfStock check further down.
        outOfStockTag.setZTagDataWithVisibility(
            ZTagData.fromTagData(
                TagData(viewModel.item?.stepper?.disabledText),
                bgColor = R.color.sushi_grey_100,
                textColor = R.color.sushi_grey_700,
                borderColor = R.color.sushi_grey_200
            )
        )

        // post queues the runnable on the view's message queue, so it runs after bind returns.
        outOfStockTag.post(OutOfStockTagRunnable(this))
        // The bordered background replaces the tag's own shape, so it takes the configured colours.
        val disabledTagColors = menuItem?.menuItemColorConfig?.disabledTagColorConfig
        // If there is no disabled-tag config, or a colour in it fails to resolve, the fill falls
        // back to grey 100 and the border to grey 200, with the standard corner radius.
        ViewUtils.setBorderedBackground(
                outOfStockTag,
                itemView.context.getColorFromData(disabledTagColors?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_grey_100),
                ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                itemView.context.getColorFromData(disabledTagColors?.borderColor) ?: ResourceHelper.getColor(R.color.sushi_grey_200)
        )
        // Reuses the tag's current text, so the restyled tag keeps the label set just above.
        disabledTagColors?.let { disabledTagColorConfig: DisabledTagColorConfig ->
            outOfStockTag.setZTagData(
                    ZTagData.fromTagData(TagData(
                            TextData(text = outOfStockTag.text.toString(), color = disabledTagColorConfig.textColor),
                            tagColorData = disabledTagColorConfig.bgColor,
                            borderColor = disabledTagColorConfig.borderColor)))
        }

        // Only the first entry of each image list is used. An empty or null list passes null tag
        // data.
        vegNonVegIcon?.setImageTagData(viewModel.item?.leftImages?.firstOrNull()?.tagData)
        tertiaryPillTag?.setImageTagData(viewModel.item?.tertiaryPillTagsImages?.firstOrNull()?.tagData)

        // Text tags take priority over image tags, and only one of the two containers is shown.
        // For example, with textTags holding three entries, the flex container shows and addTags
        // is given a limit of 2. With no text tags and imageTags ["a"], the first image shows and
        // the second is hidden.
        if (viewModel.item?.textTags.isNullOrEmpty()) {
            textTagsContainer.visibility = View.GONE
            containerImageTag.visibility = View.VISIBLE
            // An empty string stands in for a missing URL so that setImageOrHide takes its hide
            // branch.
            setImageOrHide(firstImageTag, viewModel.item?.imageTags?.firstOrNull() ?: "")
            setImageOrHide(secondImageTag, viewModel.item?.imageTags?.getOrNull(1) ?: "")
        } else {
            textTagsContainer.visibility = View.VISIBLE
            containerImageTag.visibility = View.GONE

            FlexTagRenderer.addTags(
                tagsLayout = textTagsContainer,
                tags = viewModel.item?.textTags.orEmpty(),
                displayLimit = 2,
                withMargin = true
            )
        }


        ratingCount.setTextOrHideDefault(viewModel.item?.ratingCount)

        // The average rating and its container are shown or hidden together, based on the app's
        // isValid check of the rating.
        if (viewModel.item?.rating.isValid()) {
            ratingAverage.visibility = View.VISIBLE
            ratingContainer?.visibility = View.VISIBLE
            ratingAverage.setRating(viewModel.item?.rating ?: 0.0)
        } else {
            ratingAverage.visibility = View.GONE
            ratingContainer?.visibility = View.GONE
        }

        // The pale yellow fill and the darker yellow border are applied on every bind, even when
        // the container is hidden.
        ratingContainer?.setStrokedBackgroundDefault(
            bgColor = ratingAverage.resources.getColor(UiAndroidR.color.sushi_yellow_100),
            radius = ratingAverage.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                .toFloat(),
            borderColor = ratingAverage.resources.getColor(UiAndroidR.color.sushi_yellow_300),
            borderWidth = ratingAverage.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )

        // Membership items never expand on click. For other items, the text expands in place only
        // when there is no detail page: hasDetailPage true gives false, while false or null gives
        // true.
        description?.showFullTextOnClick =
            if (viewModel.isMembershipItem) false else viewModel.item?.hasDetailPage?.not() ?: true

        // There are three description modes. An already-expanded item shows the raw text. A
        // membership item gets dashed-underline formatting. Any other item goes through
        // setDescriptionText with the padding from getDescPadding.
        if (viewModel.item?.descriptionExpanded == true) {
            description?.text = viewModel.item?.desc
        } else if (viewModel.isMembershipItem == true) {
            // The dashed underline uses size_6 as stroke width, nano spacing as dash length, pico
            // spacing as gap and nano spacing as vertical offset. Its colour is the config's
            // description colour, or black when there is no config or the colour does not resolve.
            val formattedDescription =
                viewModel.item?.desc?.let { desc ->
                    val formatTags =
                        ResourceHelper.getDimension(UiAndroidR.dimen.size_6)
                    val underlineDashGap =
                        ResourceHelper.getDimension(UiAndroidR.dimen.sushi_spacing_nano)
                    val descriptionLineGap =
                        ResourceHelper.getDimension(UiAndroidR.dimen.sushi_spacing_pico)
                    val descriptionLayerGap =
                        ResourceHelper.getDimension(UiAndroidR.dimen.sushi_spacing_nano)

                    RichTextFormatter.formatWithStyle(
                        desc,
                        false,
                        itemView.context,
                        1,
                        DashedUnderlineConfig(
                            color = viewModel.item?.menuItemColorConfig?.let { itemView.context.getColorFromData(it.descriptionTextColor) } ?: ResourceHelper.getColor(UiAndroidR.color.color_black),
                            strokeWidth = formatTags,
                            dashLength = underlineDashGap,
                            dashGap = descriptionLineGap,
                            mOffsetY = descriptionLayerGap
                        )
                    )
                }
            // Switches this view to a software layer before the formatted text is set.
            description?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            description?.setText(formattedDescription)
            // Membership descriptions get a truncation length of 1000.
            description?.truncateLength = 1000
        } else {
            description?.setDescriptionText(viewModel.item?.desc.toNonNullString(), getDescPadding())
        }
        // TextUtils.isEmpty is true for both null and "", so the description is hidden in either
        // case.
        description?.setVisible(!TextUtils.isEmpty(viewModel.item?.desc))

        // Membership items always use count type 0. Other items use their stepperType, or 1 when
        // it is null.
        if (viewModel.isMembershipItem) {
            stepper?.setCountType(0)
        } else {
            stepper?.setCountType(viewModel.item?.stepperType ?: 1)
        }
        // On bind the count is set without animation. updateQuantity passes true instead, so only
        // live quantity changes animate.
        if (viewModel.item?.stepperEnabled == true) {
            stepper?.setActive()
            stepper?.setCountAnimated(viewModel.item?.count ?: 0, false)
        } else {
            stepper?.setInactive()
        }
        // A null maxQuantity becomes Int.MAX_VALUE, which means no cap.
        stepper?.maxCount = viewModel.item?.maxQuantity ?: Int.MAX_VALUE

        // Runs only when outOfStock is non-null. True shows the tag and hides the stepper; false
        // does the reverse. When it is null, both keep the state set earlier in bind.
        viewModel.item?.outOfStock?.let {
            outOfStockTag.setVisible(it)
            stepper?.setVisible(!it)
        }

        // The stepper's bottom text wins first, then the local customisable label for customizable
        // items. Otherwise the label is hidden, which a reused row needs because bindCustomisable
        // always makes it visible.
        if (viewModel.item?.stepper?.bottomText != null) {
            bindCustomisable(viewModel.item?.stepper?.bottomText)
        } else if (viewModel.item?.customizable == true) {
            bindCustomisable(null)
        } else {
            customisation.visibility = View.GONE
        }

        if (viewModel.item?.previousRatingData == null) {
            prevRatingLayout.visibility = View.GONE
        } else {
            prevRatingLayout.visibility = View.VISIBLE

            // Background and padding are applied only when a background colour is given. The same
            // colour is used for fill and border, and cider 100 is the fallback if it fails to
            // resolve.
            viewModel.item?.previousRatingData?.bgColor?.let {
                val bgColor = prevRatingLayout.context?.getColorFromData(it)
                    ?: ResourceHelper.getColor(UiLibR.color.sushi_cider_100)
                val padding = prevRatingLayout.context.getPixelOffset(R.dimen.sushi_spacing_micro)
                prevRatingLayout?.setPadding(padding, padding, padding, padding)
                prevRatingLayout.setStrokedBackgroundDefault(
                    bgColor,
                    prevRatingLayout.context.resources.getDimension(UiLibR.dimen.sushi_spacing_micro),
                    bgColor,
                    prevRatingLayout.context.resources.getDimensionPixelOffset(UiLibR.dimen.dimen_point_five)
                )
            }

            // The previous-rating tag shows only when the previous rating passes isValid. 0.0 is
            // used if the value reads as null.
            previousRatingTag.apply {
                if (viewModel.item?.previousRatingData?.rating.isValid()) {
                    visibility = View.VISIBLE
                    setRating(viewModel.item?.previousRatingData?.rating ?: 0.0)
                } else {
                    visibility = View.GONE
                }
            }

            // The rating text uses type 31 with grey 800 as its default colour.
            previousRatingText.setZTextDataDefault(ZTextData.fromTextData(
                    31, viewModel.item?.previousRatingData?.ratingText, textColor = R.color.sushi_grey_800))
        }

        // Views from the previous binding are removed before new icons are added.
        allergensContainer.removeAllViews()
        // Visibility depends only on whether the list is empty. A list whose tags all lack images
        // still shows an empty container.
        if (viewModel.item?.foodTags.isNullOrEmpty()) {
            allergensContainer.visibility = View.GONE
        } else {
            allergensContainer.visibility = View.VISIBLE
        }

        // Each tag that has an image becomes a 20×20 rounded icon, centred inside its bounds. Tags
        // without an image add nothing.
        viewModel.item?.foodTags?.forEach {
            if (it.image != null) {
                val zImageView = ZRoundedImageView(itemView.context)
                zImageView.layoutParams =
                        LinearLayout.LayoutParams(
                                ResourceHelper.getDimensionPixelSize(R.dimen.size_20),
                                ResourceHelper.getDimensionPixelSize(R.dimen.size_20)
                        )
                zImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                zImageView.setImageDataDefault(it.image)
                allergensContainer.addView(zImageView)
            }
        }

        // The "not on pro" notice in red shows only for items flagged as not applicable on gold
        // that are not membership items.
        if (viewModel.item?.notApplicableOnGold == true && !viewModel.isMembershipItem
        ) {
            bottomText?.visibility = View.VISIBLE
            bottomText?.text = ResourceHelper.getString(R.string.order_not_on_pro)
            bottomText?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_400))
            bottomText?.visibility = View.VISIBLE
        } else {
            bottomText?.visibility = View.GONE
        }

        // The separator is hidden only when showSeparator is explicitly false. A null value shows
        // it.
        setSeparatorVisible(menuItem?.showSeparator != false)

        addSecondaryTags(menuItem?.secondarytagSlugs, secondaryTagSlugsContainer)
    }


    /**
     * Rebuilds the secondary slugs as green text views with type 22, separated by grey dots. For
     * three slugs the children end up as slug, dot, slug, dot, slug.
     */
    open fun addSecondaryTags(
            secondaryTags: List<String>?,
            secondaryTagSlugsContainer: FlowLayout,
    ) {
        secondaryTagSlugsContainer.removeAllViews()
        secondaryTagSlugsContainer.visibility = View.VISIBLE
        // ifEmpty turns an empty list into null. Because forEachIndexed returns a non-null Unit,
        // the trailing elvis branch that hides the container runs only for a null or empty list.
        secondaryTags
                ?.ifEmpty { null }
                ?.forEachIndexed { index, it ->
                    val nucleus =
                            ZTextView(itemView.context).apply {
                                setZTextDataDefault(
                                        ZTextData.fromTextData(
                                                22,
                                                null,
                                                it,
                                                textColor = R.color.sushi_green_500
                                        )
                                )
                            }

                    secondaryTagSlugsContainer.addView(nucleus)

                    // A dot follows every slug except the last one.
                    if (secondaryTags.size - 1 > index) {
                        ZIconFontTextView(itemView.context).apply {
                            text = ResourceHelper.getString(R.string.icon_font_black_dot)
                            setTextColor(ResourceHelper.getColor(R.color.sushi_grey_200))
                            setTextSize(ResourceHelper.getDimension(R.dimen.dimen_one_point_five))

                            secondaryTagSlugsContainer.addView(this)
                            // Margins are set after addView, by which point the container has
                            // given the dot layout params that the helper can adjust.
                            setMarginsFromResources(
                                    startMargin = R.dimen.sushi_spacing_micro,
                                    topMargin = R.dimen.size_5,
                                    endMargin = R.dimen.sushi_spacing_micro,
                                    bottomMargin = R.dimen.sushi_spacing_micro
                            )
                        }
                    }
                }
                ?: let { secondaryTagSlugsContainer.visibility = View.GONE }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take up no space in the row.
     */
    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Looks the separator up on every call instead of caching it. The adapter can call this
     * directly, outside bind.
     */
    fun setSeparatorVisible(show: Boolean) {
        itemView.findViewById<NitroZSeparator>(R.id.bottomSeparator).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Writes the payload's quantity into the bound item so a later bind shows the same count, then
     * animates the stepper to it.
     */
    fun updateQuantity(menuItemPayload: MenuItemPayload) {
        viewModel.item?.count = menuItemPayload.qty
        stepper.setCountAnimated(viewModel.item?.count ?: 0, true)
    }

    /**
     * A non-empty URL is loaded and shown. A null or empty URL applies the given visibility, which
     * is GONE by default.
     */
    private fun setImageOrHide(imageView: ImageView, imageUrl: String?, visibility: Int = View.GONE) {
        if (!imageUrl.isNullOrEmpty()) {
            ZImageLoader.loadImage(imageView, null, imageUrl)

            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = visibility
        }
    }

    /**
     * Reports an impression for the bound item. Nothing is reported if no item is bound yet.
     */
    override fun onPrimaryAction() {
        viewModel.item?.let {
            listener.onItemViewed(it)
        }
    }

    /**
     * There is no secondary action for this row.
     */
    override fun onSecondaryAction() {}

    /**
     * Of these callbacks, this class calls onMenuItemClicked and onItemViewed directly.
     */
    interface MenuItemListener {
        fun onMenuItemDescClicked(menuItem: MenuItemData)

        fun onMenuItemClicked(menuItem: MenuItemData)

        fun addItem(menuItem: MenuItemData, adapterPosition: Int)

        fun removeItem(menuItem: MenuItemData, adapterPosition: Int)

        fun onMenuItemDescriptionExpanded(menuItem: MenuItemData)

        fun onItemViewed(menuItem: MenuItemData)

        fun onMaxQuantityReached(message: String)
    }

    companion object
}
