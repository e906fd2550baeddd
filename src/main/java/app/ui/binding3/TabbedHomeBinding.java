/*
 * Declares the data-binding base for the tabbed home layout. Its constructor receives twenty-two
 * views in a fixed order from TabbedHomeBindingImpl, which maps them from the inflated layout.
 * Five of them are exposed as fields: three frame layouts, a plain view and the root coordinator
 * layout.
 */
package app.ui.binding3;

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
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import eightbitlab.com.blurview.BlurView;

public abstract class TabbedHomeBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public final CoordinatorLayout coordinator;

    public final FrameLayout overlayFrame;

    public final View divider;

    public final FrameLayout progressFrame;

    /**
     * Views are matched by position: the fourth argument becomes contentFrame, the seventh
     * overlayFrame, the eighth progressFrame, the ninth divider and the twentieth coordinator. The
     * int is the observed-field count, which TabbedHomeBindingImpl passes as 0.
     */
    public TabbedHomeBinding(Object obj, View view, int i, ZIconFontTextView zIconFontTextView, BottomNavigationBar bottomNavigationBar, BottomNavigationBarIndicator bottomNavigationBarIndicator, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, View view2, NoContentView noContentView, ZTextView zTextView, ZStarRatingBar zStarRatingBar, LinearLayout linearLayout2, LinearLayout linearLayout3, BlurView blurView, ShimmerView shimmerView, ShimmerView shimmerView2, LinearLayout linearLayout4, Space space, CoordinatorLayout coordinatorLayout, ZTextView zTextView2, HomeViewPager homeViewPager) {
        super(obj, view, i);
        this.contentFrame = frameLayout;
        this.overlayFrame = frameLayout2;
        this.progressFrame = frameLayout3;
        this.divider = view2;
        this.coordinator = coordinatorLayout;
    }
}
