package app.commons.callbacks;

/**
 * The dialog result callback under the name the dialog listeners import; it is the same contract as
 * app.feedback.api.DialogCallback (one untyped result, onValue).
 */
public interface DialogCallback extends app.feedback.api.DialogCallback {
}
