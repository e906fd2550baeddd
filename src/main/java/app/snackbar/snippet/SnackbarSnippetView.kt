/*
 * Binds a SnackbarSnippetDataType1 to a horizontal row with a title, subtitle, icon, image,
 * optional tag and action button, whose child views come from one inflated layout and are found by
 * id through the extension properties at the end. setData stores the data in currentData, which
 * the root and button click listeners set up in init read when a click happens. The tag has two
 * exclusive presentations: a container with separate text and icon views, styled by
 * setUpProTagView, or a ZTag, styled by setUpGeneralTagView. Each presentation uses one solid
 * color or a top-to-bottom gradient, depending on how many gradient colors the tag carries.
 * Padding, title gravity and icon margins change with which optional parts are present.
 */
package app.snackbar.snippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.utils.createRoundedBackground
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault
/**
 * A View that defines the layout of a Snackbar Type 1.
 */
class SnackbarSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<SnackbarSnippetDataType1> {

    /**
     * Holds the last data passed to setData and stays null until then. A click before binding
     * therefore passes null, or a null action, to the interaction.
     */
    var currentData: SnackbarSnippetDataType1? = null

    companion object {}

    init {
        // Inflating into this view makes the layout's children its descendants, so the id lookups
        // below resolve; this has to run before actionButton is read in the next lines.
        inflate(context, R.layout.snack_snippet_type_1, this)
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        setOnClickListener {
            interaction?.onActionClicked(currentData?.clickAction)
        }
        actionButton.setOnClickListener {
            interaction?.onSnippetClicked(currentData)
        }
    }

    /**
     * Callbacks to the host; every call goes through interaction?, so nothing is reported when no
     * interaction was given.
     */
    interface Interaction {
        fun onSnippetClicked(data: SnackbarSnippetDataType1?)
        fun onActionClicked(data: ActionItemData?)
        fun onTagClicked(data: ActionItemData?)
    }

    override fun setData(data: SnackbarSnippetDataType1) {
        data?.let { snippetData ->
            currentData = snippetData
            title.setZTextDataDefault (ZTextData.create(21, snippetData.titleData,
                textColorData = R.color.sushi_blue_500)
            )
            subitle.setZTextDataDefault (ZTextData.create(21, snippetData.subtitleData,
                textColorData = R.color.sushi_grey_700)
            )
            icon.setIconViewData(snippetData.iconData)
            image.setImageDataOrHideDefault(snippetData.imageData)

            val tagData = snippetData.tagData
            // Only an explicit false hides both tag views; a null or true showOfferTag goes to the
            // else branch, which picks a presentation from the prefix icon.
            if (snippetData.showOfferTag == false) {
                tagContainer.visibility = View.GONE
                ztag.visibility = View.GONE
            } else {
                // Only this exact prefix icon _code selects the container with text and icon
                // views; any other code, or a null tagData, falls through to the ZTag.
                if (tagData?.tagText?.prefixIcon?._code == "e89a")
                {
                    tagContainer.visibility = View.VISIBLE
                    ztag.visibility = View.GONE
                    tagViewText.text = tagData?.tagText?.text
                    tagViewIcon.text = tagData?.tagText?.prefixIcon?.code

                    // Assigned on the tag's gradient data object itself, so the radius stays on
                    // the bound data after this call.
                    tagData?.gradientColorData?.cornerRadius =
                        context.getPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()

                    setUpProTagView(tagData)

                    // On screens of 400 dpi or less the icon text size becomes dimen_11;
                    // getDimension returns pixels, hence COMPLEX_UNIT_PX. Denser screens keep the
                    // layout's size.
                    if (tagContainer.context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                        tagViewIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagContainer.context.resources.getDimension(R.dimen
                                .dimen_11))
                    }
                } else {
                    tagContainer.visibility = View.GONE
                    ztag.visibility = View.VISIBLE
                    setUpGeneralTagView(tagData)
                }
                // The listener captures this call's tagData and is attached to containerTagView
                // whichever tag presentation is visible.
                containerTagView.setOnClickListener {
                    interaction?.onTagClicked(tagData?.clickAction)
                }
            }

            actionButton.setDataWithVisibility(data = snippetData.button)

            context?.getColorFromData(snippetData.bgColor)?.let {
                setBackgroundColor(it)
            }

            // Falls back to the light blue resource when bgColor resolves to null.
            val bgColor: Int = (context?.getColorFromData(snippetData.bgColor) ?:
            ContextCompat.getColor(context, R.color.sushi_blue_050))
            setBackgroundColor(bgColor)
            // The title is centered only when tag, icon and image data are all null; if any one of
            // them is present, it aligns to the start.
            if(snippetData.tagData == null && snippetData.iconData == null && snippetData.imageData == null) {
                title.gravity = Gravity.CENTER
            } else {
                title.gravity = Gravity.START
            }

            // A non-null layoutConfigData replaces the whole default. In the default, top padding
            // is zero when showOfferTag is not true and an image is present. For example,
            // showOfferTag null with an image gives dimen_0, and showOfferTag true gives the macro
            // spacing.
            setPaddingFromLayoutConfig(snippetData.layoutConfigData ?: LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro,
                paddingTop = if(snippetData.showOfferTag != true && snippetData.imageData != null) {
                    R.dimen.dimen_0
                } else {
                    R.dimen.sushi_spacing_macro },
                paddingBottom = R.dimen.sushi_spacing_macro
            ))

