/*
 * Shows one option button: a title plus a rounded, stroked background from the item data. It keeps
 * the last bound item so a click can report that item's action, index and data to interaction.
 */
package app.dine.suborder.options

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class ButtonOptionsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyle),
    DataReceiver<DineButtonOptionsSingleSelectItemData> {

    private var currentItem: DineButtonOptionsSingleSelectItemData? = null

    init {
        inflate(context, R.layout.layout_dine_button_options_single_select_item, this)

        // The fields are read when the click happens, so they reflect the latest setData. Before
        // any bind, all three arguments are null.
        setOnClickListener {
            interaction?.onOptionClick(
                currentItem?.clickAction,
                currentItem?.index,
                currentItem
            )
        }
    }

    /**
     * Without bgColor this returns early and leaves whatever background the view already has.
     * Otherwise the border color falls back to the fill color, the width comes from a dimension
     * resource id or border_stroke_width, and the corners use size_24.
     */
    private fun setBackground(data: DineButtonOptionsSingleSelectItemData) {
        val bgColor = data.bgColor ?: return

        val borderColor = data.borderColor ?: bgColor
        val borderWidth = resources.getDimensionPixelOffset(
            data.borderWidth ?: R.dimen.border_stroke_width
        )

        val radius = resources.getDimensionPixelOffset(R.dimen.size_24).toFloat()

        setStrokedBackground(
            this,
            bgColor = bgColor.getColor(context),
            cornerRadius = radius,
            strokeColor = borderColor.getColor(context),
            strokeWidth = borderWidth
        )
    }

    /**
     * The item is stored before drawing so the click listener always uses the current item.
     */
    override fun setData(item: DineButtonOptionsSingleSelectItemData) {
        if (item == null) return

        currentItem = item

        findViewById<ZTextView>(R.id.title)
            .setZTextDataDefault(item.title)

        setBackground(item)
    }

    interface Interaction {
        fun onOptionClick(
            actionItemData: ActionItemData?,
            index: Int?,
            data: DineButtonOptionsSingleSelectItemData?
        )
    }
}
