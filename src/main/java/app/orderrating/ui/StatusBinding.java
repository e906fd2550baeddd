/*
 * Abstract data-binding base that holds a CartTotalModel and keeps a divider, a footer view and
 * six text views (status, title, subtitle, first, second and action) as final fields, with
 * setViewModel left to a subclass.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.cart.rv.carttotal.CartTotalModel;

public abstract class StatusBinding extends ViewDataBinding {
    public static final int tagIndex = 0;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final ZTextView statusView;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView secondView;
    @NonNull
    public final ZTextView firstView;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final ZTextView actionView;
    public CartTotalModel mViewModel;

    /**
     * Assignments pair each parameter with the field of the same name, in an order unlike the
     * declarations; a new view needs both a parameter and an assignment here.
     */
    public StatusBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                            final android.view.View divider, final ZTextView headerView, final ZTextView titleView,
                            final ZTextView labelView, final ZTextView subtitleView,
                            final ZTextView firstView, final ZTextView secondView, final android.view.View footerView,
                            final ZTextView statusView, final ZTextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    public abstract void setViewModel(@Nullable CartTotalModel viewModel);
}
