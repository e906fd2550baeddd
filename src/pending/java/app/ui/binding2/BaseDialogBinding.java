package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * View references of the dialog layout (dialog_view, message, continue_button, quit_button in a
 * root FrameLayout); the layout has no variables.
 */
public abstract class BaseDialogBinding extends ViewDataBinding {
    public final ZButton continueButton;
    public final LinearLayout dialogView;
    public final ZTextView message;
    public final ZButton quitButton;
    public final FrameLayout rootLayout;

    protected BaseDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                ZButton continueButton, LinearLayout dialogView, ZTextView message,
                                ZButton quitButton, FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.dialogView = dialogView;
        this.message = message;
        this.quitButton = quitButton;
        this.rootLayout = rootLayout;
    }
}
