/*
 * Plain mutable holder for one event sent through ContentObservable; ContentListener passes its
 * fields to onEvent in order, where count arrives as the parameter named viewType.
 */
package app.review.observable;

public class ContentEvent {
    public Object payload;
    public String message;
    public int eventType;
    public int position;
    public int count;
    public int flags;
    public boolean enabled;

    public ContentEvent(int eventType, int position, int count, Object payload, int flags, boolean enabled, String message) {
        this.eventType = eventType;
        this.position = position;
        this.count = count;
        this.payload = payload;
        this.flags = flags;
        this.enabled = enabled;
        this.message = message;
    }
}
