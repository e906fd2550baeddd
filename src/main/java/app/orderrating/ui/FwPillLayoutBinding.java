/*
 * Binding for a pill layout of a text between a prefix icon and a suffix icon, with no variables
 * and no observed fields. The constructor maps the four views into IconTextBinding2's fields.
 * executeBindings only clears the dirty flag, so the binding's only state is whether a pass is
 * pending.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;

public class FwPillLayoutBinding extends IconTextBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers decide which superclass field each view fills. prefix_icon (slot 1) becomes
        // prefixIcon, pillButton (slot 2) becomes titleText and suffix_icon (slot 3) becomes
        // suffixIcon.
        sViewsWithIds.put(R.id.prefix_icon, 1);
        sViewsWithIds.put(R.id.pillButton, 2);
        sViewsWithIds.put(R.id.suffix_icon, 3);
    }

    public long mDirtyFlags = -1L;

    public FwPillLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FwPillLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[1]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[3]
        );
        // Only the root container in slot 0 has its tag cleared, while the children are located by
        // id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // Returns true for every id and stores nothing.
          return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then
            // returns false.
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
                // 0x1 makes hasPendingBindings true until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
