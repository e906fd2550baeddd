package app.photodetails;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

import app.review.callback.PhotoCallback;

/**
 * Accepts results and errors and ignores both.
 */
public class PhotoCallbackAdapter implements PhotoCallback {

    public PhotoCallbackAdapter(PhotoDetailsActivity photoDetailsActivity) {

    }

    @Override
    public void onResult(Object o) {

    }

    @Override
    public void onError(int i) {

    }
}
