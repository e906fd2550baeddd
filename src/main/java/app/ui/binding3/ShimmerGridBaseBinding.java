/*
 * Base binding for a shimmer loading grid whose layout is built from five guidelines, sixteen
 * shimmer child views and a linear grid container.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerGridBaseBinding extends ViewDataBinding {


    /**
     * Subclasses pass every view of the grid, but the constructor hands only the binding
     * component, root and local field count to ViewDataBinding and keeps no view references.
     */
    public ShimmerGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline leftGuideLine, Guideline topGuideline, Guideline horizontalCenterGuide,
            Guideline rightGuidelineCenter, Guideline bottomGuideline,
            ShimmerChildView shimmerView1, ShimmerChildView shimmerView2,
            ShimmerChildView shimmerView3, ShimmerChildView shimmerView4,
            ShimmerChildView shimmerView5, ShimmerChildView shimmerView6,
            ShimmerChildView shimmerView7, ShimmerChildView shimmerView8,
            ShimmerChildView shimmerView9, ShimmerChildView shimmerView10,
            ShimmerChildView shimmerView11, ShimmerChildView shimmerView12,
            ShimmerChildView shimmerView13, ShimmerChildView shimmerView14,
            ShimmerChildView shimmerView15, ShimmerChildView shimmerView16,
            LinearLayout containerGrid) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
