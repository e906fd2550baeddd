/*
 * Abstract data-binding base for the order_rating_dialog_fragment layout that exposes its icon,
 * title, subtitle, divider, container and two recycler views, and holds an OrderRatingViewModel
 * for a subclass to bind. The static inflate call builds the concrete binding from that layout.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orderrating.OrderRatingViewModel;

public abstract class FwBaseBinding extends ViewDataBinding {

    public static final int tagIndex = 0;

    public static FwBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component, where BenefitInfoBinding.inflate passes the
        // default one.
        return ViewDataBinding.inflateInternal(inflater, com.library.tonguestun.faworderingsdk.R.layout.order_rating_dialog_fragment, root, attachToRoot, null);
    }

    @NonNull
    public final com.zomato.ui.lib.atom.ZIconFontTextView icon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final com.zomato.ui.lib.atom.ZTextView titleView;

    @NonNull
    public final com.zomato.ui.lib.atom.ZTextView subtitleView;

    public OrderRatingViewModel mViewModel;

    /**
     * Stores each view reference once; the fields are final, so a binding keeps the same views for
     * its lifetime.
     */
    public FwBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                          final com.zomato.ui.lib.atom.ZIconFontTextView icon, final android.widget.LinearLayout container,
                          final androidx.constraintlayout.widget.ConstraintLayout container2, final android.view.View divider,
                          final RecyclerView listView, final RecyclerView secondListView, final com.zomato.ui.lib.atom.ZTextView titleView,
                          final com.zomato.ui.lib.atom.ZTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container2;
        this.divider = divider;
        this.listView = listView;
        this.secondListView = secondListView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses implement this to accept the model for the layout; the base only declares it.
     */
    public abstract void setViewModel(@Nullable OrderRatingViewModel viewModel);
}
