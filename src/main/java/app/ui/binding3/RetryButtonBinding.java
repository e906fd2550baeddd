/*
 * Binds an enabled flag and two click actions from BelvoNixViewModel2 onto a primary button and a
 * secondary button, laid out with a scroll view and a bottom area. setViewModel registers the
 * model under local id 0, so its property changes come back through onFieldChange as dirty bits.
 * executeBindings then updates the enabled state and, on an invalidation pass, attaches the click
 * callbacks built in the constructor.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import belvonix.viewmodel.BelvoNixViewModel2;
import app.widget.PositionClickListener;

import com.appsflyer.R;
import com.zomato.ui.lib.atom.ZButton;

/**
 * Binds BelvoNixViewModel2 onto two buttons. Clicks arrive through PositionClickListener with a
 * callback id and are routed in _internalCallbackOnClick.
 */
public class RetryButtonBinding extends ButtonScrollBinding implements PositionClickListener.ClickCallback {

    /**
     * These views are found by resource id rather than by binding tag: scrollView goes in slot 3
     * and layBottomNavigation in slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final LinearLayout rootLayout;
    /**
     * 0x1 means the model was replaced or field 0 changed, 0x2 means field 232 changed, and 0x4
     * means invalidateAll.
     */
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.scrollView, 3);
        RetryButtonBinding.sViewsWithIds.put(R.id.layBottomNavigation, 4);
    }

    public RetryButtonBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, RetryButtonBinding.sViewsWithIds));
    }

    private RetryButtonBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slots 2 and 1 become the primary and secondary buttons; slots 4 and 3 come from the id
        // table.
        super(dataBindingComponent, view, 1, ((ZButton) bindings[2]), ((LinearLayout) bindings[4]), ((ScrollView) bindings[3]), ((ZButton) bindings[1]));
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        (this.rootLayout = ((LinearLayout) bindings[0])).setTag(null);
        this.secondaryButton.setTag(null);
        this.setRootTag(view);
        // Callback id 1 leads to onFirstClick and id 2 to onSecondClick. Both listeners are built
        // once and reused on every pass.
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }


    public final boolean onFieldChangeFlag(final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        if (n == 232) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return (true);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (n != 1) {
            if (n == 2) {
                final BelvoNixViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actionListener.onSecondClick(null);
                }
            }
        }
        else {
            final BelvoNixViewModel2 viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.actionListener.onFirstClick();
            }
        }
    }

    @Override
    public void executeBindings() {


        final long dirtyflags1;
        synchronized (this) {
            dirtyflags1 = dirtyFlags;
            dirtyFlags = 0;
        }
        final BelvoNixViewModel2 viewModel = this.viewModel;
        // Any of the three bits recomputes enabled. A null model gives false, so the primary
        // button stays disabled until a model arrives.
        final boolean viewModelEnabled =
                (dirtyflags1 & 0x7L) != 0x0L && viewModel != null && viewModel.enabled;

        if ((dirtyflags1 & 0x7L) != 0x0L) {
            this.button.setEnabled(viewModelEnabled);
        }
        // Only the invalidate bit attaches listeners: the primary button gets callback 2
        // (onSecondClick) and the secondary button gets callback 1 (onFirstClick). The callbacks
        // read this.viewModel at click time, so they follow later model replacements without being
        // attached again.
        if ((dirtyflags1 & 0x4L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback3);
            this.secondaryButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, so the first pass both sets the enabled state and attaches
            // the listeners.
            dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the model registered under local id 0 is observed.
        return localFieldId == 0 && this.onFieldChangeFlag(fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (822 == variableId) {
            this.setViewModel((BelvoNixViewModel2) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(BelvoNixViewModel2 viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
