/*
 * Adapts payment page header data to the shared PageHeaderViewModel, either from a
 * PaymentPageHeaderItem or from a title, subtitle and image URL passed directly. Both constructors
 * hand their arguments to the superclass unchanged.
 */
package app.payments.methods.form;

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;

import ui.pageheader.PageHeaderViewModel;

public class PaymentPageHeaderHolder extends PageHeaderViewModel {
    public PaymentPageHeaderHolder(PaymentPageHeaderItem headerItem) {
        super(headerItem);
    }

    public PaymentPageHeaderHolder(String title, String subtitle, String imageUrl) {
        super(title, subtitle, imageUrl);
    }
}
