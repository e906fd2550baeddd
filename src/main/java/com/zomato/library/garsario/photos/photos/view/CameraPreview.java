/*
 * Shows the live preview of the device's default camera in a SurfaceView it owns. The first
 * surfaceChanged records the surface size and calls openCamera, which chooses a preview size with
 * chooseOptimalSize, resizes this view's layout params to match, turns the display 90 degrees and
 * starts the preview. releaseCamera stops and frees the camera. surfaceDestroyed also resets the
 * stored size to zero, so the next surfaceChanged reopens it.
 */
package com.zomato.library.garsario.photos.photos.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zomato.ui.android.utils.ViewUtils;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public Camera.Size previewSize;
    /**
     * Stay zero until the first surfaceChanged; openCamera treats both being zero as a surface
     * that is not yet ready.
     */
    public int surfaceWidth;
    public int surfaceHeight;


    public CameraPreview(Context context) {
        super(context);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHolder();
    }

    /**
     * Compares surfaceHeight/surfaceWidth with each size's width/height, swapped because the
     * preview is turned 90 degrees. Returns null when supportedSizes is null, or when nothing
     * qualifies in the second branch. Ties keep the earlier size because the comparisons are
     * strict.
     */
    public Camera.Size chooseOptimalSize(List<Camera.Size> supportedSizes, int surfaceWidth, int surfaceHeight) {
        double minRatioDiff = Double.MAX_VALUE;
        double minDiff;
        Camera.Size optimalSize = null;

        if (ViewUtils.getScreenWidth() == surfaceWidth) {
            minDiff = Double.MAX_VALUE;
            double requiredRatio = (double) surfaceHeight / surfaceWidth;
            if (supportedSizes != null) {
                for (Camera.Size size : supportedSizes) {
                    double ratio = (double) size.width / size.height;
                    // Full-width case: among sizes within 0.1 of the ratio, picks the height
                    // closest to the surface width. For a 1080x1920 surface (ratio 1.78), a
                    // 1920x1080 size matches exactly with a height difference of 0.
                    if (Math.abs(ratio - requiredRatio) <= 0.1) {
                        if (Math.abs(size.height - surfaceWidth) < minDiff) {
                            optimalSize = size;
                            minDiff = Math.abs(size.height - surfaceWidth);
                        }
                    }
                }
                // When no size fits the ratio, falls back to the height closest to the surface
                // width, ignoring ratio.
                if (optimalSize == null) {
                    minDiff = Double.MAX_VALUE;
                    for (Camera.Size size : supportedSizes) {
                        if (Math.abs(size.height - surfaceWidth) < minDiff) {
                            optimalSize = size;
                            minDiff = Math.abs(size.height - surfaceWidth);
                        }
                    }
                }
            }
            return optimalSize;
        } else {
            double reqRatio = (double) surfaceHeight / surfaceWidth;
            if (supportedSizes != null) {
                for (Camera.Size size : supportedSizes) {
                    double ratio = (double) size.width / size.height;
                    double diff = Math.abs(ratio - reqRatio);
                    // Otherwise only sizes taller than the surface width are considered, and the
                    // one with the closest ratio wins.
                    if (size.height > surfaceWidth) {
                        if (diff < minRatioDiff) {
                            optimalSize = size;
                            minRatioDiff = diff;
                        }
                    }
                }
            }
            return optimalSize;
        }
    }
    public final void initHolder() {
        this.surfaceHolder = this.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void openCamera() {
        // The surface size is not yet known; surfaceChanged calls this again once it is.
        if (this.surfaceWidth == 0 && this.surfaceHeight == 0) {
            return;
        }

        try {
            // Frees any camera already held before Camera.open claims it again.
            releaseCamera();

            this.camera = Camera.open();
            this.camera.setPreviewDisplay(this.surfaceHolder);
            Camera.Parameters parameters = this.camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            previewSize = chooseOptimalSize(sizes, surfaceWidth, surfaceHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            float surfaceRatio = (float) previewSize.width / previewSize.height;

            // The preview is shown rotated by 90 degrees, so the size's height fills the view's width.
            int w, h;
            // Full-width case: the view takes the rotated size and is scaled up when narrower than
            // the surface. For example, 1280x720 on a 1080-wide surface gives a scale of 1.5, so
            // 1080x1920; the compound multiplication truncates back to int.
            if(surfaceWidth == ViewUtils.getScreenWidth()) {
                w = previewSize.height;
                h = previewSize.width;
                if(w < surfaceWidth) {
                    float resize = (float) surfaceWidth/w;
                    w *= resize;
                    h *= resize;
                }


            } else if (surfaceRatio >= 1) {
                w = surfaceWidth;
                // Landscape-or-square size: fill the width and derive the height from the ratio.
                h = (int) (surfaceRatio * w);

            } else {
                h = surfaceHeight;
                // Otherwise fill the height and derive the width from it.
                w = (int) ((double) h / surfaceRatio);
            }

            // Layout params are changed in place and applied by the requestLayout call below.
            getLayoutParams().width = w;
            getLayoutParams().height = h;

            this.camera.setParameters(parameters);
            this.camera.setDisplayOrientation(90);
            this.camera.startPreview();

            this.requestLayout();

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no camera is held; clearing the field makes getCamera return null
     * afterward.
     */
    public void releaseCamera() {
        if (this.camera == null) {
            return;
        }

        this.camera.stopPreview();
        this.camera.release();
        this.camera = null;
    }

    public Camera getCamera() {
        return this.camera;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Only the first change after creation or destruction opens the camera; later size changes
        // are ignored because the stored size is then non-zero.
        if (this.surfaceWidth == 0 && this.surfaceHeight == 0) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        // Zeroing lets the next surfaceChanged reopen the camera, and makes an openCamera call
        // from onResume return early until the new surface arrives.
        surfaceHeight = surfaceWidth = 0;
    }
}
