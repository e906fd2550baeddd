/*
 * Exposes the gold plan page's buttons, sticky containers, frame and video container as final
 * fields, and keeps the page's view model for the layout's expressions; the subclass finds the
 * views, passes them to the constructor once and implements setModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import app.plan.page.GoldPlanPageViewModel;

/**
 * Binding of the gold plan page (gold_plan_fragment): its list, the sticky button bar and the two
 * sticky footer containers, bound to the plan page's view model.
 */
public abstract class ButtonStickyBinding extends ViewDataBinding {
    public final WideButton primaryButton;
    public final StickyHeadContainer footerContainer;
    public final StickyHeadContainer buttonContainerBottom;
    public final FrameLayout frame;
    public final Container videoContainer;
    public final WideButton leftButton;
    public final WideButton rightButton;

    /**
     * Null until setModel runs; getModel returns the last model set.
     */
    protected GoldPlanPageViewModel model;

    /**
     * The views arrive already found, and these fields do not change for the binding's life.
     */
    protected ButtonStickyBinding(Object bindingComponent, View root, int localFieldCount, WideButton primaryButton,
                                  StickyHeadContainer footerContainer, StickyHeadContainer buttonContainerBottom,
                                  FrameLayout frame, Container videoContainer, WideButton leftButton,
                                  WideButton rightButton) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register for listening.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.footerContainer = footerContainer;
        this.buttonContainerBottom = buttonContainerBottom;
        this.frame = frame;
        this.videoContainer = videoContainer;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public GoldPlanPageViewModel getModel() {
        return model;
    }

    public abstract void setModel(GoldPlanPageViewModel model);
}
