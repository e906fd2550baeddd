package app.social.events.observer;

import java.util.Observable;
import java.util.Observer;

import app.social.events.BookmarkEvent;
import app.social.events.StatusEvent;

/**
 * The social event bus and its observers: every observer added gets each posted event, on the
 * thread that posts it; a SocialObserver hands a BookmarkEvent to onEvent and a StatusEvent to
 * onStatus.
 */
public abstract class SocialObserver implements Observer {

    private static final class Bus extends Observable {
        void post(Object event) {
            setChanged();
            notifyObservers(event);
        }
    }

    private static final Bus BUS = new Bus();

    public static void addObserver(Observer observer) {
        BUS.addObserver(observer);
    }

    public static void postEvent(BookmarkEvent event) {
        BUS.post(event);
    }

    public static void postStatus(StatusEvent event) {
        BUS.post(event);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof BookmarkEvent) {
            BookmarkEvent e = (BookmarkEvent) arg;
            onEvent(e.what, e.senderId, e.receiverId, e.extras, e.actionId, e.success, e.text);
        } else if (arg instanceof StatusEvent) {
            StatusEvent e = (StatusEvent) arg;
            onStatus(e.what, e.id, e.text, e.extras);
        }
    }

    public abstract void onEvent(int what, int senderId, int receiverId, Object extras, int actionId,
                                 boolean success, String text);

    public abstract void onStatus(int what, int id, String text, Object statusEvent);
}
