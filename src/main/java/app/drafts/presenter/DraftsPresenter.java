/*
 * Keeps the in-memory list of review drafts and reports changes to its DraftsView target.
 * loadDrafts fills the list from the draft database in the background. Because the constructor
 * registers the presenter with UploadActionHelper, upload events and item updates then keep the
 * list current. Drafts are matched by their getResid value, and for types 1520, 1521 and 1523 also
 * by experience, compared ignoring case.
 */
package app.drafts.presenter;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.db.DraftDBWrapperGetAllDraftsClosure;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.library.garsario.model.Draft;
import com.zomato.zdatakit.restaurantModals.Review;

import app.cache2.AppPreferences;
import app.eventbus.UploadActionHelper;
import app.utils.CollectionUtils;
import app.restaurant.photos.events.ReviewActionListener;
import app.lib.ui.kit.mvp.presenter.BasePresenter;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class DraftsPresenter extends BasePresenter<DraftsView> implements ReviewActionListener {
  public List<Draft> drafts = new ArrayList<>();

  public DraftsPresenter(DraftsView target) {
    this.target = target;
    UploadActionHelper.addListener(this);
  }

  @Override public void onItemEvent(int notificationType, int processId, String title, Object data) {
    switch (notificationType) {
      // Event 100 with UploadObject data removes only the first draft whose getResid, cast to int,
      // equals the object's resId. It then asks the view to rebuild the whole list.
      case 100:
        if (data != null && data instanceof UploadObject) {
          UploadObject object = (UploadObject) data;
          for (int i = 0; i < drafts.size(); i++) {
            if ((int) drafts.get(i).getResid() == object.resId) {
              drafts.remove(i);
              if (target != null) target.onDraftsChanged();
              break;
            }
          }
        }
        break;

      default:
        break;
    }
  }

  public void loadDrafts() {
    DraftDBWrapper dbWrapper = new DraftDBWrapper(ZomatoApp.instance);
    AppPreferences.getUid2();
    DraftsLoadCallback onSuccess = new DraftsLoadCallback(this);
    // The background task runs the get-all-drafts closure and hands its result to
    // DraftsLoadCallback, which fills drafts and notifies the view.
    DraftDBWrapper.BackgroundTask task =
        new DraftDBWrapper.BackgroundTask<>(new DraftDBWrapperGetAllDraftsClosure(dbWrapper, 100), onSuccess);
    task.execute(new Unit[0]);
  }

  @Override public void onItemUpdated(int type, int description, int resId, Object data, int timeStamp, boolean success,
      String processId) {
    String userId1 = String.valueOf(AppPreferences.getUid2());
    // For types 100 and 101 only a failed update matters. The draft is read back from the database
    // for resId, the current user and the Review's experience, then placed at the front when both
    // ids are positive. data must be a Review for these types.
    if (type == 100 || type == 101) {
      if (!success) {
        if (drafts == null) return;
        DraftDBWrapper wrapper = new DraftDBWrapper(ZomatoApp.instance);
        Review review = (Review) data;
        Draft draft = wrapper.getDraft(resId, Integer.valueOf(userId1), review.getExperience());
        if (resId > 0 && draft.getResid() > 0) {
          drafts.add(0, draft);
          if (target != null) target.onDraftsChanged();
        }
      }
    } else if (type == 1520) {
      // Type 1520 appends a successfully saved draft only when no stored draft has the same resId
      // and experience. With three stored drafts and no match, the loop ends at i == 3 and the
      // draft is appended. An empty list returns early, so nothing is added to it.
      if (CollectionUtils.isNullOrEmpty(drafts)) {
        return;
      }
      if (data == null || !(data instanceof Draft)) return;
      if (success) {
        Draft draft = (Draft) data;
        int i = 0;
        for (i = 0; i < drafts.size(); i++) {
          if (drafts.get(i).getResid() == resId
              && drafts.get(i).getExperience().equalsIgnoreCase(draft.getExperience())) {
            break;
          }
        }
        if (i == drafts.size()) {
          drafts.add(draft);
          if (target != null) target.onDraftAdded(draft);
        }
      }
    } else if (type == 1521) {
      // Type 1521 replaces the first entry that matches the incoming draft's own getResid and
      // experience. A null entry reached before a match ends the search.
      if (CollectionUtils.isNullOrEmpty(drafts)) {
        return;
      }
      if (data == null || !(data instanceof Draft)) return;
      if (success) {
        Draft draft = (Draft) data;
        for (int i = 0; i < drafts.size(); i++) {
          Draft currentDraft = drafts.get(i);
          if (currentDraft == null) return;
          if (currentDraft.getResid() == draft.getResid() && currentDraft.getExperience().equalsIgnoreCase(draft.getExperience())) {
            drafts.set(i, draft);
            if (target != null) target.onDraftUpdated(draft);
            break;
          }
        }
      }
    } else if (type == 1523) {
      if (CollectionUtils.isNullOrEmpty(drafts)) {
        return;
      }
      if (data == null || !(data instanceof Draft)) return;
      if (success) {
        Draft draft = (Draft) data;
        for (int i = 0; i < drafts.size(); i++) {
          Draft currentDraft = drafts.get(i);
          if (currentDraft == null) return;
          if (currentDraft.getResid() == resId && currentDraft.getExperience().equalsIgnoreCase(draft.getExperience())) {
            drafts.remove(i);
            if (target != null) target.onDraftRemoved(currentDraft);
            break;
          }
        }
      }
    }
  }
}
