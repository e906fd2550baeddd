/*
 * Callback with two hooks: an item event that carries a URL and an extra object, and an item
 * update that carries state flags.
 */
package app.restaurant.photos.events;

public interface ReviewActionListener {
    public void onItemEvent(int eventType, int uniqueId, String url, Object extra);

    public void onItemUpdated(int action, int uniqueId, int id, Object sender,
                              final int spaceState, final boolean isSignedOut, String call_service_token);
}
