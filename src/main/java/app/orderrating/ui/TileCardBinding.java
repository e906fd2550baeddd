/*
 * Abstract binding for a status tile made of an image, title, subtitle, footer and badge texts, a
 * progress bar and an animation view inside a constraint layout. It is tied to a
 * SnippetOrderCounterStatusItem variable that subclasses set through setViewModel.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

import ordering.statustimer.SnippetOrderCounterStatusItem;

 abstract public class TileCardBinding extends ViewDataBinding {
    public final ZRoundedImageView image;
    public final ZTextView titleView;
    public final ConstraintLayout root;
    public final ZTextView subtitleView;
    public final ZProgressBar progressBar;
    public final ZLottieAnimationView animationView;
    public final ZTextView badgeView;
    public final ZTextView footerView;

    /**
     * Each view is stored as passed in; the root field is separate from the _root view handed to
     * ViewDataBinding.
     */
    public TileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, final ZRoundedImageView image, final LinearLayout linearLayout, final ZTextView titleView, final ConstraintLayout root, final ZTextView subtitleView, final ZProgressBar progressBar, final ZLottieAnimationView animationView, final ZTextView badgeView, final ZTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleView = titleView;
        this.root = root;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(SnippetOrderCounterStatusItem viewModel);

    public SnippetOrderCounterStatusItem viewModel;

    public static final int NO_ID = 0;
}
