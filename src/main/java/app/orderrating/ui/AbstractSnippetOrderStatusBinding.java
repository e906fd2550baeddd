/*
 * Holds the order status snippet's views: a rounded image, a status info layout, a counter, a
 * timer container, title, subtitle and status title texts, a progress bar and a Lottie animation.
 * It also holds its SnippetOrderCounterStatusItem variable. The concrete binding hands in the view
 * references through the constructor and implements setViewModel.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

import ordering.statustimer.SnippetOrderCounterStatusItem;

/**
 * The generated base of {@link SnippetOrderStatusBinding} (layout snippet_order_status): the layout's
 * views with ids or bindings, in the order its constructor takes them, and its variable viewModel.
 */
public abstract class AbstractSnippetOrderStatusBinding extends ViewDataBinding {
    public final ZRoundedImageView orderImage;
    public final LinearLayout orderStatusInfoLayout;
    public final ZTextView counterTextView;
    public final ConstraintLayout timerContainer;
    public final ZTextView titleView;
    public final ZProgressBar progressBar;
    public final ZLottieAnimationView animationView;
    public final ZTextView subtitleView;
    public final ZTextView statusTitleView;

    /**
     * Null until a value is stored; getViewModel returns the field as it is and reads nothing back
     * from the views.
     */
    protected SnippetOrderCounterStatusItem viewModel;

    /**
     * The arguments after localFieldCount come in this exact order, each stored in the field of
     * the same name.
     */
    protected AbstractSnippetOrderStatusBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ZRoundedImageView orderImage, LinearLayout orderStatusInfoLayout, ZTextView counterTextView,
            ConstraintLayout timerContainer, ZTextView titleView, ZProgressBar progressBar,
            ZLottieAnimationView animationView, ZTextView subtitleView, ZTextView statusTitleView) {
        // ViewDataBinding keeps the component, the root view and the count of observed local
        // fields; the view fields below are final and assigned only here.
        super(bindingComponent, root, localFieldCount);
        this.orderImage = orderImage;
        this.orderStatusInfoLayout = orderStatusInfoLayout;
        this.counterTextView = counterTextView;
        this.timerContainer = timerContainer;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.subtitleView = subtitleView;
        this.statusTitleView = statusTitleView;
    }

    public SnippetOrderCounterStatusItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SnippetOrderCounterStatusItem viewModel);
}
