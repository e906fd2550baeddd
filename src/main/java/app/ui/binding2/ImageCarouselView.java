/*
 * Declares the abstract binding for a restaurant photos layout. The constructor stores the
 * layout's views in public final fields. A CarouselHost view model sits in mViewmodel and is
 * assigned through the abstract setViewmodel that a subclass implements. inflate builds the
 * binding from the restaurant_photos_container layout, and three getters expose the pager, the
 * gradient view and the pager's panel under the names their callers use.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator;
import restaurant.photo.carousel.CarouselHost;

public abstract class ImageCarouselView extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final LinearLayout actionsLayout;

    public final ZRoundedImageView banner;

    public final View bottomDivider;

    public final ZTextView ctaText;

    public final View divider;

    public final ConstraintLayout leftPanel;

    public final IconFont leftIcon;

    public final ImageView iconView;

    public final ZTextView titleView;

    public final ZTextView subtitleView;

    public final LinearLayout tagsLayout;

    public final NoSwipeViewPager pager;

    public final OverflowPagerIndicator pagerIndicator;

    public final ZTouchInterceptRecyclerView recycler;

    public final ConstraintLayout root;

    public final ConstraintLayout rightPanel;

    public final IconFont rightIcon;

    public CarouselHost mViewmodel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The arguments are positional, in an order unlike the field declarations. The first
     * ConstraintLayout becomes root and the two later ones become leftPanel and rightPanel. view2
     * becomes divider, view3 becomes bottomDivider, and the final argument becomes pager.
     */
    public ImageCarouselView(Object obj, View view, int i, ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, ZTouchInterceptRecyclerView zTouchInterceptRecyclerView, LinearLayout linearLayout, ZTextView zTextView, ZTextView zTextView2, LinearLayout linearLayout2, ImageView imageView, Guideline guideline, View view2, OverflowPagerIndicator overflowPagerIndicator, View view3, ZTextView zTextView3, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, IconFont iconFont, IconFont iconFont2, Guideline guideline2, NoSwipeViewPager noSwipeViewPager) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.banner = zRoundedImageView;
        this.recycler = zTouchInterceptRecyclerView;
        this.tagsLayout = linearLayout;
        this.titleView = zTextView;
        this.subtitleView = zTextView2;
        this.actionsLayout = linearLayout2;
        this.iconView = imageView;
        this.divider = view2;
        this.pagerIndicator = overflowPagerIndicator;
        this.bottomDivider = view3;
        this.ctaText = zTextView3;
        this.leftPanel = constraintLayout3;
        this.rightPanel = constraintLayout4;
        this.leftIcon = iconFont;
        this.rightIcon = iconFont2;
        this.pager = noSwipeViewPager;
    }

    public abstract void setViewmodel(CarouselHost carouselHost);

    /**
     * Returns whatever setViewmodel last stored; the field is null until something assigns it.
     */
    public CarouselHost getViewmodel() {
        return mViewmodel;
    }

    /** The photos pager. */
    public NoSwipeViewPager getViewpagerPhotos() {
        return pager;
    }

    /** The gradient drawn behind the page dots (the view passed after the indicator). */
    public View getOverflowPagerIndicatorGradientBg() {
        return bottomDivider;
    }

    /** The panel that holds the pager and its dots; its height can be capped. */
    public ConstraintLayout getPhotosContainerParent() {
        return leftPanel;
    }

    /**
     * inflateInternal builds the view tree from restaurant_photos_container and returns the
     * binding created for it, typed here as ImageCarouselView. attachToParent decides whether the
     * inflated root is added to parent.
     */
    public static ImageCarouselView inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_photos_container, parent, attachToParent, null);
    }
}
