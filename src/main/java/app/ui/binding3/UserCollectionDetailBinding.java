/*
 * Concrete binding for a bookmark collection screen: a search bar, a RecyclerView, a progress
 * view, a no-content view and an included header layout, all driven by a BookmarksController. The
 * controller is observed as local id 0, and each property id it reports sets one dirty bit.
 * executeBindings takes the bits and updates only the views whose mask matches. Bit 1 (a new
 * controller) and bit 512 (invalidateAll) appear in every mask and refresh everything. The
 * included header is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.wishlist.BookmarksController;
import app.bookmarks.wishlist.RetryClickListener;
import app.bookmarks.wishlist.BookmarksSearchListener;
import app.config.token.NetworkUtils;
import com.appsflyer.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.VSearchBar;

public class UserCollectionDetailBinding extends SearchFragmentBinding {

    /**
     * Declares one include at slot 5 of the 10-slot view array, inflated from
     * user_collection_detail_empty_layout and passed to the superclass as headerBar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no bindings, placed in slots 6 to 9 so the constructor can pick them
     * out by index.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means a new or wholly changed controller, 2 the empty layout, 4 to 256 single
     * controller properties, and 512 a full invalidation.
     */
    public long dirtyFlags;

    public final FrameLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"user_collection_detail_empty_layout"}, new int[]{5}, new int[]{R.layout.user_collection_detail_empty_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bookmarks_header_layout, 6);
        sparseIntArray.put(R.id.back_arrow_icon, 7);
        sparseIntArray.put(R.id.title, 8);
        sparseIntArray.put(R.id.right_icon, 9);
    }

    public UserCollectionDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private UserCollectionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root frame, 1 to 4 the bound views, 5 the include and 6 to 9 the id-only
        // views.
        super(bindingComponent, view, 2, (ZIconFontTextView) bindings[7], (LinearLayout) bindings[6], (EmptyHeaderView) bindings[5], (NoContentView) bindings[4], (ZProgressView) bindings[3], (RecyclerView) bindings[2], (ZIconFontTextView) bindings[9], (VSearchBar) bindings[1], (ZTextView) bindings[8]);
        this.dirtyFlags = -1;
        setContainedBinding(this.headerBar);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(BookmarksController viewModel) {
        // Observing the controller at local id 0 is what routes its property changes to
        // onFieldChange; a new controller replaces the previous registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Id 0 means the whole object changed and is handled like a new controller. Traced through
     * executeBindings: 662 sets bit 4 for search bar visibility, 646 bit 8 for search enabled, 582
     * bit 16 for the hint, 630 bit 32 for progress, 629 bit 64 for no-content visibility, 411 bit
     * 128 for the no-content type and 408 bit 256 for header visibility. Unknown ids return false.
     */
    public final boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 662) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 646) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 582) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 630) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 629) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 411) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i != 408) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Bit 2 lies outside 0x3fd and every view mask, so its pass only runs the header's own
     * bindings.
     */
    public final boolean onChangeEmptyLayout(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during binding sets new
            // bits and forces another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookmarksController viewModel = this.viewModel;
        String searchHint = null;
        RetryClickListener refreshListener;
        BookmarksSearchListener textChangeListener;
        int noContentViewType;
        boolean searchBarEnabled;
        int emptyLayoutVisibility;
        int searchBarVisibility;
        int noContentVisibility;
        int progressVisibility;
        if ((0x3fd & dirty) != 0) {
            // The listeners capture the controller instance, so they are rebuilt only for bits 1
            // or 512.
            if ((dirty & 0x201) != 0 && viewModel != null) {
                refreshListener = new RetryClickListener(viewModel);
                textChangeListener = new BookmarksSearchListener(viewModel);
            } else {
                refreshListener = null;
                textChangeListener = null;
            }
            // Offline, or with no controller, the type is 0. The network is checked only when
            // 0x281 matches, so going offline alone does not change the type.
            noContentViewType = (dirty & 0x281) != 0 && viewModel != null && NetworkUtils.isNetworkAvailable() ? viewModel.emptyState : 0;
            searchBarEnabled = (dirty & 0x209) != 0 && viewModel != null ? viewModel.hasSearchBar : false;
            if ((dirty & 0x301) != 0) {
                boolean showEmptyLayout = viewModel != null ? viewModel.showRetry : false;
                if ((dirty & 0x301) != 0) {
                    dirty |= showEmptyLayout ? 2048 : 1024;
                }
                emptyLayoutVisibility = showEmptyLayout ? View.VISIBLE : View.GONE;
            } else {
                emptyLayoutVisibility = View.VISIBLE;
            }
            if ((dirty & 0x205) != 0) {
                // Example: if only 662 fired, dirty is 4. 0x205 matches, so the search bar gets
                // VISIBLE or GONE, and every other mask misses.
                boolean showSearchBar = viewModel != null ? viewModel.showSearchBar : false;
                if ((dirty & 0x205) != 0) {
                    dirty |= showSearchBar ? 32768 : 16384;
                }
                searchBarVisibility = showSearchBar ? View.VISIBLE : View.GONE;
            } else {
                searchBarVisibility = View.VISIBLE;
            }
            if ((dirty & 0x241) != 0) {
                boolean showNoContentView = viewModel != null ? viewModel.emptyVisible : false;
                if ((dirty & 0x241) != 0) {
                    dirty |= showNoContentView ? 8192 : 4096;
                }
                noContentVisibility = showNoContentView ? View.VISIBLE : View.GONE;
            } else {
                noContentVisibility = View.VISIBLE;
            }
            if ((dirty & 0x211) != 0 && viewModel != null) {
                searchHint = viewModel.searchHint;
            }
            if ((dirty & 0x221) != 0) {
                boolean showProgress = viewModel != null ? viewModel.loading : false;
                if ((dirty & 0x221) != 0) {
                    dirty |= showProgress ? 131072 : 65536;
                }
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            refreshListener = null;
            textChangeListener = null;
            searchHint = null;
            progressVisibility = View.VISIBLE;
            searchBarVisibility = View.VISIBLE;
            noContentVisibility = View.VISIBLE;
            noContentViewType = 0;
            searchBarEnabled = false;
            emptyLayoutVisibility = View.VISIBLE;
        }
        if ((dirty & 0x201) != 0) {
            // Runs only for bits 1 or 512. attachTo, which hands the controller the RecyclerView,
            // is skipped when the controller is null.
            this.headerBar.setViewModel(viewModel);
            this.noContentView.setOnRefreshListener(refreshListener);
            RecyclerView recyclerView = this.recyclerView;
            if (viewModel != null) {
                viewModel.attachTo(recyclerView);
            }
            this.searchBar.setOnTextChangeListener(textChangeListener);
        }
        if ((dirty & 0x301) != 0) {
            this.headerBar.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((dirty & 0x241) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        if ((dirty & 0x281) != 0) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        if ((0x221 & dirty) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        if ((0x205 & dirty) != 0) {
            this.searchBar.setVisibility(searchBarVisibility);
        }
        if ((0x209 & dirty) != 0) {
            this.searchBar.setSearchEnabled(searchBarEnabled);
        }
        if ((dirty & 0x211) != 0) {
            this.searchBar.setHint(searchHint);
        }
        // Runs on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.headerBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own bits are clear.
        return this.headerBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 lies in every mask, so the next pass rewrites all views; the header is fully
            // invalidated as well.
            this.dirtyFlags = 512;
        }
        this.headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel(i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeEmptyLayout(i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (822 != i) {
            return false;
        }
        setViewModel((BookmarksController) obj);
        return true;
    }
}
