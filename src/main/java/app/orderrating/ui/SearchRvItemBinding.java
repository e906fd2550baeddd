/*
 * Holds a search bar inside a frame layout without binding any data to it. The bar is found by
 * view id and handed to the base class. setVariable accepts the item variable but setItem ignores
 * it, so executeBindings only clears the pending flags.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.lib.molecules.VSearchBar;

import app.home.rv.search.SearchItemPresenter;

public class SearchRvItemBinding extends SearchBarBindingBase2
{
    /**
     * Lets the view mapper find the search bar by its id and place it at binding index 1, instead
     * of finding it by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    
    static {
        SearchRvItemBinding.sViewsWithIds.put(R.id.searchEditText, 1);
    }
    
    public SearchRvItemBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, SearchRvItemBinding.sViewsWithIds));
    }
    
    private SearchRvItemBinding(final DataBindingComponent component, final View root, final Object[] mapBindings) {
        // The view found through sViewsWithIds is passed to the base class as the search bar.
        super(component, root, 1, (VSearchBar)mapBindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public final boolean onChangeItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Nothing is bound, so clearing the flags is the whole pass. hasPendingBindings then returns
     * false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final SearchItemPresenter item = (SearchItemPresenter)o;
        return this.onChangeItem(n2);
    }
    
    /**
     * Returns true for id 151 even though setItem keeps nothing, so callers see the variable as
     * accepted.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (151 != n) {
            return false;
        }
        this.setItem((SearchItemPresenter)o);
        return true;
    }
    
    @Override
    public void setItem(final SearchItemPresenter item) {}

    /** Inflates the search_rv_item layout and binds it (attachToRoot as in LayoutInflater). */
    public static SearchRvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the new row view itself rather than the
        // parent, and that row view is the root the binding must be built on. It is then added to
        // the parent by hand when attaching is requested.
        View view = inflater.inflate(R.layout.search_rv_item, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new SearchRvItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
