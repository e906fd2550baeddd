/*
 * Click handler with an empty body, so clicks on its view run nothing.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(ZPhotoCommentsLikes likes) {}

    @Override
    public void onClick(View v) {}
}
