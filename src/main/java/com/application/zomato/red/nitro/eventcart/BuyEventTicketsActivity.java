/*
 * Payment screen for buying event tickets. It gives the shared payment base activity an
 * EventPurchasePage presenter and the events web URL from resources, and it sets the payment app
 * type each time it starts.
 */
package com.application.zomato.red.nitro.eventcart;

import com.application.zomato.R;

import app.cart.checkout.payment.PaymentFlowPresenter;
import app.cyratix.payment.CyraTixBaseActivity;
import app.payments.common.PaymentConfig;
import app.red.eventpayment.EventPurchasePage;
import app.utils.ResourceHelper;

public class BuyEventTicketsActivity extends CyraTixBaseActivity {
    @Override
    public PaymentFlowPresenter getPresenter() {
        // Created on first request and reused afterwards.
        if (this.presenter == null) {
            this.presenter = new EventPurchasePage(this);
        }
        return this.presenter;
    }

    @Override
    public String getWebUrl() {
        return ResourceHelper.getString(R.string.eventsurl);
    }

    @Override
    public void onStart() {
        // Runs after the base class's own start handling.
        super.onStart();
        // Tags the payment flow as an events purchase
        PaymentConfig.getInstance().appType = "ZEVENTS";
    }
}
