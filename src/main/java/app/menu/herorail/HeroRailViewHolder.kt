/*
 * Turns one MenuItemData into a fully bound card view built from the
 * layout_menu_hero_rail_snippet_item layout, covering the image, veg and overlay tags, prices,
 * description, ratings, stepper and colours. The item's fields are first mapped into an
 * ImageTextSnippetDataType38, and the views are then filled from that object rather than straight
 * from the item. The image width is worked out once when the holder is built and is shared by
 * every card the holder inflates. bindItemView returns a new detached view on each call, so the
 * caller must attach it to a parent, and the holder's own itemView only has its alpha changed.
 */
package app.menu.herorail

import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setStrokedBackground
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.curation.CartMessageHelper
import app.ui.imagetext.type38.ImageTextSnippetType38View
import app.snippets.imagetext.type39.ImageTextSnippetType39View
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setAlphaExcludingViews
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Holds the per-holder image width and a shared "customizable" label, and builds rail cards on
 * demand through bindItemView.
 */
class HeroRailViewHolder(itemView: View, var interaction: ImageTextSnippetType38View.Interaction?) : RecyclerView.ViewHolder(itemView) {

    var imageWidth: Int = 0
    val aspectRatio: Float = 1.33f

    var screenWidth: Int = 0

    /**
     * Runs after imageWidth and aspectRatio are set and before customizableText, because Kotlin
     * runs initializers and init blocks in declaration order.
     */
    init {
        screenWidth = ViewUtils.getScreenWidth()
        val paddingReduction =
            CommonHelpers.computeMinusProduct(
                R.dimen.sushi_spacing_base,
                2,
                screenWidth
            )
        // One fifth of the screen width is taken off the helper's result using integer division,
        // so with screenWidth 1080 and a helper result of 1000 the image is 1000 - 216 = 784 px
        // wide.
        imageWidth = paddingReduction - screenWidth / 5
    }

    /**
     * A single TextData instance, reused as the line-five text for every customizable item that is
     * not flagged notApplicableOnGold.
     */
    val customizableText =
        TextData(
            ResourceHelper.getString(R.string.menu_item_customizable),
            ColorData("grey", "500")
        )

