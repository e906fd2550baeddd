/*
 * Acts as the controller's view for the bookmarks activity. It opens action items in the context
 * of that activity and writes server-provided title text into a text view.
 */
package app.bookmarks.wishlist;

import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

public class BookmarksNavigator implements BookmarksController.BookmarksView {
    public final NitroBookmarksActivity activity;

    public BookmarksNavigator(NitroBookmarksActivity activity) {
        this.activity = activity;
    }

    public void openAction(ActionItemData actionItem) {
        // The activity and the action item are passed on together, with null as the third
        // argument.
        n7.b0.a.z0(activity, actionItem, null);
    }

    public final void bindTitleText(ZTextView titleTextView, TextData title) {
        // Only the title varies between calls. Every other argument to the text data factory and
        // to the setter is a constant, so all titles bound here share the same settings.
        ViewUtilsKt.setZTextData(titleTextView, ZTextData.Companion.create(25, title, null, null, null, null, null, Integer.MIN_VALUE, Integer.MIN_VALUE, "", Integer.MIN_VALUE, Integer.MIN_VALUE, null, "", Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, null, 1, Integer.MIN_VALUE, null), 8, null);
    }
}
