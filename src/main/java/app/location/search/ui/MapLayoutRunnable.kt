package app.location.search.ui

import android.view.View

/**
 * Runs after the map container's first layout in the confirm flow: the map waits off screen (one
 * width to the right, hidden) until the confirm screen slides it in.
 */
class MapLayoutRunnable(private val mapContainer: View) : Runnable {
    override fun run() {
        mapContainer.translationX = mapContainer.width.toFloat()
        mapContainer.visibility = View.INVISIBLE
    }
}
