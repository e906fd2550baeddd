/*
 * Holds the views of a tab strip over a view pager inside a linear root, with no variables or
 * observed data to bind. Its dirty flag only records that invalidateAll asked for a pass, which
 * executeBindings clears without touching any view.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

public class MyOrderTabsFragmentBinding extends TabsPagerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        // Slot 1 gets the tab strip and slot 2 the view pager; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tabs_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public MyOrderTabsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views are mapped once and shared between the base binding and this one.
    private MyOrderTabsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, view, 0,
                (ZTabsLayout) objArr[1],
                (ViewPager) objArr[2]);

        mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        root = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is registered, so no change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
