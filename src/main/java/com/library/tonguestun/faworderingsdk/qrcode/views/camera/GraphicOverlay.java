/*
 * Holds Graphic items under a lock, so detector threads can add or remove them while the UI thread
 * draws. setCameraInfo records the preview size and facing, and onDraw turns these into scale
 * factors from preview to view pixels before drawing each item. Items map their coordinates
 * through scaleX, translateX and the others. Each change posts an invalidate, which may be called
 * off the UI thread.
 */
package com.library.tonguestun.faworderingsdk.qrcode.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view drawn over the camera preview: it holds graphics in preview coordinates and scales them
 * to its own size (mirrored for the front camera) once setCameraInfo has told it the preview size.
 */
@SuppressWarnings("deprecation")
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    private int previewWidth;
    /**
     * This stays 1.0 until the first draw after setCameraInfo, so mapping done earlier leaves
     * preview pixels unscaled.
     */
    private float widthScaleFactor = 1.0f;
    private int previewHeight;
    private float heightScaleFactor = 1.0f;
    /**
     * The default is back, so translateX does not mirror until setCameraInfo says otherwise.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Adding the same graphic twice keeps one copy, and the drawing order is not fixed.
     */
    private final Set<T> graphics = new HashSet<>();

    /** One item drawn on the overlay; coordinates given to it are in preview pixels. */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }

        public float translateX(float x) {
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front preview is mirrored. For a view 1080 wide and a preview 640 wide, x
                // 100 scales to 168.75 and maps to 911.25.
                return overlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero preview size skips the division and keeps the last factors.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }
            // Drawing under the lock keeps the set from changing during iteration.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
