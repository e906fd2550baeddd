/*
 * Abstract binding base for a layout with two ZTextViews, kept in firstTextView and
 * secondTextView, and a SingleTextLeftRightViewModel kept in twoTextData. Subclasses supply
 * setTwoTextData.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippets.singletextleftright.SingleTextLeftRightViewModel;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class TwoTextDataBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ZTextView firstTextView;
    public final ZTextView secondTextView;
    /**
     * Null until a subclass assigns it, since it has no initializer.
     */
    public SingleTextLeftRightViewModel twoTextData;

    public TwoTextDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView firstTextView2, ZTextView secondTextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView2;
        this.secondTextView = secondTextView2;
    }

    public abstract void setTwoTextData(SingleTextLeftRightViewModel singleTextLeftRightViewModel);
}
