/*
 * Declares the two callbacks through which order results and status updates reach registered
 * observers.
 */
package app.cache;

public interface OrderListener {
    public void onStatusUpdate(int what, int id, String text, Object statusEvent);

    public void onOrderEvent(int what, int senderId, int receiverId, Object extras, int actionId, boolean success, String text, String abNumber);
}
