/*
 * Button handler for the draft delete confirmation dialog. The negative button only dismisses it,
 * and the positive button asks UploadActionHelper to act on the draft with code 1523 before
 * dismissing.
 */
package app.drafts.dialog;

import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.zomato.library.garsario.model.Draft;

import app.cache2.AppPreferences;
import app.drafts.page.DraftsFragment;
import app.eventbus.UploadActionHelper;
import dialog.listeners.ZCustomDialog;

public class DraftDeleteListener implements ZCustomDialog.ButtonListener {
  public final ReviewDraftsActivity activity;
  public final Draft draft;

  public DraftDeleteListener(ReviewDraftsActivity activity, Draft draft) {
    this.activity = activity;
    this.draft = draft;
  }

  @Override public void onNegativeClicked(ZCustomDialog zCustomDialog) {
    zCustomDialog.dismiss();
  }

  @Override public void onPositiveClicked(ZCustomDialog zCustomDialog) {
    DraftsFragment viewModel = (DraftsFragment) activity.viewModel;
    Draft currentDraft = draft;
    // The request is sent only while the activity's DraftsFragment is alive and has a presenter,
    // and the dialog closes either way. 1523 is the type that DraftsPresenter.onItemUpdated
    // handles by removing the matching draft.
    if (!viewModel.isDestroyed && viewModel.presenter != null) {
      String userId = String.valueOf(AppPreferences.getUid2());
      UploadActionHelper.saveDraft(
          (int) currentDraft.getResid(), currentDraft, 1523, userId, currentDraft.getExperience());
    }
    zCustomDialog.dismiss();
  }
}
