/*
 * Draws one horizontal bill row of the dine checkout cart. It inflates its layout into itself and
 * fills a title, a subtitle and two action buttons from ZDineCheckoutBillItemType1Data. setData
 * stores the data, binds the texts, decides whether button one shows, wires both buttons to the
 * optional Interaction and paints the background. Button one depends on the title's visibility, so
 * the title must be bound before setupButtonOne runs.
 */
package app.dine.checkout.cart.billitem

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.getUnderlineDashGap
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
class BillItemType1View: LinearLayout, DataReceiver<ZDineCheckoutBillItemType1Data> {
    /**
     * JvmOverloads generates constructors for each trailing default, so the view can also be built
     * from XML with (context, attrs).
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
                interaction: Interaction? = null) : super(context, attributeSet, defStyleAttr)
    {
        this.interaction = interaction
        // The layout's children become children of this LinearLayout, and the id-based extension
        // properties at the bottom find them.
        inflate(context, R.layout.layout_dine_checkout_bill_item_type1, this)

        // Default padding is page-side horizontally and macro vertically. Any layoutConfigData
        // bound later in setData can change it.
        setPadding(
            resources.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side),
            resources.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_page_side),
            resources.getDimensionPixelOffset(UiLibR.dimen.sushi_spacing_macro))
        orientation = HORIZONTAL
    }

    interface Interaction{
        fun onButtonOneClicked(actionItemData: ActionItemData?, data: ZDineCheckoutBillItemType1Data?)
        fun onButtonTwoClicked(actionItemData: ActionItemData?, data: ZDineCheckoutBillItemType1Data?)
    }

    var interaction: Interaction?

    private var billData : ZDineCheckoutBillItemType1Data? = null

    override fun setData(data: ZDineCheckoutBillItemType1Data) {
        data ?: return

        billData = data

        // The title is bound before setupButtonOne because that method hides button one whenever
        // the title ends up visible.
        title.setZTextDataDefault(data.title)
        subtitle.setZTextDataDefault(data.subtitle)
        setupButtonOne(data)
        buttonTwo.updateVisibility(data.buttonTwoData)
        // The listener captures this call's data, so after a rebind it reports the new item rather
        // than an older one.
        buttonTwo.setOnClickListener {
            interaction?.onButtonTwoClicked(data.buttonTwoData?.clickAction, data)
        }
        // All eight corner entries get radius when bgRounded equals 1, otherwise zeroRadius, so
        // the corners are either all rounded or all use the femto size.
        val radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        val zeroRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
        // When there is no border colour, the stroke falls back to the background colour, so the
        // border blends into the fill.
        val strokeColor = billData?.borderColor?.getColor(context)

        // When there is no background colour, the background is cleared instead of keeping
        // whatever an earlier bind of this view painted.
        billData?.bgColor?.getColor(context)?.let { color ->
            setRoundedStrokeBackground(
                view = this,
                bgColor = color,
                cornerRadii = FloatArray(8) {
                    if (billData?.bgRounded?.equals(1) == true) radius else zeroRadius },
                strokeColor = (strokeColor ?: color),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width))
        } ?: kotlin.run {
            background = null
        }

        // This runs after the background is set, so any padding it applies replaces the
        // constructor defaults for this item.
        data.layoutConfigData?.let {
            setPaddingFromLayoutConfig(it)
        }
    }

    /**
     * Shows button one only when the title is not visible and buttonOneData has non-empty text.
     * Every other path ends with the button set to GONE.
     */
    private fun setupButtonOne(data: ZDineCheckoutBillItemType1Data) {

        // Button one is only shown while the title is not visible
        if(title.visibility == View.VISIBLE) {
            buttonOne.visibility = View.GONE
            return
        }

        data.buttonOneData?.let { buttonOneData ->
            buttonOneData.text?.takeIf { it.isNotEmpty() }?.let { text ->
                val underlineData = buttonOneData.underlineData
                (buttonOneData.size?.let {
                    // Any other or missing size maps to textsize_300. For example, "medium", "xl"
                    // and null all give textsize_300, while "large" gives 500.
                    when (it) {
                        "large" -> R.dimen.sushi_textsize_500
                        "medium" -> R.dimen.sushi_textsize_300
                        "small" -> R.dimen.sushi_textsize_200
                        else -> R.dimen.sushi_textsize_300
                    }
                } ?: R.dimen.sushi_textsize_300).let { size ->
                    buttonOne.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(size))
                }
                buttonOne.setTextColor(ZColorData.create(buttonOneData.color).getColor(context))
                val spannableString = SpannableStringBuilder(text)
                // The underline colour falls back to the secondary text colour, and each dimension
                // falls back to 0f when it cannot be read.
                val underlineConfig = DashedUnderlineConfig(
                    color = context.getColorFromData(underlineData?.color) ?: context.getSecondaryTextColor(),
                    dashLength = context?.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                    mOffsetY = context?.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
                    strokeWidth = context?.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
                    dashGap = context?.getUnderlineDashGap(underlineData) ?: 0f
                )
                // The dashed underline span covers the whole text, from 0 to its length.
                spannableString.setSpan(
                    DashedUnderlineSpan(text, underlineConfig),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The SPANNABLE buffer type keeps the dashed underline span attached to the shown
                // text.
                buttonOne.setText(spannableString, TextView.BufferType.SPANNABLE)

                buttonOne.visibility = View.VISIBLE
                buttonOne.setOnClickListener {
                    // The click passes button one's clickAction together with the whole row data.
                    interaction?.onButtonOneClicked(buttonOneData?.clickAction, data)
                }
                // Returning here skips the GONE below, which is reached only when there is no data
                // or the text is empty.
                return
            }
        }
        buttonOne.visibility = View.GONE
    }

}

// Views of layout_dine_checkout_bill_item_type1, looked up by id.
private val View.subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.buttonOne: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.action_button_1)
private val View.buttonTwo: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.action_button_2)
