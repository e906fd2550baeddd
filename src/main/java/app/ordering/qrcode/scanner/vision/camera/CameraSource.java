/*
 * Wraps the deprecated android.hardware.Camera in a start, stop and release lifecycle guarded by
 * cameraLock. start opens the camera facing the chosen side, picks the preview size and fps range
 * closest to the requested ones, sets orientation, focus and flash, and registers four NV21
 * buffers. PreviewCallback passes each filled buffer to FrameProcessingRunnable, which returns it
 * to the camera once the detector is done, so the buffers circulate between camera and detector.
 * CameraSourceBuilder fills in the settings; frameProcessor must be set before start for detection
 * to run.
 */
package app.ordering.qrcode.scanner.vision.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the camera preview into a surface and hands preview frames to a detector through
 * frameProcessor, on a thread of its own; a frame that arrives while the last is still being
 * detected replaces the waiting one, so detection never falls behind the camera. The focus and
 * flash modes set before start are applied when the camera opens, where the camera supports them.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Context context;
    /**
     * Guards camera, processingThread and the mode fields across start, stop, release and the mode
     * setters.
     */
    private final Object cameraLock = new Object();
    private Camera camera;
    private int facing = CAMERA_FACING_BACK;
    /** Frame rotation for the detector, in Frame.ROTATION_* units (quarter turns). */
    private int rotation;
    /**
     * Set by createCamera from the size actually chosen; null until the first start, and read by
     * the processing thread to describe each frame.
     */
    private Size previewSize;
    /**
     * Defaults used when the builder does not override them; they are targets, since only the
     * closest supported values are applied.
     */
    private float requestedFps = 30.0f;
    private int requestedPreviewWidth = 1024;
    private int requestedPreviewHeight = 768;
    /**
     * The requested focus mode; after start it holds the mode the camera really uses.
     */
    private String focusMode;
    public String flashMode;
    private Thread processingThread;
    /** Feeds preview frames to the detector; without it the preview runs and nothing is detected. */
    public FrameProcessingRunnable frameProcessor;
    /**
     * Identity map from each preview array to its wrapping ByteBuffer, so an array handed back by
     * the camera is matched to its wrapper without comparing contents.
     */
    private final Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();

    CameraSource(Context context) {
        this.context = context;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public String getFocusMode() {
        return focusMode;
    }

    public void setFocusMode(String mode) {
        synchronized (cameraLock) {
            // With no camera open the mode is only stored for the next start. With one open, an
            // unsupported mode returns early and leaves both camera and stored mode unchanged. A
            // null mode skips the camera and clears the stored mode, so the next start falls back
            // to the camera's own.
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supported = parameters.getSupportedFocusModes();
                if (supported == null || !supported.contains(mode)) {
                    return;
                }
                parameters.setFocusMode(mode);
                camera.setParameters(parameters);
            }
            focusMode = mode;
        }
    }

    public String getFlashMode() {
        return flashMode;
    }

    /** An open camera that lacks the mode keeps its current one. */
    public void setFlashMode(String mode) {
        synchronized (cameraLock) {
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supported = parameters.getSupportedFlashModes();
                if (supported == null || !supported.contains(mode)) {
                    return;
                }
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
            flashMode = mode;
        }
    }

    /** Opens the camera and starts its preview into holder, and frame processing with it. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            // A second start while running returns at once, so the preview is not restarted and no
            // second processing thread is made.
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (frameProcessor != null) {
                processingThread = new Thread(frameProcessor);
                // Set active before the thread starts; otherwise a runnable left inactive by an
                // earlier stop could see false and return at once.
                frameProcessor.setActive(true);
                processingThread.start();
            }
        }
        return this;
    }

    /** Stops the preview and frame processing and closes the camera; start may be called again. */
    public void stop() {
        synchronized (cameraLock) {
            if (frameProcessor != null) {
                // Flagging inactive first wakes the processing thread from its wait so the join
                // below can finish.
                frameProcessor.setActive(false);
            }
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    // If the join is interrupted the interrupt flag is restored and stop goes on
                    // closing the camera.
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            // Emptying the map makes setNextFrame ignore any late frame from the old camera; the
            // next start registers fresh buffers.
            bytesToByteBuffer.clear();
            if (camera != null) {
                camera.stopPreview();
                // Removing the callback before release stops further frames from reaching the
                // processor.
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (Exception ignored) {
                    // The camera is released below either way.
                }
                camera.release();
                camera = null;
            }
        }
    }

    /** Stops the camera and releases the detector; the source can't be started again. */
    public void release() {
        synchronized (cameraLock) {
            // stop takes cameraLock again while it is already held; Java monitors are reentrant,
            // so this does not deadlock.
            stop();
            if (frameProcessor != null) {
                frameProcessor.release();
            }
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = cameraIdFor(facing);
        // cameraIdFor gives -1 when no camera faces the requested way, which becomes an
        // IOException before any camera is opened.
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera newCamera = Camera.open(cameraId);
        Camera.Parameters parameters = newCamera.getParameters();

        // Example with the default request of 1024x768: sizes 1280x720 and 960x720 score
        // 256+48=304 and 64+48=112, so 960x720 is chosen.
        Camera.Size size = closestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size == null) {
            newCamera.release();
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        // NV21 matches the format that run gives each Frame and that createPreviewBuffer sizes the
        // buffers for.
        parameters.setPreviewFormat(ImageFormat.NV21);

        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        // Must come before setParameters below, because it writes the picture rotation into
        // parameters.
        setRotation(newCamera, parameters, cameraId);

        List<String> focusModes = parameters.getSupportedFocusModes();
        // A requested mode the camera supports is applied; otherwise the field takes the camera's
        // current mode so getFocusMode reports what is in use.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        } else {
            focusMode = parameters.getFocusMode();
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        } else {
            flashMode = parameters.getFlashMode();
        }
        newCamera.setParameters(parameters);

        newCamera.setPreviewCallbackWithBuffer(new PreviewCallback());
        // With four buffers the camera can keep filling while one waits in pendingFrameData and
        // another is with the detector.
        for (int i = 0; i < 4; i++) {
            newCamera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return newCamera;
    }

    private static int cameraIdFor(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // The first camera with the wanted facing wins.
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private Camera.Size closestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            // Strict less-than keeps the earliest of equally close sizes.
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        if (ranges == null) {
            return null;
        }
        // Ranges are in thousandths of a frame per second.
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            // Example at 30 fps: desired is 30000, so range [15000, 30000] scores 15000 and
            // [30000, 30000] scores 0, and the fixed range wins.
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                best = range;
                minDiff = diff;
            }
        }
        return best;
    }

    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window manager the display is taken as unrotated.
        int displayRotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        switch (displayRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int angle;
        int displayAngle;
        // Example: a back camera mounted at 90 with the display at ROTATION_90 gives
        // (90-90+360)%360 = 0; a front camera at 270 with the display at 90 gives (270+90)%360 =
        // 0. The front camera's display angle is 360 minus the angle because its preview is
        // mirrored.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // Quarter turns for the Frame, for example 270 becomes 3.
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer(Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // Multiplied as long so large sizes cannot overflow int. Example: 960x720 at NV21's 12
        // bits per pixel is 8,294,400 bits, 1,036,800 bytes, and the buffer gets one byte more.
        long sizeInBits = (long) size.getHeight() * size.getWidth() * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] bytes = new byte[bufferSize];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Registering the wrapper is what lets setNextFrame accept frames in this array.
        bytesToByteBuffer.put(bytes, buffer);
        return bytes;
    }

    private class PreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (frameProcessor != null) {
                frameProcessor.setNextFrame(data, camera);
            } else {
                // With no processor each buffer goes straight back, so the camera never runs out
                // of callback buffers.
                camera.addCallbackBuffer(data);
            }
        }
    }

    /** Hands the latest preview frame to the detector, one at a time, while active. */
    public class FrameProcessingRunnable implements Runnable {
        private final Detector<?> detector;
        /**
         * Frame timestamps are counted from when this runnable was built, not from boot.
         */
        private final long startTimeMillis = SystemClock.elapsedRealtime();
        private final Object lock = new Object();
        private boolean active = true;
        private long pendingTimeMillis;
        /**
         * Counts each accepted frame, including ones replaced before detection, so ids seen by the
         * detector can skip.
         */
        private int pendingFrameId = 0;
        private ByteBuffer pendingFrameData;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        void release() {
            detector.release();
        }

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                if (pendingFrameData != null) {
                    // The waiting buffer goes back to the camera before being replaced, so none
                    // leaves the circulation.
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                ByteBuffer buffer = bytesToByteBuffer.get(data);
                if (buffer == null) {
                    // Not one of this source's buffers (a stale frame after a restart).
                    return;
                }
                pendingTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                pendingFrameId++;
                pendingFrameData = buffer;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            Frame outputFrame;
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // Waits while active with nothing pending; setNextFrame and setActive both
                    // notify.
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    // Inactive wins over a pending frame, so stop never waits for one more
                    // detection.
                    if (!active) {
                        return;
                    }
                    // Built under the lock so the data, id and timestamp all belong to the same
                    // frame.
                    outputFrame = new Frame.Builder()
                            .setImageData(pendingFrameData, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(pendingFrameId)
                            .setTimestampMillis(pendingTimeMillis)
                            .setRotation(rotation)
                            .build();
                    data = pendingFrameData;
                    // Clearing it here keeps setNextFrame from handing back a buffer the detector
                    // is still reading.
                    pendingFrameData = null;
                }
                try {
                    // Detection runs outside the lock so the camera callback can queue the next
                    // frame meanwhile.
                    detector.receiveFrame(outputFrame);
                } catch (Throwable t) {
                    // A frame the detector can't read is skipped.
                } finally {
                    // stop() holds cameraLock while it joins this thread, and releases the camera only after.
                    Camera current = camera;
                    if (current != null) {
                        current.addCallbackBuffer(data.array());
                    }
                }
            }
        }
    }

    /** Sets up a camera source for a detector: facing, preview size and frame rate. */
    public static class CameraSourceBuilder {
        public final Detector<?> detector;
        public final CameraSource cameraSource;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            // Both are checked up front, so a source is never built without them.
            if (context == null || detector == null) {
                throw new IllegalArgumentException("A context and a detector are needed.");
            }
            this.detector = detector;
            this.cameraSource = new CameraSource(context);
        }

        /** CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). */
        public CameraSourceBuilder setFacing(int facing) {
            if (facing != CAMERA_FACING_BACK && facing != CAMERA_FACING_FRONT) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            cameraSource.facing = facing;
            return this;
        }

        /** The preview size closest to this is used. */
        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        /** The preview frame-rate range closest to this is used. */
        public CameraSourceBuilder setRequestedFps(float fps) {
            // Fractional rates are allowed; 15.5 becomes a target of 15500 in closestFpsRange.
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            cameraSource.requestedFps = fps;
            return this;
        }
    }
}
