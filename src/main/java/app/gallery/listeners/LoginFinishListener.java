/*
 * Finishes the comments and likes screen as soon as login completes. No content refresh is made
 * here.
 */
package app.gallery.listeners;

import com.application.zomato.gallery.ZPhotoCommentsLikes;

import app.common.actions.login.UserLoginListener;

public class LoginFinishListener implements UserLoginListener {
    public final ZPhotoCommentsLikes likes;

    public LoginFinishListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public void userHasLoggedIn() {
        likes.finish();
    }
}
