/*
 * Binds a success dialog layout whose two text views take no data: there are no variables or
 * observed fields, so its only work is mapping views and tracking whether a rebind is pending. The
 * constructor finds the views, clears their tags and calls invalidateAll. From then on,
 * hasPendingBindings reports true until executeBindings clears the flag.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.lib.atom.ZTextView;

public class FragmentSuccessDialogBinding extends SuccessDialogBinding {
    /**
     * Maps the two title view ids to slots 1 and 2 of the bindings array that mapBindings fills;
     * slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.success_title, 1);
        sViewsWithIds.put(R.id.success_subtitle, 2);
    }
    public final LinearLayout mboundView0;
    // bit 0: full rebind
    public long mDirtyFlags = -1L;
    /**
     * 
     * @param bindingComponent The binding component responsible for
     * binding the root View.
     * @param root The root View for which View DataBinding will be created.
     */
    public FragmentSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ZTextView) bindings[2]
        , (ZTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, yet stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
