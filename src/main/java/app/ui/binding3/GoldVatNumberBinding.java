/*
 * Abstract binding holder for a layout whose only declared state is a GoldVATNumberVM field; it
 * captures no views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.gold.newgold.cart.models.GoldVATNumberVM;

public abstract class GoldVatNumberBinding extends ViewDataBinding {

    public GoldVATNumberVM mVatNumber;

    public GoldVatNumberBinding(
            Object obj,
            View view,
            int i2) {
        super(obj, view, i2);
    }
}
