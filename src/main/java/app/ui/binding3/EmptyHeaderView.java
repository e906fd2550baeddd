package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.bookmarks.wishlist.BookmarksController;

/**
 * The binding of the empty-state layout that the collection and search pages include
 * (user_collection_detail_empty_layout): the page hands its controller on to it.
 */
public class EmptyHeaderView extends PlainLayoutBinding {

    public BookmarksController viewModel;

    public EmptyHeaderView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(BookmarksController viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
