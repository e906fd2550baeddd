/*
 * View model for one saved payment method row, filled once in the constructor from a
 * PaymentMethodItem and the callback supplied by the caller. The fields are public and mutable, so
 * later code reads and changes them directly rather than going through the item.
 * PaymentMethodCallback declares no methods, so it only types the object stored as callback.
 */
package app.payments.methods.form;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.utils.ResourceHelper;

public class PaymentMethodViewModel {
    public String name;
    public String title;
    public String subtitle;
    public String id;
    public boolean enabled;
    public boolean removable;
    public String itemId;
    public boolean active;
    public int iconColor;
    public String code;
    public int order;
    public ZBank bank;
    public ZCard card;
    public ZWallet wallet;
    public ZUpi upi;
    public ZUPICollect velsaRen;
    public BankAccountDetail bankAccountDetail;
    public Subtype subtype;
    public int balance;
    public PaymentMethodCallback callback;
    public boolean selected;
    public boolean verified;
    public boolean collectEnabled;
    public int priority;

    /**
     * Reads every value from the item at construction time, and enabled is set to true whatever
     * the item holds. Several item fields are stored under other names: name comes from subtitle,
     * title from description, subtitle from iconUrl and id from title. Follow these assignments
     * rather than the field names when tracing a value.
     */
    public PaymentMethodViewModel(PaymentMethodCallback callback, PaymentMethodItem paymentMethodItem) {
        name = paymentMethodItem.subtitle;
        title = paymentMethodItem.description;
        subtitle = paymentMethodItem.iconUrl;
        id = paymentMethodItem.title;
        enabled = true;
        removable = paymentMethodItem.removable;
        itemId = paymentMethodItem.id;
        active = paymentMethodItem.active;
        // Falls back to the default blue when the item has no color set
        iconColor = paymentMethodItem.iconResId == 0 ? ResourceHelper.getColor(R.color.z_color_blue) : paymentMethodItem.iconResId;
        code = paymentMethodItem.code;
        order = paymentMethodItem.order;
        bank = paymentMethodItem.bank;
        card = paymentMethodItem.card;
        wallet = paymentMethodItem.wallet;
        upi = paymentMethodItem.upi;
        velsaRen = paymentMethodItem.velsaRen;
        bankAccountDetail = paymentMethodItem.bankAccountDetail;
        subtype = paymentMethodItem.subtype;
        balance = paymentMethodItem.balance;
        this.callback = callback;
        selected = paymentMethodItem.selected;
        verified = paymentMethodItem.verified;
        collectEnabled = paymentMethodItem.collectEnabled;
        priority = paymentMethodItem.priority;
    }


    public interface PaymentMethodCallback {
    }
}
