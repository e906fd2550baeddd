/*
 * Binding for a LinearLayout root holding a title ZTextView and a Container list, both found by
 * view id; the root is kept as content. It binds no variables and watches no fields, so its dirty
 * flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public class TitleRecyclerBindingImpl extends RecyclerBinding {

    /**
     * title goes to slot 1 and recyclerView to slot 2, while slot 0 is the tagged root.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final LinearLayout content;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.recyclerView, 2);
    }

    public TitleRecyclerBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, idMap));
    }

    private TitleRecyclerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // RecyclerBinding takes the list before the title, so slot 2 is passed ahead of slot 1.
        super(component, root, 0,
                (Container) bindings[2],
                (ZTextView) bindings[1]);

        content = (LinearLayout) bindings[0];
        content.setTag(null);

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
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {
        return false;
    }

}
