/*
 * Runs a camera screen that keeps image paths in imagePaths, restores them after recreation and,
 * when the toolbar's done action is tapped, passes them with captureCallback to
 * ProcessImagePathsTask on the thread-pool executor. CameraPreview owns the Camera; this activity
 * reads it through getCamera for capture and tap-to-focus, and releases or reopens it in onPause
 * and onResume. Focus results arrive in autoFocusCallback, which hands them to FocusIndicator to
 * flash a green or red overlay. Pressing back while photos are held shows a save/discard dialog.
 */
package com.zomato.library.garsario.photos.photos.view;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.analytics.AnalyticsTracker;
import app.utils.ResourceHelper;
import app.gallery.data.CameraPictureCallback;
import app.gallery.data.DiscardSaveListener;
import app.photos.editor.thumbnails.ProcessImagePathsTask;
import app.ui.base.ToolbarActivity;
import dialog.listeners.ZCustomDialog;
import app.delayclick.PressScaleTouchListener;

import java.util.ArrayList;

public class CameraActivity extends ToolbarActivity implements View.OnTouchListener {

    /**
     * Delay between autofocus retries in autoFocusWithRetry; it is unboxed when passed to
     * postDelayed.
     */
    public static final Long retryDelayMs = 1000L;

    public CameraPreview cameraPreview;
    public FrameLayout progressContainer;
    public ArrayList<String> imagePaths;
    /**
     * Both default to Integer.MAX_VALUE and are overwritten from the launching intent; limit
     * blocks further captures, while maxImages is used only as the number shown in the limit
     * toast.
     */
    public int limit = Integer.MAX_VALUE;
    public int maxImages = Integer.MAX_VALUE;
    public boolean isActive;
    public NitroTextView cameraButton;

    public CaptureCallback captureCallback;
    public ImageView overlayImage;
    public FocusIndicator focusIndicator;
    public Handler handler;
    /**
     * Counts consecutive autofocus exceptions; autoFocusCallback resets it on any completed focus
     * attempt, whether or not focus succeeded.
     */
    public int focusRetries = 0;

    /**
     * Reads the camera again when it runs, because the camera may have been released during the
     * retry delay, in which case getCamera returns null and the retry is skipped.
     */
    public final Runnable focusRetryRunnable = new Runnable() {
        @Override
        public void run() {
            Camera camera = cameraPreview.getCamera();
            if(camera != null) {
                autoFocusWithRetry(camera);
            }
        }
    };

