/*
 * Adapts the adapter's index-only choice callback to a ChoiceDialogListener by adding the dialog
 * it belongs to as the first argument.
 */
package dialog.listeners;

public class ChoiceBinding implements ChoiceAdapter.OnChoiceListener {
    public final ZCustomDialog dialog;
    public final ZCustomDialog.ChoiceDialogListener listener;

    public ChoiceBinding(ZCustomDialog zCustomDialog, ZCustomDialog.ChoiceDialogListener choiceDialogListener) {
        this.dialog = zCustomDialog;
        this.listener = choiceDialogListener;
    }

    @Override
    public void onChoiceSelected(int position) {
        listener.onChoiceSelected(dialog, position);
    }
}
