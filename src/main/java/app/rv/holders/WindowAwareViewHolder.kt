/*
 * A ViewHolder that forwards setData to a separate DataReceiver and answers primary and secondary
 * actions with no-ops, which subclasses may override.
 */
package app.rv.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SnippetActionCallbacks

public abstract class WindowAwareViewHolder<D>(v: View, val delegate: DataReceiver<D>) : RecyclerView.ViewHolder(v), SnippetActionCallbacks, DataReceiver<D> {
  override fun onPrimaryAction() {
  }

  override fun onSecondaryAction() {
  }

  override fun setData(data: D) {
    delegate.setData(data)
  }
}
