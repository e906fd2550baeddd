package app.ui.binding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

/**
 * Base binding of the restaurant's know-more page (fragment_restaurant_know_more): the page's
 * content (the collapsing header and the list), its empty state, its loader and its bottom button.
 * It binds no variables.
 */
public abstract class RestaurantKnowMoreBinding extends ViewDataBinding {
    public final ZButton button;
    public final CoordinatorLayout coordinatorLayout;
    public final ShimmerView loadingView;
    public final NoContentView noContentView;
    public final Container recyclerView;

    protected RestaurantKnowMoreBinding(Object bindingComponent, View root, int localFieldCount, ZButton button,
                                        CoordinatorLayout coordinatorLayout, ShimmerView loadingView,
                                        NoContentView noContentView, Container recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingView = loadingView;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
    }
}
