/*
 * Single-method callback interface that receives a new selection as start and end offsets.
 */
package app.callbacks.selection;

public interface PairIntCallback {
    void onSelectionChanged(int selectionStart, int selectionEnd);
}
