package com.zomato.library.mediakit.photos.photos.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.media.gallery.crop.RotatedBitmap;
import app.media.gallery.crop.RvItemData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The edit screen's crop view: shows a bitmap fitted to the view with the crop highlights over it.
 * A touch drags the highlight it lands on, or the highlight's nearest edge.
 */
public class CropImageView extends RvItemData {

    public final ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
    /** Bounds of the shown bitmap, in its pixels. */
    public Rect imageRect;
    public int rotationDegrees;
    /** The shown bitmap's pixels are 1 / sampleSize of the cropped image's. */
    public int sampleSize = 1;
    /** The shown bitmap, as saveBitmap last wrote it. */
    public File savedBitmap;
    public RotatedBitmap bitmapSource;
    /** Zoom and pan on top of the fit of the bitmap to the view. */
    public final Matrix suppMatrix = new Matrix();

    public HighlightView motionHighlight;
    public int motionEdge;
    public float lastX;
    public float lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Writes the bitmap as PNG to the cache folder, and returns the file. */
    public File saveBitmap(Bitmap bitmap) throws IOException {
        File file = new File(getContext().getCacheDir(), "crop_source.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    public void setBitmapSource(RotatedBitmap source, boolean resetZoom) {
        bitmapSource = source;
        rotationDegrees = source.rotation;
        if (resetZoom) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Fits the bitmap (turned by its rotation, if asked) into the view, centred. */
    public Matrix getFitMatrix(boolean rotated) {
        Matrix matrix = new Matrix();
        if (bitmapSource == null || bitmapSource.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return matrix;
        }
        Bitmap bitmap = bitmapSource.bitmap;
        float w = rotated ? bitmapSource.getRotatedWidth() : bitmap.getWidth();
        float h = rotated ? bitmapSource.getRotatedHeight() : bitmap.getHeight();
        float scale = Math.min(Math.min(getWidth() / w, 3f), Math.min(getHeight() / h, 3f));
        if (rotated && bitmapSource.rotation != 0) {
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postRotate(bitmapSource.rotation);
            matrix.postTranslate(w / 2f, h / 2f);
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        return matrix;
    }

    public Matrix getImageViewMatrix() {
        Matrix matrix = getFitMatrix(true);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /** Bitmap pixels to view pixels, without the rotation: the highlights' matrix. */
    public Matrix getUnrotatedMatrix() {
        Matrix matrix = getFitMatrix(false);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /** The zoom on top of the fit; 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Pans so that the image is centred where it is smaller than the view, and leaves no gap where it is larger. */
    public void center() {
        if (bitmapSource == null || bitmapSource.bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmapSource.bitmap.getWidth(), bitmapSource.bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        suppMatrix.postTranslate(centerDelta(rect.left, rect.right, getWidth()), centerDelta(rect.top, rect.bottom, getHeight()));
        setImageMatrix(getImageViewMatrix());
    }

    public static float centerDelta(float start, float end, int viewSize) {
        float size = end - start;
        if (size < viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmapSource != null) {
            setImageMatrix(getImageViewMatrix());
            for (HighlightView highlightView : highlightViews) {
                highlightView.matrix.set(getUnrotatedMatrix());
                highlightView.invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView highlightView : highlightViews) {
            highlightView.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView highlightView : highlightViews) {
                    int edge = highlightView.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        motionEdge = edge;
                        motionHighlight = highlightView;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    motionHighlight.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlight = null;
                break;
        }
        return true;
    }

    /** The crop in the image's pixels: the first highlight's rectangle, or the whole image. */
    public Rect getCropRect() {
        Rect rect = highlightViews.isEmpty() ? new Rect(imageRect) : highlightViews.get(0).getCropRect();
        return new Rect(rect.left * sampleSize, rect.top * sampleSize, rect.right * sampleSize, rect.bottom * sampleSize);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public int getOrientation() {
        return rotationDegrees;
    }

    public Rect getImageRect() {
        return imageRect;
    }
}
