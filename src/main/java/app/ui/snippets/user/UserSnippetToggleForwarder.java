/*
 * Adapts a toggle-button callback to a SelectionListener: on each toggle, it reads the button's
 * selected state and reports it as a boolean.
 */
package app.ui.snippets.user;

import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.ui.selection.SelectionListener;

public final class UserSnippetToggleForwarder implements ZUKToggleButton.ToggleClickListener {
  public final SelectionListener listener;

  public UserSnippetToggleForwarder(SelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onToggle(ZUKToggleButton button) {
    // The listener is called without a null check, so it must be set before any toggle fires.
    listener.onSelectionChanged(button.getSelectedState());
  }
}
