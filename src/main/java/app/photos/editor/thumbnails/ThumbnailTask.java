/*
 * Builds the filter previews for the photo editor. A background task makes one copy of the source
 * bitmap per preset name and attaches a FilterChain of curve, contrast, saturation, brightness,
 * vignette and blur steps to each copy. It then applies each chain and rounds the corners of the
 * result. Results live in the ThumbnailStore singleton: its thumbnails list gets every preset
 * built, and its selectedThumbnails list gets only those that were filtered and rounded without a
 * runtime exception. onPreExecute shows the activity's progress view, doInBackground runs
 * buildThumbnails off the main thread, and onPostExecute hands the returned list to the activity's
 * filter adapter and hides the progress view. Both lists are cleared at the start of each run, so
 * each run replaces the previous results, and runs that overlap share the same lists.
 */
package app.photos.editor.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;
import com.zomato.library.mediakit.photos.photos.view.EditPhotoActivity;
import com.zomato.ui.android.utils.ViewUtils;

import app.gallery.data.EditActivityCallback;
import app.media.callback.ThumbnailListener;
import app.imagefilter.FilterChain;
import app.geometry.CurvePoint;
import app.imagefilter.effect.BlurEffect;
import app.imagefilter.effect.BrightnessAdjustment;
import app.imagefilter.effect.ContrastAdjustment;
import app.imagefilter.effect.CurveAdjustment;
import app.imagefilter.effect.SaturationAdjustment;
import app.imagefilter.effect.VignetteEffect;
import app.media.filters.state.ThumbnailStore;

import java.util.List;

/**
 * Class extending AsyncTask to create filters in a background process
 */
public class ThumbnailTask extends AsyncTask<Void, Void, List<Thumbnail>> {

    /**
     * Listener given at construction. Both UI callbacks cast a non-null value to
     * EditActivityCallback to reach the activity, so it must be of that type or the cast throws
     * ClassCastException. When it is null, the UI steps are skipped but the thumbnails are still
     * built.
     */
    public ThumbnailListener callback;
    /**
     * Image every preset starts from. It is only read through copy and is never handed to a filter
     * itself. It must be non-null, because the copy happens outside the try block, and a failure
     * there ends the whole background run.
     */
    public Bitmap sourceBitmap;
    /**
     * Passed to each BlurEffect constructor and used nowhere else here.
     */
    public Context context;

