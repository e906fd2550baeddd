package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.search.SearchViewModel2;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.toolbar.ZToolBar;

/**
 * Base binding for the menu search screen. The constructor arguments are positional, so a subclass
 * must pass content view (the status bar spacer), search field, list and toolbar in this order.
 */
public abstract class MenuSearchBinding extends ViewDataBinding {

    public SearchViewModel2 mViewModel;

    public final View contentView;

    public final ZEditTextFinal searchField;

    public final RecyclerView recyclerView;

    public final ZToolBar toolbar;

    public MenuSearchBinding(Object dataBindingComponent, View view, int i, View view2, ZEditTextFinal zEditTextFinal, RecyclerView recyclerView2, ZToolBar zToolBar) {
        super(dataBindingComponent, view, i);
        this.contentView = view2;
        this.searchField = zEditTextFinal;
        this.recyclerView = recyclerView2;
        this.toolbar = zToolBar;
    }

    public abstract void setViewModel(SearchViewModel2 searchViewModel2);
}
