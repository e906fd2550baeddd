/*
 * Sends a click on the dialog's negative button to the listener's onNegativeClick, along with the
 * dialog it was built for; with a null listener, clicks do nothing.
 */
package app.ui.dialog;

import android.view.View;

public
class NegativeCallbackClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final CustomDialog.CustomDialogListener listener;

    public NegativeCallbackClickListener(CustomDialog dialog_,
                                         CustomDialog.CustomDialogListener listener_ ) {
        this.dialog = dialog_;
        this.listener = listener_;
    }

    @Override
    public void onClick( View v_ ) {
        if ( this.listener != null ) {
            this.listener.onNegativeClick( this.dialog );
        }
    }
}
