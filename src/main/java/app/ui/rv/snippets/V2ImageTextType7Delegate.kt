/*
 * Builds WindowAwareViewHolders for ZV2ImageTextSnippetDataType7 items on a SimpleRenderer base.
 * One presenter view is created, sized from a dimen resource and the base class's viewWidth, and
 * then passed as presenter, view and data listener.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import app.rv.holders.WindowAwareViewHolder
import app.rv.holders.SimpleRenderer
import ui.snippet.imagetextv2.ImageTextType7V2Interaction as V2ImageTextType7Interaction
import ui.snippet.imagetextv2.ImageTextType7V2View as V2ImageTextType7Presenter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class V2ImageTextType7Delegate(
    val interaction: V2ImageTextType7Interaction,
    viewWidth: Int = 1
) : SimpleRenderer<ZV2ImageTextSnippetDataType7>(
    clazz = ZV2ImageTextSnippetDataType7::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ImageTextSnippetDataType7> {
        val presenter = V2ImageTextType7Presenter(parent.context ,interaction = interaction).apply {
            applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_v2_type_7,
                viewWidth
            )
        }
        // The same instance fills all three roles, so display, data delivery and the primary and
        // secondary actions all reach one object.
        return V2ImageTextType7ViewHolder(
            presenter = presenter,
            view = presenter,
            listener = presenter
        )
    }
}
