/*
 * Hosts a camera preview surface and lays every child, the graphic overlay included, over the
 * whole view. start only records a request, and startIfReady carries it out once a surface exists,
 * so the camera opens from whichever comes last: start itself, the surface-created callback or a
 * layout pass. After opening, it gives the overlay the preview size turned to the screen's
 * orientation, then clears the overlay.
 */
package app.ordering.qrcode.scanner.vision.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.library.tonguestun.faworderingsdk.qrcode.views.camera.GraphicOverlay;

import java.io.IOException;

/**
 * Shows the camera preview on a surface it holds, with its other children (the graphic overlay)
 * laid over it at full size. start waits for the surface before it opens the camera.
 */
public class CameraSourcePreview extends ViewGroup {
    /**
     * Added as the first child in the constructor, so children added later are drawn over it.
     */
    private final SurfaceView surfaceView;
    /**
     * Set by start when the source is non-null and cleared only after the camera has opened; if
     * opening throws, it stays set so a later surface or layout event tries again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /** A null source stops any running one. */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        // stop acts on the source held before this call, so a null argument stops the old camera
        // before the field is cleared.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        // A request, a live surface and a source are all needed; if any is missing this returns at
        // once, which lets onLayout call it on every pass.
        if (!startRequested || !surfaceAvailable || cameraSource == null) {
            return;
        }
        cameraSource.start(surfaceView.getHolder());
        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                // Example: a 1280x720 preview gives min 720 and max 1280, so a portrait screen
                // passes 720 by 1280 to the overlay and a landscape one 1280 by 720.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                // The camera's sizes are landscape; a portrait screen sees them turned.
                if (isPortrait()) {
                    overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
            }
            overlay.clear();
        }
        startRequested = false;
    }

    private boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | SecurityException e) {
                // The camera can't be had; the preview stays empty.
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Makes startIfReady return early until surfaceCreated sets this again.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured to exactly this view's size, so the surface and the overlay match
        // whatever their own layout parameters ask.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, width, height);
        }
        // Retries a pending start after the children are placed.
        try {
            startIfReady();
        } catch (IOException | SecurityException e) {
            // The camera can't be had; the preview stays empty.
        }
    }
}
