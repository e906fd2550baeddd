/*
 * Binding for a layout whose single view is a ShimmerView. It accepts a model variable but binds
 * no value to the view, so each pass only clears the dirty bits.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.iconText.ReviewSearchViewModel;
import com.zomato.ui.lib.molecules.ShimmerView;

public class ShimmerBinding5 extends ActionBinding {

    public final ShimmerView shimmerView;

    public long mDirtyFlags = -1L;

    public ShimmerBinding5(DataBindingComponent bindingComponent, View root) {
        // One slot: the ShimmerView is the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ShimmerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.shimmerView = (ShimmerView) bindings[0];
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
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
        // Id 822 is accepted and returns true; the value goes to setActionModel, whose body is
        // empty.
        if (822 == variableId) {
            setActionModel((ReviewSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionModel(ReviewSearchViewModel ActionModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 for a whole-object change on local field 0; executeBindings reads no bits, so this
     * only affects hasPendingBindings.
     */
    public final boolean onViewModelFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without touching the view, ending the pending state set by
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
