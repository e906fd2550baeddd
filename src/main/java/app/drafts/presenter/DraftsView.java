/*
 * Callbacks from DraftsPresenter for a whole-list change, or for one draft added, removed or
 * updated.
 */
package app.drafts.presenter;

import com.zomato.library.garsario.model.Draft;

import app.lib.ui.kit.mvp.presenter.BasePresenter;

public interface DraftsView extends BasePresenter.ActionCallback {
  void onDraftsChanged();

  void onDraftAdded(Draft draft);

  void onDraftRemoved(Draft draft);

  void onDraftUpdated(Draft draft);
}
