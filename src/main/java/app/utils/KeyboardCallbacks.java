/*
 * Callback pair for the soft keyboard being shown and hidden.
 */
package app.utils;

public interface KeyboardCallbacks {
    void onKeyboardShown();
    void onKeyboardHidden();
}
