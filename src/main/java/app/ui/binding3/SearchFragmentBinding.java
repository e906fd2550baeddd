/*
 * Holds the views of a bookmarks search screen, namely a header bar, an empty-state view, a
 * progress view, a recycler view and a search bar, along with the BookmarksController that
 * subclasses set through setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.wishlist.BookmarksController;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.VSearchBar;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    /**
     * Public, and never assigned by this class; subclasses fill it in setViewModel.
     */
    public BookmarksController viewModel;
    @NonNull
    public final EmptyHeaderView headerBar;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VSearchBar searchBar;
    public SearchFragmentBinding(Object __databindingComponent, View __root, int __localFieldCount
        , ZIconFontTextView ZIconFontTextView0, LinearLayout linearLayout0, EmptyHeaderView emptyHeaderView0
        , NoContentView noContentView0, ZProgressView zProgressView0, RecyclerView recyclerView0
        , ZIconFontTextView ZIconFontTextView1, VSearchBar vSearchBar0, ZTextView zTextView0) {
        // Of the nine views passed in, five are kept as fields, each assigned after
        // ViewDataBinding has been given the root and the local field count.
        super(__databindingComponent, __root, __localFieldCount);
        this.headerBar = emptyHeaderView0;
        this.noContentView = noContentView0;
        this.progressView = zProgressView0;
        this.recyclerView = recyclerView0;
        this.searchBar = vSearchBar0;
    }
    public abstract void setViewModel(@Nullable BookmarksController viewModel);
}
