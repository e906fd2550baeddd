/*
 * Declares the abstract data binding for a screen whose root is a DrawerLayout holding an included
 * page header binding, three ZListItem rows, a content FrameLayout and two LinearLayouts. The
 * generated subclass fills the final view fields through the constructor and implements the two
 * setters, which store the page header model and the about-us model for its binding pass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding2.PageHeaderBinding;
import com.application.zomato.activities.AboutUsActivity;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import ui.pageheader.PageHeaderViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {
    
    public final FrameLayout contentFrame;
    
    public final LinearLayout containerLayout;
    
    public final LinearLayout rootLayout;
    
    public final ZListItem subtitleItem;
    
    /**
     * Assigned only through setAboutUsModel in the subclass, which also marks it dirty for the
     * next binding pass.
     */
    public AboutUsActivity.AboutUsViewModel aboutUsModel;
    
    public final DrawerLayout drawerLayout;
    
    public final ZListItem footerItem;
    
    public final PageHeaderBinding pageHeader;
    
    /**
     * Assigned only through setPageModel in the subclass; the subclass forwards it to the included
     * header binding.
     */
    public PageHeaderViewModel pageModel;
    
    public final ZListItem titleItem;

    /**
     * The subclass passes views in this fixed order: container, title item, subtitle item, content
     * frame, footer item, root layout, drawer, then the header binding. i is the number of local
     * observable ids the subclass tracks.
     */
    public AboutUsBinding(Object obj, View view, int i, LinearLayout linearLayout, ZListItem zListItem, ZListItem zListItem2, FrameLayout frameLayout, ZListItem zListItem3, LinearLayout linearLayout2, DrawerLayout drawerLayout, PageHeaderBinding pageHeaderBinding) {
        super(obj, view, i);
        this.containerLayout = linearLayout;
        this.titleItem = zListItem;
        this.subtitleItem = zListItem2;
        this.contentFrame = frameLayout;
        this.footerItem = zListItem3;
        this.rootLayout = linearLayout2;
        this.drawerLayout = drawerLayout;
        this.pageHeader = pageHeaderBinding;
    }

    public abstract void setPageModel(PageHeaderViewModel pageHeaderViewModel);

    public abstract void setAboutUsModel(AboutUsActivity.AboutUsViewModel aboutUsViewModel);
}
