package app.main.core.user.profile.header;

import app.ui.callbacks.DeeplinkListener;

/**
 * One of the user's transactions shown in the profile header: its image and title, and the
 * deeplink that a tap hands to the listener.
 */
public class TransactionItem {
    public final String image;
    public final String title;
    public final String deeplink;
    public final Listener listener;

    public TransactionItem(String image, String title, String deeplink, Listener listener) {
        this.image = image;
        this.title = title;
        this.deeplink = deeplink;
        this.listener = listener;
    }

    public void onClick() {
        if (listener != null) {
            listener.fireDeeplink(deeplink);
        }
    }

    public interface Listener extends DeeplinkListener {
    }
}
