/*
 * Mutable holder for one payment method's display and state fields, together with the bank, card,
 * wallet, UPI and bank-account objects attached to it. toPaymentMethodItem passes these fields to
 * the list item constructor for display.
 */
package app.payments.methods.data;

import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

public class PaymentMethodData {

    public String id;
    public String title;
    public String subtitle;
    public String iconUrl;
    public boolean selected;
    public int order;
    public String description;
    /**
     * Starts true, so a method counts as available unless code sets it to false; the other
     * booleans start false.
     */
    public boolean available = true;
    public int type;
    public int status;
    public String hint;
    public ZBank bank;
    public ZCard card;
    public ZWallet wallet;
    public BankAccountDetail bankAccount;
    public ZUPICollect velsaRen;
    public ZUpi upi;
    public Subtype subtype;
    public boolean enabled;
    public boolean expanded;
    public int subtypeIndex;
    public boolean visible;
    public String tag;

    /**
     * Builds a new item on each call from the current field values, and passes null in the slot
     * between order and upi. The constructor arguments are positional, so a new field must go in
     * at the matching position.
     */
    public PaymentMethodItem toPaymentMethodItem() {
        PaymentMethodItem pmi = new PaymentMethodItem(id, title, subtitle, type, iconUrl, description, status, selected,
                hint, bank, card, wallet, velsaRen, subtype, subtypeIndex, enabled, expanded, available, order,
                null, upi, bankAccount, visible, tag);
        return pmi;
    }
}
