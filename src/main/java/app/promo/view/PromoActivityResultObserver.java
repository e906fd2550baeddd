/*
 * Observer that turns each emitted Pair of an Intent and an Integer request code into a
 * startActivityForResult call on the promo activity.
 */
package app.promo.view;

import android.content.Intent;

import com.library.zomato.ordering.newpromos.view.PromoActivity;

import kotlin.Pair;

import androidx.lifecycle.Observer;

public final class PromoActivityResultObserver implements Observer {
    public final PromoActivity activity;

    public PromoActivityResultObserver(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PromoActivity promoActivity = this.activity;
        Pair pair = (Pair) obj;
        // The launch is skipped while the activity is finishing or destroyed, so a late emission
        // opens no screen from a closing activity.
        if (!promoActivity.isFinishing() && !promoActivity.isDestroyed()) {
            promoActivity.startActivityForResult((Intent) pair.getFirst(), ((Integer) pair.getSecond()).intValue());
        }
    }
}