    /**
     * Inflates a fresh card for itemData, binds every field and returns it with its tag set to the
     * item id; subtitle4Visibility applies only to the dish_desc_mock view.
     */
    fun bindItemView(itemData: MenuItemData, subtitle4Visibility: Int): View {

        val layoutInflator = LayoutInflater.from(itemView.context)
        // Inflating with a null root means the XML root's layout params are not generated, so the
        // caller's parent decides the card's size.
        val view = layoutInflator.inflate(R.layout.layout_menu_hero_rail_snippet_item, null)
        val overlayTag = view.findViewById<ZImageTagView>(R.id.tertiary_pill_tag)


        // Widens the image to the width computed in init, while the aspect ratio passed below
        // decides its height.
        view.findViewById<ZRoundedImageView>(R.id.bg_image).layoutParams.width = imageWidth
        val tempView = view.findViewById<ZTruncatedTextView>(R.id.dish_desc_mock)
        if (tempView != null)
            tempView.visibility = subtitle4Visibility

        val tempView2 = view.findViewById<ZRoundedImageView>(R.id.bg_image)
        tempView2.setImageDataDefault(
            ImageData(
                url = itemData.imageUrl,
                aspectRatio = aspectRatio
            )
        )

        setClipRoundOutline(
            view.findViewById<ZRoundedImageView>(R.id.bg_image),
            ResourceHelper.getDimension(R.dimen.corner_radius)
        )

        val vegNonVegTag = view.findViewById<ZImageTagView>(R.id.veg_non_veg_icon)
        // A null or empty leftImages list gives null tag data, and only the first image's tag is
        // shown.
        vegNonVegTag?.setImageTagData(
            itemData.leftImages?.let {
                if (it.isEmpty()) null else it
            }?.firstOrNull()?.tagData
        )

        if (overlayTag != null)
            overlayTag.setImageTagData(
                itemData.tertiaryPillTagsImages?.let {
                    if (it.isEmpty()) null else it
                }?.firstOrNull()?.tagData
            )

        // parse the colors for the item
        val colorConfig = itemData.menuItemColorConfig

        val titleData =
            TextData(
                text = itemData.name,
                color = colorConfig?.nameTextColor
            )
        // The unit price built by CartMessageHelper; further down it is shown struck through and
        // in grey.
        val subtitle1Data = TextData(
            text = with(CartMessageHelper) { itemData.getUnitPriceText() },
            color = colorConfig?.priceColorConfig?.strikeOffColor ?: ColorData("grey", "500"),
            font = TextSizeData("regular", "200")
        )
        val subtitle2Data =
            TextData(
                text = itemData.discountPrice,
                color = colorConfig?.priceColorConfig?.textColor ?: ColorData("black", "100"),
                font = TextSizeData("medium", "200")
            )
        val subtitle3Data =
            TextData(
                text = itemData.discountTag?.text,
                color = ColorData("blue", "400"),
                font = TextSizeData("medium", "200")
            )
        val subtitle4Data =
            TextData(
                text = itemData.desc,
                color = colorConfig?.descriptionTextColor ?: ColorData("grey", "600"),
                font = TextSizeData("regular", "100")
            )
        // notApplicableOnGold is checked first, so an item that is both excluded and customizable
        // shows only the red "not on pro" text, and all other items get an empty text.
        val subtitle5Data =
            when {
                itemData.notApplicableOnGold -> {
                    TextData(
                        text = ResourceHelper.getString(R.string.order_not_on_pro),
                        color =
                        ColorData("red", "400")
                    )
                }
                itemData.customizable -> {
                    customizableText
                }
                else -> {
                    TextData("")
                }
            }

        // A rating of 0.0 or below yields null, which later leaves the average-rating view hidden.
        val ratingSnippetItemData =
            if (itemData.rating > 0.0) {
                RatingSnippetItemData(
                    RATING_SNIPPET_ITEM_TYPE.stars.name,
                    RatingData().apply {
                        value = itemData.rating
                        tagText = TextData(
                            itemData.ratingCount,
                            colorConfig?.ratingColorConfig?.textColor
                        )
                        shouldShowRatingText = true
                        tagColorData = ColorData("yellow", "500")
                    }
                )
            } else {
                null
            }

        // Wraps the discount tag for the snippet data.
        val tagData = TagData(itemData.discountTag)

        val data = ImageTextSnippetDataType38(
            titleData = titleData,
            subtitleData = subtitle1Data,
            subtitle2Data = subtitle2Data,
            subtitle3Data = subtitle3Data,
            subtitle4Data = subtitle4Data,
            subtitle5Data = subtitle5Data,
            tagData = tagData,
            ratingData = ratingSnippetItemData,
            bgColor = colorConfig?.bgColor ?: ColorData("white", "100"),
            borderColor = colorConfig?.borderColor ?: ColorData("grey", "200"),
            additionalParams = itemData,
            tags = itemData.textTags,
            shouldExpandDescription = true,
            previousRatingdata =
            itemData.previousRatingData?.let { previousRatingData ->
                val previousRating = previousRatingData.rating
                // A previous rating that is missing or not above zero is dropped, so the
                // previous-rating row is only shown for a real earlier score.
                if (previousRating != null && previousRating > 0.0) {
                    RatingSnippetItemData(
                        RATING_SNIPPET_ITEM_TYPE.stars.name,
                        RatingData().apply {
                            value = previousRatingData.rating
                            tagText = previousRatingData.ratingText
                            shouldShowRatingText = true
                        }
                    )
                } else {
                    null
                }
            }
        )

        view.findViewById<ZTextView>(R.id.dish_title).setZTextDataDefault(
            data =
                ZTextData.create(
                    24,
                    data.titleData,
                    maxLines = 2
                )
        )
        view.findViewById<ZTextView>(R.id.subtitle2).setTextDataDefault(data.subtitle2Data)

        // Hidden by default, so an empty or blank price leaves no visible gap.
        view.findViewById<ZTextView>(R.id.subtitle1).visibility = View.GONE

        data.subtitleData.let { titleData ->
            var titleText = titleData?.text
            // Text that is non-empty but blank, such as "  ", is set to null here, so the let
            // below is skipped and the view stays gone.
            if (!titleText.isNullOrEmpty()) {
                if (titleText?.isBlank() == true)
                    titleText = null
                titleText?.let { nonEmptyText ->
                    val spannablePrice =
                        SpannableString(data.subtitleData?.text)
                    // The strikethrough covers the whole string, from 0 to its length, because the
                    // spannable is built from the same subtitle text.
                    spannablePrice.setSpan(
                        StrikethroughSpan(),
                        0,
                        nonEmptyText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.findViewById<ZTextView>(R.id.subtitle1)
                        .setTextColor(
                            ContextCompat.getColor(
                                view.findViewById<ZTextView>(R.id.subtitle1).context,
                                com.zomato.ui.lib.R.color.sushi_grey_500
                            )
                        )
                    view.findViewById<ZTextView>(R.id.subtitle1).setTextViewType(21)
                    view.findViewById<ZTextView>(R.id.subtitle1).text =
                        spannablePrice
                    view.findViewById<ZTextView>(
                        R.id.subtitle1
                    ).visibility = View.VISIBLE
                }
            }
        }

        view.findViewById<ZTextView>(R.id.subtitle3).setTextDataDefault(
            data.subtitle3Data
        )

        // shouldExpandDescription is set to true when data is built above, so this truncating
        // branch is the one taken here.
        if (data.shouldExpandDescription) {
            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)
                ?.showFullTextOnClick = false

            // Taps on the truncation tail go to a listener built from this holder and the snippet
            // data, and the line above stops the view from expanding the text by itself.
            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.tailClickListener = HeroRailTailClickListener(this, data)

            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)
                ?.setTextWithTruncation(data.subtitle4Data?.text ?: "")
        } else
            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.setZTextDataDefault(
                ZTextData.create(
                    23,
                    data.subtitle4Data
                )
            )

