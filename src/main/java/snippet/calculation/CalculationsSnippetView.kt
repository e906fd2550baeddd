/*
 * Shows a centred horizontal row of calculation cells, one per entry in the data's list. Each cell
 * is inflated from a layout and filled with a top and bottom title/subtitle pair, left and right
 * icons and an optional separator. setData stores the data, clears old cells and rebuilds them, so
 * repeated calls do not stack views. A click anywhere on the row reports the stored data to the
 * listener.
 */
package snippet.calculation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class CalculationsSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: CalculationItemListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZCalculationsSnippetDataType1> {
    /**
     * Holds the last data given to setData for the click handler; a click before any setData
     * reports null.
     */
    var currentData: ZCalculationsSnippetDataType1? = null
    private val layoutInflater = LayoutInflater.from(context)

    interface CalculationItemListener {
        fun onCalculationItemClick(calculationData: ZCalculationsSnippetDataType1?)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // One listener covers the whole row, so individual cells report no separate clicks.
        setOnClickListener {
            interaction?.onCalculationItemClick(currentData)
        }
    }

    private fun getCalculationView(): View {
        // Inflating with a null root drops the layout_* attributes of the layout's root, so
        // addView later gives each cell this row's default params.
        return layoutInflater.inflate(R.layout.pro_refund_calculations_snippet, null)
    }

    override fun setData(data: ZCalculationsSnippetDataType1) {
        data?.let {
            currentData = it
            // Clearing first makes setData idempotent: calling it twice with the same data still
            // shows one set of cells.
            removeAllViews()
            // A null list adds no cells, but the background and padding below are still applied.
            it.list?.forEach { dataItem ->
                val view = getCalculationView()
                // Top and bottom containers use the same styling, a grey title over a black
                // subtitle, differing only in their source fields.
                view.findViewById<ZTextView>(R.id.title1)
                    .setZTextDataDefault(
                        ZTextData.create(21, dataItem.topContainer?.title, color = R.color.sushi_grey_500)
                    )
                view.findViewById<ZTextView>(R.id.subtitle1)
                    .setZTextDataDefault(
                        ZTextData.create(22, dataItem.topContainer?.subtitle, color = android.R.color.black)
                    )
                view.findViewById<ZTextView>(R.id.title2)
                    .setZTextDataDefault(
                        ZTextData.create(21, dataItem.bottomContainer?.title, color = R.color.sushi_grey_500)
                    )
                view.findViewById<ZTextView>(R.id.subtitle2)
                    .setZTextDataDefault(
                        ZTextData.create(22, dataItem.bottomContainer?.subtitle, color = android.R.color.black)
                    )
                view.findViewById<ZIconFontTextView>(R.id.left_icon)
                    .setIconViewData(dataItem.leftIcon)
                view.findViewById<ZIconFontTextView>(R.id.right_icon)
                    .setIconViewData(dataItem.rightIcon)
                view.findViewById<ZSeparator>(R.id.separator).apply {
                    // The separator is shown whenever the item has any separator object,
                    // regardless of its contents, and is removed from layout otherwise.
                    visibility = dataItem.separator?.let { View.VISIBLE } ?: View.GONE
                }
                addView(view)
            }
            getColorFromData(context, it.bgColor)?.let {
                setBackgroundColor(it)
            } ?: run {
                background = null
            }
            // A missing layout config falls back to a default LayoutConfigData, so padding is
            // always reset on each setData.
            setPaddingFromLayoutConfig(it.layoutConfigData ?: LayoutConfigData())
        }
    }
}
