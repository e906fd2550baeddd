/*
 * Provides ImageTextSnippetType38View holders for ImageTextSnippetDataType38. The view is built in
 * code with the optional interaction and used as both DelegatingViewHolder arguments. getClickView
 * reports the view with id dish_stepper.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.imagetext.type38.ImageTextSnippetType38View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

class ImageTextType38Delegate(
    val interaction: ImageTextSnippetType38View.Interaction? = null,
    viewType: Int = 1,
) : CardWidthRenderer<ImageTextSnippetDataType38>(
    ImageTextSnippetDataType38::class.java, viewType
) {
    override fun getClickView(view: View): View? {
        // The result is null when the item view has no view with id dish_stepper.
        return view?.findViewById(R.id.dish_stepper)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType38> {
        return ImageTextSnippetType38View(
            ctx = parent.context,
            interaction = interaction
        ).run { DelegatingViewHolder(this, this) }
    }
}
