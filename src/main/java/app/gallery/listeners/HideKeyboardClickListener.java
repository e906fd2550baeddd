/*
 * On click, backs out of the comments and likes screen, then hides the soft keyboard attached to
 * the comment input field.
 */
package app.gallery.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.application.zomato.R;
import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class HideKeyboardClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public HideKeyboardClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public void onClick(View v) {
        likes.onBackPressed();
        // Back navigation has already run, so any exception while hiding the keyboard, such as a
        // missing view, is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager)likes.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = likes.findViewById(R.id.comment_edittext);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {}
    }
}
