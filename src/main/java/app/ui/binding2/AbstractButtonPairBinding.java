/*
 * Base binding for layouts with a positive and a negative ZUKButton, both passed in by the
 * subclass constructor. Subclasses implement setItem for the ActionButtonsViewModel kept in item.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZUKButton;

import ui.actionbuttons.ActionButtonsViewModel;

public abstract class AbstractButtonPairBinding extends ViewDataBinding {

    public AbstractButtonPairBinding(Object bindingComponent, View root, int localFieldCount, ZUKButton positiveButton, ZUKButton negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public final ZUKButton positiveButton;
    public final ZUKButton negativeButton;

    public abstract void setItem(ActionButtonsViewModel item);

    public ActionButtonsViewModel item;
}
