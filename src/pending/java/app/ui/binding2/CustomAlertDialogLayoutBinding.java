package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of custom_alert_dialog_layout, the layout that {@link AlertDialogBindingImpl} binds.
 */
public class CustomAlertDialogLayoutBinding extends AlertDialogBindingImpl {

    public CustomAlertDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
