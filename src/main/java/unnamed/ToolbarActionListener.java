package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.application.zomato.user.notifications.NotificationActivity;
import com.application.zomato.user.profile.views.ProfileFragment;

/**
 * The own profile's toolbar actions: kind 0 (the first action) shares the profile, kind 1 (the
 * second, the bell) opens the notifications.
 */
public final class ToolbarActionListener implements View.OnClickListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ToolbarActionListener(int kind, ProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ProfileFragment.Companion.shareProfile(fragment);
            return;
        }
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startActivity(new Intent(context, NotificationActivity.class));
        }
    }
}
