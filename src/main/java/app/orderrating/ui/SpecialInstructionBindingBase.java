/*
 * Abstract data-binding base for the special-instruction row. It holds the row's button and link
 * button, which the subclass hands in from its inflated layout. The subclass binds a
 * SpecialInstructionModel through setItemData.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.lib.atom.ZButton;

import app.cart.rv.specialinstruction.SpecialInstructionModel;

/**
 * The generated base of {@link FwItemSpecialInstructionBinding}: the row's button and link button
 * and its model variable.
 */
public abstract class SpecialInstructionBindingBase extends ViewDataBinding {
    public final ZButton button;
    public final ZLinkButton linkButton;
    /**
     * The base never sets this field, so it stays null until the subclass's setItemData assigns
     * it.
     */
    protected SpecialInstructionModel mModel;

    protected SpecialInstructionBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            ZButton button, ZLinkButton linkButton) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.linkButton = linkButton;
    }

    public abstract void setItemData(SpecialInstructionModel model);
}
