/*
 * Binding for a layout with no variables whose only mapped view is a root FrameLayout. It passes
 * that layout to its base and keeps a single dirty flag so the framework schedules one pass, and
 * that pass only clears the flag.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBinding extends BaseFrameBinding  {
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 1; any nonzero
     * value means a pass is pending.
     */
    public long mDirtyFlags = -1;

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
