/*
 * Binds a FrameLayout that holds a ViewStub and has no variables of its own. The stub is wrapped
 * in a ViewStubProxy, and whatever binding is inflated from it is run again each time this binding
 * executes.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zomato.ui.android.R;

public class ViewStubContainerBinding extends AbstractStubBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout container;

    static {
        sViewsWithIds.put(R.id.viewStub, 1);
    }

    public ViewStubContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the stub, found through its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewStubContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[1]));
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Lets the proxy tie the binding it creates on inflation to this one.
        viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // getBinding is null until the stub has been inflated, so nothing runs before that.
        ViewDataBinding binding = viewStubProxy.getBinding();
        if (binding != null) {
            executeBindingsOn(binding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
