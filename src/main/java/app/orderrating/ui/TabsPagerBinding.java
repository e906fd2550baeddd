/*
 * Abstract binding that only exposes a tab strip and a ViewPager from its layout. It declares no
 * view-model variable, so linking the tabs to the pager is left to the code that holds the
 * binding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

 abstract public class TabsPagerBinding extends ViewDataBinding {
    public final ZTabsLayout tabsLayout;
    public final ViewPager viewPager;

    public TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ZTabsLayout tabsLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsLayout = tabsLayout;
        this.viewPager = viewPager;
    }
}
