package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import user.profile.view.ConfirmationDialogContract;

/**
 * Subclasses bind the ConfirmationDialogContract given through setItem, and item holds it.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public ConfirmationDialogContract item;

    public CardBindingBase(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setItem(final ConfirmationDialogContract p0);
}