    /**
     * Stores the three arguments without checking them; nothing is built until buildThumbnails
     * runs, normally through execute.
     */
    public ThumbnailTask(final Context context, final Bitmap sourceBitmap, final ThumbnailListener callback) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        this.callback = callback;
    }

    /**
     * Fills the ThumbnailStore in two passes and returns its selectedThumbnails list itself, not a
     * copy. The first pass creates one Thumbnail per name, with a caption, a mutable copy of
     * sourceBitmap and a FilterChain. The second pass applies each chain, rounds the result and
     * keeps the thumbnails that came through. With 18 names and no failures, the returned list has
     * 18 entries in filterNames order; each thumbnail that throws a RuntimeException drops out, so
     * one failure leaves 17.
     */
    public List<Thumbnail> buildThumbnails() {

        // Each string serves both as a caption and as a switch key, so renaming an entry without
        // renaming its case leaves that thumbnail with no chain assigned. The array order fixes
        // the order of thumbnails and of the returned list.
        String[] filterNames = {"Original", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};

        // Clearing both singleton lists first keeps the previous run's results out of this one; a
        // list that is null is simply skipped.
        final ThumbnailStore thumbnailStore = ThumbnailStore.getInstance();
        if (thumbnailStore.thumbnails != null)
            thumbnailStore.thumbnails.clear();
        if (thumbnailStore.selectedThumbnails != null)
            thumbnailStore.selectedThumbnails.clear();

        // This is the corner radius handed to getRoundedBitmap, cast to float, and is the
        // same for every thumbnail.
        final int thumbSize = 6;

        for (String filterName : filterNames) {
            final Thumbnail thumbnail = new Thumbnail();
            thumbnail.caption = filterName;
            final Bitmap bitmap = sourceBitmap;
            // Each thumbnail gets its own mutable copy in the source's config, so a filter that
            // writes into its input cannot change the source or any other preset. All eighteen
            // full-size copies exist before any filtering starts.
            thumbnail.bitmap = bitmap.copy(bitmap.getConfig(), true);

            // Local copy of the field, read by the BlurEffect constructors in the cases below.
            final Context context = this.context;

            // Straight two-point line from (0,0) to (255,255), reused to fill the CurveAdjustment
            // slots a preset leaves plain. CurveAdjustment takes its four arrays by position, so
            // the slot an array lands in decides how it is used, not its variable name.
            CurvePoint[] curvePoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint
                    (255, 255)};
            // Stays null only for a name that has no matching case; every name now in filterNames
            // has one.
            FilterChain filterChain = null;
            // Each case builds a fresh chain and appends its steps in the order written. The order
            // differs between presets: preset 1 adds its curve before contrast, while preset 2
            // adds contrast first.
            switch (filterName) {
                case "1":
                    filterChain = new FilterChain();

                    CurvePoint[] masterPoints0 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint
                            (135, 140), new CurvePoint(255, 255)};

                    CurveAdjustment curveAdjustment0 = new CurveAdjustment(masterPoints0, curvePoints,
                            curvePoints,
                            curvePoints);
                    filterChain.filters.add(curveAdjustment0);

                    ContrastAdjustment contrastAdjustment0 = new ContrastAdjustment(15);
                    filterChain.filters.add(contrastAdjustment0);

                    SaturationAdjustment saturationAdjustment0 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(saturationAdjustment0);

                    BrightnessAdjustment brightnessEffect0 = new BrightnessAdjustment(1.1f);
                    filterChain.filters.add(brightnessEffect0);

                    // Same four vignette arguments as preset 3. Presets 9, 12, 13 and 17 instead
                    // pass nonzero second and third arguments with a zero fourth.
                    VignetteEffect vignetteEffect0 = new VignetteEffect(100, 0.0f, 0.0f, 0.2f);
                    filterChain.filters.add(vignetteEffect0);
                    break;

                case "2":
                    filterChain = new FilterChain();

                    CurvePoint[] redPoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint
                            (114, 124), new CurvePoint(255, 255)};

                    // Preset 7 follows the same pattern of contrast, a curve in the first slot,
                    // then saturation, but it ends with a blur instead of a brightness step and
                    // uses different values.
                    ContrastAdjustment c1 = new ContrastAdjustment(20);
                    filterChain.filters.add(c1);

                    CurveAdjustment c2 = new CurveAdjustment(redPoints, curvePoints,
                            curvePoints,
                            curvePoints);
                    filterChain.filters.add(c2);

                    SaturationAdjustment c3 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(c3);


                    BrightnessAdjustment c5 = new BrightnessAdjustment(0.95f);
                    filterChain.filters.add(c5);
                    break;

                case "3":
                    filterChain = new FilterChain();

                    CurvePoint[] masterPoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(59, 47), new
                            CurvePoint(204, 189), new CurvePoint(255, 255)};

                    CurveAdjustment curveAdjustment = new CurveAdjustment(masterPoints, curvePoints, curvePoints,
                            curvePoints);
                    filterChain.filters.add(curveAdjustment);

                    BrightnessAdjustment brightnessEffect = new BrightnessAdjustment(1.3f);
                    filterChain.filters.add(brightnessEffect);


                    VignetteEffect vignetteEffect = new VignetteEffect(100, 0.0f, 0.0f, 0.2f);
                    filterChain.filters.add(vignetteEffect);
                    break;

                case "4":
                    filterChain = new FilterChain();

                    CurvePoint[] bluePoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(118, 138), new
                            CurvePoint(255, 255)};

                    CurvePoint[] greenPoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(120, 130), new
                            CurvePoint(255, 255)};
                    // Here the custom arrays fill the second and third slots, while the first and
                    // fourth keep the straight line.
                    CurveAdjustment curveAdjustment1 = new CurveAdjustment(curvePoints, bluePoints, greenPoints,
                            curvePoints);
                    filterChain.filters.add(curveAdjustment1);

                    ContrastAdjustment contrastAdjustment = new ContrastAdjustment(10);
                    filterChain.filters.add(contrastAdjustment);

                    SaturationAdjustment saturationAdjustment = new SaturationAdjustment(1.1f);
                    filterChain.filters.add(saturationAdjustment);


                    BrightnessAdjustment brightnessEffect1 = new BrightnessAdjustment(1.1f);
                    filterChain.filters.add(brightnessEffect1);
                    break;

                // Presets 5 and 6 are the only chains besides Original with no CurveAdjustment.
                case "5":
                    filterChain = new FilterChain();
                    ContrastAdjustment contrastAdjustment1 = new ContrastAdjustment(-20);
                    filterChain.filters.add(contrastAdjustment1);

                    VignetteEffect vignetteEffect1 = new VignetteEffect(110, 0.0f, 0.0f, 0.2f);
                    filterChain.filters.add(vignetteEffect1);


                    BrightnessAdjustment brightnessEffect2 = new BrightnessAdjustment(1.4f);
                    filterChain.filters.add(brightnessEffect2);

                    // BlurEffect takes the context along with its amount. Amounts across the
                    // presets range from 40 in preset 11 to 140 in presets 12 and 13.
                    BlurEffect blurEffect1 = new BlurEffect(context, 68);
                    filterChain.filters.add(blurEffect1);
                    break;

                case "6":
                    filterChain = new FilterChain();
                    ContrastAdjustment contrastAdjustment2 = new ContrastAdjustment(-20);
                    filterChain.filters.add(contrastAdjustment2);

                    SaturationAdjustment saturationAdjustment1 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(saturationAdjustment1);
                    break;

                case "7":
                    filterChain = new FilterChain();


                    CurvePoint[] redPoints1 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint
                            (114, 130), new CurvePoint(255, 255)};

                    ContrastAdjustment c21 = new ContrastAdjustment(13);
                    filterChain.filters.add(c21);

                    CurveAdjustment c22 = new CurveAdjustment(redPoints1, curvePoints,
                            curvePoints,
                            curvePoints);
                    filterChain.filters.add(c22);

                    SaturationAdjustment c23 = new SaturationAdjustment(1.5f);
                    filterChain.filters.add(c23);

                    BlurEffect c25 = new BlurEffect(context, 130);
                    filterChain.filters.add(c25);
                    break;

                case "8":
                    filterChain = new FilterChain();
                    CurvePoint[] greenPoints1 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(65, 61), new
                            CurvePoint(176, 160), new CurvePoint(255, 255)};

                    CurvePoint[] bluePoints1 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(58, 55), new
                            CurvePoint(168, 190), new CurvePoint(255, 255)};

                    // The only chain that starts with a brightness step; every other chain starts
                    // with a curve, contrast or vignette step.
                    BrightnessAdjustment b20 = new BrightnessAdjustment(0.75f);
                    filterChain.filters.add(b20);

                    CurveAdjustment c20 = new CurveAdjustment(curvePoints, bluePoints1, greenPoints1, curvePoints);
                    filterChain.filters.add(c20);

                    ContrastAdjustment c18 = new ContrastAdjustment(18);
                    filterChain.filters.add(c18);

                    SaturationAdjustment c19 = new SaturationAdjustment(1.23f);
                    filterChain.filters.add(c19);

                    break;

                case "9":
                    filterChain = new FilterChain();
                    // Unlike the straight line, this array starts at (0,50). It goes in the fourth
                    // slot, while bluePoints3 takes the first.
                    CurvePoint[] masterPoints1 = new CurvePoint[]{new CurvePoint(0, 50), new CurvePoint(255, 255)};

                    CurvePoint[] bluePoints3 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(125, 100), new
                            CurvePoint(255, 255)};

                    CurveAdjustment c24 = new CurveAdjustment(bluePoints3, curvePoints, curvePoints, masterPoints1);
                    filterChain.filters.add(c24);

                    ContrastAdjustment c26 = new ContrastAdjustment(-10);
                    filterChain.filters.add(c26);

                    SaturationAdjustment c27 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(c27);

                    VignetteEffect c28 = new VignetteEffect(100, 0.2f, 0.2f, 0.0f);
                    filterChain.filters.add(c28);
                    break;

                case "10":
                    filterChain = new FilterChain();
                    CurvePoint[] bluePoints4 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(57, 76), new
                            CurvePoint(103, 130),
                            new CurvePoint(167, 192), new CurvePoint(211, 229),
                            new CurvePoint(255, 255)};

                    CurvePoint[] redPoints3 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(38, 62), new
                            CurvePoint(75, 112),
                            new CurvePoint(116, 158), new CurvePoint(171, 204),
                            new CurvePoint(212, 233), new CurvePoint(255, 255)};

                    CurvePoint[] greenPoints3 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(80, 43), new
                            CurvePoint(149, 102),
                            new CurvePoint(201, 173), new CurvePoint(255, 255)};

                    CurvePoint[] greenPoints4 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(125, 147), new
                            CurvePoint(177, 199),
                            new CurvePoint(213, 228), new CurvePoint(255, 255)};

                    // Largest contrast value among the presets. Below, bluePoints4 fills both the
                    // third and fourth slots.
                    ContrastAdjustment c29 = new ContrastAdjustment(50);
                    filterChain.filters.add(c29);

                    CurveAdjustment c30 = new CurveAdjustment(greenPoints3, greenPoints4, bluePoints4, bluePoints4);
                    filterChain.filters.add(c30);
                    break;

                case "11":
                    filterChain = new FilterChain();
                    CurvePoint[] masterPoints2 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(107, 140), new
                            CurvePoint(255, 255)};

                    CurveAdjustment c37 = new CurveAdjustment(curvePoints, curvePoints, curvePoints, masterPoints2);
                    filterChain.filters.add(c37);

                    ContrastAdjustment c35 = new ContrastAdjustment(45);
                    filterChain.filters.add(c35);

                    BlurEffect c36 = new BlurEffect(context, 40);
                    filterChain.filters.add(c36);

                    BrightnessAdjustment c34 = new BrightnessAdjustment(0.95f);
                    filterChain.filters.add(c34);
                    break;

                case "12":
                    filterChain = new FilterChain();
                    // Presets 12 and 13 share this structure and every scalar argument. They
                    // differ only in where their two custom arrays start: (0,50) and (0,20) here,
                    // (0,100) and (0,42) in preset 13.
                    CurvePoint[] bluePoints5 = new CurvePoint[]{new CurvePoint(0, 50), new CurvePoint(255, 255)};

                    CurvePoint[] greenPoints5 = new CurvePoint[]{new CurvePoint(0, 20), new CurvePoint(255, 255)};

                    CurveAdjustment c41 = new CurveAdjustment(curvePoints, curvePoints, greenPoints5, bluePoints5);
                    filterChain.filters.add(c41);

                    ContrastAdjustment c40 = new ContrastAdjustment(10);
                    filterChain.filters.add(c40);

                    SaturationAdjustment c31 = new SaturationAdjustment(1.3f);
                    filterChain.filters.add(c31);

                    BlurEffect c39 = new BlurEffect(context, 140);
                    filterChain.filters.add(c39);

                    VignetteEffect vignette = new VignetteEffect(100, 0.3f, 0.3f, 0.0f);
                    filterChain.filters.add(vignette);
                    break;

                case "13":
                    filterChain = new FilterChain();
                    CurvePoint[] bluePoints6 = new CurvePoint[]{new CurvePoint(0, 100), new CurvePoint(255, 255)};

                    CurvePoint[] greenPoints6 = new CurvePoint[]{new CurvePoint(0, 42), new CurvePoint(255, 255)};

                    CurveAdjustment c43 = new CurveAdjustment(curvePoints, curvePoints, greenPoints6, bluePoints6);
                    filterChain.filters.add(c43);

                    ContrastAdjustment c33 = new ContrastAdjustment(10);
                    filterChain.filters.add(c33);

                    SaturationAdjustment c32 = new SaturationAdjustment(1.3f);
                    filterChain.filters.add(c32);

                    BlurEffect c42 = new BlurEffect(context, 140);
                    filterChain.filters.add(c42);

                    VignetteEffect c38 = new VignetteEffect(100, 0.3f, 0.3f, 0.0f);
                    filterChain.filters.add(c38);
                    break;

                case "14":
                    filterChain = new FilterChain();

                    CurvePoint[] linePoints = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(73, 47), new
                            CurvePoint(177, 204), new CurvePoint(255, 255)};

                    // Only the first slot gets an array; the other three are null, so this step
                    // relies on CurveAdjustment accepting null slots. A RuntimeException from this
                    // constructor would escape buildThumbnails, because the first loop has no try
                    // block. One thrown from apply is caught in the second loop.
                    CurveAdjustment c45 = new CurveAdjustment(linePoints, null, null, null);
                    filterChain.filters.add(c45);

                    BlurEffect c72 = new BlurEffect(context, 125);
                    filterChain.filters.add(c72);

                    ContrastAdjustment c71 = new ContrastAdjustment(15);
                    filterChain.filters.add(c71);

                    BrightnessAdjustment c70 = new BrightnessAdjustment(0.8f);
                    filterChain.filters.add(c70);
                    break;

                case "15":
                    filterChain = new FilterChain();
                    CurvePoint[] masterPoints3 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(135, 115), new
                            CurvePoint(255, 255)};

                    CurvePoint[] redPoints4 = new CurvePoint[]{new CurvePoint(0, 15), new CurvePoint(245, 255)};

                    CurvePoint[] bluePoints7 = new CurvePoint[]{new CurvePoint(0, 30), new CurvePoint(255, 255)};

                    // The straight line takes the first slot and custom arrays take the other
                    // three; redPoints4 ends at (245,255) instead of at x 255.
                    CurveAdjustment c61 = new CurveAdjustment(curvePoints, masterPoints3, redPoints4, bluePoints7);
                    filterChain.filters.add(c61);

                    SaturationAdjustment c60 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(c60);

                    BrightnessAdjustment c59 = new BrightnessAdjustment(0.95f);
                    filterChain.filters.add(c59);

                    ContrastAdjustment c68 = new ContrastAdjustment(15);
                    filterChain.filters.add(c68);
                    break;

                case "16":
                    filterChain = new FilterChain();

                    CurvePoint[] masterPoints8 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(174, 109), new
                            CurvePoint(255, 255)};

                    CurvePoint[] redPoints9 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(70, 114), new
                            CurvePoint(157, 145), new CurvePoint(255, 255)};

                    CurvePoint[] greenPoints15 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(113, 152), new
                            CurvePoint(255, 255)};

                    CurvePoint[] greenPoints16 = new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(45, 35), new
                            CurvePoint(240, 255)};

                    // greenPoints15 fills both the second and third slots, and the fourth is null,
                    // so like preset 14 this step relies on null slots being accepted.
                    CurveAdjustment c55 = new CurveAdjustment(masterPoints8, greenPoints15, greenPoints15, null);
                    filterChain.filters.add(c55);

                    ContrastAdjustment c54 = new ContrastAdjustment(40);
                    filterChain.filters.add(c54);

                    SaturationAdjustment c53 = new SaturationAdjustment(1.4f);
                    filterChain.filters.add(c53);

                    BrightnessAdjustment c52 = new BrightnessAdjustment(0.85f);
                    filterChain.filters.add(c52);
                    break;

                case "17":
                    filterChain = new FilterChain();
                    CurvePoint[] blue2Points = new CurvePoint[]{new CurvePoint(15, 0), new CurvePoint(245, 255)};

                    CurvePoint[] bluePoints9 = new CurvePoint[]{new CurvePoint(0, 30), new CurvePoint(255, 235)};

                    CurvePoint[] redPoints12 = new CurvePoint[]{new CurvePoint(10, 0), new CurvePoint(250, 255)};

                    CurvePoint[] greenPoints17 = new CurvePoint[]{new CurvePoint(10, 0), new CurvePoint(238, 255)};

                    // The only chain that begins with a vignette, and the longest one, with six
                    // steps ending in a blur.
                    VignetteEffect v0 = new VignetteEffect(100, 0.5f, 0.3f, 0.0f);
                    filterChain.filters.add(v0);
                    CurveAdjustment c64 = new CurveAdjustment(blue2Points, bluePoints9, redPoints12, greenPoints17);
                    filterChain.filters.add(c64);

                    ContrastAdjustment c63 = new ContrastAdjustment(15);
                    filterChain.filters.add(c63);

                    SaturationAdjustment c66 = new SaturationAdjustment(1.2f);
                    filterChain.filters.add(c66);

                    BrightnessAdjustment c65 = new BrightnessAdjustment(0.7f);
                    filterChain.filters.add(c65);

                    BlurEffect c67 = new BlurEffect(context, 80);
                    filterChain.filters.add(c67);
                    break;

                case "Original":
                    // The original keeps an empty filter chain
                    filterChain = new FilterChain();
                    break;

            }

            // A null chain is never stored, so for a name without a case, info is left as the
            // Thumbnail already had it.
            if (filterChain != null) {
                thumbnail.info = filterChain;
            }

            // Every thumbnail is added here whatever the second pass does, so thumbnails holds one
            // entry per name even when selectedThumbnails has fewer.
            ThumbnailStore.getInstance().thumbnails.add(thumbnail);

        }

        // Same singleton as above. The second pass walks thumbnails in insertion order, so the
        // returned list keeps filterNames order minus any failures.
        final ThumbnailStore thumbnailStore1 = ThumbnailStore.getInstance();
        for (Thumbnail thumbnail : thumbnailStore1.thumbnails) {

            try {
                Bitmap sourceBitmap = thumbnail.bitmap;
                // apply gets the thumbnail's own copy. If apply throws, bitmap still holds that
                // unfiltered copy and the thumbnail is skipped.
                Bitmap filterReducedBitmap = thumbnail.info.apply(sourceBitmap);
                // The filtered bitmap is stored before rounding. If getRoundedBitmap throws,
                // the thumbnail still holds the filtered image, even though it is left out of
                // selectedThumbnails.
                thumbnail.bitmap = filterReducedBitmap;

                // thumbSize is widened to 6.0f as the corner radius, and the rounded result then
                // replaces the filtered bitmap on the thumbnail.
                filterReducedBitmap = ViewUtils.getRoundedBitmap(filterReducedBitmap, (float) thumbSize);

                thumbnail.bitmap = filterReducedBitmap;
                // Reached only when both apply and the rounding return normally.
                thumbnailStore1.selectedThumbnails.add(thumbnail);
            } catch (RuntimeException exception) {
                // Only RuntimeException is caught: the failure is logged and the loop goes on to
                // the next thumbnail, so one bad preset does not stop the rest. Errors such as
                // OutOfMemoryError are not RuntimeExceptions and still propagate.
                ZCrashLogger.logException(exception);
            }
        }

        // Returns the singleton's own list, so a later run's clear empties the same list that
        // onPostExecute handed on.
        return thumbnailStore1.selectedThumbnails;

    }

    /**
     * Runs on AsyncTask's background thread; the list it returns becomes the argument of
     * onPostExecute.
     */
    @Override
    public List<Thumbnail> doInBackground(Void... voids) {
        return buildThumbnails();
    }

    /**
     * Runs on the main thread after doInBackground. When callback is null, the list is built but
     * never shown, and the progress view is left as it was.
     */
    @Override
    public void onPostExecute(List<Thumbnail> thumbnails) {
        super.onPostExecute(thumbnails);

        if (callback != null) {
            // The cast throws ClassCastException for any listener type other than
            // EditActivityCallback. The adapter gets its items before the progress view is hidden.
            EditPhotoActivity editPhotoActivity = ((EditActivityCallback) callback).activity;
            editPhotoActivity.getFilterAdapter().setItems(thumbnails);
            editPhotoActivity.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread before doInBackground and shows the progress view that onPostExecute
     * hides again. With a null callback, neither step happens.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            EditPhotoActivity editPhotoActivity = ((EditActivityCallback) callback).activity;
            editPhotoActivity.progressView.setVisibility(View.VISIBLE);
        }
    }
}
