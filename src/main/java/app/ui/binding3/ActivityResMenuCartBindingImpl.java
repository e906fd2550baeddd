/*
 * Binds the restaurant menu cart screen. The constructor maps the inflated tree into 18 slots for
 * ResMenuCartBinding and registers the included action row binding. setResInfoBarViewModel stores
 * the model and marks it dirty. The next pass hands that model to the action row with setItem and
 * then runs the row's own bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the action row, and each of these checks that the row is non-null first.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.databinding.ResMenuCartBinding;
import app.restaurant.detail.ResInfoBarViewModel;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Binding of activity_res_menu_cart, the layout that {@link ResMenuCartBinding} binds. The root is
 * slot 0, the header container slot 1 and its included action row (item_res_info_bar) slot 2; the
 * other views are found by id. The info bar's view model is handed to the action row on each pass.
 * Dirty bits: 0x1 is a new view model, 0x2 a full rebind.
 */
public class ActivityResMenuCartBindingImpl extends ResMenuCartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 18 slots; the only include is item_res_info_bar, which lives under slot 1 and lands in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"item_res_info_bar"}, new int[]{2},
                new int[]{R.layout.item_res_info_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.recyclerView lands in bindings[12], which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
        sViewsWithIds.put(R.id.cart_container, 6);
        sViewsWithIds.put(R.id.coordinator_layout, 7);
        sViewsWithIds.put(R.id.res_menu_container, 8);
        sViewsWithIds.put(R.id.menu_extras, 9);
        sViewsWithIds.put(R.id.menu_res_review_tabs_layout, 10);
        sViewsWithIds.put(R.id.menu_view, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.restaurant_name_toolbar, 13);
        sViewsWithIds.put(R.id.review_container, 14);
        sViewsWithIds.put(R.id.toolbar_container, 15);
        sViewsWithIds.put(R.id.toolbar_restaurant, 16);
        sViewsWithIds.put(R.id.toolbar_restaurant_bottom_separator, 17);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityResMenuCartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityResMenuCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The arguments must follow the order of the ResMenuCartBinding
        // constructor: the root frame from slot 0 is passed near the end, and the header container
        // from slot 1 comes seventh.
        super(bindingComponent, root, 0,
                (ActionRowBinding) bindings[2],
                (AppBarLayout) bindings[3],
                (ZIconFontTextView) bindings[4],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[6],
                (CoordinatorLayout) bindings[7],
                (LinearLayout) bindings[1],
                (Container) bindings[8],
                (FrameLayout) bindings[9],
                (ZSwitcherTabLayout) bindings[10],
                (FrameLayout) bindings[11],
                (RecyclerView) bindings[12],
                (ZTextView) bindings[13],
                (FrameLayout) bindings[14],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[16],
                (View) bindings[17]);
        setContainedBinding(this.actionRow);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass, which
        // gives the action row its item.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResInfoBarViewModel(ResInfoBarViewModel resInfoBarViewModel) {
        // The field is declared in ResMenuCartBinding; setting it alone does not reach the row
        // until executeBindings runs.
        this.mResInfoBarViewModel = resInfoBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Every use of actionRow in this class checks it for null first, so with no row present
        // the forwarding calls are skipped.
        if (actionRow != null) {
            actionRow.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding's own flags are set, or while the action row has pending
        // bindings.
        return actionRow != null && actionRow.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variable id is not known here; callers use the setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (actionRow == null) {
            return;
        }
        // The 0x3 mask covers a new model (0x1) and a full rebind (0x2). Right after construction
        // the flags are 0x2, so the first pass calls setItem even with a null model. A pass with
        // only the row pending has flags 0, so it skips setItem but still runs the row.
        if ((dirtyFlags & 0x3L) != 0) {
            actionRow.setItem(mResInfoBarViewModel);
        }
        executeBindingsOn(actionRow);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The row gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        if (actionRow != null) {
            actionRow.setLifecycleOwner(lifecycleOwner);
        }
    }
}
