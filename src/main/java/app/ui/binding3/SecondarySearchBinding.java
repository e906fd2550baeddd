/*
 * Abstract binding base holding a search edit text and a RecyclerView, with a public view model
 * field and an abstract setter left to the concrete binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talnorio.search.TalnoRioSearchViewModel;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;

public abstract class SecondarySearchBinding extends ViewDataBinding {

    /**
     * Not assigned by this base constructor, so it stays null until a subclass sets it.
     */
    public TalnoRioSearchViewModel mViewModel;
    public final SecondarySearchEditText searchEditText;
    public final RecyclerView recyclerView;

    public SecondarySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SecondarySearchEditText searchEditText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TalnoRioSearchViewModel viewModel);
}
