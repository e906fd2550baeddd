package app.social.events;

/**
 * A status posted on the social bus before a request finishes (for example 600 or 601 while a
 * bookmark is being set or unset): the event code, the id it is about, a text and an extra object.
 */
public class StatusEvent {
    public final int what;
    public final int id;
    public final String text;
    public final Object extras;

    public StatusEvent(int what, int id, String text, Object extras) {
        this.what = what;
        this.id = id;
        this.text = text;
        this.extras = extras;
    }
}
