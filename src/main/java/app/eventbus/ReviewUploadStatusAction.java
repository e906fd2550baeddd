package app.eventbus;

import com.zomato.ui.android.zalvorix.ZalvoRixData;
import app.zalvorix.ZalvoRixItemListener;
import app.zalvorix.ZalvoRixManager;

import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.restaurant.data.UploadObject;

/**
 * Actions of a failed review upload's aero bar item: the retry action or a tap on the item posts
 * the review again, the cross only takes the item off the bar.
 */
public class ReviewUploadStatusAction implements ZalvoRixItemListener {
    public final UploadObject uploadObject;

    public ReviewUploadStatusAction(UploadObject uploadObject) {
        this.uploadObject = uploadObject;
    }

    @Override
    public void onItemClicked(ZalvoRixData data) {
        retry(data);
    }

    @Override
    public void onItemAdded(ZalvoRixData data) {
        ZalvoRixManager.sInstance.remove(data);
    }

    @Override
    public void onItemRemoved(ZalvoRixData data) {
        retry(data);
    }

    private void retry(ZalvoRixData data) {
        ZalvoRixManager.sInstance.remove(data);
        UploadActionHelper.setAppContext(ZomatoApp.instance.getApplicationContext());
        UploadActionHelper.startUploadService(uploadObject, ZomatoApp.instance);
    }
}
