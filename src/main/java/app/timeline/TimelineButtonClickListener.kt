/*
 * Click listener that hands its fixed ButtonData to the timeline interaction callback when the
 * bound view is tapped.
 */
package app.timeline

import android.view.View
import app.ui.timeline.type1.TimelineType1View
import com.zomato.ui.lib.data.button.ButtonData

class TimelineButtonClickListener(
    private val callback: TimelineType1View.TimelineInteraction?,
    private val buttonData: ButtonData
) : View.OnClickListener {
    /**
     * A null callback makes the click a no-op.
     */
    override fun onClick(v: View?) {
        callback?.onTimelineContainerButtonClicked(buttonData)
    }
}
