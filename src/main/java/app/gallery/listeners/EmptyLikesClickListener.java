/*
 * Click listener with an empty body, so clicks on the view it is set on run nothing.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZPhotoCommentsLikes;

public class EmptyLikesClickListener implements View.OnClickListener {
    public EmptyLikesClickListener(ZPhotoCommentsLikes app) {}

    @Override
    public void onClick(View view) {}
}
