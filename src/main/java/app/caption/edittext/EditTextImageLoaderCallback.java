package app.caption.edittext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.ResourceHelper;

/**
 * Shows a placeholder flag in the ISD field while the image is loading or after it fails, and the
 * loaded bitmap once it succeeds.
 */
public class EditTextImageLoaderCallback implements ZImageLoader.ImageLoadCallback {
    public final IsdEditText editText;

    public EditTextImageLoaderCallback(IsdEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onLoadStart(View target) {
        IsdEditText.setCountryFlag(editText, ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
    }

    @Override
    public void onLoadFailed(View target) {
        IsdEditText.setCountryFlag(editText, ResourceHelper.getDrawable(R.drawable.icon_ads_place_holder));
    }

    /**
     * Called when the loading was successful and a Bitmap is available.
     *
     * @param target The target whose view is used to load the image into
     * @param bitmap The bitmap, that is ready to be drawn
     */
    @Override
    public void onLoadSuccess(View target, Bitmap bitmap) {
        // The bitmap is wrapped with the app Resources so the drawable is scaled for the screen
        // density.
        IsdEditText.setCountryFlag(editText,
                new BitmapDrawable(ResourceHelper.getResources(), bitmap));
    }
}
