/*
 * The card's layout is built once in init and refilled on every setData call. Its child views are
 * found by id on each call instead of being cached. Each call also sets a new rounded background
 * drawable, so colours from earlier data do not carry over. A null data object leaves the card as
 * it was.
 */
package app.pro.membership.screens.plans.refund.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The refund info card: the refund's head texts, then its body texts and button, on the card's
 * background and border colours. A tap on the button goes to the listener with the button's action.
 */
class GoldRefundInfoSnippetView(
    context: Context,
    private val listener: ActionButtonViewHolder.ActionClickListener?
) : LinearLayout(context), DataReceiver<GoldRefundInfoSnippetData?> {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_gold_refund_info_snippet, this)
        // The same base spacing is used on all four sides.
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
    }

    override fun setData(data: GoldRefundInfoSnippetData?) {
        // Null data skips the whole update, so any earlier texts, button and background stay.
        data ?: return
        findViewById<ZTextView>(R.id.refund_info_head_title).setZTextDataDefault(data.head?.title)
        findViewById<ZTextView>(R.id.refund_info_head_subtitle).setZTextDataDefault(data.head?.subtitle)
        findViewById<ZTextView>(R.id.refund_info_body_pre_title).setZTextDataDefault(data.body?.preTitle)
        findViewById<ZTextView>(R.id.refund_info_body_title).setZTextDataDefault(data.body?.title)
        findViewById<ZTextView>(R.id.refund_info_body_subtitle).setZTextDataDefault(data.body?.subtitle)
        val button = findViewById<ZButton>(R.id.refund_info_body_button)
        val buttonData = data.body?.button
        // With no button data the button is hidden rather than left showing earlier content.
        button.setDataWithDefaults(buttonData, isVisible = buttonData != null)
        val action = buttonData?.clickAction
        // The click listener is reset to null when there is no action, so a reused card never
        // fires an earlier item's action; a null listener makes the tap do nothing.
        button.setOnClickListener(if (action == null) null else View.OnClickListener { listener?.onActionClicked(action) })
        // A missing bgColor or strokeColor leaves the new drawable without a fill or border
        // instead of keeping the previous one.
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
            data.bgColor?.let { setColor(it.getColor(context)) }
            // The border width is the pico spacing dimension.
            data.strokeColor?.let { setStroke(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), it.getColor(context)) }
        }
    }
}
