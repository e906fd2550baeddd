package app.eventbus;

import com.zomato.ui.android.zalvorix.ZalvoRixData;
import app.zalvorix.ZalvoRixItemListener;
import app.zalvorix.ZalvoRixManager;

import com.application.zomato.data.UploadObjectWrapper;

/**
 * Actions of a failed photo upload's aero bar item: the retry action or a tap on the item sends
 * the photos again, the cross only takes the item off the bar.
 */
public class PhotoUploadStatusAction implements ZalvoRixItemListener {
    public final UploadObjectWrapper uploadObjectWrapper;

    public PhotoUploadStatusAction(UploadObjectWrapper uploadObjectWrapper) {
        this.uploadObjectWrapper = uploadObjectWrapper;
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
        UploadActionHelper.retryUpload(uploadObjectWrapper);
    }
}
