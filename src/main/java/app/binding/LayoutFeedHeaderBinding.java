/*
 * Binds a FeedHeaderProvider to one feed header snippet. The provider's header data fills the
 * snippet and sets its visibility, and its click listener is attached separately. Bits in
 * dirtyFlags record what changed: 1 for a new provider, 2 for property 213, 4 for property 678 and
 * 8 for invalidateAll. executeBindings takes and clears them, then refreshes only the parts whose
 * mask matches.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener2.FeedHeaderProvider;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class LayoutFeedHeaderBinding extends FeedHeaderBindingBase {

    // Views
    public final FeedHeaderSnippet headerSnippet;

    // Dirty flags
    public long dirtyFlags = -1;

    public LayoutFeedHeaderBinding(DataBindingComponent bindings, View decor) {
        super(bindings, decor, 1);
        Object[] varArgs = ViewDataBinding.mapBindings(bindings, decor, 1, null, null);
        this.headerSnippet = (FeedHeaderSnippet) varArgs[0];
        this.headerSnippet.setTag(null);
        setRootTag(decor);
        invalidateAll();
    }

    @Override
    public void setViewData(FeedHeaderProvider viewData) {
        // Observes the provider as local field 0 so its property notifications reach
        // onFieldChange.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewData) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewData((FeedHeaderProvider) viewData);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8, which both masks 13 and 11 include, so a full
            // invalidation refreshes data, visibility and click listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                FeedHeaderProvider viewData = (FeedHeaderProvider) object;
                return onChangeViewData(fieldId);
            }
        }
        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public final boolean onChangeViewData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits raised while binding schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedHeaderSnippet.FeedHeaderData viewDataHeaderData = null;
        FeedHeaderProvider viewData = this.viewData;
        int headerSnippetViewVISIBLEHeaderSnippetViewGONE = 0;
        FeedHeaderSnippet.SnippetClickListener viewDataHeaderActions = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 1, 4 and 8, mask 11 bits 1, 2 and 8. Example: property 678 alone
            // gives flags 4, so only the click listener is read and reattached and the header data
            // is left as it is.
            if ((dirtyFlags & 13) != 0) {
                if (viewData != null) {
                    // read viewData.headerData (the provider hands the click listener under this name)
                    viewDataHeaderActions = viewData.getHeaderData();
                }
            }
            if ((dirtyFlags & 11) != 0) {
                if (viewData != null) {
                    // read viewData.headerActions (the provider hands the header data under this name)
                    viewDataHeaderData = viewData.getHeaderActions();
                }
                // Null header data, which includes the case of a null provider, hides the snippet;
                // any non-null data makes it visible.
                boolean viewDataHeaderDataNull = (viewDataHeaderData)==(null);
                if ((dirtyFlags & 11) != 0) {
                    if (viewDataHeaderDataNull) {
                        dirtyFlags |= 32;
                    }
                    else {
                        dirtyFlags |= 16;
                    }
                }
                headerSnippetViewVISIBLEHeaderSnippetViewGONE = viewDataHeaderDataNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 11) != 0) {
            this.headerSnippet.setVisibility(headerSnippetViewVISIBLEHeaderSnippetViewGONE);
            // Visibility and data share one mask, so a hidden snippet is always handed the null
            // data that hid it.
            this.headerSnippet.setSnippetData(viewDataHeaderData);
        }
        if ((dirtyFlags & 13) != 0) {
            this.headerSnippet.setSnippetOnClick(viewDataHeaderActions);
        }
    }
}
