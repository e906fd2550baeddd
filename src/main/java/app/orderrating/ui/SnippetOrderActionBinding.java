/*
 * Binds a SnippetOrderActionItem to a row of two tappable text actions divided by a separator
 * view; the titleText and subtitleText from TitleBaseBinding serve as the left and right actions.
 * The item is observed in slot 0, and any whole-object change sets bit 1 of dirtyFlags, while
 * invalidateAll sets bit 2. executeBindings derives the titles and visibilities from the item's
 * data. The two ClickListeners route taps by id to the item's listener with the matching action
 * key.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payments.listeners.ClickListener;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetorderaction.SnippetOrderActionData;
import com.zomato.ui.lib.atom.ZTextView;
import ordering.snippetaction.SnippetOrderActionItem;

public class SnippetOrderActionBinding extends TitleBaseBinding implements ClickListener.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener rightClickListener;
    public final View.OnClickListener leftClickListener;
    public long dirtyFlags;

    public SnippetOrderActionBinding(final DataBindingComponent component, final View view) {
        // Slot 0 is the root layout; slots 1 to 3 are passed on to the base class constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private SnippetOrderActionBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // One observable slot is reserved, for the item itself.
        super(component, view, 1, (View) array[2], (ZTextView) array[1], (ZTextView) array[3]);
        dirtyFlags = -1L;

        final ConstraintLayout rootLayout = (ConstraintLayout) array[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);

        separator.setTag(null);

        titleText.setTag(null);

        subtitleText.setTag(null);

        setRootTag(view);
        // Id 2 marks the right action and id 1 the left; _internalCallbackOnClick tells them apart
        // by this number.
        rightClickListener = new ClickListener(this, 2);
        leftClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(SnippetOrderActionItem viewModel) {
        // Registering slot 0 routes the item's change notifications to onItemChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (151 == variableId) {
            this.setViewModel((SnippetOrderActionItem) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                final SnippetOrderActionItem item = (SnippetOrderActionItem) obj;
                return this.onItemChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onItemChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Id 1 sends the left action key to onLinkTapped, id 2 sends the right key to onButtonClicked,
     * and any other id is ignored. Missing data or a null key falls back to the empty string, and
     * the listener is still called. Nothing happens when there is no view model or no listener.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        String actionKey = "";
        if (n != 1) {
            if (n == 2) {
                final SnippetOrderActionItem viewModel = this.viewModel;
                if (viewModel != null) {
                    final SnippetOrderActionItem.Listener listener = viewModel.getListener();
                    if (listener != null) {
                        final SnippetOrderActionData data = viewModel.getData();
                        if (data != null) {
                            final String rightActionKey = data.getRightActionKey();
                            if (rightActionKey != null) {
                                actionKey = rightActionKey;
                            }
                        }
                        listener.onButtonClicked(actionKey);
                    }
                }
            }
        }
        else {
            final SnippetOrderActionItem viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                final SnippetOrderActionItem.Listener listener = viewModel2.getListener();
                if (listener != null) {
                    final SnippetOrderActionData data2 = viewModel2.getData();
                    if (data2 != null) {
                        final String leftActionKey = data2.getLeftActionKey();
                        if (leftActionKey != null) {
                            actionKey = leftActionKey;
                        }
                    }
                    listener.onLinkTapped(actionKey);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SnippetOrderActionItem viewModel = this.viewModel;
        int separatorVisibility = View.VISIBLE;
        String leftActionTitle = null;
        // Mask 3 matches bit 1 (the item changed) or bit 2 (a full rebind).
        final long n2 = flags & 3L;
        int rightVisibility;
        int leftVisibility;
        String rightActionTitle;
        // Titles and visibilities are derived only when a mask bit is set and a view model exists.
        // With no view model, both actions and the separator stay VISIBLE and both texts are null.
        if (n2 != 0x0L && viewModel != null) {
            final SnippetOrderActionData d = viewModel.getData();
            // The separator is shown only when both titles are non-empty. Example: a left title
            // "Cancel" with a null right title gives separator GONE, the left action VISIBLE
            // showing "Cancel", and the right action GONE.
            if (!TextUtils.isEmpty(d != null ? d.getLeftActionTitle() : null)) {
                final SnippetOrderActionData d1 = viewModel.getData();
                if (!TextUtils.isEmpty(d1 != null ? d1.getRightActionTitle() : null)) {
                    separatorVisibility = View.VISIBLE;
                } else {
                    separatorVisibility = View.GONE;
                }
            } else {
                separatorVisibility = View.GONE;
            }
            final SnippetOrderActionData d2 = viewModel.getData();
            leftActionTitle = d2 != null ? d2.getLeftActionTitle() : null;
            final SnippetOrderActionData d3 = viewModel.getData();
            // TextUtils.isEmpty treats null and "" alike, so data without a right title hides that
            // action.
            rightVisibility = TextUtils.isEmpty(d3 != null ? d3.getRightActionTitle() : null) ? View.GONE : View.VISIBLE;
            final SnippetOrderActionData d4 = viewModel.getData();
            leftVisibility = TextUtils.isEmpty(d4 != null ? d4.getLeftActionTitle() : null) ? View.GONE : View.VISIBLE;
            final SnippetOrderActionData d5 = viewModel.getData();
            rightActionTitle = d5 != null ? d5.getRightActionTitle() : null;
        } else {
            rightActionTitle = null;
            leftVisibility = View.VISIBLE;
            rightVisibility = View.VISIBLE;
        }
        if (n2 != 0x0L) {
            separator.setVisibility(separatorVisibility);
            titleText.setVisibility(leftVisibility);
            TextViewBindingAdapter.setText(titleText, leftActionTitle);
            subtitleText.setVisibility(rightVisibility);
            TextViewBindingAdapter.setText(subtitleText, rightActionTitle);
        }
        // Bit 2 comes only from invalidateAll, so listeners are attached on a full rebind and not
        // on every item change.
        if ((flags & 0x2L) != 0x0L) {
            titleText.setOnClickListener(leftClickListener);
            subtitleText.setOnClickListener(rightClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; mask 3 contains it, so titles and visibilities are
            // computed again as well.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    /**
     * Inflates snippet_order_action, the layout this binding maps.
     */
    public static SnippetOrderActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_order_action, root, attachToRoot);
    }
}
