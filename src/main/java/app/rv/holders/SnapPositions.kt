package app.rv.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Adapter position of the view this snap helper snaps to in the renderer's list, or NO_POSITION
 * when the list has no layout manager or no snapped view.
 */
fun SnapHelper.notifySnapPositionChangeIfPossible(renderer: HorizontalListRenderer): Int {
    val layoutManager = renderer.recyclerView?.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
