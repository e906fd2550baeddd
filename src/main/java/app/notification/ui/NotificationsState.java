/*
 * Shared state for the notification screen. It holds the Retrofit API for fetching pages, the
 * paging flags NotificationsCallback writes, every fetched notification, and the unread group ids
 * that NotificationsResultHandler adds and the item click listener removes. moreAvailable equals 1
 * while more pages exist.
 */
package app.notification.ui;

import com.application.zomato.data.ZNotificationCollection;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class NotificationsState {
    public int browserId;
    public ArrayList<ZNotification> notifications = new ArrayList<>();
    /**
     * The same group id can appear more than once, since each unread notification adds its own
     * entry.
     */
    public List<String> readGroupIds = new ArrayList<>();
    public boolean endReached = false;
    public ArrayList<ZNotification> fetchedNotifications;
    /**
     * Compared with 1 by the scroll listener and populateAdapter to decide whether to load or show
     * another page.
     */
    public int moreAvailable;
    public Call<ZNotificationCollection> call;
    public NotificationsListener listener;
    public boolean allowMarkAsRead;

    public interface NotificationsListener {
    }

    public NotificationsState(int browserId, NotificationsListener listener) {
        this.browserId = browserId;
        this.listener = listener;
    }

    public interface NotificationsApi {
        @GET("notifications.json/{BROWSER_ID}?")
        Call<ZNotificationCollection> fetchNotifications(
                @Path("BROWSER_ID") int browserId,
                @Query("update_notification_timestamp") int autoRefresh,
                @QueryMap Map<String, String> headersMap,
                @Query("page") int page);
    }
}
