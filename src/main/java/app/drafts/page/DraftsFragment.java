/*
 * Screen model for the review drafts list; it is both the presenter's view and the listener for
 * every draft row. The constructor creates a DraftsPresenter, which loads drafts in the
 * background. The presenter's callbacks rebuild or patch the adapter's list and switch the loader
 * and overlay between loading, empty and error states. Row actions open the draft for editing or
 * show a delete confirmation on the host, which must be a ReviewDraftsActivity. onDestroy marks
 * the fragment and presenter finished so that late results and clicks are ignored.
 */
package app.drafts.page;

import android.content.Intent;

import com.application.zomato.R;
import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.bridge.AppUtils;
import app.bridge.ReviewRouter;
import app.drafts.model.DraftItem;
import app.drafts.presenter.DraftsPresenter;
import app.drafts.presenter.DraftsView;
import app.drafts.dialog.DraftDeleteListener;
import app.drafts.dialog.DraftsAdapterFactory;
import app.eventbus.UploadActionHelper;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.di.ProviderRegistry;
import dialog.listeners.ZCustomDialog;
import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import f.b.b.b.recycler.NitroRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

public class DraftsFragment extends NitroRecyclerViewModel
    implements DraftItemViewModel.DraftItemListener, DraftsView {

  public interface DraftsHost {}

  public boolean isDestroyed = false;
  public DraftsHost host;
  public DraftsPresenter presenter;

  /**
   * The presenter is built before loadDrafts runs because the load callback reports back through
   * presenter.target, which is this object.
   */
  public DraftsFragment(DraftsHost host) {
    this.host = host;
    this.presenter = new DraftsPresenter(this);
    this.overlayData.setSizeType(1);
    presenter.loadDrafts();
  }

  public static List<? extends Typed> toListItems(List<Draft> items) {
    List<Typed> listData = new ArrayList<>();
    // Null or empty input gives an empty list with no header. Otherwise the header comes first and
    // null drafts are skipped, so [d1, null, d2] yields header, d1, d2.
    if (CollectionUtils.isNullOrEmpty(items)) {
      return listData;
    }
    listData.add(new PageHeaderItem(ResourceHelper.getString(R.string.header_review_drafts)));
    for (Draft item : items) {
      if (item == null) continue;
      listData.add(toDraftItem(item));
    }
    return listData;
  }

  public static Typed toDraftItem(Draft item) {
    return new DraftItem(item);
  }

  @Override
  public GenericItemAdapter buildAdapter() {
    return new DraftsAdapterFactory(this);
  }

  /**
   * Changes overlayData in place without notifying property 441. Visible sets overlay type 1 and
   * hidden sets type 0, and the ncv type is set in both cases.
   */
  public final void setOverlayState(boolean visible, int type) {
    NitroOverlayData data = this.overlayData;
    if (visible) {
      data.setOverlayType(1);
    } else {
      data.setOverlayType(0);
    }

    data.setNcvType(type);
  }

  /**
   * Sets overlay type 2 while loading and 0 otherwise, then notifies property 441 so bound views
   * refresh.
   */
  public final void showLoader(boolean show) {
    NitroOverlayData noverlayData = this.overlayData;

    if (show) {
      noverlayData.setOverlayType(2);
    } else {
      noverlayData.setOverlayType(0);
    }

    this.overlayData = noverlayData;
    notifyPropertyChanged(441);
  }

  @Override
  public void onSuccess() {}

  @Override
  public void onDraftClicked(Draft draft) {
    if (isDestroyed) return;
    if (this.host == null) {
      return;
    }
    ReviewDraftsActivity activity = ((ReviewDraftsActivity) host);
    if (!activity.isFinishing() && draft != null) {
      // Logged-in users go straight to the review editor with the draft, its experience and the
      // trigger page. Other users are routed through the ReviewRouter provider instead.
      if (AppUtils.isLoggedIn()) {
        Intent intent =
            new Intent(activity, WriteReviewActivity.class);
        intent.putExtra("draft", draft);
        intent.putExtra("experience_type", draft.getExperience());
        intent.putExtra("trigger_page", "draft_page");
        activity.startActivity(intent);
      } else {
        ((ReviewRouter) ProviderRegistry.provider).openReviewPage(activity);
      }
    }
  }

  @Override
  public void onDraftDeleteRequested(Draft draft) {
    if (isDestroyed) return;
    if (this.host == null) {
      return;
    }

    ReviewDraftsActivity draftsActivity = (ReviewDraftsActivity) host;
    // Any dialog that is already showing is dismissed first, so the activity keeps a reference to
    // only one confirmation dialog.
    if (draftsActivity.dialog != null && draftsActivity.dialog.isShowing()) {
      draftsActivity.dialog.dismiss();
    }
    ZCustomDialog.Builder dialog = new ZCustomDialog.Builder(draftsActivity);
    dialog.setMessageText(ResourceHelper.getString(R.string.delete_message_draft));
    dialog.setPositiveText(ResourceHelper.getString(R.string.yes));
    dialog.setNegativeText(ResourceHelper.getString(R.string.no));
    dialog.setButtonListener(new DraftDeleteListener(draftsActivity, draft));
    draftsActivity.dialog = dialog.show();
  }

  @Override
  public void onDraftsChanged() {
    List<? extends Typed> items = toListItems(presenter.drafts);
    // Both branches replace the items and hide the loader. The overlay is shown only when the
    // rebuilt list is empty, and ncv type 2 is set in either case.
    if (CollectionUtils.isNullOrEmpty(items)) {
      ((DraftsAdapterFactory) getAdapter()).replaceItems(items);
      this.showLoader(false);
      this.setOverlayState(true, 2);
    } else {
      ((DraftsAdapterFactory) getAdapter()).replaceItems(items);
      this.showLoader(false);
      this.setOverlayState(false, 2);
    }
  }

  /**
   * Insert, remove and update each build a new DraftItem. DraftItem.equals compares by draft, so
   * the new wrapper compares equal to the stored row that holds an equal draft.
   */
  @Override
  public void onDraftAdded(Draft draft) {
    ((DraftsAdapterFactory) getAdapter()).insertItem(toDraftItem(draft));
  }

  @Override
  public void onDraftRemoved(Draft draft) {
    ((DraftsAdapterFactory) getAdapter()).removeItem(toDraftItem(draft));
    // A count of one or less means only the header, or nothing, is left, so the activity is
    // finished instead of showing an empty list.
    if (((DraftsAdapterFactory) getAdapter()).getItemCount() <= 1) {
      ((ReviewDraftsActivity) host).finish();
    }
  }

  @Override
  public void onDraftUpdated(Draft draft) {
    ((DraftsAdapterFactory) getAdapter()).updateItem(toDraftItem(draft));
  }

  @Override
  public void onError(String s) {
    this.showLoader(false);
    // On a load failure the loader is hidden and the overlay is shown with ncv type 1.
    this.setOverlayState(true, 1);
  }

  @Override
  public void onLoading() {
    this.showLoader(true);
  }

  @Override
  public void onDataLoaded() {
    this.showLoader(false);
    List<? extends Typed> items = toListItems(presenter.drafts);
    ((DraftsAdapterFactory) getAdapter()).replaceItems(items);
    // The loader is hidden before the list is replaced. An empty result then shows the overlay
    // with ncv type 2.
    if (CollectionUtils.isNullOrEmpty(items)) {
      this.showLoader(false);
      this.setOverlayState(true, 2);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // isDestroyed blocks row actions and the delete dialog's positive button. isProcessed makes
    // DraftsLoadCallback drop a load that finishes later. Removing the presenter from
    // UploadActionHelper stops further upload events.
    isDestroyed = true;
    presenter.isProcessed = true;
    UploadActionHelper.removeListener(presenter);
  }
}
