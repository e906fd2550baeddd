/*
 * Click handler for a payment option row. Type 1 forwards the click and its view to onOptionClick,
 * and type 0 forwards only the option to onRightIconClick.
 */
package unnamed;

import android.view.View;

import app.sections.paymentoption.OptionClickHandler;
import app.sections.paymentoption.PaymentOption;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object clickHandler;
    public final Object item;

    public ItemClickListener(int n, Object object, Object object2) {
        this.type = n;
        this.clickHandler = object;
        this.item = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                OptionClickHandler.BankItemClickListener listener = (OptionClickHandler.BankItemClickListener) this.clickHandler;
                // In both types, a null click handler makes the click a no-op.
                if (listener == null) return;
                listener.onOptionClick(view, (PaymentOption) this.item);
                return;
            }
            case 0: 
        }
        OptionClickHandler.BankItemClickListener listener = (OptionClickHandler.BankItemClickListener) this.clickHandler;
        if (listener == null) return;
        listener.onRightIconClick((PaymentOption) this.item);
    }
}
