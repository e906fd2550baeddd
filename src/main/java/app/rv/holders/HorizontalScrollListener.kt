/*
 * Turns scrolling of a rail's nested list into snap position change reports. It keeps no state of
 * its own and uses the renderer's snapHelper and lastSnapPosition fields between callbacks.
 */
package app.rv.holders

import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollListener(val renderer: HorizontalListRenderer) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (renderer.snapPositionListener != null && renderer.snapHelper != null) {
            val newPosition = renderer.snapHelper?.notifySnapPositionChangeIfPossible(renderer)
            val lastSnapPosition = renderer.lastSnapPosition
            if (lastSnapPosition != newPosition && newPosition != RecyclerView.NO_POSITION) {
                renderer.snapPositionListener?.onSnapPositionChanged(
                    lastSnapPosition,
                    newPosition!!
                )
            }
            // Stored even when it is NO_POSITION, so the next valid position is reported as a
            // change.
            renderer.lastSnapPosition = newPosition!!
        }
    }
}
