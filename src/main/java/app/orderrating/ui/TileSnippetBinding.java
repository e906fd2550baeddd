/*
 * Abstract binding base for the snippet_order_token_status layout. It keeps the title and subtitle
 * texts, an icon, a rounded image, an animation view, a container and an action view, plus the
 * SnippetOrderTokenStatusViewModel variable that concrete subclasses set through setItem. The
 * static inflate goes through DataBindingUtil, which returns the binding created for that layout.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orderstatus.snippet.SnippetOrderTokenStatusViewModel;
import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TileSnippetBinding extends ViewDataBinding {

    public static final int zero = 0;
    public final ZTextView titleText;
    public final AppCompatImageView iconView;
    public final ZRoundedImageView imageView;
    public final ZLottieAnimationView animationView;
    public final ConstraintLayout container;
    public final ZTextView subtitleText;
    public final View actionView;
    public SnippetOrderTokenStatusViewModel item;

    public TileSnippetBinding(Object obj, View view, int i, ZTextView zTextView, AppCompatImageView appCompatImageView,
                              ZRoundedImageView zRoundedImageView, ZLottieAnimationView zLottieAnimationView,
                              ConstraintLayout constraintLayout, ZTextView zTextView2, ZTextView zTextView3, View view2) {
        super(obj, view, i);
        this.titleText = zTextView;
        this.iconView = appCompatImageView;
        this.imageView = zRoundedImageView;
        this.animationView = zLottieAnimationView;
        this.container = constraintLayout;
        this.subtitleText = zTextView2;
        this.actionView = view2;
    }

    public abstract void setItem(SnippetOrderTokenStatusViewModel singleTimeData);

    /** Inflates the snippet_order_token_status layout and binds it. */
    public static TileSnippetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root, as with LayoutInflater; with
        // false, root only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_order_token_status, root, attachToRoot);
    }
}
