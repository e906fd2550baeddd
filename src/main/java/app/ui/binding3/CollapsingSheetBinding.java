/*
 * Holds the views of a collapsing-toolbar screen with a bottom sheet, header, footer and list, as
 * an abstract data-binding class. A concrete subclass builds these views and passes them to the
 * constructor, which stores them in final fields. The subclass also implements setViewModel, which
 * supplies the non-final viewModel field. The progress container accessor hands back the same
 * frame the constructor received.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.red.unlock.RedUnlockViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;

public abstract class CollapsingSheetBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout frame;
    public final ZBottomSheetHouse bottomSheet;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View headerView;
    public final View footerView;
    public final RecyclerView recycler;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it, such
     * as a setViewModel implementation.
     */
    public RedUnlockViewModel viewModel;
    public final Toolbar toolbar;

    public CollapsingSheetBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ZBottomSheetHouse zBottomSheetHouse, CollapsingToolbarLayout collapsingToolbarLayout, View headerView, View footerView, RecyclerView recyclerView, FrameLayout frameLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBarLayout;
        this.bottomSheet = zBottomSheetHouse;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.recycler = recyclerView;
        this.frame = frameLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RedUnlockViewModel redUnlockViewModel);

    /** The frame that holds the unlock progress overlay. */
    public FrameLayout getProgressContainer() {
        return frame;
    }
}
