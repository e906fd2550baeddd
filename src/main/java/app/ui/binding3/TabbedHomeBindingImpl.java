/*
 * Builds the tabbed home binding from an inflated layout. mapBindings walks the view tree once
 * into a 22-slot array, using sViewsWithIds for slots 1 to 21, and slot 0 holds the coordinator
 * layout. The private constructor casts each slot to the view type the base constructor expects.
 * The layout binds no expressions or variables, so the dirty flag only records that a pass is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.appsflyer.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import eightbitlab.com.blurview.BlurView;

public class TabbedHomeBindingImpl extends TabbedHomeBinding {

    // Maps view ids of the layout to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds 1 while a binding pass is pending and 0 once executeBindings has run. Reads and writes
     * are synchronized on this.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.no_available_content_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.res_rating_blur_container, 3);
        sViewsWithIds.put(R.id.res_rating_blur_view, 4);
        sViewsWithIds.put(R.id.rating_parent_layout, 5);
        sViewsWithIds.put(R.id.rate_bar_title, 6);
        sViewsWithIds.put(R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.bottom_nav_bar, 8);
        sViewsWithIds.put(R.id.bottom_nav_bar_indicator, 9);
        sViewsWithIds.put(R.id.sheet_tab_layout, 10);
        sViewsWithIds.put(R.id.restaurant_header_shimmer, 11);
        sViewsWithIds.put(R.id.restaurant_footer_shimmer, 12);
        sViewsWithIds.put(R.id.container_restaurant_fragment, 13);
        sViewsWithIds.put(R.id.container_restaurant_call_fragment, 14);
        sViewsWithIds.put(R.id.bottom_sheet_backdrop, 15);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 16);
        sViewsWithIds.put(R.id.status_bar_space, 17);
        sViewsWithIds.put(R.id.bottom_sheet_title_bar, 18);
        sViewsWithIds.put(R.id.arrow_back_icon, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.bottom_sheet_content_frame, 21);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable or LiveData is registered, and the base was given 0 observed fields, so no
        // field change ever requests a rebind.
        return false;
    }

    public TabbedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private TabbedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base stores slot 21 (bottom_sheet_content_frame) as contentFrame, slot 14
        // (container_restaurant_call_fragment) as overlayFrame, slot 13
        // (container_restaurant_fragment) as progressFrame, slot 15 (bottom_sheet_backdrop) as
        // divider and slot 0 as coordinator. Keep these casts and positions in step with
        // sViewsWithIds when the layout changes.
        super(bindingComponent, root, 0, (ZIconFontTextView) bindings[19], (BottomNavigationBar) bindings[8],
                (BottomNavigationBarIndicator) bindings[9], (FrameLayout) bindings[21], (ConstraintLayout) bindings[18],
                (LinearLayout) bindings[16], (FrameLayout) bindings[14], (FrameLayout) bindings[13], (View) bindings[15],
                (NoContentView) bindings[1], (ZTextView) bindings[6], (ZStarRatingBar) bindings[7],
                (LinearLayout) bindings[5], (LinearLayout) bindings[3], (BlurView) bindings[4],
                (ShimmerView) bindings[12], (ShimmerView) bindings[11], (LinearLayout) bindings[10],
                (Space) bindings[17], (CoordinatorLayout) bindings[0], (ZTextView) bindings[20],
                (HomeViewPager) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from code, so a pass only clears the flag. hasPendingBindings then
            // reports false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
