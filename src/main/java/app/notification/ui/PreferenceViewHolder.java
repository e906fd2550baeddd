/*
 * Row holding a settings button that opens the notification preferences screen. It reaches the
 * activity through the adapter's AdapterCallbackImpl and that adapter's AdapterListenerImpl.
 */
package app.notification.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.notification.NotificationPrefActivity;
import com.zomato.ui.lib.atom.ZButton;
import com.application.zomato.R;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    /**
     * actionListener is the adapter's adapterListener, passed in from createItemViewHolder for
     * view type 1.
     */
    public PreferenceViewHolder(View itemView, final NotificationsAdapter.ActionListener actionListener) {
        super(itemView);
        ZButton button = itemView.findViewById(R.id.notification_settings_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either link is null the click does nothing; otherwise the intent is built
                // with the source string "notifications".
                if (actionListener != null) {
                    NotificationsAdapter.ItemActionListener action = ((AdapterCallbackImpl)actionListener).adapter.listener;
                    if (action != null) {
                        Activity activity = ((AdapterListenerImpl)action).activity;
                        Intent intent = NotificationPrefActivity.Companion.newIntent(activity, "notifications");
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }
}
