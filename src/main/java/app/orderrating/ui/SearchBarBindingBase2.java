/*
 * Keeps the search row's VSearchBar, final and set once in the constructor, and declares setItem
 * for binding a SearchItemPresenter to the row.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.molecules.VSearchBar;

import app.home.rv.search.SearchItemPresenter;

/**
 * The generated base of {@link SearchRvItemBinding}: the row's search bar and its item variable.
 */
public abstract class SearchBarBindingBase2 extends ViewDataBinding {
    public final VSearchBar searchEditText;

    protected SearchBarBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    VSearchBar searchEditText) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
    }

    /**
     * No item field or getter is declared here, so keeping the item is left to the implementation.
     */
    public abstract void setItem(SearchItemPresenter item);
}
