/*
 * Shows one sub-order header row with a background, an optional expand chevron, a bordered image
 * container, up to seven text lines and a tag, all filled in setData. A row click reports to
 * interaction, flips isExpanded on the bound data object and animates the chevron. A later setData
 * sets the rotation again without animation. Clicks are enabled only while the data has a
 * non-blank expand icon.
 */
package app.dine.suborder.header

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper

class SubOrderHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction : Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataReceiver<ZDineMenuSubOrderHeaderData> {

    /**
     * Held by reference, so the click listener flips isExpanded on this same object, not on a
     * copy.
     */
    private var headerData: ZDineMenuSubOrderHeaderData? = null

    /**
     * Chevron angle in degrees when expanded; the collapsed angle is 0.
     */
    private val expandedRotation = 90f
    private val animationDuration = 200L

    /**
     * Fallbacks for the image border: defaultColor when the data has no first border color,
     * defaultBorderWidth when it has no width.
     */
    private val defaultColor = resources.getColor(R.color.sushi_grey_300)
    private val defaultBorderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val imageSize = resources.getDimensionPixelOffset(R.dimen.size_34).toFloat()

    init {
        View.inflate(context, R.layout.layout_dine_menu_suborder_header, this)

        orientation = HORIZONTAL

        // Default padding; the layout config in setData may replace it
        setPadding(
            ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side),
            ResourceHelper.dpToPx(R.dimen.sushi_spacing_macro),
            ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side),
            ResourceHelper.dpToPx(R.dimen.sushi_spacing_page_side)
        )

        setOnClickListener {
            // Clicks before the first setData are ignored.
            val data = headerData ?: return@setOnClickListener

            // The flag sent here is the state before the toggle. A collapsed header reports false,
            // then becomes true and rotates to 90 degrees. The position is NO_POSITION until
            // SubOrderHeaderForwarder swaps in the adapter position.
            interaction?.onExpandChanged(data, RecyclerView.NO_POSITION, data.isExpanded)
            data.isExpanded = !data.isExpanded
            rotateExpandIcon(data.isExpanded, false)
        }
    }

    /**
     * A non-blank icon makes the whole row clickable with the theme's selectableItemBackground
     * ripple. A null or blank icon hides the chevron, turns clicks off and clears the background,
     * so a recycled row doesn't keep the earlier item's state.
     */
    private fun setupExpandIcon(data: ZDineMenuSubOrderHeaderData) {
        val icon = data.expandIcon.icon?.takeIf { it.isNotBlank() }
        if (icon != null) {
            findViewById<ZIconFontTextView>(R.id.expandIcon).apply {
                text = data.expandIcon.icon
                setTextColor(data.expandIcon.getColor(context))
                visibility = View.VISIBLE
            }

            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            isClickable = true
            setBackgroundResource(typedValue.resourceId)
        } else {
            isClickable = false
            background = null
            findViewById<ZIconFontTextView>(R.id.expandIcon).visibility = View.GONE
        }
    }

    private fun setupImageContainer(data: ZDineMenuSubOrderHeaderData) {
        findViewById<ZRoundedImageView>(R.id.image)
            .setZImageDataOrHideDefault(data.image)

        // imageContainerSize is a dimension resource id, not a pixel value; without one the
        // container is size_32.
        val containerSize = resources.getDimensionPixelOffset(
            data.imageContainerSize ?: R.dimen.size_32
        )

        findViewById<FrameLayout>(R.id.imageContainer)?.apply {
            val lp = layoutParams ?: return@apply
            lp.apply {
                width = containerSize
                height = containerSize
            }
            layoutParams = lp
        }

        // Copies onto the container the image's visibility, as setZImageDataOrHideDefault just set
        // it.
        findViewById<FrameLayout>(R.id.imageContainer).apply {
            visibility = findViewById<ZRoundedImageView>(R.id.image).visibility
        }

        // Only the first border color is used, and it is passed for both color arguments below.
        val startColor = context.getColorFromData(data.image?.border?.colors?.getOrNull(0))
            ?: defaultColor

        val borderWidth = data.image?.border?.width?.toInt() ?: defaultBorderWidth
        findViewById<FrameLayout>(R.id.imageContainer)
            .setStrokedBackground(startColor, imageSize, startColor, borderWidth)
    }

    /**
     * With isFirstBind the rotation is set at once, so a newly bound row shows its state without a
     * spin; otherwise it animates over 200 ms.
     */
    fun rotateExpandIcon(isExpanded: Boolean, isFirstBind: Boolean) {
        val startRotation = if (isExpanded) expandedRotation else 0f
        if (isFirstBind) {
            findViewById<ZIconFontTextView>(R.id.expandIcon).rotation = startRotation
        } else {
            findViewById<ZIconFontTextView>(R.id.expandIcon).animate()
                .rotation(startRotation)
                .setDuration(animationDuration)
                .start()
        }
    }

    /**
     * Padding from layoutConfigData is applied last. When that is absent, the padding from init or
     * from an earlier bind stays.
     */
    override fun setData(data: ZDineMenuSubOrderHeaderData) {
        if (data == null) return
        headerData = data

        data.bgColor?.let {
            setBackgroundColor(it.getColor(context))
        } ?: run {
            setBackgroundColor(resources.getColor(R.color.sushi_white))
        }

        setupExpandIcon(data)
        setupImageContainer(data)

        findViewById<ZTextView>(R.id.preTitle).setZTextDataDefault(data.preTitle)
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data.title)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data.subtitle)
        findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(data.subtitle1)
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(data.subtitle2)
        findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(data.subtitle3)
        findViewById<ZTextView>(R.id.subtitle4).setZTextDataDefault(data.subtitle4)
        findViewById<ZTag>(R.id.tag).setZTagDataWithVisibility(data.tag)

        // apply the expanded state without animating
        rotateExpandIcon(data.isExpanded, true)

        data.layoutConfigData?.let {
            setPadding(
                ResourceHelper.dpToPx(it.paddingStart),
                ResourceHelper.dpToPx(it.paddingTop),
                ResourceHelper.dpToPx(it.paddingEnd),
                ResourceHelper.dpToPx(it.paddingBottom)
            )
        }
    }

    /**
     * Receives expand toggles; the position is NO_POSITION when the view itself calls it.
     */
    interface Interaction {
        fun onExpandChanged(data: ZDineMenuSubOrderHeaderData, position: Int, expanded: Boolean)
    }
}
