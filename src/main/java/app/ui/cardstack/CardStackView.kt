package app.ui.cardstack

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseCustomView

/**
 * A stack of cards laid over each other: the adapter's view at each position is added above the
 * ones before it and set [peekOffset] pixels lower, so the top edge of every card stays in sight.
 */
open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /** Gives the stack its cards. */
    interface Adapter {
        fun getItemCount(): Int
        fun createView(parent: android.view.ViewGroup, position: Int): View
    }

    /** The card that was tapped last, for the page that opens from it. */
    var sourceView: View? = null

    private var stackAdapter: Adapter? = null

    /** How far each card sits below the one before it. */
    var peekOffset: Int = (8 * resources.displayMetrics.density).toInt()

    /** Replaces the shown cards with the adapter's. */
    fun setAdapter(adapter: Adapter?) {
        stackAdapter = adapter
        removeAllViews()
        sourceView = null
        adapter ?: return
        for (position in 0 until adapter.getItemCount()) {
            val card = adapter.createView(this, position)
            val params = (card.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topMargin = position * peekOffset
            addView(card, params)
        }
    }
}