            // An icon with no tag gets the small femto start margin; every other case gets the
            // larger macro start margin.
            if(snippetData.iconData != null && snippetData.tagData == null) {
                icon.setMarginsFromResources(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_between,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                icon.setMarginsFromResources(R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_between,
                    R.dimen.sushi_spacing_femto)
            }
        }
    }

    /**
     * With fewer than two gradient colors, including a null gradient, the first color (or null) is
     * copied into tagColorData and the ZTag is built from it. With two or more colors, the ZTag is
     * built first and then its background is replaced by a rounded vertical gradient.
     */
    private fun setUpGeneralTagView(tagData: TagData?) {
        if ((tagData?.gradientColorData?.colors?.size ?: 0) < 2) {
            tagData?.tagColorData = tagData?.gradientColorData?.colors?.getOrNull(0)
            ztag.setZTagDataWithVisibility(ZTagData.fromTagData(data = tagData,
                defaultTextColor = R.color.sushi_blue_500, defaultSize = 0))
        } else {
            ztag.setZTagDataWithVisibility(ZTagData.fromTagData(data = tagData,
                defaultTextColor = R.color.sushi_blue_500, defaultSize = 0))
            tagData?.gradientColorData?.cornerRadius =
                context.getPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
            val bg = tagData?.gradientColorData?.getLinearGradientColorDrawable(
                tagContainer.context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            ztag.background = bg
        }
    }

    /**
     * With fewer than two gradient colors the container gets a solid color, which is the first
     * gradient color or the default blue. With two or more colors it gets a vertical gradient
     * drawable.
     */
    private fun setUpProTagView(tagData: TagData?) {
        if ((tagData?.gradientColorData?.colors?.size ?: 0) < 2) {
            var backgroundColor = ContextCompat.getColor(context, R.color.sushi_blue_500)
            // The let only checks that a first color exists; if that color cannot be resolved, the
            // default blue is kept.
            tagData?.gradientColorData?.colors?.getOrNull(0)?.let { colorData ->
                backgroundColor = tagContainer.context.getColorFromData(tagData?.gradientColorData?.colors?.getOrNull(0))
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
            }
            tagContainer.background = tagContainer.createRoundedBackground(backgroundColor, 0f)
        } else {
            val bg = tagData?.gradientColorData?.getLinearGradientColorDrawable(
                tagContainer.context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            tagContainer.background = bg
        }
    }
}

// Views of snack_snippet_type_1, looked up by id.
private val View.actionButton: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.actionButton)
/**
 * Each getter calls findViewById on every access, with no caching, and searches the receiver's
 * hierarchy.
 */
private val View.containerTagView: android.view.View get() = findViewById(R.id.containerTagView)
private val View.icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon)
private val View.image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
private val View.subitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subitle)
private val View.tagContainer: android.view.View get() = findViewById(R.id.tagContainer)
private val View.tagViewIcon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.tagViewIcon)
private val View.tagViewText: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.tagViewText)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.ztag: com.zomato.ui.lib.atom.ZTag get() = findViewById(R.id.ztag)
