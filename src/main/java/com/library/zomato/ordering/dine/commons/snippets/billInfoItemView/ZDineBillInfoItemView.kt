/*
 * A vertical row view that shows one bill-info entry: setData fills a title, two subtitles and one
 * of two separators from a ZDinePaymentHeaderResBillInfoItem. Title and subtitle changes crossfade
 * through animateAndSetTextData, which chains two animate calls: fade to 0, swap the text in the
 * end action, then fade back to 1. Child views are found through getCachedView, which keeps each
 * findViewById result in viewCache by id.
 */
package com.library.zomato.ordering.dine.commons.snippets.billInfoItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.ZDinePaymentHeaderResBillInfoItem
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import java.util.HashMap

class ZDineBillInfoItemView : LinearLayout, DataReceiver<ZDinePaymentHeaderResBillInfoItem?> {

    /**
     * Each fade half takes 100 ms, so a full text swap takes about 200 ms.
     */
    private val animationDuration = 100L

    /**
     * Filled lazily by getCachedView, so each id is looked up only once.
     */
    private var viewCache: HashMap<Int, View> = HashMap()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflates with this as the root, so the layout's children sit directly under this view
        // and are found by findViewById.
        View.inflate(context, R.layout.layout_dine_payment_res_bill_info_item, this)
        orientation = VERTICAL
    }

    /**
     * endActionBlock runs from withEndAction, after the alpha animation finishes, which lets
     * callers chain a second fade.
     */
    fun animate(view: View, alpha: Float, endActionBlock: () -> Unit) {
        view.animate()
            .alpha(alpha)
            .setDuration(animationDuration)
            .withEndAction {
                endActionBlock.invoke()
            }
            .start()
    }

    // Fades the old text out and the new one in when the shown text changes
    private fun animateAndSetTextData(view: ZTextView, data: ZTextData?) {
        // No animation on first bind (the view is still blank) or when the text is unchanged, e.g.
        // rebinding "Total" over "Total" just reapplies the data.
        if (view.text.isBlank() || view.currentData?.text == data?.text) {
            view.setZTextDataDefault(data)
        } else {
            // The new text is set only after the fade-out ends, so the old text never flashes at
            // full alpha with the new value.
            animate(view, 0f) {
                view.setZTextDataDefault(data)
                animate(view, 1f) {}
            }
        }
    }

    /**
     * A null item leaves every view as it was.
     */
    override fun setData(item: ZDinePaymentHeaderResBillInfoItem?) {
        item?.let {
            (getCachedView(R.id.billInfoTitle) as ZTextView).let { view -> animateAndSetTextData(view, it.title) }
            (getCachedView(R.id.billInfoSubtitle) as ZTextView).let { view -> animateAndSetTextData(view, it.subtitle) }
            (getCachedView(R.id.billInfoSubtitle2) as ZTextView?).setZTextDataDefault(it.subtitle2)
            (getCachedView(R.id.separator) as View).apply {
                // showSeparator true with separatorInBottom false shows this top separator and
                // hides the bottom one; showSeparator false hides both.
                visibility = if (it.showSeparator && !it.separatorInBottom) VISIBLE else GONE
            }

            (getCachedView(R.id.bottomSeparator) as View).apply {
                visibility = if (it.showSeparator && it.separatorInBottom) VISIBLE else GONE
            }
        }
    }

    private fun getCachedView(id: Int): View? {
        // A cached view is reused; otherwise the findViewById result is stored under the id.
        viewCache[id] = viewCache[id] ?: findViewById(id)

        return viewCache[id]
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
