/*
 * Process-wide event bus built on java.util.Observable: callers send ContentEvent or LabeledEvent
 * objects through the shared instance, and each registered ContentListener unpacks them into typed
 * callbacks. Each publish marks the observable changed first, because Observable drops
 * notifications otherwise. Only ContentListener subclasses can register, and the no-argument
 * notifyObservers is silenced, so observers never get a call with a null payload.
 */
package app.review.observable;

import java.util.Observable;
import java.util.Observer;

public class ContentObservable extends Observable {
    public static ContentObservable instance = new ContentObservable();

    public void publishEvent(ContentEvent contentEvent) {
        this.setChanged();
        super.notifyObservers(contentEvent);
    }

    public void publishLabeledEvent(LabeledEvent labeledEvent){
        this.setChanged();
        super.notifyObservers(labeledEvent);
    }

    @Override
    public void notifyObservers() {
        //do nothing
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        //Only allow registration of ContentListener observers
        if (observer instanceof ContentListener) {
            super.addObserver(observer);
        }
    }

    static public abstract class ContentListener implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            // Ignores notifications from any other Observable this listener may also be attached
            // to.
            if (!(observable instanceof ContentObservable)) {
                return;
            }
            // LabeledEvent is tested first, and a payload of any other type is dropped without a
            // callback.
            if(data instanceof LabeledEvent) {
                LabeledEvent labeledEvent = (LabeledEvent) data;
                onLabeledEvent(labeledEvent.code, labeledEvent.position, labeledEvent.label, labeledEvent.payload);
            } else if (data instanceof ContentEvent) {
                ContentEvent event = (ContentEvent) data;
                onEvent(event.eventType, event.position, event.count, event.payload, event.flags, event.enabled, event.message);
            }
        }

        public abstract void onEvent(int eventType,
                                     int position,
                                     int viewType,
                                     Object payload,
                                     int flags,
                                     boolean enabled,
                                     String message);
        public abstract void onLabeledEvent(int eventType, int position, String key, Object payload);
    }
}
