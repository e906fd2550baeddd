/*
 * Declares an abstract binding for a tabbed page: a ZIconFontTabLayout, a NoSwipeViewPager and an
 * extra view. It keeps a PageHeaderViewModel in pageModel, which setPageModel supplies.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import ui.pageheader.PageHeaderViewModel;

public abstract class TabbedPageBinding extends ViewDataBinding {
    
    public final View pageView;
    
    public PageHeaderViewModel pageModel;
    
    public final ZIconFontTabLayout tabLayout;
    
    public final NoSwipeViewPager viewPager;

    /**
     * view2 becomes pageView, followed by the tab layout and the pager in that order.
     */
    public TabbedPageBinding(Object obj, View view, int i, View view2, ZIconFontTabLayout zIconFontTabLayout, NoSwipeViewPager noSwipeViewPager) {
        super(obj, view, i);
        this.pageView = view2;
        this.tabLayout = zIconFontTabLayout;
        this.viewPager = noSwipeViewPager;
    }

    public abstract void setPageModel(PageHeaderViewModel pageHeaderViewModel);
}
