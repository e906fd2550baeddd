package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.ActivityUtils;
import com.application.zomato.user.profile.views.ProfileFragment;

/**
 * Observer of the profile page's link and message streams, each a String. Kind 1 opens a web page
 * in the browser, kind 3 shows the text as a message, and kinds 0, 2 and 4 open an app link.
 * Empty values and a detached fragment are ignored.
 */
public final class PopupViewHolder<T> implements Observer<T> {
    public final int kind;
    public final ProfileFragment fragment;

    public PopupViewHolder(int kind, ProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        String text = (String) value;
        Context context = fragment.getContext();
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        if (kind == 1) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        } else if (kind == 3) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            ActivityUtils.openDeepLink(context, text, null);
        }
    }
}
