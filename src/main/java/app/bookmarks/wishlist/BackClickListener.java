/*
 * Turns a tap on its view into the bookmarks activity's back handling, so the button behaves like
 * the system back key.
 */
package app.bookmarks.wishlist;

import android.view.View;

import com.application.zomato.user.bookmarks.NitroBookmarksActivity;

public final class BackClickListener implements View.OnClickListener {
    public final NitroBookmarksActivity activity;

    public BackClickListener(NitroBookmarksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
