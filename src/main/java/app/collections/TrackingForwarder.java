/*
 * Passes footer text clicks from the adapter on to the fragment's listener, skipping the call when
 * either listener is null.
 */
package app.collections;

import app.feed.view.TextItemView;

public class TrackingForwarder implements TextItemView.TextClickCallback {

    private final CollectionsAdapter listener;

    public TrackingForwarder(CollectionsAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onTextClick(String trackingString) {
        if (listener.listener != null) {
            // Assumes the adapter's listener is a CollectionsAdapterBridge; any other
            // CollectionsListener makes this cast throw ClassCastException.
            TextItemView.TextClickCallback fragment = ((CollectionsAdapterBridge) listener.listener).fragment.listener;

            if (fragment != null) {
                fragment.onTextClick(trackingString);
            }
        }
    }

}
