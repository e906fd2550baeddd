/*
 * Builds TextSnippetType5View holders for ZTextSnippetType5Data items; the renderer holds no
 * listener and passes no item count to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.snippets.texttype5.TextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class TextSnippetType5Renderer : CardWidthRenderer<ZTextSnippetType5Data>(
    clazz = ZTextSnippetType5Data::class.java
) {
    /**
     * Width MATCH_PARENT and height WRAP_CONTENT are set before wrapping; ::DelegatingViewHolder
     * is a constructor reference whose type argument is inferred from the return type.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType5Data> = TextSnippetType5View(
        context = parent.context
    ).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }.let(::DelegatingViewHolder)
}
