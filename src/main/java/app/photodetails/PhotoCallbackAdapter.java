package app.photodetails;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

import app.commons.callbacks.PhotoCallback;

/**
 * Ignores taps on tagged user names and on the "others" text of a caption.
 */
public class PhotoCallbackAdapter implements PhotoCallback {

    public PhotoCallbackAdapter(PhotoDetailsActivity photoDetailsActivity) {

    }

    @Override
    public void onMoreUsersClicked(Object o) {

    }

    @Override
    public void onUserTagClicked(int i) {

    }
}
