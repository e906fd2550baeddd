/*
 * Keeps a search field, a RecyclerView and the search view model for a subclass to bind. The
 * constructor only stores the two views, and setViewModel is left to the subclass.
 */
package app.ui.binding3;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.talnorio.search.TalnoRioSearchViewModel;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;

/**
 * The generated base of {@link SearchListBinding}: the layout's views with ids and its variables.
 */
public abstract class SearchListBindingBase extends ViewDataBinding {
    public final SecondarySearchEditText searchEditText;
    public final RecyclerView recyclerView;
    /**
     * Protected with no getter, so only subclasses read or write it; it is null until assigned.
     */
    protected TalnoRioSearchViewModel viewModel;

    protected SearchListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, SecondarySearchEditText searchEditText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass, which decides how a new model reaches the views.
     */
    public abstract void setViewModel(
            TalnoRioSearchViewModel viewModel);
}
