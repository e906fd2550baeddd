package app.beenhere

import android.view.ViewGroup
import app.beenhere.items.BeenHereItemModel
import app.beenhere.items.BeenHereViewHolder
import app.overlay2.OverlayViewHolder
import app.home.main.tabbed.adapter.TabItemAdapter
import app.ui.listing.DiffableItem
import ui.rv.snap.BaseViewHolder

class BeenHereAdapter(val interaction: BeenHereItemModel.Interaction) : TabItemAdapter<DiffableItem>() {
    init {
        // Overlay rows in this adapter use size type 3, unlike the size 5 used for the listing
        // error.
        overlayData.sizeType = 3
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        // 1021: been-here item, 1015: overlay
        return when (viewType) {
            // View types other than 1021 and 1015 fall back to the base adapter's holders.
            1021 -> BeenHereViewHolder.create(parent, interaction)
            1015 -> OverlayViewHolder(parent.context)
            else -> super.createItemViewHolder(parent, viewType)
        }
    }
}
