/*
 * Renders a list of tag items as outlined buttons in a flow layout that wraps them over a capped
 * number of lines. setData first styles the flow layout, then hides the whole view and shows it
 * again only when there is at least one item. Each call clears the old buttons and builds one per
 * item, with an optional leading icon glyph and a text color taken from the item or a grey
 * default. A tap on a button is tracked and then passed to the optional interaction along with
 * that button's item.
 */
package app.ui.tag.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig

import app.ui.animation.DataReceiver

import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.X3 as trackClickWithTagSnippetData
import app.ui.icons.ButtonIcon

/**
 * The interaction is a constructor val that is read on every tap, so it cannot be replaced after
 * the view is created.
 */
class TagLayoutType1View @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
                                                   val interaction: TagLayoutType1Interaction? = null)
    : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<TagLayoutDataType1?> {

    /**
     * Line cap used when the data gives no flowLayoutMaxLines.
     */
    val MAX_LINES = 2

    init{
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    interface TagLayoutType1Interaction {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }

    /**
     * Holds a single tag item, so each button reports its own item when clicked.
     */
    class TagClickListener(private val item: TagLayoutItemDataType1?,
                           private val host: TagLayoutType1View,
                           private val topContainer: FrameLayout?,
                           tagsContainer: FlowLayout?,
                           it: TagLayoutDataType1?) : View.OnClickListener {

        override fun onClick(v: View) {
            // Track the click before handing it to the interaction
            AppBridgeHolder.bridge?.trackingHandler?.trackClickWithTagSnippetData(item)
            host.interaction?.onTagLayoutType1Clicked(item)
        }
    }

    override fun setData(data: TagLayoutDataType1?) {

        // Looked up within this view's own inflated layout.
        val flowLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        flowLayout?.apply {
            background = null
            // For example, null data or a null flowLayoutMaxLines gives 2 lines.
            maxLines = data?.flowLayoutMaxLines ?: this@TagLayoutType1View.MAX_LINES
            getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it.toInt()) }
            // The spacing fields hold dimension resource ids that are resolved to pixels here. A
            // null field keeps the layout's current spacing.
            data?.flowLayoutHorizontalSpacing?.let { horizontalSpacing = resources.getDimensionPixelOffset(it) }
            data?.flowLayoutVerticalSpacing?.let { verticalSpacing = resources.getDimensionPixelOffset(it) }
            data?.flowLayoutConfigData?.let { setPaddingFromLayoutConfig(this, it) }

        }

        // The view hides itself before the data checks. Null data or an empty item list therefore
        // leaves it gone, while the flow layout styling above still applies.
        val topContainer: FrameLayout? = this
        topContainer?.visibility = View.GONE

        data ?: return

        val tagItems = data.data?.takeIf { it.isNotEmpty() } ?: return
        topContainer?.visibility = View.VISIBLE
        // Cleared only after the data is known to have items, so repeated calls rebuild the
        // buttons instead of adding to them.
        flowLayout?.removeAllViews()

        val defaultColor = context.resources.getColor(R.color.sushi_grey_800)
        val defaultPaddingRight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        tagItems.forEach {
            val viewButton = ZButton(context).apply {
                setButtonType(0)
                text  = it?.titleData?.text ?:""
                setButtonDimension(data.buttonDimension)
                setButtonColor(context.resources.getColor(R.color.sushi_white))
                compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                textFontWeight = it?.titleData?.font?.let { it.getTextSizeFromData() } ?: 400
                setStrokeWidthResource(R.dimen.dimen_point_five)
                setStrokeColorResource(R.color.sushi_grey_300)

                it?.titleData?.prefixIcon?.apply {
                    // The icon is drawn on the start side only when it has a font code. It always
                    // uses the default grey at a fixed size.
                    code?.let {
                        val builder = ButtonIcon.IconDrawableBuilder(context)
                        builder.setIconFont(it)
                        builder.setIconFontColor(defaultColor)
                        builder.setIconFontSize(context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_100))
                        val drawable = builder.drawable
                        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }

                setPadding(defaultPaddingRight, defaultPaddingRight, defaultPaddingRight, defaultPaddingRight)
                setOnClickListener(TagClickListener(it, this@TagLayoutType1View, topContainer, flowLayout, data))

                // The let returns Unit, which is non-null, so the grey default is used only when
                // the item yields no color.
                getColorFromData(context, it?.titleData?.color)?.let { setTextColor(it.toInt()) }
                    ?: setTextColor(defaultColor)

                // buttonTextSize is a size key mapped to a resource and applied in raw pixels.
                // When it is null, the button keeps its own size.
                data.buttonTextSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                    ZTextView.getTextSizeResource(it))) }
                setTextAppearance(data.buttonTextAppearance ?: R.style.TextAppearance_Sushi_Regular)
                gravity = data.buttonGravity ?: Gravity.CENTER
            }

            flowLayout?.addView(viewButton)

        }
        flowLayout?.requestLayout()
    }

}
