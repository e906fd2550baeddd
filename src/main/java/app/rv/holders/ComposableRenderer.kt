/*
 * Renders ComposableRvData as a ComposableLayout, built from the given renderers, that is both the
 * item view and the data receiver of its holder, with card-width resizing inherited from
 * CardWidthRenderer.
 */
package app.rv.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.ComposableLayout
import com.zomato.ui.lib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

public class ComposableRenderer(
  public val renderers: List<BaseScaleRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
) : CardWidthRenderer<ComposableRvData>(ComposableRvData::class.java) {

  override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ComposableRvData> {
    val snippet = ComposableLayout(parent.context, renderers = @Suppress("UNCHECKED_CAST") (renderers as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>))
    // Marking the holder not recyclable keeps RecyclerView from returning it to the pool for reuse
    // with other data.
    return DelegatingViewHolder(snippet, snippet).also { it.setIsRecyclable(false) }
  }
}
