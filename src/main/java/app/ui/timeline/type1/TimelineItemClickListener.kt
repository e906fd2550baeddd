/*
 * Click handler for a timeline item row that passes the item's payload to the owner's interaction
 * callback.
 */
package app.ui.timeline.type1

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem

class TimelineItemClickListener(
    private val item: TimelineItem,
    timelineItemLayout: LinearLayout,
    private val owner: TimelineType1View
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The as? cast passes null for any payload that is not ButtonData, and a null interaction
        // skips the call.
        owner.interaction?.onTimelineContainerButtonClicked(item.item as? ButtonData)
    }

}
