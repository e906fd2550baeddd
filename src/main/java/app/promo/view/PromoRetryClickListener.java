/*
 * Retry click handler: each click ignores the view and calls the activity's fetchPromos to load
 * the promos again.
 */
package app.promo.view;

import android.view.View;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import app.core.click.listener.ClickListener;

public final class PromoRetryClickListener implements ClickListener {
    public final PromoActivity activity;

    public PromoRetryClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.fetchPromos();
    }
}
