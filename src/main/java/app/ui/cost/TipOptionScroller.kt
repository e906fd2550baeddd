/*
 * Scrolls the tip option view horizontally. When offset plus delta reaches the screen width, it
 * scrolls to that sum. When offset is zero, it scrolls to -delta. Otherwise it does nothing.
 */
package app.ui.cost

import com.library.zomato.ordering.views.CartRiderTipOptionView

internal class TipOptionScroller
(private val view: CartRiderTipOptionView, private val offset: Int, private val delta: Int) : Runnable
{
    override fun run()
    {
        val width = view.context.resources.displayMetrics.widthPixels

        // For example, offset 900 and delta 300 on a 1080px screen scroll to 1200.
        if (offset + delta >= width)
        {
            view.smoothScrollTo(offset + delta, 0)
        }
        else if (offset == 0)
        {
            view.smoothScrollTo(-delta, 0)
        }
    }
}
