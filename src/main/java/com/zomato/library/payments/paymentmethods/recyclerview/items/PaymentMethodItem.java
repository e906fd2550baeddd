/*
 * Holds the data for one payment-method row as public mutable fields, all filled by a single
 * constructor. The constructor copies each argument into the field of the same name and sets the
 * view type to 3 no matter what is passed. A row mixes display data (title, icon, order, priority,
 * flags) with at most a few of the bank, card, wallet, UPI, bank-account and velsaRen objects.
 * Whichever values the caller gives for the kinds that don't apply are stored as given.
 */
package com.zomato.library.payments.paymentmethods.recyclerview.items;

import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

/**
 * Recycler row of view type 3 for one payment method; only some of the bank, card, wallet, upi and
 * velsaRen fields are expected to be set for a given row.
 */
public class PaymentMethodItem extends CustomRecyclerViewData {
    public String title;
    public String subtitle;
    public String description;
    public String iconUrl;
    public int iconResId;
    public String code;
    public int order;
    public boolean active;
    public String id;
    public ZBank bank;
    public ZCard card;
    public ZWallet wallet;
    public Subtype subtype;
    /**
     * Whole-number balance; any fractional amount must be rounded or scaled before it is passed
     * in.
     */
    public int balance;
    public boolean selected;
    public boolean removable;
    public boolean verified;
    public int priority;
    public String extraInfo;
    public ZUpi upi;
    public boolean collectEnabled;
    public BankAccountDetail bankAccountDetail;
    public ZUPICollect velsaRen;

    /**
     * Arguments are positional, and several runs share a type: title, subtitle and description are
     * adjacent Strings, and selected, removable and verified are adjacent booleans. A swapped pair
     * still compiles and silently fills the wrong fields.
     */
    public PaymentMethodItem(String title,
                             String subtitle,
                             String description,
                             int iconResId,
                             String iconUrl,
                             String code,
                             int order,
                             boolean active,
                             String id,
                             ZBank bank,
                             ZCard card,
                             ZWallet wallet,
                             ZUPICollect velsaRen,
                             Subtype subtype, int balance, boolean selected, boolean removable, boolean verified, int priority, String label, ZUpi upi, BankAccountDetail bankAccountDetail, boolean collectEnabled, String extraInfo
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
        this.code = code;
        this.order = order;
        this.active = active;
        this.id = id;
        this.bank = bank;
        this.card = card;
        this.wallet = wallet;
        this.subtype = subtype;
        this.balance = balance;
        // The view type does not depend on any argument, so every instance built here reports type
        // 3.
        this.type = 3;
        this.selected = selected;
        this.removable = removable;
        this.verified = verified;
        this.priority = priority;
        this.upi = upi;
        this.bankAccountDetail = bankAccountDetail;
        this.collectEnabled = collectEnabled;
        // velsaRen is the thirteenth argument, between wallet and subtype, so the argument order
        // does not follow the field order.
        this.velsaRen = velsaRen;
        this.extraInfo = extraInfo;
    }
}
