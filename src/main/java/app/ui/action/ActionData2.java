package app.ui.action;

import android.os.Bundle;

import java.util.Map;

/**
 * Defines Base Data Class for a Callback Action
 *
 * @param <T> Defines the type for the Action Consumer Callback for the action Data.
 */
public abstract class ActionData2<T extends ActionData2.ActionCallback> {

    /**
     * URL or Action Identifier
     */
    public String url;

    /**
     * Map of String data limited to String -> String.
     * Useful for passing extra parameters to an action besides the `extras` Bundle
     */
    public Map<String, String> params;

    /**
     * Extra Bundle for the action
     */
    public Bundle extras;

    /**
     * Target Action Callback for this ActionData
     */
    public T target;

    /**
     * Starts as false; nothing in this class ever sets it.
     */
    public boolean isProcessed = false;

    /**
     * Simple Constructor with URL String
     * @param url URL to redirect to
     */
    public ActionData2(String url) {
        // The params, extras and target fields stay null.
        this.url = url;
    }

    /**
     * Constructor that takes in String (ActionIdentifier or URL) and adds params as well.
     * @param url URL or Action Identifier
     * @param params String -> String map.
     */
    public ActionData2(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * Sets the URL together with an extras Bundle; the params and target fields stay null.
     */
    public ActionData2(String url, Bundle extras) {
        this.url = url;
        this.extras = extras;
    }

    /**
     * Constructor that assigned the `extras` field to provided Bundle instance
     * @param extras extra bundle for the action
     */
    public ActionData2(Bundle extras) {
        // The url field stays null with this constructor, so a consumer has to rely on the extras
        // Bundle alone.
        this.extras = extras;
    }

    /**
     * Sets the URL and the callback target; the params and extras fields stay null.
     */
    public ActionData2(String url, T target) {
        this.url = url;
        this.target = target;
    }

    public ActionData2(String url, T target, Bundle extras) {
        this.url = url;
        this.target = target;
        this.extras = extras;
    }

    /**
     * Leaves every field null, and isProcessed false, for the caller to fill in.
     */
    public ActionData2() {
    }

    /**
     * Interface that defines a contract of states that can be triggered on an action
     */
    public interface ActionCallback {

        /**
         * Called when the action is cancelled
         */
        public void onCancel();

        /**
         * Called when the action is completed
         */
        public void onComplete();

        /**
         * Called when the action is requested
         */
        public void onClick2();

        /**
         * Called when the action fails
         * @param message error message to be passed for logging/ messaging
         */
        public void onError(String message);
    }
}
