/*
 * Builds view holders for RailItemsData. Each holder wraps a ZVallaVoSnippetItemTypeI that gets
 * the listener and interactor references and is sized from the items-per-screen resource and
 * viewWidth.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.ZVallaVoSnippetItemTypeI
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import java.lang.ref.WeakReference

class VallaVoItemRenderer(
    private val interaction: WeakReference<ItemInteractionListener>,
    width: Int = 1,
    private val parentChild: WeakReference<ParentChildInteractor>
) : CardWidthRenderer<RailItemsData>(RailItemsData::class.java, width) {

    /**
     * Both references stay weak, so holders do not keep the listener or interactor alive.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<RailItemsData> =
        ZVallaVoSnippetItemTypeI(parent.context, interaction = interaction, parentChildInteractor = parentChild).let {
            it.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_info_rail_item, viewWidth)
            DelegatingViewHolder(it, it)
        }
}
