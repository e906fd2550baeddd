/*
 * Base binding for a review like/dislike control that exposes the two icon font views and a
 * ReviewLikeViewModel slot for binding expressions.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ReviewLikeViewModel;

import com.zomato.ui.android.iconFonts.IconFont;

public abstract class RecommendationBindingBase extends ViewDataBinding {


    @NonNull
    public final IconFont likeIcon;

    @NonNull
    public final IconFont dislikeIcon;

    @Bindable
    public ReviewLikeViewModel viewModel;

    /**
     * Of the three view arguments, only the like and dislike icons are stored as fields.
     */
    public RecommendationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llReviewLikeBottomContainer,
            IconFont likeIcon, IconFont dislikeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeIcon = likeIcon;
        this.dislikeIcon = dislikeIcon;
    }
}
