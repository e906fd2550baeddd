/*
 * Abstract data binding for the home screen layout. It keeps references to the drawer, tab pager,
 * bottom navigation bar, fragment and content containers, overlay, shimmer loader and two
 * floating-video sub-bindings. It declares setViewModel for a HomeViewModel, which a concrete
 * subclass implements along with the binding pass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.application.zomato.tabbed.widget.HomeViewPager;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.molecules.ShimmerView;

public abstract class HomeBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final BottomNavigationBar bottomNavigationBar;
    public final ConstraintLayout constraintContainer;
    public final View divider;
    public final FrameLayout fragmentContainer;
    public final DrawerLayout drawerLayout;
    /**
     * The two floating-video fields are bindings of their own layouts, so their views are reached
     * through these objects rather than as direct fields here.
     */
    public final LayoutFloatingVidoeBinding floatingVideoBinding;
    public final LayoutFloatingVideoFullBinding floatingVideoFullBinding;
    public final FrameLayout frmMarketContainer;
    public final View greyView;
    public final FrameLayout menuFragContainer;
    public final LinearLayout ngOverlayContainer;
    public final NitroOverlay overlayget;
    public final ShimmerView shimmerLoader;
    public final View shadowView;
    public final HomeViewPager tabsViewPager;

    public abstract void setViewModel(HomeViewModel homeViewModel);

    /**
     * Every argument is positional and several share a type (four FrameLayouts, three plain
     * Views). A misordered call still compiles but stores a view under the wrong field, so the
     * concrete subclass must pass them in exactly this order.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, BottomNavigationBar bottomNavigationBar, ConstraintLayout constraintContainer, BottomNavigationBarIndicator dashGreenHighlighterBg, View divider, FrameLayout fragmentContainer, DrawerLayout drawerLayout, LayoutFloatingVidoeBinding floatingVideoBinding, LayoutFloatingVideoFullBinding floatingVideoFullBinding, FrameLayout frmMarketContainer, View greyView, FrameLayout menuFragContainer, LinearLayout ngOverlayContainer, NitroOverlay overlayget, ShimmerView shimmerLoader, View shadowView, HomeViewPager tabsViewPager) {
        // The binding component, root and local field count go to ViewDataBinding, which uses the
        // count to size its set of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomNavigationBar = bottomNavigationBar;
        this.constraintContainer = constraintContainer;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.drawerLayout = drawerLayout;
        this.floatingVideoBinding = floatingVideoBinding;
        this.floatingVideoFullBinding = floatingVideoFullBinding;
        this.frmMarketContainer = frmMarketContainer;
        this.greyView = greyView;
        this.menuFragContainer = menuFragContainer;
        this.ngOverlayContainer = ngOverlayContainer;
        this.overlayget = overlayget;
        this.shimmerLoader = shimmerLoader;
        this.shadowView = shadowView;
        this.tabsViewPager = tabsViewPager;
    }
}
