/*
 * Concrete binding for the cropped image and button layout that only locates views and binds no
 * variables. It maps five ids to slots 1 to 5 and keeps the root RelativeLayout from slot 0. Its
 * dirty state is a single bit set by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings is true only between those two calls.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.lib.atom.BottomCroppedImageView;

public class CroppedImageButtonBindingImpl extends CroppedImageButtonBinding {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1;
    public final RelativeLayout container;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_container, 1);
        viewIdMap.put(R.id.bottom_container, 2);
        viewIdMap.put(R.id.image, 3);
        viewIdMap.put(R.id.side_background, 4);
        viewIdMap.put(R.id.button, 5);
    }

    public CroppedImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2) {
        // Six slots: index 0 is the root, and 1 to 5 come from viewIdMap.
        this(bindingComponent2, view2, ViewDataBinding.mapBindings(bindingComponent2, view2, 6, null, viewIdMap));
    }

    // Views are looked up once and handed to the base constructor.
    private CroppedImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2, Object[] bindings) {
        // Zero observables, since no model is registered; the casts follow viewIdMap, e.g.
        // R.id.image is slot 3.
        super(bindingComponent2, view2, 0,
                (BottomCroppedImageView) bindings[3],
                (FrameLayout) bindings[2],
                (ImageView) bindings[4],
                (FrameLayout) bindings[1],
                (ZUKButton) bindings[5]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            default:
                // No observable is registered, so every field change is reported as unchanged.
                changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push to views; clearing the flag is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
