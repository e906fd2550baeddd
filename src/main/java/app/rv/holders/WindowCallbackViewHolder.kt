/*
 * Forwards primary and secondary actions to a supplied callback, while data still goes to the
 * receiver given to WindowAwareViewHolder.
 */
package app.rv.holders

import android.view.View
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SnippetActionCallbacks

public open class WindowCallbackViewHolder<D>(view: View, data: DataReceiver<D>, val windowAwareCallback: SnippetActionCallbacks) : WindowAwareViewHolder<D>(view, data), SnippetActionCallbacks {
  override fun onPrimaryAction(): Unit = windowAwareCallback.onPrimaryAction()

  override fun onSecondaryAction(): Unit = windowAwareCallback.onSecondaryAction()
}
