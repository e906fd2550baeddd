package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * View references of the quit dialog layout: the dialog box (dialog_view) with its message, a
 * continue button that cancels the quit and a quit button that confirms it, in a root FrameLayout.
 * The layout has no variables.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
    public final ZButton cancelButton;
    public final LinearLayout rootView;
    public final ZTextView message;
    public final ZButton confirmButton;
    public final FrameLayout rootLayout;

    protected BaseDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ZButton cancelButton, LinearLayout rootView, ZTextView message,
                                ZButton confirmButton, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.rootView = rootView;
        this.message = message;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }
}
