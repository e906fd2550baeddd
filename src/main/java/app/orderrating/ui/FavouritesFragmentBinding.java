/*
 * Holds the favourites screen's menu button and recycler view, which a concrete subclass passes in
 * through the constructor, plus a FavouritesViewModel slot for that subclass's setViewModel to
 * bind.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quickorder.FavouritesViewModel;

import com.library.tonguestun.faworderingsdk.cart.ui.MenuButton;

public abstract class FavouritesFragmentBinding extends ViewDataBinding {

    public final MenuButton menuButton;

    public final RecyclerView recyclerView;

    public FavouritesViewModel mData;

    public FavouritesFragmentBinding(Object dataBindingComponent, View view2, int i, MenuButton menuButton2, RecyclerView recyclerView2) {
        super(dataBindingComponent, view2, i);
        this.menuButton = menuButton2;
        this.recyclerView = recyclerView2;
    }

    /**
     * Nothing in this class assigns mData; that is left to the implementation.
     */
    public abstract void setViewModel(FavouritesViewModel favouritesViewModel);
}
