/*
 * Declares the abstract binding for a cart screen: a FrameLayout root with a RecyclerView, a
 * ProgressBar, a NoContentView, an included LayoutPgFailureBinding, a NewCartButton and a spacer
 * view. The subclass keeps the CyraTixViewModel in cartModel through setCartModel and uses its
 * values to switch these views' visibility and empty-state content.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gold.cart.payment.CyraTixViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.ui.android.emptyStates.NoContentView;

public abstract class MenuCartBinding extends ViewDataBinding {

    public static final int NONE;
    
    /**
     * Assigned only through setCartModel, which also registers the model for property callbacks.
     */
    public CyraTixViewModel cartModel;
    
    public final NewCartButton cartButton;
    
    public final FrameLayout frameLayout;
    
    public final LayoutPgFailureBinding layoutPgFailure;
    
    public final NoContentView noContentView;
    
    public final ProgressBar progressView;
    
    public final RecyclerView recyclerView;
    
    public final View spacerView;

    static {
        NONE = 0;
    }

    /**
     * The subclass passes the views in slot order, and each is stored in its matching final field.
     */
    public MenuCartBinding(Object obj, View view, int i, FrameLayout frameLayout2, LinearLayout linearLayout, NewCartButton newCartButton, NoContentView noContentView2, ProgressBar progressBar, RecyclerView recyclerView2, LayoutPgFailureBinding layoutPgFailureBinding, View view2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
        this.cartButton = newCartButton;
        this.noContentView = noContentView2;
        this.progressView = progressBar;
        this.recyclerView = recyclerView2;
        this.layoutPgFailure = layoutPgFailureBinding;
        this.spacerView = view2;
    }

    public abstract void setCartModel(CyraTixViewModel cyraTixViewModel);
}
