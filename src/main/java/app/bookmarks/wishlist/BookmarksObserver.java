/*
 * Reacts to any emitted value, ignoring the value itself, by making the activity's bookmarks
 * controller reload its collection from page 0 through the presenter's refresh.
 */
package app.bookmarks.wishlist;

import com.application.zomato.user.bookmarks.NitroBookmarksActivity;

import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import androidx.lifecycle.Observer;

public final class BookmarksObserver implements Observer {
    public final NitroBookmarksActivity activity;

    public BookmarksObserver(NitroBookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The activity is read as a binding fragment to reach its view model, which is cast to the
        // bookmarks controller; any other view model type throws ClassCastException.
        BindingViewModelFragment bindingActivity = activity;
        ((BookmarksController) bindingActivity.viewModel).dataManager.refresh();
    }
}
