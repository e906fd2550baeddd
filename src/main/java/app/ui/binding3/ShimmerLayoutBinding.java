/*
 * Abstract data binding for a shimmer placeholder layout built from guidelines and
 * ShimmerChildView lines. The constructor hands the binding component, root and local field count
 * to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.ShimmerChildView;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
    public ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline line, Guideline imageEndGuide, Guideline line3, Guideline guideline, Guideline guideline2, ShimmerChildView line1, ShimmerChildView line10, ShimmerChildView line11, ShimmerChildView line12, ShimmerChildView line13, ShimmerChildView line14, ShimmerChildView line15, ShimmerChildView line16, ShimmerChildView line17, ShimmerChildView line18, ShimmerChildView line19, ShimmerChildView line2, ShimmerChildView line3Two, ShimmerChildView line4, ShimmerChildView line5, ShimmerChildView line6, ShimmerChildView line7, ShimmerChildView line8, ShimmerChildView line9) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
