/*
 * Binding for a layout whose only mapped view is its FrameLayout root. It observes nothing and
 * binds no variables, so each pass only clears the pending flag that invalidateAll set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding {

    public long dirtyFlags = -1L;

    public FrameBindingImpl(DataBindingComponent component, View root) {
        // One slot and no include or id tables, so slot 0 is the root, cast to FrameLayout.
        super(component, root, 0,
                (FrameLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);

        frame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int viewId, Object value) {
        // Any variable id is reported as handled without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {
        return false;
    }
}
