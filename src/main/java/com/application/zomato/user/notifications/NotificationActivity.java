/*
 * Shows the signed-in user's notification list. onCreate reads the user id, builds
 * NotificationsState with a result handler, attaches the scroll listener and adapter, then
 * requests the first page. While alive, the activity is registered with UploadActionHelper and
 * gets follow and read-state events through onItemUpdated and onItemEvent. Those handlers change
 * both the ZNotification models in viewModel.notifications and the adapter row at the same index.
 * The "source" extra picks the back behaviour: from a push or deep link it goes to HomeActivity,
 * rebuilding the task if this one is not the app's own.
 */
package com.application.zomato.user.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.restaurant.photos.events.ReviewActionListener;
import app.ui.base.TrackedActivity;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.config.token.NetworkUtils;
import app.eventbus.UploadActionHelper;
import app.notification.ui.ActivityOnClickListener;
import app.notification.ui.AdapterListenerImpl;
import app.notification.ui.NotificationsAdapter;
import app.notification.ui.NotificationsCallback;
import app.notification.ui.NotificationsResultHandler;
import app.notification.ui.NotificationsState;
import app.notification.ui.RecyclerScrollListener;
import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.common.ZNotification;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.TaskStackBuilder;

public class NotificationActivity extends TrackedActivity implements ReviewActionListener {
    
    /**
     * Read from the "uid" preference, 0 when it is not stored.
     */
    public int userId;
    public NotificationsAdapter adapter;
    public NotificationsState viewModel;
    public boolean autoRefresh = true;
    /**
     * Paging offset sent with each fetch; it starts at 0 so the first call asks for the first
     * page.
     */
    public int start = 0;
    /**
     * Stays null when the intent has no "source" extra; navigateBack and onBackPressed branch on
     * it.
     */
    public String source;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getContentViewId() {
        // Returns a view id; the layout itself is set in onCreate.
        return R.id.zalvorix_container;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        userId = Prefs.getInt("uid", 0);
        // This registration is paired with the removal in onDestroy so the helper stops calling
        // into a destroyed activity.
        UploadActionHelper.addListener(this);

        // Each part is checked in turn because the intent or its extras can be null.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("source")) {
            source = getIntent().getExtras().getString("source");
        }

        // Must exist before loadNotifications, which sends nothing while viewModel is null.
        viewModel = new NotificationsState(userId, new NotificationsResultHandler(this));
        setupToolbar("", true, 0, new ActivityOnClickListener(this));

        RecyclerView notificationsRecyclerView = (RecyclerView) findViewById(R.id.notification_list_rv);
        // A failure attaching the scroll listener is logged and the screen still loads.
        try {
            notificationsRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        adapter = new NotificationsAdapter(new AdapterListenerImpl(this));
        
        notificationsRecyclerView.setAdapter(adapter);
        // First request, at offset 0.
        loadNotifications();
    }

    /**
     * Requests the page at offset start and keeps the call in viewModel.call. Results
     * go to NotificationsCallback. No request is made while viewModel is null.
     */
    public final void loadNotifications() {
        if (viewModel != null)
            (viewModel.call = RetrofitHelper.createService(NotificationsState.NotificationsApi.class)
                    .fetchNotifications(viewModel.browserId, 1, NetworkUtils.getToken(), start))
                    .enqueue(new NotificationsCallback(viewModel));
    }

    @Override
    public void onDestroy() {
        UploadActionHelper.removeListener(this);
        super.onDestroy();
    }

