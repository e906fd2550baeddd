/*
 * Shrinks a picked image file on a background thread and hands it back as Base64 JPEG text.
 * CompressTask takes the file path as its single parameter and reads the image size first. It then
 * picks a sample size that keeps the longer side near 1280 pixels, decodes the image, compresses
 * it at quality 80 and encodes it. Its result fields are reset before each run and read on the
 * main thread in onPostExecute, which passes them to the weakly held CompressListener. A failed
 * run leaves the Base64 text null.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

public class ImageCompressor {

    public CompressListener listener;

    public ImageCompressor(CompressListener listener) {
        this.listener = listener;
    }

    public static class CompressTask extends AsyncTask<String, Void, Void> {

        public String mimeType, base64Image, filePath;
        /**
         * Held weakly so a pending task does not keep the listener alive, and onPostExecute skips
         * the callback once the listener has been cleared.
         */
        public WeakReference<CompressListener> listenerRef;

        public CompressTask(CompressListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mimeType = null;
            base64Image = null;
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                filePath = params[0];
                BitmapFactory.Options boundaryOpt = new BitmapFactory.Options();
                // This bounds-only decode fills outWidth and outHeight without allocating any
                // pixels.
                boundaryOpt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, boundaryOpt);

                int imageHeight = boundaryOpt.outHeight;
                int imageWidth = boundaryOpt.outWidth;
                int requiredHeight;
                int requiredWidth;
                int MAX_ALLOWED_RADIUS = 1280;
                float radius = (float) imageWidth / imageHeight;

                // Caps the longer side at 1280 and scales the other side by the same ratio. For
                // example, 4000x3000 gives a ratio of 1.33, so width is 1280 and height is
                // (int)(1280/4000*3000) = 960. Images within the cap keep their size.
                if (imageHeight > MAX_ALLOWED_RADIUS || imageWidth > MAX_ALLOWED_RADIUS) {
                    if (radius < 1) { // Height > width
                        requiredHeight = MAX_ALLOWED_RADIUS;
                        requiredWidth = (int) ((float) requiredHeight / imageHeight * imageWidth);
                    } else if (radius > 1) { // height < width
                        requiredWidth = MAX_ALLOWED_RADIUS;
                        requiredHeight = (int) ((float) requiredWidth / imageWidth * imageHeight);
                    } else { // height == width
                        requiredHeight = MAX_ALLOWED_RADIUS;
                        requiredWidth = requiredHeight;
                    }
                } else {
                    requiredHeight = imageHeight;
                    requiredWidth = imageWidth;
                }
                // The next decode reads the pixels, not only the bounds
                boundaryOpt.inJustDecodeBounds = false;

                int imageScaleFactor = 1;
                // Starts from the rounded side ratio, so for 4000x3000 down to 1280x960 both
                // ratios round 3.125 to 3.
                if (imageHeight > requiredHeight || imageWidth > requiredWidth) {
                    int halfHeight = Math.round((float) imageHeight / requiredHeight);
                    int halfWidth = Math.round((float) imageWidth / requiredWidth);
                    imageScaleFactor = Math.min(halfHeight, halfWidth);
                }
                float totalImagePixel = (float) (imageWidth * imageHeight);
                float requiredImagePixel = (float) (requiredWidth * requiredHeight) * 2;

                // Raises the sample size until the decoded pixel count is at most twice the target
                // area. Here 12,000,000/9 = 1,333,333 is already below 2,457,600, so 3 stays.
                while (totalImagePixel / (imageScaleFactor * imageScaleFactor) > requiredImagePixel) {
                    imageScaleFactor += 1;
                }
                boundaryOpt.inSampleSize = imageScaleFactor;
                boundaryOpt.inPurgeable = true;
                Bitmap croppedImage = BitmapFactory.decodeFile(filePath, boundaryOpt);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                mimeType = "image/jpeg";
                // An exception before this point leaves base64Image null, which the listener
                // receives as its result.
                base64Image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                File imageFile = new File(filePath);
                // The source file is removed only after its Base64 copy exists.
                if (imageFile.exists()) {
                    imageFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (listenerRef.get() != null) {
                listenerRef.get().onImageCompressed(filePath, mimeType, base64Image);
            }
        }
    }

    public interface CompressListener {
        void onImageCompressed(String originalImagePath, String mimeType, String imageInBase64);
    }
}
