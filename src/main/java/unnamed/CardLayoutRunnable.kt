package unnamed

import app.alert.popup.AnnouncementViewHolder

/**
 * Posted to the announcement card so it runs after the card's next layout: lays out the card's
 * padding, corner radius and background for the given progress (0 while expanded, 1 while
 * contracted).
 */
class CardLayoutRunnable(private val progress: Int, private val holder: AnnouncementViewHolder) : Runnable {
    override fun run() {
        holder.updateCardAppearance(progress.toFloat())
    }
}
