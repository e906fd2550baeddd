/*
 * Turns a press and release on the announcement card into a toggle between its contracted and
 * expanded modes.
 */
package app.alert.popup

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData

class ExpandOnTouchListener(
        private val owner: AnnouncementViewHolder,
        private val announcementData: AnnouncementData
) : View.OnTouchListener {
    private var isPressed = false

    /**
     * A toggle fires on ACTION_UP only after this listener has seen an ACTION_DOWN. Returning true
     * consumes every event, so the view's own click handling never receives them.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val action = event?.actionMasked
        when {
            action != null && action == MotionEvent.ACTION_DOWN -> isPressed = true
            action != null && action == MotionEvent.ACTION_UP -> {
                if (isPressed) AnnouncementViewHolder.toggleAnnouncement(
                        owner,
                        announcementData
                )
            }
        }

        return true
    }
}
