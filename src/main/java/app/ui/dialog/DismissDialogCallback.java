/*
 * Default listener for CustomDialog buttons: either click dismisses the dialog, and the builder
 * argument is not kept.
 */
package app.ui.dialog;

public
class DismissDialogCallback implements CustomDialog.CustomDialogListener {

    public DismissDialogCallback(CustomDialog.MessageDialogBuilder builder ) {
    }

    @Override
    public void onPositiveClick( final CustomDialog dialog_ ) {
        dialog_.dismiss();
    }

    @Override
    public void onNegativeClick( final CustomDialog dialog_ ) {
        dialog_.dismiss();
    }
}
