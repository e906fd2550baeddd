/*
 * Binds a coordinator-layout page whose header is an included layout with its own binding, and
 * keeps that nested binding in step with this one. The static tables tell mapBindings which of the
 * 26 views are reached by id and that binding index 3 is an included layout inside index 1. The
 * constructor hands the found views to the superclass in its parameter order. setHeaderData stores
 * and observes a ResInfoBarViewModel and requests a rebind. executeBindings passes the model to
 * the header binding and then runs that binding's pending work. Invalidation, pending-work checks
 * and the lifecycle owner are all forwarded to the header binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ResInfoBarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;
import com.application.zomato.R;

public class MainFeedBinding extends AppBarPageBinding {

    /**
     * The size 26 matches the view count given to mapBindings. The single include entry places the
     * item_res_info_bar layout, as binding index 3, inside the view at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sparseIdsFlag;
    public static final SparseIntArray sparseViewIds;

    static {
        ViewDataBinding.IncludedLayouts mIncludes = new ViewDataBinding.IncludedLayouts(26);
        sparseIdsFlag = mIncludes;
        mIncludes.setIncludes(1, new String[]{"item_res_info_bar"}, new int[]{3}, new int[]{R.layout.item_res_info_bar});
        // Maps each view id to its index in the bindings array. Indices 0 and 1 are absent because
        // those views are found by tag, and index 3 is filled by the include.
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sparseViewIds = sViewsWithIds;
        sViewsWithIds.put(R.id.bottom_divider, 2);
        sViewsWithIds.put(R.id.res_app_bar_layout, 4);
        sViewsWithIds.put(R.id.res_collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.rootLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.menu_review_tabs, 8);
        sViewsWithIds.put(R.id.menu_snippets_container, 9);
        sViewsWithIds.put(R.id.menu_body_recycler_view, 10);
        sViewsWithIds.put(R.id.orp_shimmer_view, 11);
        sViewsWithIds.put(R.id.res_toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_arrow_back, 13);
        sViewsWithIds.put(R.id.restaurant_toolbar_title, 14);
        sViewsWithIds.put(R.id.toolbar_bottom_separator, 15);
        sViewsWithIds.put(R.id.frame_layout_content, 16);
        sViewsWithIds.put(R.id.menu_review_view_pager, 17);
        sViewsWithIds.put(R.id.res_shimmer_view, 18);
        sViewsWithIds.put(R.id.container_category_switcher, 19);
        sViewsWithIds.put(R.id.search_container_frame, 20);
        sViewsWithIds.put(R.id.fragment_container, 21);
        sViewsWithIds.put(R.id.cart_background_overlay, 22);
        sViewsWithIds.put(R.id.cart_fragment_container, 23);
        sViewsWithIds.put(R.id.no_available_content_view, 24);
        sViewsWithIds.put(R.id.container_restaurant_call_fragment, 25);
    }

    /**
     * The view at index 1, parent of the included header; it is kept here rather than passed to
     * the superclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll sets 0x4. Bit 0x1 marks a new or changed
     * header model, and 0x2 marks a change reported for the header binding.
     */
    public long mDirtyFlags = -1L;

    public MainFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sparseIdsFlag, sparseViewIds));
    }

    private MainFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the header model and slot 1 the header binding.
        // Each cast must match the view type found at that index; for example bindings[3] is the
        // included header binding and bindings[0] is the coordinator root.
        super(bindingComponent, root, 2
                , (View) bindings[2]
                , (View) bindings[22]
                , (FrameLayout) bindings[23]
                , (CollapsingToolbarLayout) bindings[5]
                , (FrameLayout) bindings[19]
                , (FrameLayout) bindings[25]
                , (FrameLayout) bindings[21]
                , (FrameLayout) bindings[16]
                , (ZTouchInterceptRecyclerView) bindings[10]
                , (ZSwitcherTabLayout) bindings[8]
                , (NoSwipeViewPager) bindings[17]
                , (NoContentView) bindings[24]
                , (Container) bindings[9]
                , (ShimmerView) bindings[11]
                , (Container) bindings[7]
                , (ActionRowBinding) bindings[3]
                , (AppBarLayout) bindings[4]
                , (ShimmerView) bindings[18]
                , (ZTextView) bindings[14]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[20]
                , (ZIconFontTextView) bindings[13]
                , (Toolbar) bindings[12]
                , (View) bindings[15]
        );
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit; executeBindings tests 0x5, so every reset pushes the header
            // model again.
            mDirtyFlags = 0x4L;
        }
        // The included binding is reset as well, so a full refresh also rebinds the header's own
        // views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here, because executeBindings runs
        // it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ResInfoBarViewModel headerData = (ResInfoBarViewModel) object;
                return onPrimaryFieldChanged(fieldId);
            case 1:
                ActionRowBinding header = (ActionRowBinding) object;
                return onSecondaryFieldChanged(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is handled; any other id returns false and requests no rebind.
     */
    public final boolean onPrimaryFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, but executeBindings tests only 0x5, so this bit on its own leads only to the
     * nested executeBindingsOn call.
     */
    public final boolean onSecondaryFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResInfoBarViewModel pageState = this.pageState;
        // 0x5 is the model bit 0x1 plus the full-refresh bit 0x4. After setHeaderData or
        // invalidateAll, the header receives the current model, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            headerBinding.setItem(pageState);
        }
        // Runs after setItem, so the header binds the model it was just given in the same pass. It
        // runs on every call, even when no bit here is set.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this binding has no such
        // variable.
        if (530 == variableId) {
            setHeaderData((ResInfoBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable ResInfoBarViewModel headerData) {
        // Moves the slot 0 observer to the new model, so later property changes on it reach
        // onPrimaryFieldChanged.
        updateRegistration(0, headerData);
        this.pageState = headerData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(530);
        super.requestRebind();
    }
}
