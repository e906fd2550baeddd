/*
 * Creates view holders for the been-here list. The been-here item type and the overlay type each
 * get their own holder, and every other view type falls back to the tab adapter's default.
 */
package app.beenhere

import android.view.ViewGroup
import app.beenhere.items.BeenHereViewHolder
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.home.main.tabbed.adapter.TabItemAdapter
import app.ui.listing.DiffableItem
import shared.app.main.user.profile.beenhere.snippet.BeenHereSnippet
import ui.rv.snap.BaseViewHolder

class BeenHereAdapter(val interaction: BeenHereSnippet.SnippetListener) : TabItemAdapter<DiffableItem>() {
    init {
        // Runs at construction, so the inherited overlay data carries this size type before any
        // overlay holder binds.
        overlayData.sizeType = 3
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        // 1021: been-here item, 1015: overlay
        return when (viewType) {
            1021 -> BeenHereViewHolder.create(parent, interaction)
            1015 -> NitroOverlayViewHolder.create(parent, null)
            else -> super.createItemViewHolder(parent, viewType)
        }
    }
}
