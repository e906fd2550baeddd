package app.social.events.observer;

import java.util.Observer;

import app.review.observable.ContentEvent;
import app.review.observable.ContentObservable;
import app.review.observable.LabeledEvent;
import app.social.events.BookmarkEvent;
import app.social.events.StatusEvent;

/**
 * The social events go out on the app's content bus (ContentObservable), where UploadActionHelper
 * hands them to its listeners (the restaurant page, merchant posts): a BookmarkEvent as a content
 * event, a StatusEvent as a labeled one. A SocialObserver hears both there, a BookmarkEvent in
 * onEvent and a StatusEvent in onStatus, on the thread that posts it.
 */
public abstract class SocialObserver extends ContentObservable.ContentListener {

    public static void addObserver(Observer observer) {
        ContentObservable.instance.addObserver(observer);
    }

    public static void postEvent(BookmarkEvent e) {
        ContentObservable.instance.publishEvent(
                new ContentEvent(e.what, e.senderId, e.receiverId, e.extras, e.actionId, e.success, e.text));
    }

    public static void postStatus(StatusEvent e) {
        ContentObservable.instance.publishLabeledEvent(new LabeledEvent(e.what, e.id, e.text, e.extras));
    }

    @Override
    public void onLabeledEvent(int what, int id, String text, Object statusEvent) {
        onStatus(what, id, text, statusEvent);
    }

    public abstract void onStatus(int what, int id, String text, Object statusEvent);
}
