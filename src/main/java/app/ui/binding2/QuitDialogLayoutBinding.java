/*
 * Gives quit_dialog_layout the DialogBinding views and an inflate entry point that builds the
 * binding with no DataBindingComponent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;

/**
 * Binding of quit_dialog_layout, the layout that {@link DialogBinding} binds.
 */
public class QuitDialogLayoutBinding extends DialogBinding {

    public QuitDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * inflateInternal inflates quit_dialog_layout into parent, attaching it only when
     * attachToParent is true, and returns the binding it creates; the result type is inferred from
     * this method's return type.
     */
    public static QuitDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.quit_dialog_layout, parent, attachToParent, null);
    }
}
