/*
 * Holds the menu header's tag, its waiting time, name, vendor name and serving status texts, and
 * its rating snippet, each final and set once. It also keeps the MenuHeaderViewModel variable,
 * which setItemData is declared to fill.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;

import app.menu.delegate.menuheader.MenuHeaderViewModel;

/**
 * The generated base of {@link MenuHeaderBinding}: the menu header's views with ids and its view
 * model variable.
 */
public abstract class RatingSnippetBindingBase extends ViewDataBinding {
    public final ZTag tagView;
    public final ZTextView waitingTimeView;
    public final ZTextView nameView;
    public final RatingSnippetItem ratingSnippetView;
    public final ZTextView vendorNameView;
    public final ZTextView servingStatusView;
    /**
     * Protected and without a getter here, so only subclasses read it; null until a value is set.
     */
    protected MenuHeaderViewModel mViewModel;

    protected RatingSnippetBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       ZTag tagView, ZTextView waitingTimeView, ZTextView nameView,
                                       RatingSnippetItem ratingSnippetView, ZTextView vendorNameView,
                                       ZTextView servingStatusView) {
        // The views arrive in field order, tag first and serving status last.
        super(bindingComponent, root, localFieldCount);
        this.tagView = tagView;
        this.waitingTimeView = waitingTimeView;
        this.nameView = nameView;
        this.ratingSnippetView = ratingSnippetView;
        this.vendorNameView = vendorNameView;
        this.servingStatusView = servingStatusView;
    }

    public abstract void setItemData(MenuHeaderViewModel viewModel);
}
