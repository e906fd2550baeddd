/*
 * Holds the views of a referral screen together with the ReferCompanyViewModel that subclasses
 * bind through setViewModel. The views are a toolbar, a header with icon, title and subtitle, a
 * RecyclerView list, a progress bar, and a footer with a button.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.refer.viewmodel.ReferCompanyViewModel;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ReferCompanyBindingBase extends ViewDataBinding {
    public final ZButton button;

    public final ZIconFontTextView closeIcon;

    public final View divider;

    public final LinearLayout footerContainer;

    public final LinearLayout headerContainer;

    public final ZIconFontTextView iconView;

    public final ZProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final ZTextView subtitleView;

    public final ZTextView titleView;

    public final Toolbar toolbar;
    /**
     * Unlike the view fields this one is mutable. This base class never assigns it, and
     * setViewModel is abstract, so only a subclass can fill it.
     */
    public ReferCompanyViewModel viewModel;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are stored by name, and their order differs from the field declarations;
     * rootLayout, for example, comes fifth but is declared last. Passing views in field order
     * would swap same-typed views such as titleView and subtitleView without a compile error.
     */
    public ReferCompanyBindingBase(final Object o, final View view, final int n, final ZButton button, final LinearLayout headerContainer, final ZIconFontTextView iconView, final ZTextView subtitleView, final ConstraintLayout rootLayout, final ZProgressBar progressBar, final RecyclerView recyclerView, final LinearLayout footerContainer, final ZIconFontTextView closeIcon, final ZTextView titleView, final View divider, final Toolbar toolbar) {
        super(o, view, n);
        this.button = button;
        this.headerContainer = headerContainer;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(final ReferCompanyViewModel p0);
}
