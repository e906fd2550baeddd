package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

import f.c.a.g.dailytextmenu.DailyTextMenuViewModel;

/**
 * Base of the binding of activity_daily_n_text_menu (ProgressPageBinding): the tab layout (id tabs)
 * and the view pager (id view_pager) under the page header, driven by stateModel.
 */
public abstract class ProgressPageBindingBase extends ViewDataBinding {

    public final ZIconFontTabLayout tabs;

    public final NoSwipeViewPager viewPager;

    public DailyTextMenuViewModel stateModel;

    public ProgressPageBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   ZIconFontTabLayout tabs, NoSwipeViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public abstract void setStateModel(DailyTextMenuViewModel stateModel);
}
