/*
 * Abstract data-binding base whose constructor takes a long fixed list of guidelines, shimmer
 * children, constraint layouts and rating items. Only the binding component, root view and local
 * field count reach ViewDataBinding. No field keeps any of the other arguments, so a subclass that
 * needs one of those views must hold it itself.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

public abstract class BaseRatingBinding extends ViewDataBinding {

    /**
     * Twenty-two of the arguments share the type ShimmerChildView, so the compiler will not catch
     * two of them passed in swapped positions; subclasses must follow this exact order.
     */
    public BaseRatingBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuideline, Guideline endGuideline, Guideline leftGuideline,
            Guideline rightGuideline, Guideline middleVerticalGuideline, ShimmerChildView shimmerChild1, ShimmerChildView shimmerChild2,
            ShimmerChildView shimmerChild3, ShimmerChildView shimmerChild4, ShimmerChildView shimmerChild5, ShimmerChildView shimmerChild6,
            ShimmerChildView shimmerChild7, ShimmerChildView shimmerChild8, ShimmerChildView shimmerChild9, ShimmerChildView shimmerChild10,
            ShimmerChildView shimmerChild11, ShimmerChildView shimmerChild12, ShimmerChildView shimmerChild13, ShimmerChildView shimmerChild14,
            ShimmerChildView shimmerChild15, ShimmerChildView shimmerChild16, ShimmerChildView shimmerChild17, ShimmerChildView shimmerChild18,
            ShimmerChildView shimmerChild19, ShimmerChildView shimmerChild20, ConstraintLayout container, ConstraintLayout contentLayout,
            ShimmerChildView shimmerChild21, ShimmerChildView shimmerChild22, Guideline startVerticalGuideline, Guideline endVerticalGuideline,
            Guideline startTitleGuideline, Guideline endTitleGuideline, ShimmerChildView shimmerChild23, ShimmerChildView shimmerChild24,
            ShimmerChildView shimmerChild25, ShimmerChildView shimmerChild26, ShimmerChildView shimmerChild27, ShimmerChildView shimmerChild28,
            RatingSnippetItem ratingContainer, RatingSnippetItem ratingItem, ShimmerChildView shimmerChild29, ShimmerChildView shimmerChild30) {
        // localFieldCount sizes the base class's table of observed values, which subclasses index
        // when they register listeners.
        super(bindingComponent, root, localFieldCount);
    }
}
