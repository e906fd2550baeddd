/*
 * Retrofit callback for one notifications page. It writes the page into the shared
 * NotificationsState, then drives the UI through the state's listener, which is cast to
 * NotificationsResultHandler. A failure shows the adapter's error overlay with a retry action; a
 * non-empty page is stored and rendered by populateAdapter; an empty page with isMore 0 marks the
 * end and lets populateAdapter show the empty state.
 */
package app.notification.ui;

import com.application.zomato.data.ZNotificationCollection;

import app.config.callback.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import retrofit2.Call;
import retrofit2.Response;

public class NotificationsCallback extends BaseApiCallback<ZNotificationCollection> {
    public final NotificationsState state;

    public NotificationsCallback(NotificationsState viewState) {
        this.state = viewState;
    }

    /**
     * Passes 1 when the network is reachable and 0 when it is not, and does nothing when the state
     * has no listener.
     */
    @Override
    public void onFailureImpl(Call<ZNotificationCollection> call, Throwable t) {
        NotificationsState.NotificationsListener listener = this.state.listener;
        if (listener != null) {
            NotificationsResultHandler handler = ((NotificationsResultHandler) listener);
            handler.activity.adapter.showErrorState(NetworkUtils.isNetworkAvailable(handler.activity) ? 1 : 0,
                    new RetryClickListener(handler));
        }
    }

    @Override
    public void onResponseImpl(Call<ZNotificationCollection> call, Response<ZNotificationCollection> response) {
        if (response == null || !response.isSuccessful()) {
            onFailure(call, new Throwable());
        }

        ZNotificationCollection data = response.body();
        if (data != null && !CollectionUtils.isNullOrEmpty(data.getNotificationsList())) {
            // fetchedNotifications holds only this page, for populateAdapter to turn into rows,
            // while notifications accumulates every page in arrival order.
            this.state.fetchedNotifications = data.getNotificationsList();
            this.state.notifications.addAll(data.getNotificationsList());
            this.state.moreAvailable = data.getIsMore();
            this.state.allowMarkAsRead = data.isAllowMarkAsRead();
            if (this.state.listener != null) {
                NotificationsResultHandler handler = ((NotificationsResultHandler) this.state.listener);
                handler.populateAdapter();
            } else {
                NotificationsState.NotificationsListener listener = this.state.listener;
                if (listener != null) {
                    NotificationsResultHandler handler = ((NotificationsResultHandler) listener);
                    handler.activity.adapter.showErrorState(NetworkUtils.isNetworkAvailable(handler.activity) ? 1 : 0,
                            new RetryClickListener(handler));
                }
            }
        } else if (data != null && CollectionUtils.isNullOrEmpty(data.getNotificationsList())
                && data.getIsMore() == 0) {
            // An empty list with any isMore other than 0, or a null body, changes nothing here.
            this.state.endReached = true;
            NotificationsResultHandler handler = ((NotificationsResultHandler) this.state.listener);
            handler.populateAdapter();
        }
    }
}
