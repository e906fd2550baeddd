/*
 * Wraps a shimmer placeholder layout, a root LinearLayout with three ShimmerChildView views, and
 * has no variables or bound values. mapBindings finds the children by id, the constructor hands
 * them to the base class, and executeBindings only clears the dirty flags.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;
import com.application.zomato.R;

public class ShimmerBinding2 extends ShimmerBindingBase {
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        // These ids map to bindings indices 1 to 3; index 0 is the tagged root.
        idIndexMap.put(R.id.orp_shimmer_view_9, 1);
        idIndexMap.put(R.id.orp_shimmer_view_5, 2);
        idIndexMap.put(R.id.orp_shimmer_view_4, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ShimmerBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, idIndexMap));
    }

    private ShimmerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields, since nothing is observed; the children are passed in index order 3,
        // 2, 1.
        super(dataBindingComponent, view, 0, (ShimmerChildView) bindings[3], (ShimmerChildView) bindings[2], (ShimmerChildView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, so setting any variable reports success
        // without changing a view.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags is all a pass does, which makes hasPendingBindings false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
