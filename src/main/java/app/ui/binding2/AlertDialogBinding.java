/*
 * Abstract data binding for an alert dialog layout, which exposes its title text and its positive
 * and negative buttons as fixed view references.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.dialogs.ZCustomAlertDialog.AlertViewModel;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class AlertDialogBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ZTextView title;
    public final ZButton positiveButton;
    public final ZButton negativeButton;
    /**
     * Nullable, and nothing here assigns it, so its value depends on how a subclass implements
     * setDialogData.
     */
    @Nullable
    public AlertViewModel dialogData;

    static {
        NO_ID = 0;
    }

    public AlertDialogBinding(Object bindingComponent, View root, int localFieldCount
            , ZTextView title, ZButton positiveButton
            , ZButton negativeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setDialogData(@Nullable AlertViewModel item);

}
