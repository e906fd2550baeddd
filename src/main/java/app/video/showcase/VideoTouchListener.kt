/*
 * Turns a touch down followed by an up within 200 ms into a showcase click and consumes every
 * event.
 */
package app.video.showcase

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicReference

class VideoTouchListener(
    private val viewHolder: VideoShowcaseVH,
    private val clickTime: AtomicReference<Long?>
): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            clickTime.set(System.currentTimeMillis())
            true
        }
        MotionEvent.ACTION_UP -> {

            // With no recorded down, the -200 fallback makes the gap exceed 200, so nothing fires;
            // clearing clickTime after a click stops a stray second up from clicking again.
            if(System.currentTimeMillis() - (clickTime.get() ?: -200L) < 200){
                VideoShowcaseVH.handleClick(viewHolder)
               clickTime.set(null)
            }
            true
        }
        else -> true
    }
}
