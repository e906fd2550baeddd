/*
 * Callback that moves the user collections screen through a load. It updates the fragment's
 * overlay, its loader visibility and its adapter, and it reports analytics events. Every method
 * works on the UserCollectionsFragment given to the constructor and reads its overlayData, loader,
 * listener and trackingData fields directly. onError and onClick2 choose between an empty or error
 * state and showing the loaded card items.
 */
package app.collections;

import com.application.zomato.tabbed.data.TrackingData;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.analytics.AnalyticsTracker;
import app.utils.CollectionUtils;
import app.list.item.Typed;
import app.ui.action.ActionData2;

import java.util.List;

public class CollectionsLoadListener implements ActionData2.ActionCallback {
  public final UserCollectionsFragment viewModel;

  public CollectionsLoadListener(UserCollectionsFragment viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void onComplete() {
    UserCollectionsFragment.handleLoaderVisibility(viewModel, false);
    UserCollectionsFragment fragment = viewModel;
    NitroOverlayData overlayData = fragment.overlayData;
    // Sets overlay type 2 and reassigns overlayData, then notifies property 441 so that bindings
    // watching that property see the change.
    overlayData.setOverlayType(2);
    fragment.overlayData = overlayData;
    fragment.notifyPropertyChanged(441);
  }

  @Override public void onError(String message) {
    // Logged-in users get ncv type 0 and everyone else gets type 1. A null listener counts as
    // logged out.
    int ncvType = viewModel.listener != null && viewModel.listener.isLoggedIn() ? 0 : 1;
    viewModel.overlayData.setNcvType(ncvType);
    UserCollectionsFragment.handleLoaderVisibility(viewModel, true);
    TrackingData trackingData = viewModel.trackingData;
    // The event is skipped when no tracking data was supplied. The trigger value is sent in its
    // string form.
    if (trackingData != null) {
      AnalyticsTracker.trackEvent(
          "collections_page_load_failed",
          trackingData.getTriggerPage(),
          trackingData.getTriggerIdentifier(),
          String.valueOf(trackingData.getTriggerValue()),
          "passive");
    }
  }

  @Override public void onCancel() {
  }

  @Override public void onClick2() {
    UserCollectionsFragment fragment = viewModel;
    NitroOverlayData overlayData = fragment.overlayData;
    overlayData.setOverlayType(0);
    fragment.overlayData = overlayData;
    fragment.notifyPropertyChanged(441);
    // With null or empty card items, the overlay switches to ncv type 2 and the loader view is
    // shown. Otherwise the items go to the adapter, the loader is hidden, a refresh is requested
    // and a load event is tracked.
    if (CollectionUtils.isNullOrEmpty(viewModel.loader.getCardItems())) {
      viewModel.overlayData.setNcvType(2);
      UserCollectionsFragment.handleLoaderVisibility(viewModel, true);
    } else {
      ((CollectionsAdapter) viewModel.createAdapter())
          .updateItems((List<? extends Typed>) (List) viewModel.loader.getCardItems());
      UserCollectionsFragment.handleLoaderVisibility(viewModel, false);
      viewModel.listener.onRefreshRequested();
      TrackingData trackingData = viewModel.trackingData;
      if (trackingData != null) {
        AnalyticsTracker.trackEvent(
            "collections_page_loaded",
            trackingData.getTriggerPage(),
            trackingData.getTriggerIdentifier(),
            String.valueOf(trackingData.getTriggerValue()),
            "passive");
      }
    }
  }
}
