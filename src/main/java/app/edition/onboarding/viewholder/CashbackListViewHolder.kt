/*
 * Wraps a vertical nested list whose rows are drawn by the supplied renderers. Spacing between
 * rows is taken from each row's own data. The adapter is created from the renderer list when the
 * holder is built and attached in `init`, and the spacing decoration reads items back from that
 * same adapter by position.
 */
package app.edition.onboarding.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.library.edition.R
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The renderer list decides how each row type is drawn. Rows are added to `adapter` by whoever
 * binds this holder.
 */
class CashbackListViewHolder(
    view: View,
    rendererList: List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : RecyclerView.ViewHolder(view) {
    val root = view
    val recyclerView = view.findViewById<RecyclerView>(R.id.rv_edition_container)
    val adapter = UniversalAdapter(rendererList)
    val spacing = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

    init {
        recyclerView.run {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            swapAdapter(this@CashbackListViewHolder.adapter, false)
            addItemDecoration(ConfigurableSpacingDecoration(
                object: ConfigurableSpacingDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        // A position past the end, or an item that does not implement
                        // SpacingConfigurationHolder, yields null, so that row gets no spacing
                        // configuration.
                        return (this@CashbackListViewHolder.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)
                            ?.spacingConfiguration
                    }

                }
            ))
        }
    }
}
