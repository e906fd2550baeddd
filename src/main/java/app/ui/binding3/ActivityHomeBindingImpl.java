/*
 * Binds the home activity's layout. The static tables describe where each of the 17 binding slots
 * comes from. The constructor maps the inflated tree into those slots, hands them to HomeBinding
 * and registers the two included floating-video bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to both included bindings. setViewModel only
 * stores the HomeViewModel and raises a dirty bit.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.R;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.molecules.ShimmerView;

/**
 * Binding of activity_home: the drawer at index 0, the constraint container (tag binding_1) that
 * holds the two floating video layouts as includes, and the views found by id. The layout has no
 * binding expressions, so executeBindings only clears the dirty flags; the view model is kept for
 * the activity's observers.
 */
public class ActivityHomeBindingImpl extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 slots in all: 0 is the drawer, 1 the constraint container, 7 and 8 the included
        // bindings, and the rest are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit inside slot 1. layout_floating_vidoe goes to slot 7 and
        // layout_floating_video_full to slot 8; the name, slot and layout arrays must stay in the
        // same order.
        sIncludes.setIncludes(1, new String[]{"layout_floating_vidoe", "layout_floating_video_full"},
                new int[]{7, 8}, new int[]{R.layout.layout_floating_vidoe, R.layout.layout_floating_video_full});
        // Maps a view id to its slot. For example, mapBindings puts the view with R.id.overlay
        // into bindings[13], which the constructor casts to NitroOverlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 3);
        sViewsWithIds.put(R.id.dash_green_highlighter_bg, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.frm_market_container, 9);
        sViewsWithIds.put(R.id.grey_view, 10);
        sViewsWithIds.put(R.id.menu_frag_container, 11);
        sViewsWithIds.put(R.id.ng_overlay_container, 12);
        sViewsWithIds.put(R.id.overlay, 13);
        sViewsWithIds.put(R.id.shimmer_loader, 14);
        sViewsWithIds.put(R.id.shadow_view, 15);
        sViewsWithIds.put(R.id.tabs_view_pager, 16);
    }

    /** Bit 0: the view model; bit 1: everything. -1 until the first invalidateAll. */
    private long mDirtyFlags = -1;
    private HomeViewModel mViewModel;

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once. The array is passed to the private constructor so
        // the super call can read its slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Each cast must match the view type in its
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (BottomNavigationBar) bindings[3],
                (ConstraintLayout) bindings[1], (BottomNavigationBarIndicator) bindings[4], (View) bindings[5],
                (FrameLayout) bindings[6], (DrawerLayout) bindings[0], (LayoutFloatingVidoeBinding) bindings[7],
                (LayoutFloatingVideoFullBinding) bindings[8], (FrameLayout) bindings[9], (View) bindings[10],
                (FrameLayout) bindings[11], (LinearLayout) bindings[12], (NitroOverlay) bindings[13],
                (ShimmerView) bindings[14], (View) bindings[15], (HomeViewPager) bindings[16]);
        // Slots 0 and 1 have no id of their own here and were found by their binding tags; those
        // tags are cleared once the views are mapped.
        this.constraintContainer.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers each included binding as contained in this one.
        setContainedBinding(this.floatingVideoBinding);
        setContainedBinding(this.floatingVideoFullBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything, and it overwrites a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        // Both included bindings are invalidated too, so the next pass refreshes them along with
        // this one.
        floatingVideoBinding.invalidateAll();
        floatingVideoFullBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while either included binding is pending, even when its own flags
        // are clear.
        return floatingVideoBinding.hasPendingBindings() || floatingVideoFullBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored; any HomeViewModel is taken as the view model.
        if (variable instanceof HomeViewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns the last model given to setViewModel, or null before any.
     */
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        floatingVideoBinding.setLifecycleOwner(lifecycleOwner);
        floatingVideoFullBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions of its own, so clearing the flags is the whole local
            // pass; each included binding then runs its pending bindings at once.
            mDirtyFlags = 0;
        }
        executeBindingsOn(floatingVideoBinding);
        executeBindingsOn(floatingVideoFullBinding);
    }
}
