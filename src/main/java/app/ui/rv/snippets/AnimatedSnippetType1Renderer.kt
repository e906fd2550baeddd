/*
 * Supplies AnimatedSnippetType1View holders for ZAnimatedSnippetDataType1 items and forwards
 * numberOfItems, default 1, to CardWidthRenderer as viewWidth; no listener is involved.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import snippet.animated.type1.AnimatedSnippetType1View

class AnimatedSnippetType1Renderer(
    numberOfItems: Int = 1
) : CardWidthRenderer<ZAnimatedSnippetDataType1>(
    clazz = ZAnimatedSnippetDataType1::class.java,
    viewWidth = numberOfItems
) {
    /**
     * Only the parent's context is used; the view is not added to parent here, and the
     * DelegatingViewHolder wrapper is what the caller receives.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZAnimatedSnippetDataType1> =
        AnimatedSnippetType1View(parent.context).let { DelegatingViewHolder<ZAnimatedSnippetDataType1>(it) }
}
