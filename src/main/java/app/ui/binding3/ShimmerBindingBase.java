/*
 * Declares an abstract binding for a layout of three shimmer child views with no model; its
 * constructor passes the component, root view and field count to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerBindingBase extends ViewDataBinding {

    public ShimmerBindingBase(Object bindingComponent, View view, int localFieldCount, ShimmerChildView firstShimmer, ShimmerChildView secondShimmer, ShimmerChildView thirdShimmer) {
        super(bindingComponent, view, localFieldCount);
    }
}
