/*
 * Builds ImageTextType21View holders sized for several items per screen. The view is created with
 * the optional listener, applyParamsForNumberOfItemsFromResources is then called on it with a
 * dimen resource and viewWidth, and only after that is it wrapped in a DelegatingViewHolder.
 * numberOfItemsPerScreen reaches the base class as viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import ui.snippet.imagetext.type21.ImageTextType21View
import ui.snippet.imagetext.type21.ImageTextType21View.ImageTextType21Listener

class ImageTextType21Renderer(
    private val interaction: ImageTextType21Listener? = null,
    numberOfItemsPerScreen: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType21>(
    clazz = ImageTextSnippetDataType21::class.java,
    viewWidth = numberOfItemsPerScreen
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType21> = ImageTextType21View(
        ctx = parent.context,
        interaction = interaction
    ).apply {
        // Runs on the view as receiver before wrapping, so the holder always receives an already
        // sized view.
        applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_21,
            viewWidth
        )
    }.let { DelegatingViewHolder<ImageTextSnippetDataType21>(it) }
}
