/*
 * Receives the result of the background draft query. Unless the presenter is already marked
 * processed, it appends any non-null list to presenter.drafts and calls onDataLoaded on the view,
 * even for a null result.
 */
package app.drafts.presenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DraftsLoadCallback implements Function1 {
  public final DraftsPresenter presenter;

  public DraftsLoadCallback(DraftsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object p1) {
    List list = (List) p1;
    if (!presenter.isProcessed) {
      if (list != null) {
        presenter.drafts.addAll(list);
      }
      DraftsView view = (DraftsView) presenter.target;
      if (view != null) {
        view.onDataLoaded();
      }
    }
    return null;
  }
}
