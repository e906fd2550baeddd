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

/**
 * Every switcher call goes to delegate. By default this is a switcher on circular_views_switcher
 * with no separator and TimeSpan(3300L). Subclasses still have to implement bind.
 */
internal abstract class BottomContainerViewHolder(
    val rootView: View,
    val presenter: ItemActions?,
    private val delegate: SwitcherContainerApi<ResBottomContainer> =
        CircularViewSwitcherViewImpl(
            rootView.findViewById<LinearLayout>(R.id.circular_views_switcher),
            null,
            TimeSpan(3300L),
            presenter
        )
) : RecyclerView.ViewHolder(rootView), SwitcherContainerApi<ResBottomContainer> by delegate,
    DataBinder<BottomImageSubtitleRendererData>
