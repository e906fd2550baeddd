package app.main.core.restaurant.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spaces the restaurant page's top snippets: a snippet that carries its own spacing
 * (a SpacingConfiguration) gets it as offsets, the others none.
 */
class ResSnippetItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = (parent.adapter as? UniversalAdapter)?.getItemOrNull(position) as? SpacingConfiguration ?: return
        outRect.set(spacing.leftSpacing, spacing.topSpacing, spacing.rightSpacing, spacing.bottomSpacing)
    }
}
