/*
 * Gives typed access to a loading card's views: one outer shimmer, four guidelines and nine child
 * blocks. A generated subclass passes the views it found in the inflated root to the constructor.
 * The constructor hands the root and field count to ViewDataBinding, then stores each view once.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

/**
 * Binding of a loading card: a rounded shimmer over its blocks, laid out on four guidelines, with
 * no variables.
 */
public abstract class ShimmerCardBinding extends ViewDataBinding {
    public final ShimmerChildView shimmer;
    /**
     * The guidelines are ConstraintLayout helpers that draw nothing themselves. They are kept as
     * fields so code can reach them like the other views.
     */
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    /**
     * shimmerChild1 to shimmerChild9 follow the constructor's parameter order, so a subclass must
     * pass the blocks in that order to keep each field on its intended view.
     */
    public final ShimmerChildView shimmerChild1;
    public final ShimmerChildView shimmerChild2;
    public final ShimmerChildView shimmerChild3;
    public final ShimmerChildView shimmerChild4;
    public final ShimmerChildView shimmerChild5;
    public final ShimmerChildView shimmerChild6;
    public final ShimmerChildView shimmerChild7;
    public final ShimmerChildView shimmerChild8;
    public final ShimmerChildView shimmerChild9;

    /**
     * Parameters arrive in field order: the outer shimmer, guidelines 1 to 4, then children 1 to
     * 9. Swapping two parameters of the same type still compiles but binds the wrong view.
     */
    public ShimmerCardBinding(Object bindingComponent, View root, int localFieldCount, ShimmerChildView shimmer, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4, ShimmerChildView shimmerChild1, ShimmerChildView shimmerChild2, ShimmerChildView shimmerChild3, ShimmerChildView shimmerChild4, ShimmerChildView shimmerChild5, ShimmerChildView shimmerChild6, ShimmerChildView shimmerChild7, ShimmerChildView shimmerChild8, ShimmerChildView shimmerChild9) {
        super(bindingComponent, root, localFieldCount);
        this.shimmer = shimmer;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.shimmerChild1 = shimmerChild1;
        this.shimmerChild2 = shimmerChild2;
        this.shimmerChild3 = shimmerChild3;
        this.shimmerChild4 = shimmerChild4;
        this.shimmerChild5 = shimmerChild5;
        this.shimmerChild6 = shimmerChild6;
        this.shimmerChild7 = shimmerChild7;
        this.shimmerChild8 = shimmerChild8;
        this.shimmerChild9 = shimmerChild9;
    }
}
