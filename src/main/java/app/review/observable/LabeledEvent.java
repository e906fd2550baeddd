/*
 * Holder for a keyed event sent through ContentObservable; ContentListener passes code, position,
 * label and payload to onLabeledEvent in that order.
 */
package app.review.observable;

public class LabeledEvent {
    public String label;
    public int code;
    public int position;
    public Object payload;

    public LabeledEvent(int code, int position, String label, Object payload) {
        this.code = code;
        this.position = position;
        this.label = label;
        this.payload = payload;
    }
}
