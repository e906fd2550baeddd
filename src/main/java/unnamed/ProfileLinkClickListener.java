/*
 * Observer tied to a ProfileFragment that turns emitted strings into navigation. Mode 1 treats the
 * value as a URL and opens it through UrlOpener with the fragment's activity. Mode 0 treats it as
 * a deeplink: it first logs a button-tap tracking event when the scheme is zomato and the host is
 * one of four known destinations, then opens the link through ActivityUtils with the fragment's
 * context. Both paths skip opening silently when the fragment has no activity or context. Any
 * other mode throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.application.zomato.user.profile.views.ProfileFragment;

import app.common.ActivityUtils;
import app.common.ui.utils.web.UrlOpener;
import app.main.lib.tracking.events.TrackingEvent;

public final class ProfileLinkClickListener<T> implements androidx.lifecycle.Observer<T> {
    public final int classId;
    public final Object fragment;

    public ProfileLinkClickListener(int i, Object obj) {
        this.classId = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.classId;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            String url = (String) obj;
            Fragment profileFragment = (ProfileFragment) this.fragment;
            // A null URL is ignored, but an empty string is still passed to UrlOpener.
            if (url != null) {
                FragmentActivity activity = profileFragment.getActivity();
                if (activity != null) {
                    UrlOpener.openUrl(url, activity, null);
                }
            }
            return;
        }
        String deeplink = (String) obj;
        Fragment profileFragment = (ProfileFragment) this.fragment;
        // Known profile deeplinks are tracked before the link is opened
        if (deeplink != null && deeplink.length() != 0) {
            // The parsed Uri is used only to decide on tracking; the original string is what gets
            // opened afterwards.
            Uri uri = Uri.parse(deeplink);
            if ("zomato".equals(uri.getScheme())) {
                String host = uri.getHost();
                if (host != null) {
                    switch (host) {
                        case "gold_home": {
                            // Every tracked case fills the same fields, with source profile_home,
                            // interaction type button_tap and empty value, extra and label. Only
                            // the event name and action vary, and for zloyaltywebview they differ
                            // from each other.
                            TrackingEvent.Builder builder = TrackingEvent.builder();
                            builder.eventName = "zomato_red_visits_tapped";
                            builder.source = "profile_home";
                            builder.action = "zomato_red_visits_tapped";
                            builder.value = "";
                            builder.extra = "";
                            builder.interactionType = "button_tap";
                            builder.label = "";
                            builder.track();
                            break;
                        }
                        case "order_history": {
                            TrackingEvent.Builder builder = TrackingEvent.builder();
                            builder.eventName = "tapped_order_history";
                            builder.source = "profile_home";
                            builder.action = "tapped_order_history";
                            builder.value = "";
                            builder.extra = "";
                            builder.interactionType = "button_tap";
                            builder.label = "";
                            builder.track();
                            break;
                        }
                        case "zloyaltywebview": {
                            TrackingEvent.Builder builder = TrackingEvent.builder();
                            builder.eventName = "user_piggybank";
                            builder.source = "profile_home";
                            builder.action = "tapped_piggybank";
                            builder.value = "";
                            builder.extra = "";
                            builder.interactionType = "button_tap";
                            builder.label = "";
                            builder.track();
                            break;
                        }
                        case "tr_history": {
                            TrackingEvent.Builder builder = TrackingEvent.builder();
                            builder.eventName = "table_bookings_page";
                            builder.source = "profile_home";
                            builder.action = "table_bookings_page";
                            builder.value = "";
                            builder.extra = "";
                            builder.interactionType = "button_tap";
                            builder.label = "";
                            builder.track();
                            break;
                        }
                        // Unknown hosts are not tracked but still fall through to opening the
                        // deeplink.
                        default:
                            break;
                    }
                }
            }
        }
        // This is reached for null, empty, untracked and tracked deeplinks alike, so even a null
        // deeplink is handed to openDeeplink when a context exists.
        Context context = profileFragment.getContext();
        if (context != null) {
            ActivityUtils.openDeeplink(context, deeplink, null);
        }
    }
}
