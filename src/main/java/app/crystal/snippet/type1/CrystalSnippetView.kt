/*
 * Binds one CrystalSnippetDataType1 into an inflated snippet layout with a left image, title,
 * subtitles, tag, rating, footer and two buttons. setData is the only entry point. It reads the
 * item, sets views' visibility, and wires click listeners that call the CrystalSnippetInteraction
 * given at construction. The button and snippet listeners then also report to the tracking handler
 * reached through AppBridgeHolder. The one piece of state kept between binds is the title's layout
 * listener, so a rebind can remove it. The layout is inflated in init, before any view lookup, and
 * the private extension properties at the end run findViewById on each access.
 */
package app.crystal.snippet.type1

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.addSuffixOnLayoutChange
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsIfChanged
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.utils.ResourceHelper
import app.core.state.AppBridgeHolder
import app.toast.RatingSizeConfig
import app.tracking.handleClickTracking
import app.ui.animation.DataReceiver

/**
 * interaction can only be set through the constructor. When the view is inflated from XML, it
 * stays null, so taps only reach tracking.
 */
class CrystalSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<CrystalSnippetDataType1> {

    /**
     * Holds the listener added by the previous bind so the next setData can detach it; otherwise
     * listeners would pile up on a reused view.
     */
    private var titleLayoutChangeListener: OnLayoutChangeListener? = null

    /**
     * Resolved once at construction and used only by the margin choice at the end of setData.
     */
    private val spacingBase: Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMacro: Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Used for either image side when the data gives no width or height.
     */
    private val fallbackImageSize =
        resources.getDimensionPixelSize(UiLibR.dimen.size_32)



