/*
 * Binds a single progress footer view, building on AbstractImageItemBinding, with one observed
 * slot for the item that setImageData stores. Dirty bits record whether a rebind is owed: bit 0x1
 * is raised when slot 0 reports field 0, and invalidateAll sets bit 0x2. executeBindings pushes
 * nothing to the view. It only clears the bits, so hasPendingBindings reports false until the next
 * invalidation.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listing.ReviewLoaderItem;
import com.zomato.ui.android.customViews.ZProgressFooter;

public class ProgressFooterBinding extends AbstractImageItemBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * construction ends.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ZProgressFooter progressFooter;

    public ProgressFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps one view from the root, and that single entry is the footer.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.progressFooter = (ZProgressFooter) bindings[0];
        this.progressFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageData(@Nullable ReviewLoaderItem imageData) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.imageData = imageData;
    }

    /**
     * Any field id other than 0 returns false and leaves the flags untouched.
     */
    public final boolean onDataFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                break;
            default:
                return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataFieldChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A null value passes the cast and is stored. A value of any other type throws
        // ClassCastException.
        if (353 == variableId) {
            setImageData((ReviewLoaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
