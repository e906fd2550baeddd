/*
 * Renders one bill row as a horizontal layout. Its title shows either plain text or a button's
 * text with a dashed underline, followed by a markdown subtitle and an optional second button.
 * setData stores the item and binds every part. Listeners wired once at construction read that
 * stored item when tapped, track the click and forward the matching button's action with the item
 * to the optional Interaction.
 */
package com.zomato.library.nutrition.views.billSection

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.getUnderlineDashGap
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import app.uikit.TrackingHelper
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import app.ui.animation.DataReceiver

class NutritionBillSectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataReceiver<NutritionBillSectionItemData?> {

    /**
     * Read from resources on first access only; used as the background corner radius in pixels.
     */
    val cornerRadius: Float by lazy {
        resources.getDimension(R.dimen.sushi_spacing_macro)
    }

    /**
     * A pixel offset, so the dimension is truncated to whole pixels; used as the stroke width.
     */
    val strokeWidth: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    }

    /**
     * Last non-null item given to setData; until then it is null, and clicks forward a null action
     * and a null item.
     */
    private var addBookingResult: NutritionBillSectionItemData? = null
    /**
     * Getters, not cached fields: each access runs findViewById again, so they resolve only after
     * the layout is inflated in init.
     */
    private val title: ZTextView get() = findViewById(R.id.title)
    private val subtitle: ZTextView get() = findViewById(R.id.subtitle)
    private val button2: ZButton get() = findViewById(R.id.button2)

    interface Interaction {
        fun onAction(actionItemData: ActionItemData?, data: NutritionBillSectionItemData?)
    }

    init {
        View.inflate(context, R.layout.layout_nutrition_bill_section_item, this)
        orientation = HORIZONTAL
        // Set once; they read addBookingResult at click time, so later setData calls need no
        // rebinding.
        title.setOnClickListener(ActionClickListener(0, this))
        button2.setOnClickListener(ActionClickListener(1, this))
    }

    private fun setButton2Data(item: NutritionBillSectionItemData) {
        button2.setDataWithVisibility(item.button2)
        item.button2?.font?.let {
            // The font size is mapped to a dimension and applied in pixels after
            // setDataWithVisibility, so it is the last size set on button2; without a font,
            // nothing runs here.
            val fontDimen = it.getTextSizeFromData()
            button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeDimen(fontDimen)))
        }
    }

    private fun setupUnderlineTextInTitle(data: ButtonData) {
        val underlineData = data.underlineData
        val textData = data.text
        val size = data.size
        // For example, "large" gives sushi_textsize_500, while null or any unrecognised size falls
        // back to the same size as "medium".
        val textStyle = when (size) {
            "small" -> R.dimen.sushi_textsize_200
            "medium" -> R.dimen.sushi_textsize_300
            "large" -> R.dimen.sushi_textsize_500
            else -> R.dimen.sushi_textsize_300
        }

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textStyle))
        title.setTextColor(ZColorData.create(data.color).getColor(context))
        val titleText = SpannableStringBuilder(textData)

        val actionText = data.text.toString()
        // Falls back to the secondary text colour when the underline data gives no colour.
        val colorSpan = getColorFromData(context, underlineData?.color)
            ?: context.getSecondaryTextColor()
        val dashWidth = context?.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
        val dashGap = context?.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f
        val dashThickness = context?.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f
        val dashGapAbove = context?.getUnderlineDashGap(underlineData) ?: 0f

        val config = DashedUnderlineConfig(
            color = colorSpan,
            dashLength = dashWidth,
            dashGap = dashGap,
            strokeWidth = dashThickness,
            mOffsetY = dashGapAbove
        )
        // The span covers the whole title, from 0 to its length; the exclusive flags keep text
        // inserted at either end outside it.
        titleText.setSpan(
            DashedUnderlineSpan(
                actionText,
                config
            ), 0,
            titleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title.setText(titleText, TextView.BufferType.SPANNABLE)
        title.visibility = View.VISIBLE
    }

    // kind 0 handles clicks on the title button, kind 1 on button2
    class ActionClickListener(private val kind: Int, private val owner: Any) :
        View.OnClickListener {
        /**
         * owner must be a NutritionBillSectionItemView, or the cast throws ClassCastException;
         * each branch tracks its button first, then forwards that button's action.
         */
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    val view = (owner as NutritionBillSectionItemView)
                    TrackingHelper.trackButtonIfApplicable(view.addBookingResult?.button)
                    view.interaction?.onAction(view.addBookingResult?.button?.clickAction, view.addBookingResult)
                }
                1 -> {
                    val view = (owner as NutritionBillSectionItemView)
                    TrackingHelper.trackButtonIfApplicable(view.addBookingResult?.button2)
                    view.interaction?.onAction(view.addBookingResult?.button2?.clickAction, view.addBookingResult)
                }
                else -> throw NullPointerException()
            }
        }
    }
    override fun setData(data: NutritionBillSectionItemData?) {
        // A null item is ignored, leaving the previous content and stored item in place.
        data?.let { it ->
            addBookingResult = it
            // apply returns the non-null button, so the run branch executes only when button is
            // null; a button replaces the title text and uses micro rather than femto bottom
            // padding.
            it.button?.apply {
                title.setPaddingFromResourcesDefault(bottom = R.dimen.sushi_spacing_micro)
                setupUnderlineTextInTitle(this)
            } ?: kotlin.run {
                title.setPaddingFromResourcesDefault(bottom = R.dimen.sushi_spacing_femto)
                title.setZTextDataDefault(it.title)
            }

            subtitle.setMarkdownTextData(it.subtitle)
            setButton2Data(it)

            // The stroke colour falls back to the background colour, so without borderColor the
            // border blends into the fill.
            if (it.bgColor != null) {
                val bgColor = it.bgColor!!.getColor(context)
                setStrokedBackgroundDefault(
                    bgColor = bgColor,
                    cornerRadius = cornerRadius,
                    strokeColor = it.borderColor?.getColor(context) ?: bgColor,
                    strokeWidth = strokeWidth,
                )
            } else {
                // Clearing stops a background from an earlier setData call from remaining when
                // this item has no colour.
                background = null
            }


            // Applied last, so the item's layout config sets the final padding.
            setPaddingFromLayoutConfig(it.paddingLayoutConfigData)
 
        }
    }
}