    public Camera.AutoFocusCallback autoFocusCallback=new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Resetting here means the three-retry cap applies only to exceptions that happen in a
            // row.
            focusRetries = 0;
            focusIndicator.focused = success;
            focusIndicator.run();
        }
    };

    /**
     * Colors the overlay by the last focus result, then hides it shortly after.
     */
    public class FocusIndicator implements Runnable {
        public boolean focused;
        public Handler handler = new Handler(Looper.getMainLooper());
        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                overlayImage.setVisibility(View.GONE);
            }
        };

        @Override
        public void run() {
            if(focused) {
                overlayImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay_green));
            } else {
                overlayImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay_red));
            }
            // Hides the overlay 500 ms later; each run posts its own hide.
            handler.postDelayed(hideRunnable, 500);
        }
    }

    /**
     * Static, so the activity is passed in explicitly for the analytics-free parts: the picture
     * callback, the crash report and the button reset.
     */
    public static void takePicture(final CameraActivity activity, final Camera camera) {
        AnalyticsTracker.trackEvent(
                "clicked_photo",
                "camera_page",
                "button",
                "",
                "button_tap"
        );
        try {
            // Restarts the preview before capturing, because an earlier capture leaves it stopped.
            camera.startPreview();
            camera.takePicture(null, null, new CameraPictureCallback(activity));

        } catch (RuntimeException e) {
            // Only the message and cause of the original exception are carried into the logged
            // wrapper. The button is re-enabled so the user can try again after the click handler
            // disabled it.
            ZCrashLogger.logException(activity.new CameraTakePictureException(e.getMessage(), e.getCause()));
            activity.cameraButton.setEnabled(true);

        }
    }

    /**
     * Called from onTouch and from focusRetryRunnable. Exceptions 1, 2 and 3 each schedule a retry
     * one second later, raising focusRetries to 3; a fourth consecutive exception shows a toast
     * and finishes. If handler is still null, the counter rises but no retry is posted.
     */
    public final void autoFocusWithRetry(Camera camera) {
        try {
            camera.autoFocus(autoFocusCallback);

        } catch (RuntimeException e) {
            // Retry a few times, one second apart, before giving up.
            if(focusRetries < 3) {
                focusRetries++;
                if(handler != null) {
                    handler.postDelayed(focusRetryRunnable, retryDelayMs);
                }

            } else {
                // The toast is shown only while the activity is alive, but finish runs in either
                // case.
                if(!isFinishing() && !isDestroyed()) {
                    Toast.makeText(this, "Auto Focus has failed", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    }

    public class CameraTakePictureException extends RuntimeException {
        public CameraTakePictureException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsTracker.trackEvent(
                "camera_back",
                "camera_page",
                "navigation_bar",
                "",
                "button_tap"
        );

        // With no paths, back behaves normally. With one path the singular strings are used; with
        // more, the title is formatted with the count, so three paths give a title carrying 3.
        final int size = this.imagePaths.size();
        if (size > 0) {
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);

            String title, message;
            if (size == 1) {
                title = ResourceHelper.getString(R.string.unsaved_photo_title);
                message = ResourceHelper.getString(R.string.unsaved_photo_message);

            } else {
                title = ResourceHelper.getStringWithArg(R.string.unsaved_photos_title, size);
                message = ResourceHelper.getString(R.string.unsaved_photos_message);
            }

            builder.titleText = title;
            builder.messageText = message;
            builder.setPositiveButton(R.string.save);
            builder.setNegativeButton(R.string.discard);
            // DiscardSaveListener receives the save or discard choice from the dialog.
            builder.listener = new DiscardSaveListener(this);
            builder.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // Implement callback interface: the image path task reaches this activity through it
        captureCallback = new ResultHolder();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTextAction(toolbar, "", ResourceHelper.getString(R.string.done_lowercase), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(
                        "camera_save",
                        "camera_page",
                        "navigation_bar",
                        "",
                        "button_tap"
                );

                // With no photos, done simply closes the page; otherwise the progress overlay
                // stays up while the task runs.
                if (imagePaths.size() > 0) {
                    progressContainer.setVisibility(View.VISIBLE);
                    new ProcessImagePathsTask(imagePaths, captureCallback, getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {
                    finish();
                }
            }
        });

        overlayImage = findViewById(R.id.camera_overlay_rectangle);
        focusIndicator = new FocusIndicator();
        handler = new Handler();

        cameraButton = findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses equality, so for example with limit 5 the fifth stored path blocks the next
                // capture and the toast reports maxImages.
                if (imagePaths.size() == limit) {
                    Toast.makeText(CameraActivity.this, ResourceHelper.getStringWithArg(R.string.limit_exceeded, maxImages), Toast.LENGTH_SHORT).show();

                } else {
                    // Disabled before capture to block repeated taps; each failure path below
                    // turns it back on.
                    cameraButton.setEnabled(false);
                    final Camera camera = cameraPreview.getCamera();
                    if (camera != null) {
                        try {
                            final Camera.Parameters cameraParameters = camera.getParameters();
                            // Cameras without focus areas autofocus first and capture in the
                            // callback; cameras with focus areas capture at once and rely on
                            // tap-to-focus in onTouch.
                            if(cameraParameters != null && cameraParameters.getMaxNumFocusAreas() <= 0) {
                                camera.autoFocus(new Camera.AutoFocusCallback() {
                                    @Override
                                    public void onAutoFocus(boolean success, Camera camera) {
                                        takePicture(CameraActivity.this, camera);
                                    }
                                });
                            } else {
                                takePicture(CameraActivity.this, camera);
                            }
                        } catch (RuntimeException e) {
                            // Covers failures from getParameters or autoFocus, such as a camera
                            // already released.
                            ZCrashLogger.logException(e);
                            cameraButton.setEnabled(true);
                        }
                    } else {
                        // No open camera, for example before the surface is ready, so nothing is
                        // captured.
                        cameraButton.setEnabled(true);
                    }
                }
            }
        });
        cameraButton.setOnTouchListener(new PressScaleTouchListener(0.95f, 0L, false));
        cameraPreview = findViewById(R.id.camera_preview);
        cameraPreview.setOnTouchListener(this);

        progressContainer = findViewById(R.id.progress_container);

        // Get parameters
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras fall back to Integer.MAX_VALUE, which in practice removes the limit.
            this.limit = intent.getIntExtra("limit", Integer.MAX_VALUE);
            this.maxImages = intent.getIntExtra("max_number_images", Integer.MAX_VALUE);
        }

        this.isActive = true;
        imagePaths = new ArrayList<>();
        // After recreation the saved paths are restored and the button shows their count. On a
        // fresh start the toolbar's action text is hidden instead.
        if (savedInstanceState != null) {
            ArrayList<String> savedImagePaths = savedInstanceState.getStringArrayList("image_paths");
            if (savedImagePaths != null) {
                imagePaths.addAll(savedImagePaths);
                cameraButton.setText(Integer.toString(imagePaths.size()));
            }

        } else {
            ZToolBar toolbar2 = getToolbar();
            if(toolbar2 != null) {
                toolbar2.setActionStringVisibility(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(focusRetryRunnable);
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clearing isActive makes the next onResume reopen the camera.
        this.isActive = false;
        cameraPreview.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume isActive is still true from onCreate, so opening the camera is left
        // to CameraPreview.surfaceChanged.
        if (!this.isActive) {
            cameraPreview.openCamera();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);

        // An empty list is not saved, so restoring finds no list and starts with an empty one.
        if (this.imagePaths.size() != 0) {
            outState.putStringArrayList("image_paths", imagePaths);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final float x = event.getX();
            final float y = event.getY();
            final Camera camera = cameraPreview.getCamera();
            if (camera != null) {
                Camera.Parameters cameraParameters = camera.getParameters();
                // Tap-to-focus runs only on cameras that report focus areas; the touch point is
                // used only to place the overlay.
                if (cameraParameters != null && cameraParameters.getMaxNumFocusAreas() > 0) {
                    // Offsets the overlay 100 px up and left of the touch, so a tap at (300, 500)
                    // puts its corner at (200, 400).
                    overlayImage.setX(x - 100);
                    overlayImage.setY(y - 100);
                    overlayImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay));
                    overlayImage.setVisibility(View.VISIBLE);
                    overlayImage.bringToFront();
                    autoFocusWithRetry(camera);
                }
            }
        }

        // Returning false leaves the touch unconsumed.
        return false;
    }

    public interface PhotoListener {
    }

    public interface CaptureCallback {
    }

    /** The capture callback the image path task casts back to, to finish this page with the paths. */
    public class ResultHolder implements CaptureCallback {
        /**
         * Gives the callback holder access to this activity instance.
         */
        public CameraActivity getOuter() {
            return CameraActivity.this;
        }
    }
}
