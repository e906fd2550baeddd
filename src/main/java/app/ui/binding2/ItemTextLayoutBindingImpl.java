/*
 * Binds the end-of-list text row, where each rebind replaces the root's click listener with one
 * that passes the item's link to the view model's callback. A single dirty bit tracks the view
 * model: setViewModel and invalidateAll set it, and executeBindings clears it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.feed.view.TextItemView;

/**
 * The end-of-list row: a tap on it hands the row's link to the view model's text callback.
 */
public class ItemTextLayoutBindingImpl extends ItemTextLayoutBinding {

    public long dirtyFlags = -1L;

    public ItemTextLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(TextItemView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Matches on the value's type rather than variableId, so a null value returns false.
        if (value instanceof TextItemView) {
            setViewModel((TextItemView) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        final TextItemView model = viewModel;
        // A null model removes the click listener, and a new model takes effect only after the
        // next rebind.
        getRoot().setOnClickListener(model == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getCallback() != null) {
                    model.getCallback().onTextClick(model.getItem() == null ? null : model.getItem().getLink());
                }
            }
        });
    }
}
