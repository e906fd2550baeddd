/*
 * Holds the views of one screen's layout as final fields so that a concrete subclass can bind an
 * EvdaVanViewModel to them. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and stores each view it is given; setViewModel is left
 * abstract for the subclass to supply.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.evdaVan.viewModel.EvdaVanViewModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public abstract class EvdaVanBinding extends ViewDataBinding {
    /**
     * Not assigned by the constructor, so it stays null until something outside this class sets
     * it.
     */
    public EvdaVanViewModel viewModel;
    public final LinearLayout contentLayout;
    public final ViewDataBindingBase containedBinding;
    public final View divider;
    public final ImageView headerImage;
    public final ZIconFontTextView iconText;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final Container videoContainer;
    /**
     * The header bar that follows the list's scroll and fades in, the bottom container of the
     * action buttons, and the view that stands in for the status bar's height.
     */
    public final View header;
    public final View buttonContainer;
    public final View dummyStatusBar;

    /**
     * The parameters come in a different order from the field declarations, and each assignment
     * pairs them by parameter name. Swapping two arguments of the same type, such as the plain
     * View values, would still compile but would store the wrong view.
     */
    public EvdaVanBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, View dividerView, RelativeLayout relativeLayout, ViewDataBindingBase viewDataBindingBase, ImageView imageView, Container container, ZIconFontTextView zIconFontTextView, Toolbar toolbarView, View headerView, View buttonContainerView, View dummyStatusBarView) {
        super(obj, view, localFieldCount);
        this.containedBinding = viewDataBindingBase;
        this.contentLayout = linearLayout;
        this.divider = dividerView;
        this.rootLayout = relativeLayout;
        this.headerImage = imageView;
        this.videoContainer = container;
        this.iconText = zIconFontTextView;
        this.toolbar = toolbarView;
        this.header = headerView;
        this.buttonContainer = buttonContainerView;
        this.dummyStatusBar = dummyStatusBarView;
    }

    public abstract void setViewModel(EvdaVanViewModel evdaVanViewModel);
}
