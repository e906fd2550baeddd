/*
 * Any touch on the view clears the data's shouldAutoScroll flag, then returns false so the view
 * still handles the touch itself.
 */
package app.obvilia.carousel

import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZObviLiaViewRvData

class AutoScrollTouchListener(private val data : ZObviLiaViewRvData): View.OnTouchListener{
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        data.shouldAutoScroll = false
        return false
    }
}
