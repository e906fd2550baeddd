/*
 * Recycler view model for a user's collections: it builds the collections adapter, owns the loader
 * that fetches pages, and drives paging from scroll events. The constructor starts loading the
 * first page at once. Later pages start when the list is scrolled within three rows of its end;
 * the loader sets loadingMore during each page fetch, so scrolls in the meantime request nothing
 * more. When a scroll finds the loaded count at or above totalCount, a single text footer is
 * appended. onDestroy detaches the loader's callbacks so a fetch still running updates nothing.
 */
package app.collections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.collections.NitroCollectionCardData;
import com.application.zomato.tabbed.data.TrackingData;
import com.zomato.ui.android.utils.ViewUtils;

import app.feed.model.TextItemData2;
import app.feed.view.TextItemView;
import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import f.b.b.b.recycler.NitroRecyclerViewModel;
import app.util2.CommonHelpers;

public class UserCollectionsFragment extends NitroRecyclerViewModel<GenericItemAdapter<Typed>> {

    public UserCollectionsLoader loader;

    public interface FragmentListener extends TextItemView.TextClickCallback {
        void onCollectionClicked(NitroCollectionCardData data);

        void onRefreshRequested();

        boolean isLoggedIn();
    }

    public FragmentListener listener;
    public String source;
    TrackingData trackingData;

    /**
     * Set by the loader while a further page is being fetched, and read by the scroll listener.
     */
    public boolean loadingMore = false;
    /**
     * Keeps the end-of-list footer from being added more than once.
     */
    private boolean endShown = false;

    public static void updateViewState(final UserCollectionsFragment fragment, boolean success) {
        // On success ncvType is 0 only when a listener exists and reports logged out, otherwise 1;
        // overlayType is 1 on success and 0 on failure.
        if (success) {
            if (fragment.listener != null && !fragment.listener.isLoggedIn()) {
                fragment.overlayData.setNcvType(0);
            } else {
                fragment.overlayData.setNcvType(1);
            }
            fragment.overlayData.setOverlayType(1);
        } else {
            fragment.overlayData.setOverlayType(0);
        }

        fragment.setOverlayData(fragment.overlayData);
    }

    /**
     * Shows the overlay's no-content view (type 1) or hides the overlay (type 0), and hands the
     * overlay data to the bound view.
     */
    public static void handleLoaderVisibility(final UserCollectionsFragment fragment, boolean showNoContent) {
        fragment.overlayData.setOverlayType(showNoContent ? 1 : 0);
        fragment.setOverlayData(fragment.overlayData);
    }

    public UserCollectionsFragment(@Nullable Bundle arguments, @NonNull FragmentListener listener) {
        this.listener = listener;

        if (arguments != null) {
            // A missing key defaults source to collection_tab; with null arguments, source and
            // trackingData stay null.
            source = arguments.getString("source", "collection_tab");
            trackingData = arguments.getParcelable("TRACKING_DATA_BUNDLE_KEY");
        }

        // The retry listener is set before the first load, so the overlay can retry a failed first
        // page.
        overlayData.setNcvRefreshClickListener(new RetryClickListener(this));

        loader = new UserCollectionsLoader(arguments, new CollectionsLoadListener(this), new CollectionsPageBinder(this));
        loader.loadCollections(0, false);
    }

    @Override
    public GenericItemAdapter<Typed> buildAdapter() {
        int availableWidth = ViewUtils.getScreenWidth();
        int itemHeight = CommonHelpers.computeMinusProduct(R.dimen.size_section_padding, 2, availableWidth);
        return new CollectionsAdapter(itemHeight, new CollectionsAdapterBridge(this));

    }

    @Override
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Loads the next page when the user is logged in, no page is in flight, the last
                // visible row is within three of the end, and fewer than totalCount collections
                // are loaded: with 20 items and row 17 visible, 20 <= 20 passes and the fetch
                // starts at 20.
                if (listener.isLoggedIn() && !loadingMore && totalItemCount <= lastVisibleItem + 3
                        && (loader.collections == null ? 0 : loader.collections.size()) < loader.totalCount) {
                    loader.loadCollections(loader.collections.size(), true);

                } else if (!endShown) {
                    int size = loader.collections == null ? 0 : loader.collections.size();

                    if (size >= loader.totalCount) {
                        ((CollectionsAdapter) createAdapter()).addItem(new TextItemData2());
                        endShown = true;
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // With target and callback cleared, a fetch that finishes later skips every adapter and
        // overlay update.
        loader.target = null;
        loader.callback = null;

        if (loader.collections != null) {
            loader.collections.clear();
        }

        loader.isProcessed = true;
        super.onDestroy();
    }

}
