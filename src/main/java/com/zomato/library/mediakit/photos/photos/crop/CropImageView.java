package com.zomato.library.mediakit.photos.photos.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.media.gallery.crop.BitmapSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The photo editor's crop view: the bitmap fitted into the view, with the crop frames
 * (HighlightView) drawn over it; dragging moves the focused frame.
 */
public class CropImageView extends ImageView {

    public final ArrayList<HighlightView> highlightViews = new ArrayList<>();
    public BitmapSource bitmapSource;
    /** The bounds of the shown image, in image coordinates. */
    public Rect imageRect;
    /** The shown bitmap, encoded (PNG) when it was handed in. */
    public byte[] savedBitmap;
    public int rotationDegrees;
    public int sampleSize = 1;

    /** Fits the image into the view. */
    public final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    public final Matrix suppMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();

    public float lastX;
    public float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public byte[] saveBitmap(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
            throw new IOException("The bitmap could not be encoded");
        }
        return out.toByteArray();
    }

    public void setBitmapSource(BitmapSource source, boolean resetSupp) {
        bitmapSource = source;
        setImageBitmap(source.bitmap);
        if (resetSupp) {
            suppMatrix.reset();
        }
        computeBaseMatrix();
        setImageMatrix(getImageViewMatrix());
    }

    /** Fits the (rotated) image inside the view, centred, without enlarging past twice its size. */
    public void computeBaseMatrix() {
        baseMatrix.reset();
        if (bitmapSource == null || bitmapSource.bitmap == null) {
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = bitmapSource.getWidth();
        float h = bitmapSource.getHeight();
        if (bitmapSource.rotation != 0) {
            Bitmap b = bitmapSource.bitmap;
            baseMatrix.postTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
            baseMatrix.postRotate(bitmapSource.rotation);
            baseMatrix.postTranslate(w / 2f, h / 2f);
        }
        if (viewWidth <= 0 || viewHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min(Math.min(viewWidth / w, 2f), Math.min(viewHeight / h, 2f));
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(getPaddingLeft() + (viewWidth - w * scale) / 2f, getPaddingTop() + (viewHeight - h * scale) / 2f);
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The image-to-screen matrix without the image's own rotation, for frames in image coordinates. */
    public Matrix getUnrotatedMatrix() {
        Matrix unrotated = new Matrix();
        if (bitmapSource == null || bitmapSource.bitmap == null) {
            return unrotated;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = bitmapSource.getWidth();
        float h = bitmapSource.getHeight();
        if (viewWidth > 0 && viewHeight > 0 && w > 0 && h > 0) {
            float scale = Math.min(Math.min(viewWidth / w, 2f), Math.min(viewHeight / h, 2f));
            unrotated.postScale(scale, scale);
            unrotated.postTranslate(getPaddingLeft() + (viewWidth - w * scale) / 2f, getPaddingTop() + (viewHeight - h * scale) / 2f);
        }
        unrotated.postConcat(suppMatrix);
        return unrotated;
    }

    /** The zoom the user applied on top of the fit (1 when none). */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image so that it is centred where it is smaller than the view, and fills it elsewhere. */
    public void center() {
        if (bitmapSource == null || bitmapSource.bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmapSource.bitmap.getWidth(), bitmapSource.bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (rect.height() < viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() < viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    public Rect getImageRect() {
        return imageRect;
    }

    /** The focused frame's rectangle in image coordinates, or the whole image without one. */
    public Rect getCropRect() {
        for (HighlightView highlightView : highlightViews) {
            if (highlightView.focused) {
                return highlightView.getCropRect();
            }
        }
        if (!highlightViews.isEmpty()) {
            return highlightViews.get(0).getCropRect();
        }
        return imageRect == null ? new Rect() : new Rect(imageRect);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public int getOrientation() {
        return rotationDegrees;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && bitmapSource != null) {
            computeBaseMatrix();
            setImageMatrix(getImageViewMatrix());
            for (HighlightView highlightView : highlightViews) {
                highlightView.matrix.set(getUnrotatedMatrix());
                highlightView.computeLayout();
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (HighlightView highlightView : highlightViews) {
                    if (highlightView.focused) {
                        highlightView.moveBy(event.getX() - lastX, event.getY() - lastY);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
