/*
 * Binding for a FrameLayout root holding a ZRoundedImageView found by id; both views are passed to
 * ImageFrameBinding, which keeps the frame. It holds no variables or observers, so invalidateAll
 * only sets bit 0x1 and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZRoundedImageView;

public class RoundedImageBindingImpl extends ImageFrameBinding {

    /**
     * zImage maps to slot 1, and the root FrameLayout takes slot 0.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.zImage, 1);
    }

    public RoundedImageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, idMap));
    }

    private RoundedImageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ZRoundedImageView) bindings[1], (FrameLayout) bindings[0]);

        // Only the root was found by binding tag, so only its tag is cleared.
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
        // This is true from construction until the first executeBindings, since invalidateAll
        // leaves 0x1 set.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {
        return false;
    }
}
