/*
 * A click listener fixed to one position that reports each click, with that position and the
 * clicked view, to a ClickCallback.
 */
package app.ui.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  public final int position;
  public final ClickCallback callback;

  /**
   * The rank argument is stored as position and passed back unchanged on every click.
   */
  public IndexedClickListener(ClickCallback callback, int rank) {
    this.callback = callback;
    position = rank;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(position, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int value, View view);
  }
}
