/*
 * View holder for one notification row. It looks up the row's child views once so onBindViewHolder
 * can fill them, and it keeps the adapter's listener so the row's click and toggle handlers can
 * reach the adapter and activity.
 */
package app.notification.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public ZCircularImageView avatarImage;
    public ZTextView titleText;
    public ZTextView subtitleText;
    public ZIconFontTextView unreadIcon;
    public ZUKToggleButton followToggle;
    public NitroZSeparator separator;
    /**
     * Holds the adapter's AdapterCallbackImpl. NotificationItemClickListener and
     * ToggleClickListener cast it to reach the adapter, and both do nothing when it is null.
     */
    public NotificationsAdapter.ActionListener adapterListener;

    public NotificationViewHolder(final View itemView, final NotificationsAdapter.ActionListener actionListener) {
        super(itemView);
        avatarImage = itemView.findViewById(R.id.image);
        separator = itemView.findViewById(R.id.top_separator);
        titleText = itemView.findViewById(R.id.notification_title);
        // subtitleText is the timestamp view; onBindViewHolder puts the cell's time there.
        subtitleText = itemView.findViewById(R.id.timestamp);
        adapterListener = actionListener;

        ViewUtils.getScreenWidth();
        unreadIcon = itemView.findViewById(R.id.notification_dot);
        followToggle = itemView.findViewById(R.id.follow_toggle);
    }
}
