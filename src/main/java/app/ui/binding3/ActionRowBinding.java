/*
 * Abstract data-binding base for a row of five user action buttons tied to a ResInfoBarViewModel.
 * A concrete subclass passes in the five nested button bindings and implements setItem.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.ResInfoBarViewModel;

public abstract class ActionRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final UserActionButtonBinding firstButton;
    public final UserActionButtonBinding secondButton;
    public final UserActionButtonBinding thirdButton;
    public final UserActionButtonBinding fourthButton;
    public final UserActionButtonBinding fifthButton;

    public ResInfoBarViewModel item;

    /**
     * Forwards the first three arguments to ViewDataBinding, then stores the nested bindings in
     * the order received, so a subclass must pass them in first-to-fifth order.
     */
    public ActionRowBinding(Object bindingComponent, View root, int localFieldCount,
                            UserActionButtonBinding firstButton, UserActionButtonBinding secondButton,
                            UserActionButtonBinding thirdButton, UserActionButtonBinding fourthButton,
                            UserActionButtonBinding fifthButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    public abstract void setItem(ResInfoBarViewModel item);

    /** Binds an already inflated view of this binding's layout. */
    public static ActionRowBinding bind(View view) {
        // DataBindingUtil.bind takes its generic result type from this method's return type, so
        // the binding found for the view is cast to ActionRowBinding here.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
