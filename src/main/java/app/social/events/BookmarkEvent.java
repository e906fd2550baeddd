package app.social.events;

/**
 * The result of a bookmark request, posted on the social bus: the event code (600 set, 601 unset),
 * the user who sent it, the restaurant it is about, the server's toast, an action id, whether it
 * succeeded and the source text.
 */
public class BookmarkEvent {
    public final int what;
    public final int senderId;
    public final int receiverId;
    public final Object extras;
    public final int actionId;
    public final boolean success;
    public final String text;

    public BookmarkEvent(int what, int senderId, int receiverId, Object extras, int actionId,
                         boolean success, String text) {
        this.what = what;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.extras = extras;
        this.actionId = actionId;
        this.success = success;
        this.text = text;
    }
}
