/*
 * Toggles whether the current order is a favourite. A user with a stored access token who is
 * online sees the list flip at once. Every registered order listener, including the presenter
 * added just before, is then told of the mark or unmark, and a background task sends the change
 * along with the tab. Offline, a toast reports that there is no internet. With no token, the login
 * screen opens with an add-favourite action.
 */
package app.order.summary.click;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;

import app.cache.OrderListener;
import app.cache.OrderRequestHub;
import app.config.token.NetworkUtils;
import app.location.CurrencyFormatter;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class FavoriteClickListener implements View.OnClickListener {
    public final OrderSummaryAdapter adapter;

    public FavoriteClickListener(OrderSummaryAdapter orderSummaryAdapter) {
        this.adapter = orderSummaryAdapter;
    }

    @Override
    public final void onClick(View view) {
        int eventType;
        OrderSummaryAdapter orderSummaryAdapter = this.adapter;
        if (orderSummaryAdapter.actionListener != null) {
            NumberFormat numberFormat = CurrencyFormatter.numberFormat;
            // An empty or absent access token counts as logged out and leads to the login branch
            // below.
            if (!TextUtils.isEmpty(Prefs.getString("access_token", ""))) {
                OrderSummaryActivity.SummaryActionListener actionListener = (OrderSummaryActivity.SummaryActionListener) orderSummaryAdapter.actionListener;
                OrderSummaryActivity orderSummaryActivity = actionListener.activity;
                int flags = OrderSummaryActivity.DEFAULT_FLAGS;
                if (NetworkUtils.isNetworkAvailable(orderSummaryActivity)) {
                    // The favourite flips at once (a failure flips it back); the presenter is then
                    // registered, so the status events below reach it too.
                    actionListener.activity.getRecyclerAdapter().toggleFavorite();
                    OrderReorderPresenter reorderPresenter = actionListener.activity.presenter;
                    OrderRequestHub.addListener(reorderPresenter);
                    String id = reorderPresenter.tab.getId();
                    // markFavorite is the inverse of the tab's flag as read here. For example, a
                    // tab read as already favourite gives false, so the listeners get event 1702
                    // and the task gets param 0.
                    boolean markFavorite = !reorderPresenter.tab.isFavorite();
                    ZTab tab = reorderPresenter.tab;
                    Iterator it = OrderRequestHub.listeners.iterator();
                    while (it.hasNext()) {
                        OrderListener orderListener = (OrderListener) it.next();
                        // 1701 when marking as favorite, 1702 when unmarking
                        if (markFavorite) {
                            eventType = 1701;
                        } else {
                            eventType = 1702;
                        }
                        orderListener.onStatusUpdate(eventType, 0, id, null);
                    }
                    // The task runs on the shared thread pool executor, so it runs in parallel
                    // instead of on the default serial queue. Its three params are the tab id, 1
                    // to mark or 0 to unmark, and the tab itself.
                    OrderRequestHub.FavoriteOrderTask favoriteOrderTask = new OrderRequestHub.FavoriteOrderTask();
                    Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                    Object[] params = new Object[3];
                    params[0] = id;
                    params[1] = Integer.valueOf(markFavorite ? 1 : 0);
                    params[2] = tab;
                    favoriteOrderTask.executeOnExecutor(executor, params);
                } else {
                    Toast.makeText(orderSummaryActivity, ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                OrderSummaryAdapter.ActionListener actionListener = orderSummaryAdapter.actionListener;
                CurrencyFormatter.openLogin(((OrderSummaryActivity.SummaryActionListener) actionListener).activity, UserLoggedInAction.ADD_FAVORITE);
            }
        }
    }
}
