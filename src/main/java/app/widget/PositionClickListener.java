/*
 * Click listener bound to a fixed position that forwards every click, with that position and the
 * clicked view, to its ClickCallback.
 */
package app.widget;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public final int position;
  public final ClickCallback callback;


  public PositionClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.callback._internalCallbackOnClick(this.position, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View view);
  }
}
