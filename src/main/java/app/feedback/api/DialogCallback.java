/*
 * Callback that hands a dialog's result back as an untyped Object.
 */
package app.feedback.api;

public interface DialogCallback {

    void onValue(Object result);

}
