/*
 * Gives haptic feedback when a press begins on the tag held inside a Ref wrapper, and returns
 * false so the event still reaches other handlers.
 */
package app.feedback.rate

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.library.zomato.ordering.feedback.snippets.FeedbackRateView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.TagData
import kotlin.jvm.internal.Ref

class TagTouchListener(
    view: FeedbackRateView,
    val tagRef: Ref.ObjectRef<*>,
    data: TagData,
    item: FeedbackRateItem,
) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // The ref is read on each touch, so its element can be set after the listener is built. If
        // the element is null, no feedback is given. Any other non-ZTag element makes the cast
        // throw.
        if (event.action == MotionEvent.ACTION_DOWN) {
            (tagRef.element as ZTag?)?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return false
    }

}
