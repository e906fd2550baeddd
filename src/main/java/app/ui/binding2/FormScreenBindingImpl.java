package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

import ui.pageheader.PageHeaderViewModel;

/**
 * Binding of feedback_page_ui_kit: looks up the form's views by id, binds the included page header
 * to its own binding, and hands the page header view model on to it.
 */
public class FormScreenBindingImpl extends FormScreenBinding {

    public long dirtyFlags = -1L;

    public FormScreenBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1, root.findViewById(R.id.content), root.findViewById(R.id.feedback_container),
                root.findViewById(R.id.text_input_field), root.findViewById(R.id.header_container),
                new PageHeaderBindingImpl(component, root.findViewById(R.id.options_view)),
                root.findViewById(R.id.divider), root.findViewById(R.id.snippet_type_33),
                root.findViewById(R.id.submit_button));
        setContainedBinding(optionsView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PageHeaderViewModel viewModel) {
        updateRegistration(0, viewModel);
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
        optionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return optionsView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof PageHeaderViewModel) {
            setViewModel((PageHeaderViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x1L) != 0L) {
            optionsView.setItem(viewModel);
        }
        executeBindingsOn(optionsView);
    }
}
