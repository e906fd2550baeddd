/*
 * Binding for a LinearLayout root with title and subtitle ZTextViews found by id. It passes all
 * three views to TitleSubtitleBinding and holds no variables, so its cycle is only invalidateAll
 * setting bit 0x1 and executeBindings clearing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZTextView;

public class TitleSubtitleBindingImpl extends TitleSubtitleBinding {

    /**
     * title resolves to slot 1 and subtitle to slot 2, giving three slots in all with the root at
     * 0.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.subtitle, 2);
    }

    public TitleSubtitleBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, idMap));
    }

    private TitleSubtitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes container, subtitle, title in that order, so slot 2 precedes slot 1.
        super(component, root, 0,
                (LinearLayout) bindings[0],
                (ZTextView) bindings[2],
                (ZTextView) bindings[1]);

        container.setTag(null);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
