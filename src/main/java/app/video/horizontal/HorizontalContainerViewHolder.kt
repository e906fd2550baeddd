/*
 * Holds one horizontal row by building a UniversalAdapter for the inner list. At construction it
 * configures the Container once with the shared player selector, a NoOpMarker.NONE cache manager
 * and a spacing decoration whose per-position spacing comes from the adapter's items.
 */
package app.video.horizontal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.collections.ListUtils
import app.video.feed.PlayerSelectorHolder
import app.video.toro.selector.NoOpMarker
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalContainerViewHolder(
    view: View,
    list: List<*>
) : RecyclerView.ViewHolder(view) {

    val adapter = UniversalAdapter(list)

    init {
        itemView.findViewById<Container>(com.zomato.ui.lib.R.id.rv).apply {
            this.setPlayerSelector(PlayerSelectorHolder.playerSelector)
            this.setCacheManager(NoOpMarker.NONE)
            addItemDecoration(
                ConfigurableSpacingDecoration(object : ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                        // The item at the position supplies its own spacing only when it is a
                        // SpacingConfiguration; any other item yields null, which is passed to the
                        // decoration.
                        return this@HorizontalContainerViewHolder.adapter.getItemOrNull(position) as? SpacingConfiguration?
                    }
                })
            )
        }
    }
}
