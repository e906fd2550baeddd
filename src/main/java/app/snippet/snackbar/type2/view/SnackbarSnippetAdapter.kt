/*
 * Supplies the renderer that creates snackbar type 2 cards for RecyclerView items of
 * SnackbarSnippetDataType2. Each view it creates shares the adapter's interaction listener and
 * page source.
 */
package app.snippet.snackbar.type2.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarSnippetAdapter(
    val interactionListener: SnackbarSnippetType2View.Interaction? = null,
    spanCount: Int = 1,
    val pageSource: SnackbarPageSource,
) : CardWidthRenderer<SnackbarSnippetDataType2>(
    SnackbarSnippetDataType2::class.java,
    spanCount
) {

    /**
     * Builds a fresh SnackbarSnippetType2View for each holder.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SnackbarSnippetDataType2> {
        val view =
            SnackbarSnippetType2View(parent.context, interaction = interactionListener, pageSource = pageSource)
        // The view is created without a parent, so it gets explicit params: full width, height
        // sized to content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view fills both constructor arguments, since it is a CardView and also a
        // DataReceiver for this data type.
        return DelegatingViewHolder(view, view)
    }
}
