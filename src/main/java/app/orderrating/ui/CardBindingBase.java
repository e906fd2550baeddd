package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.R;

import user.profile.view.ConfirmationDialogContract;

/**
 * Subclasses bind the ConfirmationDialogContract given through setContract (setItem hands it on),
 * and contract holds it.
 */
public abstract class CardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public ConfirmationDialogContract contract;

    public CardBindingBase(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setContract(final ConfirmationDialogContract p0);

    public void setItem(final ConfirmationDialogContract p0) {
        setContract(p0);
    }

    /** Inflates the layout_action_confirmation_alert layout and binds it (attachToRoot as in LayoutInflater). */
    public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_action_confirmation_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
