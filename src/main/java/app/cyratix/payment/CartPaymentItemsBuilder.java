/*
 * Builds the compact list of rows for the cart payment page on top of CartAdapter.
 * onPaymentCleared rebuilds the full list in a fixed order and hands it to setItems: page header,
 * optional VAT field, payment-method rows, the cart header, bill rows from subtotalData, the
 * optional terms row and a closing item. addPaymentItems2 supplies the payment rows, reusing one
 * paymentItem placeholder until a method is selected. It also adds a promo row when
 * hasCreditBalance is set, and that same flag decides isVoucherApplicable.
 */
package app.cyratix.payment;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.EditTextViewData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.cart.checkout.payment.CartAdapter;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class CartPaymentItemsBuilder extends CartAdapter {

    public User user;
    public String cartTitle;
    public boolean showVatField;
    public GoldPurchaseTncRvData goldTncData;

    @Override
    public boolean isVoucherApplicable() {
        // The credit balance flag also decides whether addPaymentItems2 appends a promo row.
        return hasCreditBalance;
    }

    @Override
    public boolean isCompactMode() {
        return true;
    }

    @Override
    public void onPaymentCleared() {
        ArrayList<CustomRecyclerViewData> paymentItems = new ArrayList<>();
        final PaymentPageHeaderItem header = new PaymentPageHeaderItem();
        header.setType(1);
        header.setPageTitle(ResourceHelper.getString(R.string.select_a_payment_method));
        paymentItems.add(header);
        paymentItems.add(new CustomRecyclerViewData(10));

        // user must be non-null when this flag is set, since its VAT number is trimmed into the
        // field.
        if(showVatField) {
            final EditTextViewData vatData = new EditTextViewData();
            vatData.setHint(ResourceHelper.getString(R.string.vat_number));
            vatData.setText(user.getVatNumber().trim());
            vatData.setType(23);
            paymentItems.add(vatData);
        }

        addPaymentItems2(paymentItems);
        addHeader(paymentItems, cartTitle);
        paymentItems.add(new CustomRecyclerViewData(10));
        if (subtotalData != null) {
            if (!CollectionUtils.isNullOrEmpty(subtotalData.getTopSection())) {
                for (BillInfo info : subtotalData.getTopSection()) {
                    // Each bill row gets a discounted price from discountedPrice(cost,
                    // walletBalance) only when cashbackAmount reaches discountRate, e.g. 50
                    // against 50; otherwise its second field is an empty string.
                    if(cashbackAmount >= discountRate) {
                        paymentItems.add(new BillItemData(info, discountedPrice(info.getCost(), walletBalance)));
                    } else {
                        paymentItems.add(new BillItemData(info, ""));
                    }
                }

                // The top section gets one type 21 item after all its rows, while the middle
                // section below gets one after each row.
                paymentItems.add(new CustomRecyclerViewData(21));
            }

            if (!CollectionUtils.isNullOrEmpty(subtotalData.getMiddleSection())) {
                for (BillInfo info : subtotalData.getMiddleSection()) {
                    if(cashbackAmount >= discountRate) {
                        paymentItems.add(new BillItemData(info, discountedPrice(info.getCost(), walletBalance)));
                    } else {
                        paymentItems.add(new BillItemData(info, ""));
                    }
                    paymentItems.add(new CustomRecyclerViewData(21));
                }

                // The total-saving row is only shown when the middle section has rows.
                if(subtotalData.getTotalSaving() != null) {
                    BillInfo savingInfo = subtotalData.getTotalSaving();
                    if(cashbackAmount >= discountRate) {
                        paymentItems.add(new BillItemData(savingInfo, discountedPrice(savingInfo.getCost(), walletBalance)));
                    } else {
                        paymentItems.add(new BillItemData(savingInfo, ""));
                    }
                    paymentItems.add(new CustomRecyclerViewData(21));
                }
            }

            // Bottom rows follow with no type 21 items between them.
            List<BillInfo> billsModels = subtotalData.getBottomSection();
            for (BillInfo info : billsModels) {
                if(cashbackAmount >= discountRate) {
                    paymentItems.add(new BillItemData(info, discountedPrice(info.getCost(), walletBalance)));
                } else {
                    paymentItems.add(new BillItemData(info, ""));
                }
            }
        }

        if(goldTncData != null) {
            paymentItems.add(goldTncData);
        }

        // A type 13 item closes the list on every build.
        final CustomRecyclerViewData sp = new CustomRecyclerViewData();
        sp.setType(13);
        paymentItems.add(sp);
        setItems(paymentItems);
    }

    public void addPaymentItems2(ArrayList<CustomRecyclerViewData> items) {
        // With a method selected, addPaymentItems adds the rows and the shared paymentItem has its
        // add-payment flag cleared. If orderItems is non-empty, the row at paymentItem's index
        // there is redrawn.
        if (selectedPaymentMethod != null) {
            addPaymentItems(items);
            paymentItem.setAddPayment(false);
            if (!CollectionUtils.isNullOrEmpty(orderItems)) {
                int position = orderItems.indexOf(paymentItem);
                notifyItemChanged(position);
            }
        } else {
            // The placeholder is created once and reused on later rebuilds, so its title and flags
            // are only set the first time.
            if (paymentItem == null) {
                paymentItem = new PaymentItemRvData();
                paymentItem.setType(12);
                paymentItem.setTitle(ResourceHelper.getString(R.string.pay_by));
                paymentItem.setUrl("");
                paymentItem.setAddPayment(true);
                paymentItem.setCodOnly(false);
            }

            items.add(new CustomRecyclerViewData(10));
            items.add(paymentItem);
            items.add(new CustomRecyclerViewData(10));
        }

        if (hasCreditBalance) {
            // A new promo row is built on each call and also stored in promoData.
            promoData = createPromoData();
            items.add(promoData);
        }
    }

    @Override
    public void onPaymentItemUpdated(PaymentItemRvData item) {

    }
}
