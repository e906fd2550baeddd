package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Keeps the indicator's dots on the card that the snap helper centres: when the list settles,
 * the snapped card's position becomes the selected dot.
 */
class CenterScrollListener(
    private val indicator: OverflowPagerIndicator,
    private val snapHelper: SnapHelper,
    private val layoutManager: RecyclerView.LayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val snapped = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapped)
        if (position != RecyclerView.NO_POSITION) indicator.onCardSelected(position)
    }
}
