/*
 * Declares the abstract base for the cart menu binding. It keeps final references to the menu
 * button, shadow view, icon text, nested cart info binding, floating menu button, two recycler
 * lists and sticky header, plus one mutable MenuViewModel. Concrete bindings build it by passing
 * views that are already inflated into the constructor, and they get nothing else from this class.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.menu.MenuViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.library.tonguestun.faworderingsdk.cart.ui.MenuButton;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.lib.atom.ZIconFontTextView;

/**
 * Holds the cart menu views passed in by the concrete binding, each final and assigned once here.
 * cartInfo is the binding of a nested layout, not a plain view. Subclasses receive the model
 * through setCategoryHeader.
 */
public abstract class CartMenuBinding extends ViewDataBinding {

    public final MenuButton menuButton;
    
    public final View shadowView;
    
    public final ZIconFontTextView iconText;
    
    public final AbstractCartItemBinding cartInfo;
    
    public final MenuFab menuFab;
    
    public final RecyclerView itemsList;
    
    public final StickyHeadContainer stickyHeader;

    /**
     * Not final, unlike the view fields, so it can be replaced after construction.
     */
    public MenuViewModel mCategoryHeader;
     /**
      * A second RecyclerView, separate from itemsList. It is assigned last, from the constructor's
      * final argument.
      */
     public final RecyclerView listView; 
    public CartMenuBinding(Object localFieldCount, View root, int i,
                              AppBarLayout appBarLayout, MenuButton menuButton, View shadowView, ZIconFontTextView iconText, AbstractCartItemBinding cartInfo, MenuFab menuFab, RecyclerView itemsList, StickyHeadContainer stickyHeader, RecyclerView listView) {
        // Only the first three arguments go to ViewDataBinding. Every other view reference is
        // stored below, once.
        super(localFieldCount, root, i);



        this.menuButton = menuButton;

        this.shadowView = shadowView;

        this.iconText = iconText;

        this.cartInfo = cartInfo;

        this.menuFab = menuFab;

        this.itemsList = itemsList;

        this.stickyHeader = stickyHeader;

        this.listView = listView;
     }
    

    public abstract void setCategoryHeader(MenuViewModel categoryHeader);

    public static final int bindingVersion = 0;
}
