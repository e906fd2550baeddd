/*
 * Abstract binding holder for a shimmer placeholder layout built on four guidelines with ten
 * shimmer children. Of the fourteen views passed to the constructor, only the first shimmer child
 * is kept, as the shimmer field; no model is declared.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerBinding3 extends ViewDataBinding {

    public final ShimmerChildView shimmer;

    public ShimmerBinding3(
            Object obj,
            View view,
            int i2,
            ShimmerChildView shimmerChildView,
            Guideline guideline,
            Guideline guideline2,
            Guideline guideline3,
            Guideline guideline4,
            ShimmerChildView shimmerChildView2,
            ShimmerChildView shimmerChildView3,
            ShimmerChildView shimmerChildView4,
            ShimmerChildView shimmerChildView5,
            ShimmerChildView shimmerChildView6,
            ShimmerChildView shimmerChildView7,
            ShimmerChildView shimmerChildView8,
            ShimmerChildView shimmerChildView9,
            ShimmerChildView shimmerChildView10) {
        super(obj, view, i2);
        this.shimmer = shimmerChildView;
    }
}
