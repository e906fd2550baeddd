/*
 * ClickListener tied to a UserSnippetViewModel; each click only checks that the view model
 * reference is non-null and throws NullPointerException if it is null.
 */
package app.ui.snippets.user.binding;

import android.view.View;

import app.ui.common.listeners.ClickListener;

import java.util.Objects;

public final class UserSnippetClickRelay implements ClickListener {
  public final UserSnippetViewModel viewModel;

  public UserSnippetClickRelay(UserSnippetViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(viewModel);
  }
}
