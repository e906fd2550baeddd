/*
 * Applies a filter chain and a rotation to a copy of the edit bitmap in the background, then shows
 * the result either in the crop view or in the plain image view. The constructor takes its own
 * mutable copy, so the source is separate from the caller's bitmap. doInBackground uses only the
 * first FilterChain argument. In crop mode, onPostExecute resets the crop view, places a centred
 * crop box and then saves the bitmap through the view.
 */
package app.photos.editor.thumbnails;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.View;

import com.zomato.library.mediakit.photos.photos.crop.CropImageView;
import com.zomato.library.mediakit.photos.photos.crop.HighlightView;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;

import app.media.gallery.crop.RotatedBitmap;
import app.photos.editor.callbacks.CropListener;
import app.imagefilter.FilterChain;

import java.io.IOException;

public class RotateCropBitmapTask extends AsyncTask<FilterChain, Void, Bitmap> {

    public Bitmap source;
    public CropListener listener;
    public int degrees;

    public RotateCropBitmapTask(Bitmap bitmap, int degrees, CropListener listener){
        this.degrees = degrees;
        // copy(config, true) returns a new mutable bitmap, so the caller's bitmap is separate from
        // the one filtered here.
        source = bitmap.copy(bitmap.getConfig(), true);
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(FilterChain... filterChains) {
        Bitmap bitmap = null;

        FilterChain chain = filterChains[0];
        // A null chain or a null filter output yields null, and onPostExecute then does nothing.
        if (chain != null) {
            bitmap = chain.apply(source);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }

        return (bitmap);
    }

    @Override
    public void onPostExecute(Bitmap bitmap){
        if(listener != null && bitmap != null) {
            // The listener must be an EditPhotoActivity, and its editMode decides where the result
            // is shown.
            EditPhotoActivity activity = (EditPhotoActivity) listener;
            // 3: crop mode
            if (activity.editMode == 3) {
                CropImageView view = activity.cropView;
                // A further copy is given to the crop view, so the view and the returned bitmap do
                // not share a Bitmap object.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                view.setImageBitmap(copy);
                try {
                    // The rotation is already baked into the pixels, so the crop view starts at 0
                    // degrees and the RotatedBitmap carries no extra angle.
                    view.rotationDegrees = 0;
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    RotatedBitmap bitmapSource = new RotatedBitmap(copy, 0);
                    view.setBitmapSource(bitmapSource, true);
                    // Only an unzoomed view is recentred.
                    if (view.getScale() == 1.0F) {
                        view.center();
                    }
                    // Any previous crop box is dropped, so only the new one is shown.
                    view.highlightViews.clear();
                    HighlightView highlightView = new HighlightView(view);
                    int imageWidth = bitmapSource.getRotatedWidth();
                    int imageHeight = bitmapSource.getRotatedHeight();
                    view.imageRect = new Rect(0, 0, imageWidth, imageHeight);
                    // initial crop area covers 4/5 of the shorter side, keeping the bitmap's aspect ratio
                    int cropWidth = Math.min(imageWidth, imageHeight) * 4 / 5;
                    int cropHeight;
                    // Example: a 1000x600 image gives cropWidth 480 and cropHeight 600*480/1000 =
                    // 288, while a 600x1000 image swaps these to 288 wide by 480 tall. A zero size
                    // falls back to a square.
                    if (width != 0 && height != 0) {
                        if (width > height) {
                            cropHeight = height * cropWidth / width;
                        } else {
                            int scaledWidth = width * cropWidth / height;
                            cropHeight = cropWidth;
                            cropWidth = scaledWidth;
                        }
                    } else {
                        cropHeight = cropWidth;
                    }
                    // Centres the box; for a 1000x600 image with a 480x288 box, left is 260 and
                    // top is 156.
                    int left = (imageWidth - cropWidth) / 2;
                    int top = (imageHeight - cropHeight) / 2;
                    RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
                    highlightView.setup(view.getUnrotatedMatrix(), view.imageRect, cropRect, false);
                    view.highlightViews.add(highlightView);
                    view.invalidate();
                    view.invalidate();
                    highlightView.focused = true;
                    // Written last, so a failed write leaves the crop setup complete.
                    view.savedBitmap = view.saveBitmap(copy);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Crop mode swaps the views so that only the crop view is visible, even when
                // saving failed.
                activity.imageView.setVisibility(View.INVISIBLE);
                activity.cropView.setVisibility(View.VISIBLE);
            }else{
                // In any other mode, the filtered and rotated bitmap replaces the image view's
                // content.
                activity.imageView.setVisibility(View.VISIBLE);
                activity.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
