package app.ui.action;

import android.os.Bundle;

/**
 * Base data of an action whose outcome is reported to a target callback.
 *
 * @param <T> the type of the callback that receives the outcome.
 */
public abstract class ActionData<T extends ActionData.ActionCallback> {

    /**
     * Extra Bundle for the action
     */
    public Bundle extras;

    /**
     * Target callback for this action; null until the owner sets it.
     */
    public T target;

    /**
     * Set by the owner once it is done with the action (for example when its screen is destroyed).
     */
    public boolean isProcessed = false;

    /**
     * Outcome of an action.
     */
    public interface ActionCallback {

        /**
         * Called when the action succeeded
         */
        void onSuccess();

        /**
         * Called when the action fails
         * @param message error message to be passed for logging/ messaging
         */
        void onError(String message);

        /**
         * Called when the action has been started and its result is awaited
         */
        void onComplete();
    }
}
