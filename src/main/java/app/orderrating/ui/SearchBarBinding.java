/*
 * Binding for a search bar layout that has no binding variables or expressions. It only maps views
 * into slots and keeps the dirty-flag bookkeeping the base class expects, and executeBindings has
 * nothing to apply beyond clearing the flags.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.buttons.FilterButton;
import com.zomato.ui.android.nitro.editText.SearchEditText;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class SearchBarBinding extends SearchBarBindingBase {
    /**
     * Maps the search field, filter, close and dummy view ids to slots 1 to 4. Slot 0, the root
     * layout, is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public SearchBarBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, SearchBarBinding.sViewsWithIds));
    }

    private SearchBarBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields means nothing is ever registered, which is why onFieldChange
        // returns false.
        super(component, root, 0, (NitroTextView) bindings[3], (View) bindings[4], (ConstraintLayout) bindings[0],
                (SearchEditText) bindings[1], (FilterButton) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        SearchBarBinding.sViewsWithIds.put(R.id.et_search, 1);
        SearchBarBinding.sViewsWithIds.put(R.id.filter, 2);
        SearchBarBinding.sViewsWithIds.put(R.id.close, 3);
        SearchBarBinding.sViewsWithIds.put(R.id.dummy_view, 4);
    }
}
