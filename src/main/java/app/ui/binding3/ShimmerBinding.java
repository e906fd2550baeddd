/*
 * Gives code typed access to the nine shimmer block views of a loading layout. A generated
 * subclass finds these views in the inflated root and passes them to the constructor, which only
 * stores them.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

/**
 * Binding of a loading grid: nine shimmer blocks shown while the content loads, with no variables.
 */
public abstract class ShimmerBinding extends ViewDataBinding {
    /**
     * Each block field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole life. shimmerView1 to shimmerView9 follow the constructor's parameter
     * order.
     */
    public final ShimmerChildView shimmerView1;
    public final ShimmerChildView shimmerView2;
    public final ShimmerChildView shimmerView3;
    public final ShimmerChildView shimmerView4;
    public final ShimmerChildView shimmerView5;
    public final ShimmerChildView shimmerView6;
    public final ShimmerChildView shimmerView7;
    public final ShimmerChildView shimmerView8;
    public final ShimmerChildView shimmerView9;

    public ShimmerBinding(Object bindingComponent, View root, int localFieldCount, ShimmerChildView shimmerView1,
                          ShimmerChildView shimmerView2, ShimmerChildView shimmerView3, ShimmerChildView shimmerView4,
                          ShimmerChildView shimmerView5, ShimmerChildView shimmerView6, ShimmerChildView shimmerView7,
                          ShimmerChildView shimmerView8, ShimmerChildView shimmerView9) {
        // The base ViewDataBinding must be set up first, and localFieldCount tells it how many
        // observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.shimmerView1 = shimmerView1;
        this.shimmerView2 = shimmerView2;
        this.shimmerView3 = shimmerView3;
        this.shimmerView4 = shimmerView4;
        this.shimmerView5 = shimmerView5;
        this.shimmerView6 = shimmerView6;
        this.shimmerView7 = shimmerView7;
        this.shimmerView8 = shimmerView8;
        this.shimmerView9 = shimmerView9;
    }
}
