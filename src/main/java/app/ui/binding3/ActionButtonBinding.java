/*
 * Abstract data binding for a layout with four ZTextView fields and a PlanSectionItem2 view model;
 * a concrete subclass finds the views, passes them to this constructor and implements setViewModel
 * and the binding pass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.page.PlanSectionItem2;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ZTextView firstText;
    public final ZTextView fourthText;
    public final ZTextView secondText;
    public final ZTextView thirdText;
    public PlanSectionItem2 viewModel;

    public abstract void setViewModel(PlanSectionItem2 planSectionItem2);

    /**
     * The four text views share one type, so they must be passed in first-to-fourth order, or a
     * call still compiles but stores them under the wrong fields.
     */
    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView firstText2, ZTextView secondText2, ZTextView thirdText2, ZTextView fourthText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText2;
        this.secondText = secondText2;
        this.thirdText = thirdText2;
        this.fourthText = fourthText2;
    }
}
