/*
 * Abstract data-binding base for a collapsing restaurant header. It holds the toolbar, app bar,
 * photo carousel, video container, icons and content frame of one layout, plus the
 * RestaurantShopfrontViewModel item. RestaurantHeaderBinding extends it: it takes every view from
 * its mapped binding array, passes them into this constructor and implements setItem to register
 * the model and request a rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import app.restaurant.detail.RestaurantShopfrontViewModel;
import app.ui.binding2.ImageCarouselView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public final CollapsingToolbarLayout collapsingToolbar;
    public final View scrim;
    /**
     * The carousel is itself a nested binding, and the subclass registers it as a contained
     * binding of this one.
     */
    public final ImageCarouselView photosContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final View overlayView;
    public final FrameLayout headerFrame;
    public final AppBarLayout appBarLayout;
    public final ZTextView titleText;
    public final Container videoContainer;
    public final ZIconFontTextView backIcon;
    public final ZIconFontTextView shareIcon;
    public final Toolbar toolbar;
    public final ZIconFontTextView menuIcon;
    public final FrameLayout contentFrame;

    /**
     * Assigned by the subclass's setItem and read in its executeBindings, where a null value
     * leaves each bound value at its default.
     */
    public RestaurantShopfrontViewModel item;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores each view as given.
     * RestaurantHeaderBinding passes localFieldCount 2: one slot for the carousel and one for the
     * item.
     */
    public CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                   CollapsingToolbarLayout collapsingToolbar, View scrim, ImageCarouselView photosContainer,
                                   CoordinatorLayout coordinatorLayout, View overlayView, FrameLayout headerFrame,
                                   AppBarLayout appBarLayout, ZTextView titleText, Container videoContainer,
                                   ZIconFontTextView backIcon, ZIconFontTextView shareIcon, Toolbar toolbar,
                                   ZIconFontTextView menuIcon, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.scrim = scrim;
        this.photosContainer = photosContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.overlayView = overlayView;
        this.headerFrame = headerFrame;
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
        this.contentFrame = contentFrame;
    }

    public abstract void setItem(RestaurantShopfrontViewModel item);
}
