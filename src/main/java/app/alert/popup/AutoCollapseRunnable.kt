/*
 * A Runnable that contracts the holder with its stored announcement data, animated, whenever it
 * runs.
 */
package app.alert.popup

import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData

class AutoCollapseRunnable(
        private val holder: AnnouncementViewHolder,
        private val data: AnnouncementData?
) : Runnable {
    override fun run() {
        holder.showContracted(announcementData = data)
    }
}
