/*
 * Base for a shimmer placeholder layout binding. The constructor accepts four Guideline views and
 * fourteen ShimmerChildView views but keeps no reference to any of them, and passes only the
 * binding component, the root and the local field count to ViewDataBinding.
 */
package app.photo.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerGuidelinesBinding extends ViewDataBinding {

    public ShimmerGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Guideline guideline, Guideline guideline8, Guideline guideline2, Guideline guideline5, ShimmerChildView shimmerChild, ShimmerChildView shimmerChild2, ShimmerChildView shimmerChild3, ShimmerChildView shimmerChild4, ShimmerChildView shimmerChild5, ShimmerChildView shimmerChild6, ShimmerChildView shimmerChild7, ShimmerChildView shimmerChild8, ShimmerChildView shimmerChild9, ShimmerChildView shimmerChild10, ShimmerChildView shimmerChild11, ShimmerChildView shimmerChild12, ShimmerChildView shimmerChild13, ShimmerChildView shimmerChild14
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
