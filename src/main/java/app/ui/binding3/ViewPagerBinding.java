/*
 * Abstract data-binding holder for a pager screen with left and right icons, a page indicator and
 * a non-swiping pager; subclasses bind a PagerViewModel through setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.PagerViewModel;

import com.library.zomato.ordering.login.ViewPagerIndicator;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_TAB = 0;
    public final IconFont leftIcon;
    public final ViewPagerIndicator indicator;
    public final IconFont rightIcon;
    public final NoSwipeViewPager pager;
    /**
     * Left null by the constructor; only a setViewModel implementation or other code assigns it.
     */
    public PagerViewModel viewModel;

    public ViewPagerBinding(Object bindingComponent, View view, int localFieldCount, IconFont leftIcon, IconFont rightIcon, ViewPagerIndicator indicator, NoSwipeViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setViewModel(PagerViewModel pagerViewModel);
}
