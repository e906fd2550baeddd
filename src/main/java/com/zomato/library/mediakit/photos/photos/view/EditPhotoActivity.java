/*
 * Loads a photo named by the intent's "original_path" extra and lets the user apply a preset
 * filter chain, brightness, contrast and saturation adjustments, rotation and a crop, then saves
 * the result with a PhotoEditTask. All edits build up in one shared FilterChain and in the
 * rotation, baseRotation and cropRect fields. Each change re-renders the preview by running a
 * RotateCropBitmapTask over a held bitmap with that chain, and results come back through the
 * EditBitmapListener and CropListener callbacks. editMode chooses what the seek bar, cancel and
 * done buttons act on. onCreate starts two LoadEditBitmapTasks, and onDestroy cancels them and any
 * save still running.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.library.garsario.photos.photos.view.DebounceSeekBar;
import com.zomato.library.mediakit.photos.photos.crop.CropImageView;
import com.zomato.ui.android.buttons.FloatingCircularButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.photos.editor.callbacks.EditBitmapListener;
import app.media.callback.PhotoEditCallback;
import app.photos.editor.callbacks.CropListener;
import app.photos.editor.thumbnails.LoadEditBitmapTask;
import app.photos.editor.thumbnails.PhotoEditTask;
import app.photos.editor.thumbnails.RotateCropBitmapTask;
import app.media.gallery.crop.CropCallback;
import app.media.gallery.crop.CropResult;
import app.media.gallery.crop.CropTask;
import app.media.gallery.adapter.ThumbnailAdapter;
import app.imagefilter.FilterChain;
import app.imagefilter.effect.BrightnessAdjustment;
import app.imagefilter.effect.ContrastAdjustment;
import app.imagefilter.effect.SaturationAdjustment;
import app.ui.base.ToolbarActivity;
import app.utils.ResourceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditPhotoActivity extends ToolbarActivity implements EditBitmapListener, CropListener {

    static {
        // Runs once when the class is initialised, before any instance exists; if the library
        // cannot be found, loading the class fails with an UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Equals the editMode value that the brightness branches of the switches handle.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * 0 is brightness, 1 contrast, 2 saturation and 3 crop and rotate; cancel and done set it to
     * -1, which matches no case. Before any button is tapped it holds Java's default of 0.
     */
    public int editMode;

    /**
     * Degrees, stepped by the rotate icon through 0, 90, 180 and 270 and back to 0.
     */
    public int rotation;
    /**
     * The rotation already built into scaledBitmap by the last crop; every task receives rotation
     * - baseRotation. For example, a crop at 90 sets this to 90, and two further rotations give
     * rotation 270 and angle 180.
     */
    public int baseRotation;
    /**
     * The value to restore on cancel, in different units per mode: raw brightness for mode 0, seek
     * bar progress (value × 50) for modes 1 and 2, and degrees of rotation for mode 3.
     */
    public int savedProgress;

    public FrameLayout progressContainer;
    public ImageView imageView;
    public CropImageView cropView;
    public Rect cropRect;
    public ZProgressView progressView;
    public RecyclerView filtersRecyclerView;
    public LinearLayout containerActions;
    public LinearLayout editActionsContainer;
    public View filtersSelector;
    public View editSelector;
    public NitroTextView filtersTab;
    public NitroTextView editTab;
    public LinearLayout actionContainer;
    public FloatingCircularButton cropButton;
    public FloatingCircularButton brightnessButton;
    public FloatingCircularButton contrastButton;
    public FloatingCircularButton saturationButton;
    public IconFont rotateIcon;
    public DebounceSeekBar seekBar;
    public NitroTextView setValueText;
    public ZUKButton cancelButton;
    public ZUKButton doneButton;
    public ViewSwitcher viewSwitcher;

    // Shows the adjustment controls; crop mode shows the rotate icon instead of the seek bar
    public static void updateEditControls(EditPhotoActivity photoEditActivity) {
        photoEditActivity.containerActions.setVisibility(View.INVISIBLE);
        photoEditActivity.actionContainer.setVisibility(View.VISIBLE);
        boolean rotate = photoEditActivity.editMode == 3;
        photoEditActivity.rotateIcon.setVisibility(rotate ? View.VISIBLE : View.GONE);
        photoEditActivity.setValueText.setVisibility(rotate ? View.GONE : View.VISIBLE);
        photoEditActivity.seekBar.setVisibility(rotate ? View.GONE : View.VISIBLE);
    }

    /**
     * The chain that every preview render and the save use; ThumbnailHandler swaps in a whole new
     * chain, and the adjustment buttons add their filters to whichever chain is current.
     */
    public FilterChain filters;
    public String originalPath;
    /**
     * Used as the source when filters or adjustments change, always with angle 0.
     */
    public Bitmap bitmap;
    /**
     * Used as the source for rotation and crop; a finished crop replaces it with the cropped
     * bitmap.
     */
    public Bitmap scaledBitmap;
    public LoadEditBitmapTask thumbnailTask;
    public LoadEditBitmapTask previewTask;
    /**
     * Kept so that onDestroy can cancel a save that is still running.
     */
    public PhotoEditTask saveTask;
    /**
     * "filters_" followed by the local time formatted as yyyyMMdd_HHmmss, then ".jpg".
     */
    public String outputFileName;

    /**
     * In-and-out pairs for the ViewSwitcher: slide in from the left and out to the right toward
     * the filters panel, the reverse toward the edit panel.
     */
    public Animation slideInLeft, slideOutRight, slideInRight, slideOutLeft;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);

            // One shared interpolator and a fixed 250 ms set after loading, so these values
            // replace whatever the animation resources define.
            AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
            slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
            slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
            slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
            slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

            slideInLeft.setInterpolator(accelerateDecelerateInterpolator);
            slideInLeft.setDuration(250);

            slideOutRight.setInterpolator(accelerateDecelerateInterpolator);
            slideOutRight.setDuration(250);

            slideInRight.setInterpolator(accelerateDecelerateInterpolator);
            slideInRight.setDuration(250);

            slideOutLeft.setInterpolator(accelerateDecelerateInterpolator);
            slideOutLeft.setDuration(250);


        Toolbar myToolbar = findViewById(R.id.toolbar);

        setupToolbarWithTextAction(myToolbar, "",
                ResourceHelper.getString(R.string.save), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A save is skipped only when the chain is empty, there is no net rotation
                        // and nothing was cropped. Tapping any adjustment button adds a filter,
                        // even at its neutral value, and that alone makes the save run.
                        if (filters.getFilters().size() == 0 && rotation == baseRotation && cropRect == null) {
                            finish();
                        } else {
                            Rect rect = null;
                            Rect croppedImageRect = null;
                            // Rotation applied before the last crop counts as zero here: for
                            // example, rotate to 90 and then crop gives baseRotation 90 and angle
                            // 0.
                            int angle = rotation - baseRotation;

                            if (cropRect != null) {
                                // The task gets a copy, so a later crop that replaces or changes
                                // cropRect does not reach the running save.
                                rect = new Rect(cropRect);
                                croppedImageRect = cropView.getImageRect();
                            }
                            // The task works from originalPath rather than from the preview
                            // bitmaps, and it receives the current chain as its execute argument.
                            saveTask = new PhotoEditTask(originalPath, rect, croppedImageRect, angle, getApplicationContext(), new PhotoEditCallback() {});
                            saveTask.execute(filters);
                        }
                    }
                });

        Intent intent = getIntent();

        if (intent != null) {
            // With no intent, originalPath stays null and both load tasks receive null.
            originalPath = intent.getStringExtra("original_path");
        }

        filters = new FilterChain();

        progressContainer = findViewById(R.id.progress_container);
        imageView = findViewById(R.id.image_view);
        cropView = findViewById(R.id.crop_view);
        containerActions = findViewById(R.id.ll_container_actions);
        progressView = findViewById(R.id.progress_view_filters);
        filtersRecyclerView = findViewById(R.id.filters_recycler_view);
        editActionsContainer = findViewById(R.id.edit_actions_container);
        cropButton = findViewById(R.id.fcb_crop);
        brightnessButton = findViewById(R.id.fcb_brightness);
        contrastButton = findViewById(R.id.fcb_contrast);
        saturationButton = findViewById(R.id.fcb_saturation);
        LinearLayout containerFilters = findViewById(R.id.container_filters);
        filtersSelector = findViewById(R.id.filters_selector);
        LinearLayout containerEdits = findViewById(R.id.container_edit);
        editSelector = findViewById(R.id.edit_selector);
        filtersTab = findViewById(R.id.textview_filters);
        editTab = findViewById(R.id.textview_edit);
        actionContainer = findViewById(R.id.action_container);
        rotateIcon = findViewById(R.id.iconfont_rotate);
        setValueText = findViewById(R.id.tv_set_value);
        seekBar = findViewById(R.id.seekbar);
        cancelButton = findViewById(R.id.btn_cancel);
        doneButton = findViewById(R.id.btn_done);

        viewSwitcher = findViewById(R.id.view_switcher);

        // The debounced listener delivers fewer updates while the thumb is being dragged. Each
        // update rewrites only the filter for the current mode, but the preview is rendered again
        // through the whole chain.
        seekBar.setDebounceSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 is neutral for every mode. Brightness is progress - 50, so 75 gives
                // 25. Contrast and saturation are progress / 50, so 75 gives 1.5. The effect classes
                // are named apart from their work: ContrastAdjustment shifts brightness,
                // SaturationAdjustment scales contrast and BrightnessAdjustment scales saturation.
                switch (editMode) {
                    case 0:
                        ((ContrastAdjustment) (filters.findByTag("CUSTOM_BRIGHTNESS"))).brightness = progress - 50;
                        break;
                    case 1:
                        ((SaturationAdjustment) (filters.findByTag("CUSTOM_CONTRAST"))).contrast = progress / 50f;
                        break;
                    case 2:
                        ((BrightnessAdjustment) (filters.findByTag("CUSTOM_SATURATION"))).saturation = progress / 50f;
                        break;
                }
                // This runs even when editMode is 3 or -1, where no case matches and only a plain
                // re-render happens.
                new RotateCropBitmapTask(bitmap, 0, EditPhotoActivity.this).execute(filters);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //Method not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //Method not used
            }
        });

        // Marks the filters tab as selected with colour type 0, and dims the edit tab with type 1.
        filtersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSelector.setVisibility(View.INVISIBLE);
                editTab.setTextColorType(1);
                filtersSelector.setVisibility(View.VISIBLE);
                filtersTab.setTextColorType(0);

                // Flips the panels only when the edit actions are showing, so tapping the tab that
                // is already selected does not animate or cycle the switcher.
                if (viewSwitcher.getCurrentView() == editActionsContainer) {
                    viewSwitcher.setInAnimation(slideInLeft);
                    viewSwitcher.setOutAnimation(slideOutRight);
                    viewSwitcher.showPrevious();
                }
            }
        });

        editTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtersSelector.setVisibility(View.INVISIBLE);
                filtersTab.setTextColorType(1);
                editSelector.setVisibility(View.VISIBLE);
                editTab.setTextColorType(0);

                // The same guard in the other direction: showNext runs only from the filters list.
                if (viewSwitcher.getCurrentView() == filtersRecyclerView) {
                    viewSwitcher.setInAnimation(slideInRight);
                    viewSwitcher.setOutAnimation(slideOutLeft);
                    viewSwitcher.showNext();
                }
            }
        });

        cropButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rotate icon instead of the seek bar; savedProgress keeps the rotation
                // in degrees so cancel can put it back.
                editMode = 3;
                updateEditControls(EditPhotoActivity.this);
                savedProgress = rotation;

                // Renders the lower-resolution scaledBitmap with only the rotation not yet built
                // into it.
                new RotateCropBitmapTask(scaledBitmap, rotation - baseRotation, EditPhotoActivity.this).execute(filters);
            }
        });

        brightnessButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 0;
                updateEditControls(EditPhotoActivity.this);

                ContrastAdjustment filter = ((ContrastAdjustment) (filters.findByTag("CUSTOM_BRIGHTNESS")));
                // Created on first tap with the neutral value 0 and appended to the chain. The key
                // is set first so later findByTag("CUSTOM_BRIGHTNESS") lookups find it. Later taps
                // reuse the same entry.
                if (filter == null) {
                    filter = new ContrastAdjustment(0);
                    ContrastAdjustment.tag = "CUSTOM_BRIGHTNESS";
                    filters.filters.add(filter);
                }
                // Brightness is stored without the offset, so savedProgress is in filter units;
                // for example, brightness -25 gives seek bar progress 25.
                savedProgress = filter.brightness;
                seekBar.setProgress(savedProgress + 50);
                setValueText.setText(R.string.set_brightness);
            }
        });

        contrastButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                updateEditControls(EditPhotoActivity.this);

                SaturationAdjustment filter = ((SaturationAdjustment) (filters.findByTag("CUSTOM_CONTRAST")));
                if (filter == null) {
                    filter = new SaturationAdjustment(1.0f);
                    SaturationAdjustment.tag = "CUSTOM_CONTRAST";
                    filters.filters.add(filter);
                }
                // Converts the factor back to progress, truncating: 1.5 gives 75, and 1.49 gives
                // 74.
                savedProgress = (int) (filter.contrast * 50);
                seekBar.setProgress(savedProgress);
                setValueText.setText(R.string.set_contrast);
            }
        });

        saturationButton.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 2;
                updateEditControls(EditPhotoActivity.this);

                BrightnessAdjustment filter = ((BrightnessAdjustment) (filters.findByTag("CUSTOM_SATURATION")));
                if (filter == null) {
                    filter = new BrightnessAdjustment(1.0f);
                    BrightnessAdjustment.tag = "CUSTOM_SATURATION";
                    filters.filters.add(filter);
                }
                // Same mapping as contrast: a factor of 1.0 puts the thumb at 50.
                savedProgress = (int) (filter.saturation * 50);
                seekBar.setProgress(savedProgress);
                setValueText.setText(R.string.set_saturation);
            }
        });

        rotateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The angle passed on can be negative: with baseRotation 180, wrapping from 270 to
                // 0 gives -180.
                if (rotation == 270) {
                    rotation = 0;
                } else {
                    rotation += 90;
                }
                new RotateCropBitmapTask(scaledBitmap, rotation - baseRotation, EditPhotoActivity.this).execute(filters);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back the value captured when the mode was entered and re-renders, undoing
                // every seek bar move made in this session.
                switch (editMode) {
                    case 0:
                        ContrastAdjustment brightness = ((ContrastAdjustment) (filters.findByTag("CUSTOM_BRIGHTNESS")));
                        // Compared in filter units, because the brightness button stored the raw
                        // value.
                        if (savedProgress != brightness.brightness) {
                            brightness.brightness = savedProgress;
                        }
                        new RotateCropBitmapTask(bitmap, 0, EditPhotoActivity.this).execute(filters);
                        break;
                    case 1:
                        SaturationAdjustment contrast = ((SaturationAdjustment) (filters.findByTag("CUSTOM_CONTRAST")));
                        // Compared in progress units (value × 50), because the contrast button
                        // stored progress, not the factor.
                        if (savedProgress != (int) (contrast.contrast * 50)) {
                            contrast.contrast = savedProgress / 50f;
                        }
                        new RotateCropBitmapTask(bitmap, 0, EditPhotoActivity.this).execute(filters);
                        break;
                    case 2:
                        BrightnessAdjustment saturation = ((BrightnessAdjustment) (filters.findByTag("CUSTOM_SATURATION")));
                        if (savedProgress != (int) (saturation.saturation * 50)) {
                            saturation.saturation = savedProgress / 50f;
                        }
                        new RotateCropBitmapTask(bitmap, 0, EditPhotoActivity.this).execute(filters);
                        break;
                    case 3:
                        // Only the rotation is restored and the views swapped back; no re-render
                        // runs, so the image view keeps whatever it showed before.
                        rotation = savedProgress;
                        cropView.setVisibility(View.INVISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        break;
                }
                actionContainer.setVisibility(View.INVISIBLE);
                containerActions.setVisibility(View.VISIBLE);
                // With -1, later seek bar changes match no case and only re-render.
                editMode = -1;
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only crop mode has work to do here; for the adjustment modes the seek bar has
                // already written the filter, so done just keeps it.
                switch (editMode) {
                    case 3:
                        // The image view is shown again by onSuccess, or by onCrop when the crop
                        // fails.
                        cropView.setVisibility(View.INVISIBLE);
                        CropTask task = new CropTask(cropView, new CropAction.CropResultHandler(EditPhotoActivity.this) {
                            @Override
                            public void onSuccess(final Bitmap cropped) {
                                imageView.setVisibility(View.VISIBLE);

                                // The cropped bitmap already contains the pending angle, so it is
                                // shown without further rotation. It becomes the new base with
                                // that angle counted as applied.
                                new RotateCropBitmapTask(cropped, 0, EditPhotoActivity.this).execute(filters);
                                scaledBitmap = cropped;
                                baseRotation = rotation;
                            }

                            @Override
                            public void onError() {
                            }
                        });
                        // Uses AsyncTask's parallel pool instead of the default serial executor,
                        // so the crop does not wait behind other tasks queued there.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                }

                actionContainer.setVisibility(View.INVISIBLE);
                containerActions.setVisibility(View.VISIBLE);
                editMode = -1;
            }
        });

        outputFileName = "filters_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis())) + ".jpg";

        // Mode 1 and mode 2 are the two load requests; both report back through this activity's
        // EditBitmapListener methods.
        previewTask = new LoadEditBitmapTask(this, 1, this);
        previewTask.execute(originalPath);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is attached before the thumbnail load starts.
        filtersRecyclerView.setAdapter(getFilterAdapter());

        thumbnailTask = new LoadEditBitmapTask(this, 2, this);
        thumbnailTask.execute(originalPath);
    }

    /**
     * Returns the attached adapter, or builds a new one wired to a ThumbnailHandler without
     * attaching it. Until onCreate attaches it, each call returns a different new instance.
     */
    public final ThumbnailAdapter getFilterAdapter() {
        ThumbnailAdapter adapter = (ThumbnailAdapter) filtersRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ThumbnailAdapter();
            adapter.listener = new ThumbnailHandler(this);
        }
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt a running task, and clearing the fields drops the references
        // to them.
        if (previewTask != null) {
            previewTask.cancel(true);
            previewTask = null;
        }

        if (thumbnailTask != null) {
            thumbnailTask.cancel(true);
            thumbnailTask = null;
        }

        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
    }

    /**
     * The crop step of the screen.
     */
    public static class CropAction {

        /**
         * Turns CropTask's progress into the screen's CropCallback: a progress spinner while the
         * crop runs, then the cropped bitmap (its rectangle kept for saving) or an error.
         */
        public abstract static class CropResultHandler implements CropCallback {
            /**
             * The screen this handler updates; each callback works directly on its views and
             * fields.
             */
            public final EditPhotoActivity activity;

            public CropResultHandler(EditPhotoActivity activity) {
                this.activity = activity;
            }

            public void onCropStarted() {
                // Covers the screen with the progress container until onCrop hides it.
                activity.progressContainer.setVisibility(View.VISIBLE);
            }

            // Called on the task's worker thread; onCrop then reports the failure on the main thread.
            public void onError(String message) {
                Log.w("EditPhotoActivity", message);
            }

            public void onCrop(CropResult result) {
                // The spinner is hidden before either outcome is handled.
                activity.progressContainer.setVisibility(View.GONE);
                // A missing result and a result without a bitmap are both treated as failures: the
                // image view comes back and the subclass's onError() runs.
                if (result == null || result.bitmap == null) {
                    activity.imageView.setVisibility(View.VISIBLE);
                    onError();
                } else {
                    // Saved for the Save action, which copies it together with the crop view's
                    // image rectangle.
                    activity.cropRect = result.cropRect;
                    onSuccess(result.bitmap);
                }
            }
        }
    }

    /**
     * The filter strip's listener: a tapped preview's filter chain becomes the photo's filters, and
     * the preview is rendered again from the full bitmap, as an adjustment change does.
     */
    public static class ThumbnailHandler implements ThumbnailAdapter.ThumbnailListener {
        /**
         * The screen whose filters and bitmap the tapped preview replaces.
         */
        public final EditPhotoActivity activity;

        public ThumbnailHandler(EditPhotoActivity activity) {
            this.activity = activity;
        }

        public void chooseFilter(FilterChain info) {
            // The tapped chain object itself becomes the shared chain, so later seek bar edits
            // change that same object.
            activity.filters = info;
            new RotateCropBitmapTask(activity.bitmap, 0, activity).execute(info);
        }
    }
}
