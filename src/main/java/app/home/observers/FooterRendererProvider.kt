package app.home.observers

import android.content.Context
import android.view.View
import app.ui.rv.holder.ItemViewHolder
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * A list's footer that shows a loading row while more pages can come. Subclasses say so under
 * either of the paired names they use (hasMore, or isLastPage for its opposite); without them the
 * list is on its last page and no footer shows.
 */
abstract class FooterRendererProvider : UniversalAdapter.FooterProvider {

    override fun isFooterEnabled(): Boolean = !isLastPage()

    open fun isLastPage(): Boolean = !hasMore()

    open fun hasMore(): Boolean = false

    override fun createFooterViewHolder(context: Context): ItemViewHolder {
        val overlay = NitroOverlay<NitroOverlayData>(context, 3)
        overlay.setItem(NitroOverlayData().apply {
            overlayType = 2
            progressBarType = 0
        })
        return FooterViewHolder(overlay)
    }

    class FooterViewHolder(view: View) : ItemViewHolder(view)
}
