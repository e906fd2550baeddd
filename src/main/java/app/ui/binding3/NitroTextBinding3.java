/*
 * Wraps a layout whose root is a single NitroTextView and binds no variables, so a rebind only
 * clears the dirty flag. Every variable id is accepted without being stored, and field changes are
 * ignored.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class NitroTextBinding3 extends BaseBinding {

    /**
     * Only bit 0x1, the full refresh set by invalidateAll, is ever used.
     */
    public long mDirtyFlags = -1;
    public final NitroTextView mboundView0;

    public NitroTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private NitroTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (NitroTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Returns true for any id, though no value is kept and no rebind is requested.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view property is set; the pass only clears the pending flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
