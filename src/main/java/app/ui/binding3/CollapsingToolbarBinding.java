/*
 * Abstract data-binding holder for a coordinator screen with an app bar, an image carousel header,
 * a toolbar with a title and three icons, a content area and an empty-state view. The constructor
 * passes the root view and its int argument to ViewDataBinding and copies the view references into
 * final fields. Pushing a RestaurantShopfrontViewModel into these views is left to subclasses
 * through setItem.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.RestaurantShopfrontViewModel;
import app.ui.binding2.ImageCarouselView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final FrameLayout headerFrame;

    public final ImageCarouselView imageCarousel;
    public final AppBarLayout appBar;

    public final Container headerContainer;
    public final CoordinatorLayout coordinator;

    public final View overlayView;

    public final Container contentContainer;

    public final NoContentView noContentView;
    public final ZIconFontTextView leftIcon;
    public final ZIconFontTextView rightIcon;

    public final FrameLayout contentFrame;
    public final ZTextView titleText;
    public final Toolbar toolbar;

    public final ZIconFontTextView actionIcon;
    /**
     * Not assigned anywhere in this class, so it stays null unless a subclass sets it.
     */
    public RestaurantShopfrontViewModel viewModel;

    /**
     * Repeated types are matched by position, not by type: the first Container becomes
     * headerContainer and the second contentContainer, the first FrameLayout headerFrame and the
     * second contentFrame, and the three ZIconFontTextView arguments become leftIcon, rightIcon
     * and actionIcon in that order. Swapping a pair at a call site would still compile and wire
     * the wrong views.
     */
    public CollapsingToolbarBinding(Object obj, View view, int i, Container container, FrameLayout frameLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageCarouselView imageCarouselView, CoordinatorLayout coordinatorLayout, View view2, Container container2, FrameLayout frameLayout2, NoContentView noContentView, AppBarLayout appBarLayout, ZTextView zTextView, ShimmerView shimmerView, ZIconFontTextView zIconFontTextView, ZIconFontTextView zIconFontTextView2, Toolbar toolbar2, ZIconFontTextView zIconFontTextView3) {
        super(obj, view, i);
        this.headerContainer = container;
        this.headerFrame = frameLayout;
        this.imageCarousel = imageCarouselView;
        this.coordinator = coordinatorLayout;
        this.overlayView = view2;
        this.contentContainer = container2;
        this.contentFrame = frameLayout2;
        this.noContentView = noContentView;
        this.appBar = appBarLayout;
        this.titleText = zTextView;
        this.leftIcon = zIconFontTextView;
        this.rightIcon = zIconFontTextView2;
        this.toolbar = toolbar2;
        this.actionIcon = zIconFontTextView3;
    }

    public abstract void setItem(RestaurantShopfrontViewModel restaurantShopfrontViewModel);
}
