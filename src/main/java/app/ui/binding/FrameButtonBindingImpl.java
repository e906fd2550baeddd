/*
 * Binding for a FrameLayout root containing a ZButton: the button is found by id and handed to
 * ButtonBinding, while the frame is kept here. Like the other simple bindings, its update cycle
 * only sets and clears bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZButton;

public class FrameButtonBindingImpl extends ButtonBinding {

    /**
     * zButton is resolved by view id into slot 1, while slot 0 holds the tagged root.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final FrameLayout frame;

    static {
        idMap.put(R.id.zButton, 1);
    }

    public FrameButtonBindingImpl(DataBindingComponent component, View root) {
        // Two slots are enough for the root and the button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, idMap));
    }

    private FrameButtonBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ZButton) bindings[1]);

        frame = (FrameLayout) bindings[0];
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
        // Every variable id returns true, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {
        return false;
    }

}
