/*
 * Shows a row of equally wide ZTextIconButtons inside a BlurView, which can blur the activity
 * content behind it. setData first decides visibility, corner radius, background and stroke, and
 * whether blur is on. It then rebinds the existing buttons in place or rebuilds them all. Each
 * button tap goes to interaction with the item's position, the item and the latest stripData.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.views.CornerRadiusView.RoundedOutline as RoundedOutlineProvider
import app.design.ui.kit.atoms.views.buttons.icontext.ZTextIconButton
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class ZActionStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: Interaction? = null
): FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<ZActionBarStripData?> {

    /**
     * The BlurView is the only direct child of this layout, and itemContainer is the only child of
     * the BlurView, so every button sits inside the blurred layer.
     */
    private val blurView = BlurView(context)
    val itemContainer = LinearLayout(context)
    private val blurRadius = 12f
    /**
     * Both radii are resolved once in init from dimension resources. setData then picks one of
     * them per call.
     */
    private var roundedCornerRadius : Float
    private var squareCornerRadius : Float

    init {
        with(blurView) {
            // A clickable view consumes the touches it receives, so taps between buttons stop at
            // the strip instead of reaching views behind it.
            isFocusable = true
            isClickable = true
            val color = this@ZActionStripView.resources.getColor(R.color.blur_view_background)
            setOverlayColor(color)
        }
        itemContainer.orientation = LinearLayout.HORIZONTAL
        roundedCornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge).toFloat()
        squareCornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
        blurView.addView(itemContainer)
        addView(blurView)
    }

    /**
     * Guards setupWith so the blur source is attached at most once per view, however many times
     * setData runs.
     */
    private var blurInitialized = false
    /**
     * This is only replaced when setData gets non-null data. Click handlers read it when the tap
     * happens, not when they are bound.
     */
    var stripData : ZActionBarStripData? = null

    interface Interaction {
        fun onItemClick(
            position: Int,
            actionItemData: ActionItemData?,
            item: ZV2ImageTextSnippetDataType7,
            stripData: ZActionBarStripData?
        )
    }

    /** A tap on the strip's item at [position], reported with the item's data and the strip's. */
    class ItemClickListener(
        private val strip: ZActionStripView,
        private val position: Int,
        private val item: ZV2ImageTextSnippetDataType7
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            strip.interaction?.onItemClick(position, item.actionItemData, item, strip.stripData)
        }
    }

    override fun setData(data: ZActionBarStripData?) {
        // Null data or an empty items list hides the strip. For non-null data with no items, the
        // styling below is still applied.
        visibility = if (data?.items.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (data != null) {
            stripData = data
            val radius = if (data.roundedBackground) {
                roundedCornerRadius
            } else {
                squareCornerRadius
            }
            // All eight entries (an x and a y value for each corner) get the same radius, so every
            // corner matches the BlurView outline set next.
            val radii = FloatArray(8) { radius }
            blurView.outlineProvider = RoundedOutlineProvider(radius)
            val bgColor = resources.getColor(R.color.color_transparent)
            var bgColorInt : Int? = data.bgColor?.getColor(context)
            // strokeColor is taken before blur can override bgColorInt. With blur on and no
            // borderColor, the stroke still uses data.bgColor.
            val strokeColor : Int? = data.borderColor?.getColor(context) ?: bgColorInt
            val borderWidth = resources.getDimensionPixelOffset(
                data.borderWidth ?: R.dimen.border_stroke_width
            )
            if (data.blurBackground) {
                blurView.setBlurEnabled(true)
                // Blur the activity's content view behind this strip
                if (!blurInitialized) {
                    // The flag is set before the content view is looked up, so if
                    // android.R.id.content is not found, setup is not tried again on later calls.
                    blurInitialized = true
                    (rootView.findViewById<ViewGroup>(android.R.id.content))?.run {
                        blurView.setupWith(this)
                            .setBlurAlgorithm(RenderScriptBlur(this@ZActionStripView.context.applicationContext))
                            .setBlurRadius(blurRadius)
                            .setHasFixedTransformationMatrix(false)
                    }
                }
                // With blur on, the container fill is transparent so the blurred content shows
                // through. For example, bgColor red with no borderColor gives a transparent fill
                // with a red stroke.
                bgColorInt = bgColor
            } else {
                blurView.setBlurEnabled(false)
            }
            bgColorInt?.let {
                itemContainer.setRoundedStrokeBackground(
                    it,
                    cornerRadii = radii,
                    strokeColor = strokeColor ?: it,
                    strokeWidth = borderWidth
                )
            } ?: run {
                // With no fill color (blur off and no bgColor), the whole background is cleared,
                // so no stroke is drawn even if borderColor is set.
                itemContainer.background = null
            }

            // When the child count equals the item count, the existing buttons are rebound in
            // place. For example, 3 children and 3 items rebind; 3 children and 4 items rebuild
            // every button. A child that is not a ZTextIconButton is skipped.
            if (itemContainer.childCount == (data.items?.size ?: 0)) {
                data.items?.forEachIndexed { index, item ->
                    itemContainer.getChildAt(index)?.let { itemView ->
                        if (itemView is ZTextIconButton) {
                            bindChildItem(index, itemView, item)
                        }
                    }
                }
            } else {
                itemContainer.removeAllViews()
                data.items?.forEachIndexed { index, item ->
                    val itemView = ZTextIconButton(context, cornerRadius = R.dimen.sushi_corner_radius)
                    // Zero width with weight 1 gives every button an equal share of the row's
                    // width.
                    itemView.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        weight = 1f
                    }
                    itemView.setMarginsFromResources(
                        startMargin = R.dimen.sushi_spacing_page_side,
                        endMargin = R.dimen.sushi_spacing_page_side,
                        topMargin = R.dimen.sushi_spacing_macro,
                        bottomMargin = R.dimen.sushi_spacing_macro
                    )
                    itemView.setPadding(
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    )
                    bindChildItem(index, itemView, item)
                    itemContainer.addView(itemView)
                }
            }
        }
    }

    private fun bindChildItem(
        index: Int,
        itemView: ZTextIconButton,
        item: ZV2ImageTextSnippetDataType7
    ) {
        itemView.setData(item)
        // Each bind replaces the previous listener, so a reused button reports its new item and
        // index.
        itemView.setOnClickListener {
            interaction?.onItemClick(
                position = index,
                actionItemData = item.actionItemData,
                item = item,
                stripData = stripData
            )
        }
    }
}
