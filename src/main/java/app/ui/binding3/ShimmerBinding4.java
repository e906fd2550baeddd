/*
 * Abstract binding for a shimmer placeholder made of two guidelines and three ShimmerChildView
 * items. Only the first ShimmerChildView is kept, as shimmerView, and nothing is bound from a
 * model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerBinding4 extends ViewDataBinding {
    public final ShimmerChildView shimmerView;

    public ShimmerBinding4(Object obj, View view, int i, Guideline guideline, Guideline guideline2, ShimmerChildView shimmerChildView, ShimmerChildView shimmerChildView2, ShimmerChildView shimmerChildView3) {
        super(obj, view, i);
        this.shimmerView = shimmerChildView;
    }
}
