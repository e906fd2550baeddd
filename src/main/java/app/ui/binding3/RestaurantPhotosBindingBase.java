/*
 * Holds the sixteen views of a screen built around a collapsing app bar, along with the shopfront
 * view model bound to it. The views include a photo carousel, two Container views, an empty state,
 * a shimmer loader and a toolbar with icon buttons. A generated subclass finds the views in the
 * inflated layout and hands them to the constructor in a fixed order, and the fields never change
 * afterwards. getItem reads the stored model, and setItem is left to the subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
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

/**
 * The generated base of {@link RestaurantPhotosBinding}: the photos screen's views with ids or
 * bindings, in the order its constructor takes them (appBarContent is the included
 * restaurant_photos_container), and its variable item.
 */
public abstract class RestaurantPhotosBindingBase extends ViewDataBinding {
    public final Container titleBar;
    public final FrameLayout albumThumbnail;
    public final CollapsingToolbarLayout videoClickContainer;
    public final ImageCarouselView appBarContent;
    public final CoordinatorLayout coordinator;
    public final View divider;
    public final Container albumOverlayView;
    public final FrameLayout placeholderFrame;
    public final NoContentView emptyState;
    public final AppBarLayout carouselOverlayView;
    public final ZTextView title;
    public final ShimmerView background;
    public final ZIconFontTextView backButton;
    public final ZIconFontTextView closeButton;
    public final Toolbar toolbar;
    public final ZIconFontTextView overflowMenu;

    /**
     * Protected and readable through getItem; it is null until something assigns it.
     */
    protected RestaurantShopfrontViewModel mItem;

    /**
     * Subclasses pass the mapped slots by position, so this order must match theirs. Swapping two
     * parameters of the same type, such as the two Containers or the three icon texts, still
     * compiles but binds the wrong views.
     */
    protected RestaurantPhotosBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Container titleBar, FrameLayout albumThumbnail, CollapsingToolbarLayout videoClickContainer,
            ImageCarouselView appBarContent, CoordinatorLayout coordinator, View divider, Container albumOverlayView,
            FrameLayout placeholderFrame, NoContentView emptyState, AppBarLayout carouselOverlayView, ZTextView title,
            ShimmerView background, ZIconFontTextView backButton, ZIconFontTextView closeButton, Toolbar toolbar,
            ZIconFontTextView overflowMenu) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.albumThumbnail = albumThumbnail;
        this.videoClickContainer = videoClickContainer;
        this.appBarContent = appBarContent;
        this.coordinator = coordinator;
        this.divider = divider;
        this.albumOverlayView = albumOverlayView;
        this.placeholderFrame = placeholderFrame;
        this.emptyState = emptyState;
        this.carouselOverlayView = carouselOverlayView;
        this.title = title;
        this.background = background;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.toolbar = toolbar;
        this.overflowMenu = overflowMenu;
    }

    /**
     * Returns the stored model as it is, or null if none has been set.
     */
    public RestaurantShopfrontViewModel getItem() {
        return mItem;
    }

    /**
     * Left to the subclass, which decides how a new model reaches the views.
     */
    public abstract void setItem(RestaurantShopfrontViewModel item);
}
