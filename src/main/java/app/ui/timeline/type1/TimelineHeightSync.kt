/*
 * Runnable posted to a collapsed-state row; it copies that row's current height onto the owner's
 * right icon container so the icon column matches the row.
 */
package app.ui.timeline.type1

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline

class TimelineHeightSync(
    private val parentLayout: ConstraintLayout,
    private val owner: TimelineType1View,
    private val items: List<Timeline>?,
    isExpanded: Boolean
) : Runnable {
    override fun run() {
        // The height is read when run executes, not at construction, so it reflects the row as
        // laid out by then.
        val height = parentLayout.height
        val containerForRightIcon = owner.findViewById<FrameLayout>(com.zomato.ui.lib.R.id.right_icon_container)

        val layoutParams = containerForRightIcon.layoutParams
        layoutParams.height = height
        containerForRightIcon.layoutParams = layoutParams
    }

}
