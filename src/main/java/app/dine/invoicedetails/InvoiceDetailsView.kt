/*
 * Shows one invoice details row: a title, a subtitle and a right button, inflated from
 * layout_dine_invoice_details into a horizontal LinearLayout. setData stores the bound item and
 * fills the three views. The button's click listener is set once in init and reads that stored
 * item only when clicked, so a click before any setData reports null for both the action and the
 * data.
 */
package app.dine.invoicedetails

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setZTextData

class InvoiceDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZDineInvoiceDetailsData> {

    /**
     * Last bound item, read by the click listener; it stays null until setData runs.
     */
    private var data: ZDineInvoiceDetailsData? = null

    init {
        inflate(context, R.layout.layout_dine_invoice_details, this)
        orientation = HORIZONTAL
        // The same page-side spacing is used on all four sides.
        setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        // interaction is read at click time, so assigning it after construction still takes
        // effect.
        findViewById<ZButton>(R.id.rightButton).setOnClickListener {
            interaction?.onAction(actionItem = data?.rightButton?.clickAction, data = data)
        }
    }

    override fun setData(data: ZDineInvoiceDetailsData) {
        data ?: return
        this.data = data
        findViewById<ZTextView>(R.id.title).setZTextData(data.title)
        findViewById<ZTextView>(R.id.subtitle).setZTextData(data.subtitle)
        findViewById<ZButton>(R.id.rightButton).apply {
            bindData(data.rightButton)
        }
    }


    interface Listener {
        fun onAction(actionItem: ActionItemData?, data: ZDineInvoiceDetailsData?)
    }

}