        // description and tail colors from the color config
        view.context.getColorFromData(colorConfig?.descriptionTextColor)?.let { color ->
            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.setTextColor(color)
        }
        // These colour overrides run after the text has been set, so a colour from the colour
        // config wins over the view's default style.
        view.context.getColorFromData(colorConfig?.descriptionTailTextColor)?.let { color ->
            view.findViewById<ZTruncatedTextView>(R.id.dish_desc)?.tailColor = color
        }

        view.findViewById<ZTruncatedTextView>(R.id.dish_desc).let {
            // Checked after the text has been bound, so an item with no description collapses this
            // view.
            it.visibility = if (TextUtils.isEmpty(it?.text)) View.GONE else View.VISIBLE
        }

        // The average rating stays gone unless the cast to RatingData gives a non-null value.
        view.findViewById<ZMenuRating>(R.id.dish_rating_average).visibility = View.GONE
        data.ratingData?.ratingData?.let { ratingInfoData ->
            val ratingData = ratingInfoData as? RatingData
            ratingData?.let { ratingInfo ->
                ratingInfo.value?.let {

                    view.findViewById<ZMenuRating>(R.id.dish_rating_average).visibility = View.VISIBLE

                    view.findViewById<ZTextView>(R.id.dish_rating_count)?.let { ratingCountView ->
                        ratingCountView.setTextOrHideDefault(ratingInfo.tagText?.text)
                    }

                    // With a rating_container, the numeric rating is set and the container gets a
                    // yellow stroked pill, and setRatingData after the elvis is used for layouts
                    // without that container.
                    view.findViewById<LinearLayout>(R.id.rating_container)?.let { ratingContainer ->
                        view.findViewById<ZMenuRating>(R.id.dish_rating_average).setRating(ratingInfo.value ?: 0.0)

                        view.let { root ->
                            ratingContainer.visibility = View.VISIBLE

                            ratingContainer.setStrokedBackgroundDefault(
                                cornerRadius = root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                fillColor = root.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_100),
                                borderColor = root.resources.getColor(com.zomato.ui.android.R.color.sushi_yellow_300),
                                borderWidth = root.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                            )
                        }
                    } ?: view.findViewById<ZMenuRating>(R.id.dish_rating_average).setRatingData(ratingInfo)
                }
            }
        }

        // The previous-rating row is only made visible here and never hidden, so it keeps its XML
        // visibility when there is no previous value.
        data.previousRatingdata?.let { previousRatingdata ->
            if ((previousRatingdata.ratingData as? RatingData)?.value != null) {
                view.findViewById<RatingSnippetItem>(R.id.previous_rating_tag).setRatingSnippetItem(previousRatingdata)
                view.findViewById<LinearLayout>(R.id.prevRatingLayout).visibility = View.VISIBLE
            }
        }

        view.findViewById<ZTextView>(R.id.dish_customisation).setTextDataDefault(
            data.subtitle5Data
        )

        // The alpha change goes to the holder's itemView and not the inflated card, and with a 0.3
        // alpha an inactive item also loses its stepper click handling.
        if (data.isInActive != null && data.isInActive == true) {
            (itemView as? ViewGroup).setAlphaExcludingViews(0.3f, null)
            view.findViewById<ZStepper>(R.id.dish_stepper).setInactive()
            view.findViewById<ZStepper>(R.id.dish_stepper).setOnClickListener(null)
        } else {
            (itemView as? ViewGroup).setAlphaExcludingViews(1.0f, null)
            view.findViewById<ZStepper>(R.id.dish_stepper).setActive()
            // Stepper changes are sent to a HeroRailStepperInterface built from this holder and
            // the snippet data.
            view.findViewById<ZStepper>(R.id.dish_stepper).setStepperInterface(HeroRailStepperInterface(this, data))
        }

        // Clearing the add button's background resource removes its default background inside the
        // stepper.
        view.findViewById<ZStepper>(R.id.dish_stepper).findViewById<View>(
            com.zomato.ui.lib.R.id.button_add
        )?.setBackgroundResource(0)

        // The tags container is hidden for null or empty tags, so the !! below is only reached
        // with a non-empty list.
        if (data.tags.isNullOrEmpty()) {
            view.findViewById<FlexboxLayout>(R.id.textTagsContainer).visibility = View.GONE
        } else {
            view.findViewById<FlexboxLayout>(R.id.textTagsContainer).visibility = View.VISIBLE
            val textTagsContainer = view.findViewById<FlexboxLayout>(R.id.textTagsContainer)
            ImageTextSnippetType39View.addTags(
                textTagsContainer,
                data.tags!!,
                2
            )
        }

        // bg color from the color config
        setStrokedBackground(
            view.findViewById<View>(R.id.hero_rail_snippet_container),
            view.context.getColorFromData(data.bgColor)?.toInt() ?: ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.corner_radius),
            view.context.getColorFromData(data.borderColor)?.toInt() ?: ResourceHelper.getColor(R.color.sushi_grey_200),
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
        )

        // apply stepper colors
        (view.findViewById<View>(R.id.dish_stepper) as ZStepper).apply {
            // Runs after the active or inactive branch above, so stepperEnabled decides the
            // stepper's final state and can override what isInActive set.
            CartMessageHelper.applyStepperColors(
                itemView.context,
                this,
                itemData.menuItemColorConfig?.stepperColorConfig
            )
            this.setCountType(itemData.stepperType)
            if (itemData.stepperEnabled) {
                this.setActive()
                // The stepper count is shown from the item's count only when the stepper is
                // enabled.
                this.setCountAnimated(itemData.count, false)
            } else {
                this.setInactive()
            }

            // Limits the stepper to the item's maxQuantity.
            this.setMaxCount(itemData.maxQuantity)
        }

        // Tagging the card with the item id ties the returned view to its menu item.
        view.tag = itemData.id

        return view
    }


    var heroRailData: HeroRailRVData? = null
    var unusedIndex = 0
}
