/*
 * Binds a tabs layout that has no variables and observes nothing. A static id table tells
 * mapBindings which slot each tab goes into, and the constructor reorders those slots into the
 * tab1 to tab8 parameters. dirtyFlags only marks whether a pass is pending.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.garsario.R;

public class TabsBindingImpl extends TabsBinding  {

    // view id -> index in the mapped bindings array
    public static final  SparseIntArray sViewsWithIds;

    static {
        // Built once when the class loads and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab1, 1);
        sViewsWithIds.put(R.id.tab2, 2);
        sViewsWithIds.put(R.id.tab3, 3);
        // tab7 takes index 4 while tab4 to tab6 take 5 to 7, so the slot order differs from the
        // tab number order.
        sViewsWithIds.put(R.id.tab7, 4);
        sViewsWithIds.put(R.id.tab4, 5);
        sViewsWithIds.put(R.id.tab5, 6);
        sViewsWithIds.put(R.id.tab6, 7);
        sViewsWithIds.put(R.id.tab8, 8);
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 holds the root ConstraintLayout, and 1 to 8 hold the tabs listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, TabsBindingImpl.sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow tab1 to tab8 order, so each index comes from the table: tab4 is
        // bindings[5] and tab7 is bindings[4]. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[4], (View) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
