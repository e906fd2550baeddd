/*
 * Retry listener that asks the photo details presenter to start over through initFromArguments,
 * passing null as the arguments.
 */
package app.photodetails;

import android.view.View;

import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;

public class RetryClickListener implements View.OnClickListener {
    public final PhotoDetailsActivity activity;

    public RetryClickListener(PhotoDetailsActivity photoDetailsActivity) {
        this.activity = photoDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        ((PhotoDetailsPresenterImpl) activity.presenter).initFromArguments(null);
    }
}
