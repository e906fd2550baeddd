package com.zomato.ui.lib.utils.rv.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spaces each item by its own spacing configuration: an item that is a SpacingConfiguration (as
 * every SpacingConfigurationHolder is) gets its left, top, right and bottom spacing as offsets;
 * other items get none.
 */
class ConfigItemDecoration(
    private val itemLookup: SpanLayoutConfigGridLayoutManager.ItemLookup,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = itemLookup.getItem(position) as? SpacingConfiguration ?: return
        outRect.set(spacing.leftSpacing, spacing.topSpacing, spacing.rightSpacing, spacing.bottomSpacing)
    }
}
