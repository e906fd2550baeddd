/*
 * View click listener that passes each click on to a ClickListener target and does nothing when
 * the target is null.
 */
package app.ui.snippets.user;

import android.view.View;

import app.ui.common.listeners.ClickListener;

public final class UserSnippetClickForwarder implements View.OnClickListener {
  public final ClickListener target;

  public UserSnippetClickForwarder(ClickListener target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    if (target != null) {
      target.onClick(view);
    }
  }
}
