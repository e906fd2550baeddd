/*
 * Click handler for the view-cart button: it logs a ViewCartOnMenu analytics event with the
 * restaurant id from MenuSingleton plus the presenter's tracking id and source, then notifies the
 * presenter and opens the cart.
 */
package combo.activity;

import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.menu.presenter.MenuPresenter;

public final class ViewCartClickListener implements View.OnClickListener {
    public final CombosActivity activity;

    public ViewCartClickListener(CombosActivity combosActivity) {
        this.activity = combosActivity;
    }

    @Override
    public final void onClick(View view) {
        CombosActivity combosActivity = this.activity;
        MenuPresenter presenter = combosActivity.presenter;
        // The restaurant id comes from the shared MenuSingleton, not from the presenter.
        int resId = MenuSingleton.instance.resId;
        int trackingId = presenter.trackingId;
        String trackingSource = presenter.trackingSource;
        OrderSDK.getInstance();
        AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "ViewCartOnMenu";
        eventBuilder.variable1 = String.valueOf(resId);
        eventBuilder.variable2 = String.valueOf(trackingId);
        eventBuilder.variable3 = trackingSource;
        // Tracking happens before onViewCartClicked and openCart(false), so the event is sent even
        // if either later call throws.
        AnalyticsTracker.track(eventBuilder.build(), "");
        presenter.onViewCartClicked();
        combosActivity.openCart(false);
    }
}