    @Deprecated
    public final void cancelAllNotifications() {
        // Cancels every status-bar notification the app has posted, not only those shown in this
        // list.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void onItemUpdated(int source, int type, int id, Object obj, int index,
            boolean redirect, String ruleId) {
        // Starts empty so the loops below do nothing when viewModel is null.
        List<ZNotification> items = new ArrayList<>();
        try {
            // Source 1450 is ignored.
            if (source == 1450)
                return;

            switch (source) {
                // Sources 300 and 301 carry a User whose follow state changed.
                case 300:
                case 301:
                    if (viewModel != null)
                        items = viewModel.notifications;

                    if (!CollectionUtils.isNullOrEmpty(items)
                            && obj instanceof User) {
                        UserCompact compact = (User) obj;
                        for (ZNotification zNotification : items) {
                        	// For each FOLLOW item whose numeric subject id equals the user's id,
                        	// the model flag and the row are updated. A non-numeric id throws, and
                        	// the outer catch logs it, ending the rest of the loop.
                        	if(zNotification.getAction().equalsIgnoreCase("FOLLOW") 
                        			&& Integer.parseInt(zNotification.getSubjectId()) == compact.getId()) {
                        		int position = items.indexOf(zNotification);
                        		zNotification.setBrowserFollowing(compact.getFollowedByBrowser());
                        		if (adapter != null) {
                        			adapter.updateFollowState(position, compact.getFollowedByBrowser(), redirect);
                        		}
                        	}                        	
                        }
                    }
                    break;
                // Source 1451 recolours the toolbar action text, clears the highlight of each
                // unread row and cancels the system notifications. The models' unread flags are
                // not changed here.
                case 1451:
                    if (getToolbar() != null) {
                        getToolbar().setActionStringColor(
                                ResourceHelper.getColor3(R.color.theme_drawable_bg));
                        getToolbar().refreshActionString();
                    }

                    if (viewModel != null)
                        items = viewModel.notifications;
                    
                    if (adapter != null && !CollectionUtils.isNullOrEmpty(items)) {
                    	for(ZNotification zNotification: items) {
                    		if(zNotification.isUnread()) {
                    		int position = items.indexOf(zNotification);
                    		adapter.clearHighlight(position, redirect);
                    		}
                    	}
                    }
                    cancelAllNotifications();
                    break;
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }


    @Override
    public void onItemEvent(int action, int followeeId, String followeeSlug,
            Object bundle) {
        // Action 300 sets following to true and 301 sets it to false. For example, action 301 with
        // followeeId 42 clears the flag on the item whose subject id is "42".
        if(300 == action || 301 == action) {
            List<ZNotification> items = viewModel.notifications;
            if (viewModel != null && !CollectionUtils.isNullOrEmpty(items)) {
                for (ZNotification zNotification : items) {
                    // Items with an empty subject id are skipped before parsing. A non-empty id
                    // that is not numeric is logged and skipped.
                    try {
                    if(!TextUtils.isEmpty(zNotification.getSubjectId()) && Integer.parseInt(zNotification.getSubjectId()) == followeeId) {
                        int position = items.indexOf(zNotification);
                        zNotification.setBrowserFollowing(300 == action ? true : false);
                        // Position -1 means indexOf found no match, so no row is touched.
                        if(adapter != null && position != -1) {
                            adapter.updateFollowState(position, 300 == action ? true : false, false);
                        }
                    }
                    } catch (NumberFormatException e) {
                        ZCrashLogger.logException(e);
                    }
                }
            }
        }

    }

    /**
     * Static back handler given the activity. Null, "MePage", "UserPage" and any unknown source
     * all fall back to onBackPressed. Only "zpush" opens HomeActivity directly.
     */
    public static void navigateBack(NotificationActivity notificationActivity) {
        
        if(notificationActivity.source == null) {
            notificationActivity.onBackPressed();
            return;
        }
        if (notificationActivity.source.equals("MePage")) {
            notificationActivity.onBackPressed();
            return;
        }
        if(notificationActivity.source.equals("UserPage")) {
            notificationActivity.onBackPressed();
            return;
        }
        if (notificationActivity.source.equals("zpush")) {
            Intent upIntent =  new Intent(notificationActivity.getApplicationContext(), HomeActivity.class);
            // True when this activity is not running in the app's own task, for example when it
            // was launched straight from a push.
            if(notificationActivity.shouldUpRecreateTask(upIntent)) {
                /// This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(notificationActivity);
                taskStackBuilder.addNextIntentWithParentStack(upIntent);
                taskStackBuilder.startActivities();
            }
            else {
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the
                // activities above it, rather than stacking a new one.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notificationActivity.startActivity(upIntent);
                notificationActivity.finish();
            }
            return;
        }
        else {
            notificationActivity.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // A push or deep-link entry sends the user home first, rebuilding the task if needed.
        if("zpush".equals(source) || "DeepLinkRouter".equals(source)) {
            Intent upIntent =  new Intent(getApplicationContext(), HomeActivity.class);
            if(shouldUpRecreateTask(upIntent)) {
                /// This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(upIntent);
                taskStackBuilder.startActivities();
            }
            else {
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(upIntent);
                finish();
            }
        }
        // Runs in every case, including after HomeActivity has been started above.
        super.onBackPressed();
    }
}
