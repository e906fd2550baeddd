package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.gold.newgold.cart.models.CyraTixPromoVM;

/**
 * Holds a CyraTixPromoVM. It declares no views and no setter.
 */
public abstract class GoldPromoBindingBase extends ViewDataBinding {

    public CyraTixPromoVM viewModel;

    public GoldPromoBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
