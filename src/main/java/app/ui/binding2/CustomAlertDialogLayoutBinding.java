package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.R;
import com.zomato.ui.android.dialogs.ZCustomAlertDialog;

/**
 * Binding of custom_alert_dialog_layout, the layout that {@link AlertDialogBindingImpl} binds.
 */
public class CustomAlertDialogLayoutBinding extends AlertDialogBindingImpl {

    public CustomAlertDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /** Inflates custom_alert_dialog_layout and binds it. */
    public static CustomAlertDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, attachToParent);
        return new CustomAlertDialogLayoutBinding(null, root);
    }

    /** The dialog's model, bound as the layout's dialogData. */
    public void setViewModel(ZCustomAlertDialog.AlertViewModel viewModel) {
        setDialogData(viewModel);
    }
}
