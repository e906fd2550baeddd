/*
 * SelectionListener tied to a UserSnippetViewModel; each selection change only checks that the
 * view model reference is non-null and throws if it is null.
 */
package app.ui.snippets.user.binding;

import app.ui.selection.SelectionListener;

import java.util.Objects;

public final class UserSnippetToggleRelay implements SelectionListener {
  public final UserSnippetViewModel viewModel;

  public UserSnippetToggleRelay(UserSnippetViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onSelectionChanged(boolean selected) {
    Objects.requireNonNull(viewModel);
  }
}
