/*
 * Adapts the text-button binding to a TextButtonViewModel. setDataItem records the item and
 * forwards it to the subclass's setViewModel, and getViewModel returns the field that the subclass
 * sets.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.textbutton.TextButtonViewModel;

/**
 * The generated base of {@link SnippetTextButtonBinding}: its view model variable.
 */
public abstract class SnippetTextButtonBindingBase extends TextButtonBindingBase {
    protected TextButtonViewModel viewModel;

    protected SnippetTextButtonBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public abstract void setViewModel(TextButtonViewModel viewModel);

    @Override
    public TextButtonViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setDataItem(TextButtonViewModel dataItem) {
        // The item is stored first, so the inherited mDataItem and the view model hold the same
        // item once the subclass has bound it.
        mDataItem = dataItem;
        setViewModel(dataItem);
    }
}
