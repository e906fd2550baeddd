/*
 * Binds an alert dialog view model to a layout holding one title text and two buttons, following
 * the usual data binding cycle. Setters and property callbacks only OR bits into dirtyFlags under
 * the object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask they hit. Each button gets a BindingClickListener carrying an
 * id, and clicks come back through _internalCallbackOnClick, which passes them on to the dialog
 * data's listener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import com.zomato.ui.android.dialogs.ZCustomAlertDialog;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class AlertDialogBindingImpl extends AlertDialogBinding implements BindingClickListener.BindingClickHandler {
    /**
     * Bit 1 is a new or wholly changed dialogData. Bits 2, 4 and 8 are property changes that
     * refresh the title, the positive text and the negative text. Bit 16 means everything,
     * including the click listeners. Read and written only while holding this object's lock.
     */
    public long dirtyFlags;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final LinearLayout rootLayout;

    public AlertDialogBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view) {
        // mapBindings fills four slots: 0 is the root LinearLayout, 1 the title, 2 the positive
        // button and 3 the negative button.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 4, null, null));
    }

    private AlertDialogBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent2, View view, Object[] bindings) {
        super(dataBindingComponent2, view, 1,
                (ZTextView) bindings[1],
                (ZButton) bindings[2],
                (ZButton) bindings[3]);

        // The -1 is replaced by 16 a few lines down in invalidateAll, before any binding pass can
        // read it.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        rootLayout.setTag(null);
        title.setTag(null);
        positiveButton.setTag(null);
        negativeButton.setTag(null);

        setRootTag(view);
        // The ids 1 and 2 are what _internalCallbackOnClick later receives to tell the positive
        // button from the negative one.
        firstClickListener = new BindingClickListener(this, 1);
        secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 16 lies inside all three text masks (19, 21, 25) and the
            // listener mask, so the next pass refreshes every view.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are being updated lands in dirtyFlags for the next pass instead of being
            // wiped.
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ZCustomAlertDialog.AlertViewModel dialogData = this.dialogData;
        String dialogDataTitle = null;
        String dialogDataPositiveText = null;
        String dialogDataNegativeText = null;
        // 31 is the union of every bit, so when nothing is dirty no getter on dialogData is
        // called.
        if ((currentDirtyFlags & 31L) != 0L) {

            if ((currentDirtyFlags & 21L) != 0L) {

                // read dialogData.positive
                dialogDataPositiveText = (dialogData) == (null) ? (null) : dialogData.getPositive();
            }
            // Example: a change reported for field 376 sets bit 2. 2 & 19 is non-zero while 2 & 21
            // and 2 & 25 are zero, so only the message is read and only the title is rewritten.
            if ((currentDirtyFlags & 19L) != 0L) {

                // read dialogData.message, shown as the title
                dialogDataTitle = (dialogData) == (null) ? (null) : dialogData.getMessage();
            }
            if ((currentDirtyFlags & 25L) != 0L) {

                // read dialogData.negative
                dialogDataNegativeText = (dialogData) == (null) ? (null) : dialogData.getNegative();
            }
        }
        // A null dialogData leaves each text null, so the views are cleared rather than left
        // showing stale text.
        if ((currentDirtyFlags & 19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogDataTitle);
        }
        // Listeners are attached only on a full invalidation, which happens at construction. New
        // dialog data does not reattach them, because clicks read this.dialogData at click time.
        if ((currentDirtyFlags & 16L) != 0) {
            this.positiveButton.setOnClickListener(firstClickListener);
            this.negativeButton.setOnClickListener(secondClickListener);
        }
        if ((currentDirtyFlags & 21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, dialogDataPositiveText);
        }
        if ((currentDirtyFlags & 25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, dialogDataNegativeText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ZCustomAlertDialog.AlertViewModel changedData = (ZCustomAlertDialog.AlertViewModel) object;
                // Only local field 0 is registered, in setDialogData, so any other id is ignored
                // and reported as not handled.
                return onDialogDataChange(fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property of the dialog data
    public final boolean onDialogDataChange(int fieldId) {
        // Field id 0 means the whole object changed and sets bit 1, which all three text masks
        // include. Unknown ids return false, so no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            case 376: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            case 404: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 476: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other variable id tells the caller this binding has no such
        // variable.
        if (822 == variableId) {
            setDialogData((ZCustomAlertDialog.AlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogData(ZCustomAlertDialog.AlertViewModel dialogData) {
        // Registering under local field 0 makes property changes on the new model arrive through
        // onFieldChange, and it replaces the observer held on the previous model.
        updateRegistration(0, dialogData);
        this.dialogData = dialogData;
        synchronized (this) {
            // Bit 1 refreshes the title and both button texts but not the listeners, which need
            // bit 16.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Runs on a button click. sourceId 1 maps to onPositiveClick and 2 to onNegativeClick. With no
     * dialogData or no listener, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // dialogData.listener
        ZCustomAlertDialog.ClickListener dialogDataListener = null;
        // dialogData != null
        boolean dialogDataJavaLangObjectNull = false;
        // dialogData
        ZCustomAlertDialog.AlertViewModel dialogData = this.dialogData;


        switch (sourceId) {
            case 1: {
                // dialogData != null
                dialogDataJavaLangObjectNull = (dialogData) != (null);
                if (dialogDataJavaLangObjectNull) {

                    dialogDataListener = dialogData.getListener();

                    if (dialogDataListener != null) {
                        // The listener receives null here, not the clicked view.
                        dialogDataListener.onPositiveClick(null);
                    }
                }
                break;
            }
            case 2: {
                // dialogData != null
                dialogDataJavaLangObjectNull = (dialogData) != (null);
                if (dialogDataJavaLangObjectNull) {

                    dialogDataListener = dialogData.getListener();

                    if (dialogDataListener != null) {
                        dialogDataListener.onNegativeClick(null);
                    }
                }
                break;
            }
        }
    }
}
