/*
 * Touch listener on the short title that toggles its announcement on the owning holder once a
 * press ends. It sets a flag on ACTION_DOWN and toggles on ACTION_UP only when that flag is set.
 */
package app.alert.popup

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData

class ShortTitleTouchListener(
    private val owner: AnnouncementViewHolder,
    private val announcementData: AnnouncementData
) : View.OnTouchListener {

    var pressed = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed = true

            MotionEvent.ACTION_UP -> {
                if (pressed) {
                    AnnouncementViewHolder.toggleAnnouncement(owner, announcementData)
                }
            }
        }

        // Returning true for every event, including ACTION_DOWN, keeps the later ACTION_UP coming
        // to this listener.
        return true
    }
}
