package app.base.ui.kit.javascript;

/**
 * The object that a web view exposes to its pages as "Android": a page calls track(json) to send
 * an analytics event.
 */
public interface TrackingJsInterface {
    void track(String json);
}
