/*
 * Abstract binding holder for a constraint layout showing a title and three rounded images (top,
 * left, right), with a RecommendedByViewModel in mModel that subclasses set through setModel. A
 * static bind helper wraps an already inflated view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.RecommendedByViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class RoundedImageBinding2 extends ViewDataBinding {

    public RecommendedByViewModel mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public final RoundedImageView leftImage;

    public final RoundedImageView rightImage;

    public final ConstraintLayout container;

    public final RoundedImageView topImage;

    public final NitroTextView title;

    /**
     * Assignment is positional: the order is title, guideline, top, left and right images,
     * guideline, second text view, then container, and a subclass must pass its views in exactly
     * that sequence.
     */
    public RoundedImageBinding2(
            Object obj,
            View view,
            int i2,
            NitroTextView nitroTextView,
            Guideline guideline,
            RoundedImageView roundedImageView,
            RoundedImageView roundedImageView2,
            RoundedImageView roundedImageView3,
            Guideline guideline2,
            NitroTextView nitroTextView2,
            ConstraintLayout constraintLayout) {
        super(obj, view, i2);
        this.title = nitroTextView;
        this.topImage = roundedImageView;
        this.leftImage = roundedImageView2;
        this.rightImage = roundedImageView3;
        this.container = constraintLayout;
    }

    public abstract void setModel(RecommendedByViewModel recommendedByViewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static RoundedImageBinding2 bind(View view) {
        // The generic result type is inferred from this method's return type; DataBindingUtil
        // chooses the binding class from the view's layout, so the view must come from this
        // binding's layout.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
