package app.restaurant.cart.switcher

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.data.TimeSpan
import app.ui.text.item.ItemActions
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * Every switcher call goes to delegate. By default this is a switcher on circular_views_switcher
 * with no separator and TimeSpan(3300L). The renderer reads the delegate to size and feed it.
 */
class BottomContainerViewHolder(
    val rootView: View,
    val presenter: ItemActions?,
    val delegate: SwitcherContainerApi<ResBottomContainer> =
        CircularViewSwitcherViewImpl(
            rootView.findViewById<LinearLayout>(R.id.circular_views_switcher),
            null,
            TimeSpan(3300L),
            presenter
        )
) : RecyclerView.ViewHolder(rootView), SwitcherContainerApi<ResBottomContainer> by delegate,
    DataBinder<BottomImageSubtitleRendererData> {

    /**
     * Hands the data's bottom rows (null entries and rows with neither image nor title dropped)
     * to the switcher, keeping the data's pauser set when it has one.
     */
    override fun bind(u: BottomImageSubtitleRendererData) {
        val rows = u.bottomImageSubtitle?.filterNotNull()?.filter { it.imageData != null || it.titleData != null }.orEmpty()
        val animData = ViewSwitcherAnimContainer(rows, false, u.baseAnimData?.animationPauserSet ?: LinkedHashSet())
        u.baseAnimData = animData
        delegate.submitAnimData(animData)
    }
}
