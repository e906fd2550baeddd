package app.bookmarks.wishlist;

import com.application.zomato.user.bookmarks.NitroBookmarksActivity;

import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import n7.r.u;

/**
 * Observer that reloads the bookmarks page whenever the observed value changes, whatever the value
 * is.
 */
public final class BookmarksObserver implements u {
    public final NitroBookmarksActivity activity;

    public BookmarksObserver(NitroBookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Tl(Object obj) {
        // The activity's view model is cast to BookmarksController; any other view model type
        // fails here with a ClassCastException.
        BindingViewModelFragment bindingActivity = activity;
        ((BookmarksController) bindingActivity.viewModel).presenter.refresh();
    }
}