    /**
     * Truncates after scaling by the system density, so 3 dp at density 2.75 gives 8.25, stored as
     * 8 px. It is a member extension, usable only inside this class.
     */
    fun Int.dpToPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this * displayMetrics.density).toInt()
    }

    init {
        // Inflates into this FrameLayout itself; every id lookup below depends on this having run.
        View.inflate(context, R.layout.layout_crystal_snippet_type_1, this)
    }

    /**
     * Each section below chooses its views from one field of the item. Hiding views when a field
     * is null keeps a reused view from showing the previous item's content.
     */
    override fun setData(data: CrystalSnippetDataType1) {
        data ?: return
        // The data class is read through locals so the null checks below hold for the calls.
        val leftImage = data.leftImage
        val titleData = data.title
        val subtitle1Data = data.subtitle1
        val footerData = data.footerData

        // image
        if (leftImage != null) {
            image.visibility = View.VISIBLE

            // Picks the radius from the enum's position: 0 gets sushi_spacing_extra, 2 gets
            // sushi_spacing_mini, and 1, any other value or a null type gets 0. The same radius is
            // reused for the gradient so the overlay matches the image's corners.
            val roundedCornerSize =
                when (leftImage.type?.ordinal) {
                    0 -> resources.getDimension(UiLibR.dimen.sushi_spacing_extra)
                    2 -> resources.getDimension(UiLibR.dimen.sushi_spacing_mini)
                    else -> resources.getDimension(UiLibR.dimen.dimen_0)
                }
            (image.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.height = leftImage.height?.dpToPx() ?: fallbackImageSize
                this.width = leftImage.width?.dpToPx() ?: fallbackImageSize
            }

            image?.cornerRadius = roundedCornerSize

            image.setImageDataDefault(
                data = leftImage
            )

            // Clearing the listener when there is no clickAction stops a reused view from firing
            // the previous item's callback; the callback receives the whole item, not just the
            // image.
            if (leftImage.clickAction != null) {
                image.setOnClickListener { interaction?.onImageClick(data) }
            } else {
                image.setOnClickListener(null)
            }

            if (leftImage.overlayIcon != null) {
                // Runs from the first colour at the bottom-right corner to transparent at the
                // top-left, darkening the area behind the overlay icon.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        resources.getColor(R.color.color_black_alpha_sixty),
                        resources.getColor(R.color.color_transparent)
                    )
                ).apply {

                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = roundedCornerSize
                }

                image_gradient.visibility = View.VISIBLE
                image_gradient.background = gradient

                overlay_icon.visibility = View.VISIBLE
                overlay_icon.setIconViewData(leftImage.overlayIcon)
            } else {
                overlay_icon.visibility = View.GONE
                image_gradient.visibility = View.GONE
            }
        } else {
            image.visibility = View.GONE
            overlay_icon.visibility = View.GONE
            image_gradient.visibility = View.GONE
        }

        // title
        if (titleData != null) {
            // Detaches the earlier bind's listener first. The stored reference is only replaced
            // when a new one is added, so a multi-line title leaves the old reference in place,
            // already detached.
            title.removeOnLayoutChangeListener(titleLayoutChangeListener)
            // A null maxLines counts as 1, so the suffix listener is attached only for single-line
            // titles; longer titles get no suffix handling here.
            if (titleData.maxLines == null || titleData.maxLines == 1) {
                titleLayoutChangeListener =
                    title?.addSuffixOnLayoutChange(
                        maxLines = titleData.maxLines ?: 1,
                        suffix = titleData.suffixText ?: "",
                        suffixInitialLeftMargin = title.context.resources.getDimensionPixelOffset(
                            R.dimen.size_32
                        )
                    )
            }
            // The numeric first argument and textAlignment are passed through to ZTextData.create
            // unchanged; only the primary text colour attribute is fixed here.
            title.setZTextDataDefault(
                data = ZTextData.create(
                    24,
                    titleData,
                    colorAttr = android.R.attr.textColorPrimary,
                    textAlignment = 1
                )
            )
        } else {
            title.visibility = View.GONE
        }

        // subtitle1
        if (subtitle1Data != null) {
            // The tag comes from a separate field, subtitle1Tag, and is only bound when subtitle1
            // itself is present.
            subtitle1_container.visibility = View.VISIBLE
            subtitle1_tag.setZTagDataWithVisibility(
                data = ZTagData.fromTagData(data = data.subtitle1Tag)
            )
            subtitle1.setZTextDataDefault(
                data = ZTextData.create(
                    21,
                    subtitle1Data,
                    prefixText = subtitle1Data.prefixText,
                    suffixText = subtitle1Data.suffixText,
                    colorRes = R.color.sushi_grey_500,
                    textAlignment = 1
                )
            )
        } else {
            subtitle1.visibility = View.GONE
            subtitle1_container.visibility = View.GONE
        }

        // subtitle2
        if (data.subtitle2 != null) {
            // Unlike the title and subtitle1, no textAlignment is passed here.
            subtitle2.setZTextDataDefault(
                data = ZTextData.create(
                    21,
                    data.subtitle2,
                    colorRes = R.color.sushi_grey_500
                )
            )
        } else {
            subtitle2.visibility = View.GONE
        }

        // subtitle3
        (subtitle3 as? ZTextView)?.apply {
            setZTextDataDefault(
                data = ZTextData.create(
                    13,
                    data.subtitle3,
                    colorRes = R.color.sushi_grey_800
                )
            )
        }

        // bottom button
        if (data.bottomButton != null) {
            bottom_button.visibility = View.VISIBLE
            bottom_button.setDataWithDefaults(
                data.bottomButton,
                iconsPadding = R.dimen.sushi_spacing_micro
            )

            // The interaction callback runs first, then tracking. Tracking is skipped when
            // disableClickTracking is true, or when the bridge or its tracking handler is null.
            bottom_button.setOnClickListener {
                interaction?.onBottomButtonClick(data)
                val clickItemData = data.bottomButton
                // Compared with false so that a null button also skips tracking.
                if (clickItemData?.disableClickTracking() == false) {
                    (AppBridgeHolder.bridge?.trackingHandler)?.handleClickTracking(
                        clickItemData
                    )
                }
            }
        } else {
            bottom_button.visibility = View.GONE
        }

        // right button
        if (data.rightButton != null) {
            right_button.visibility = View.VISIBLE
            right_button.setDataWithDefaults(
                data.rightButton,
                iconsPadding = R.dimen.sushi_spacing_micro
            )
            // Set after setDataWithDefaults, so this padding (macro vertical, base horizontal) is
            // what stays on the button, whatever that call applied.
            val paddingVertical = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            val paddingHorizontal = context.getPixelOffset(R.dimen.sushi_spacing_base)
            right_button.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
            right_button.setOnClickListener {
                interaction?.onRightButtonClick(data)
                val clickItemData = data.rightButton
                if (clickItemData?.disableClickTracking() == false) {
                    (AppBridgeHolder.bridge?.trackingHandler)?.handleClickTracking(
                        clickItemData
                    )
                }
            }
        } else {
            right_button.visibility = View.GONE
        }

        // click tracking
        if (data.clickAction != null) {
            // Unlike the button listeners, the item here is non-null, so only the flag and the
            // bridge decide tracking.
            root.setOnClickListener {
                interaction?.onSnippetClick(data)
                if (data.disableClickTracking().not()) {
                    (AppBridgeHolder.bridge?.trackingHandler)?.handleClickTracking(
                        data
                    )
                }
            }
        } else {
            // Removes any listener left from a previous item that had a click action.
            root.setOnClickListener(null)
        }

        // tag data
        data.tagData?.let {
            image_text_tag.visibility = View.VISIBLE
            image_text_tag.setData(it)
        } ?: run {
            image_text_tag.visibility = View.GONE
        }

        // rating view
        data.ratingSnippet?.let {
            rating_view.visibility = View.VISIBLE
            // The single rating is wrapped in a one-element list and drawn at the snippet rating
            // size.
            rating_view.bindRatingData(arrayListOf(it), RatingSizeConfig.SNIPPET_RATING_SIZE)
        } ?: run {
            rating_view.visibility = View.GONE
        }

        // footer view
        footerData?.titleData?.let {
            footer_data.visibility = View.VISIBLE

            footer_data.setZTextDataDefault(
                data = ZTextData.create(
                    1,
                    it,
                    colorRes = R.color.sushi_black
                )
            )
            // When bgColor is missing or does not resolve to a colour, the brown fallback below is
            // used instead.
            val colorInt = getColorFromData(context, footerData.bgColor)
            colorInt?.let { backgroundColor ->
                footer_data?.setBackgroundColor(backgroundColor)
            } ?: kotlin.run {
                footer_data?.setBackgroundColor(
                    ResourceHelper.getColor(
                        R.color.sushi_brown_050
                    )
                )
            }
        } ?: run {
            footer_data.visibility = View.GONE
        }

        // The side next to an image or right button gets the macro spacing and an open side gets
        // the base spacing. For example, an image without a button gives macro on the left and
        // base on the right; top and bottom are always 0.
        if (leftImage != null && data.rightButton != null) {
            ll_container.setMarginsIfChanged(spacingMacro, 0, spacingMacro, 0)
        } else if (leftImage != null) {
            ll_container.setMarginsIfChanged(spacingMacro, 0, spacingBase, 0)
        } else if (data.rightButton != null) {
            ll_container.setMarginsIfChanged(
                spacingBase,
                0,
                spacingMacro,
                0
            )
        } else {
            ll_container.setMarginsIfChanged(
                spacingBase,
                0,
                spacingBase,
                0
            )
        }

    }
}

// Views of layout_crystal_snippet_type_1, looked up by id.
private val View.root: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.root)
/**
 * Its cornerRadius is set from the image type on each bind.
 */
private val View.image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
private val View.image_gradient: android.view.View get() = findViewById(R.id.image_gradient)
private val View.overlay_icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.overlay_icon)
private val View.image_text_tag: com.library.zomato.ordering.crystal.v4.view.ImageTextTag get() = findViewById(R.id.image_text_tag)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.subtitle1_container: android.widget.LinearLayout get() = findViewById(R.id.subtitle1_container)
private val View.subtitle1_tag: com.zomato.ui.lib.atom.ZTag get() = findViewById(R.id.subtitle1_tag)
private val View.subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
private val View.subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
/**
 * Typed as a plain View, which is why setData casts it before binding.
 */
private val View.subtitle3: android.view.View get() = findViewById(R.id.subtitle3)
private val View.ll_container: android.widget.LinearLayout get() = findViewById(R.id.ll_container)
private val View.rating_view: com.zomato.ui.lib.snippets.RatingSnippetItem get() = findViewById(R.id.rating_view)
private val View.footer_data: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.footer_data)
private val View.bottom_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.bottom_button)
private val View.right_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.right_button)
