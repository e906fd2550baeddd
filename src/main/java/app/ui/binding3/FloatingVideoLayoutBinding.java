/*
 * Binds a home-screen layout whose own work is coordinating two included floating-video bindings.
 * The static tables tell mapBindings where the included layouts and the id-looked-up views go
 * among 18 slots. The constructor hands most slots to the superclass, registers the two included
 * bindings as children, and keeps the slot-1 RelativeLayout itself. Invalidation, the lifecycle
 * owner, pending checks and execution are all forwarded to both children.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.molecules.ShimmerView;

public class FloatingVideoLayoutBinding extends HomeBinding {

    /**
     * Describes the two included layouts. The view at slot 0 includes the full video layout at
     * slot 4, and the view at slot 1 includes the small video layout at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a change reported by the small video binding, bit 2 one from the full binding,
     * and bit 8 a full invalidate. executeBindings does not check which bit is set.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout mboundView1;

    @Override
    public void setViewModel(HomeViewModel homeViewModel) {
    }

    static {
        ViewDataBinding.IncludedLayouts jVar = new ViewDataBinding.IncludedLayouts(18);
        includes = jVar;
        jVar.setIncludes(0, new String[]{"layout_floating_video_full"}, new int[]{4}, new int[]{R.layout.layout_floating_video_full});
        jVar.setIncludes(1, new String[]{"layout_floating_vidoe"}, new int[]{3}, new int[]{R.layout.layout_floating_vidoe});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.action_a, 2);
        sparseIntArray.put(R.id.floating_video_layout, 5);
        sparseIntArray.put(R.id.ic_cart, 6);
        sparseIntArray.put(R.id.ic_download, 7);
        sparseIntArray.put(R.id.ic_back, 8);
        sparseIntArray.put(R.id.ic_shuffle, 9);
        sparseIntArray.put(R.id.ic_previous, 10);
        sparseIntArray.put(R.id.elipses, 11);
        sparseIntArray.put(R.id.ic_next, 12);
        sparseIntArray.put(R.id.ic_expand, 13);
        sparseIntArray.put(R.id.ic_pause, 14);
        sparseIntArray.put(R.id.nitro_overlay, 15);
        sparseIntArray.put(R.id.ic_page_shimmer, 16);
        sparseIntArray.put(R.id.g1, 17);
    }

    public FloatingVideoLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, includes, viewIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private FloatingVideoLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 matches the two indexes, 0 and 1, that onFieldChange handles.
        super(dataBindingComponent, view, 2, (FrameLayout) objArr[8], (BottomNavigationBar) objArr[11], (ConstraintLayout) objArr[9], (BottomNavigationBarIndicator) objArr[12], (View) objArr[10], (FrameLayout) objArr[17], (DrawerLayout) objArr[0], (LayoutFloatingVidoeBinding) objArr[3], (LayoutFloatingVideoFullBinding) objArr[4], (FrameLayout) objArr[5], (View) objArr[2], (FrameLayout) objArr[14], (LinearLayout) objArr[13], (NitroOverlay) objArr[16], (ShimmerView) objArr[15], (View) objArr[6], (HomeViewPager) objArr[7]);
        this.drawerLayout.setTag((Object) null);
        // Marks both included bindings as children of this one, so rebinding is driven from this
        // binding.
        setContainedBinding(this.floatingVideoBinding);
        setContainedBinding(this.floatingVideoFullBinding);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Index 0 is the small video binding and index 1 the full one. Each reacts only to field
        // id 0.
        switch (i) {
            case 0:
                LayoutFloatingVidoeBinding layoutFloatingVidoeBinding = (LayoutFloatingVidoeBinding) obj;
                return onChangeFloatingVideoBinding(i2);
            case 1:
                LayoutFloatingVideoFullBinding layoutFloatingVideoFullBinding = (LayoutFloatingVideoFullBinding) obj;
                return onChangeFloatingVideoFullBinding(i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this binding, so all three share
        // one owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.floatingVideoBinding.setLifecycleOwner(lifecycleOwner);
        this.floatingVideoFullBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeFloatingVideoBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeFloatingVideoFullBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are only cleared, because no view of this layout reads them. All binding work
        // is delegated to the two included bindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.floatingVideoBinding);
        ViewDataBinding.executeBindingsOn(this.floatingVideoFullBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding. These checks run
        // after the lock is released.
        if (this.floatingVideoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.floatingVideoFullBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 and invalidates both children, then requests one rebind for the whole
            // tree.
            this.mDirtyFlags = 8;
        }
        this.floatingVideoBinding.invalidateAll();
        this.floatingVideoFullBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is accepted.
        if (825 != i) {
            return false;
        }
        // The view model is only type-checked; this layout binds nothing from it.
        HomeViewModel homeViewModel = (HomeViewModel) obj;
        return true;
    }
}
