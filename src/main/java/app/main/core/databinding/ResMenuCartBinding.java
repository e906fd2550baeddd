/*
 * Holds typed references to the menu page's views and its single bound variable, for a subclass
 * that implements the setter. The constructor receives every view already found and stores each in
 * a final field, so the references stay fixed for the binding's life. The view model lives in a
 * protected field: the getter reads it, and the abstract setter is where a subclass stores it and
 * passes it on.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.restaurant.detail.ResInfoBarViewModel;
import app.ui.binding3.ActionRowBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.tabs.customtablayout.ZSwitcherTabLayout;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Base binding of the restaurant menu page (activity_res_menu_cart): the app bar with the top
 * snippets and the action row, the tab strip, the menu list, the review and cart containers and
 * the collapsed toolbar. Its one variable is the info bar's view model, which the action row binds.
 */
public abstract class ResMenuCartBinding extends ViewDataBinding {
    /**
     * This is the action row's own binding rather than a plain view, so its inner views and its
     * variable are reached through it.
     */
    public final ActionRowBinding actionRow;
    public final AppBarLayout appBarLayout;
    public final ZIconFontTextView backButton;
    public final FrameLayout bottomBar;
    public final FrameLayout cartContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout headerContainer;
    public final Container menuContainer;
    public final FrameLayout menuExtras;
    public final ZSwitcherTabLayout menuResReviewTabsLayout;
    public final FrameLayout menuView;
    public final RecyclerView recyclerView;
    public final ZTextView restaurantNameToolbar;
    public final FrameLayout reviewContainer;
    public final FrameLayout rootContainer;
    public final LinearLayout toolbarContainer;
    public final LinearLayout toolbarRestaurant;
    public final View toolbarRestaurantBottomSeparator;
    /**
     * This stays null until the setter first runs. Afterwards it holds whatever value was last
     * set, null included.
     */
    protected ResInfoBarViewModel mResInfoBarViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. No view is looked up here; every view argument must already come from the inflated
     * root.
     */
    protected ResMenuCartBinding(Object bindingComponent, View root, int localFieldCount, ActionRowBinding actionRow,
                                 AppBarLayout appBarLayout, ZIconFontTextView backButton, FrameLayout bottomBar,
                                 FrameLayout cartContainer, CoordinatorLayout coordinatorLayout,
                                 LinearLayout headerContainer, Container menuContainer, FrameLayout menuExtras,
                                 ZSwitcherTabLayout menuResReviewTabsLayout, FrameLayout menuView,
                                 RecyclerView recyclerView, ZTextView restaurantNameToolbar,
                                 FrameLayout reviewContainer, FrameLayout rootContainer,
                                 LinearLayout toolbarContainer, LinearLayout toolbarRestaurant,
                                 View toolbarRestaurantBottomSeparator) {
        // ViewDataBinding keeps the root view and the binding component; the view fields are
        // filled only after it is set up.
        super(bindingComponent, root, localFieldCount);
        this.actionRow = actionRow;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.cartContainer = cartContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.headerContainer = headerContainer;
        this.menuContainer = menuContainer;
        this.menuExtras = menuExtras;
        this.menuResReviewTabsLayout = menuResReviewTabsLayout;
        this.menuView = menuView;
        this.recyclerView = recyclerView;
        this.restaurantNameToolbar = restaurantNameToolbar;
        this.reviewContainer = reviewContainer;
        this.rootContainer = rootContainer;
        this.toolbarContainer = toolbarContainer;
        this.toolbarRestaurant = toolbarRestaurant;
        this.toolbarRestaurantBottomSeparator = toolbarRestaurantBottomSeparator;
    }

    /**
     * This reads the field directly, so it returns the last value the subclass's setter stored, or
     * null before any call.
     */
    public ResInfoBarViewModel getResInfoBarViewModel() {
        return mResInfoBarViewModel;
    }

    /**
     * Keeps the info bar's view model and hands it to the action row.
     */
    public abstract void setResInfoBarViewModel(ResInfoBarViewModel resInfoBarViewModel);
}
