package com.zomato.zimageloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import app.analytics2.AnalyticsEvent;
import app.network2.Marker2;
import app.bridge.ErrorReporter;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;

/**
 * Glide-backed image loader with View and Context overloads.
 */
public class ZImageLoader {
    /**
     * Used by resolveDrawable, loadWithScaleType, loadBitmap and clearAllCaches; while it is null,
     * resolveDrawable returns null, so view loads get no placeholder or error drawable.
     */
    public static Context appContext;

    /**
     * When set, empty URLs are reported to it as InvalidUriException, and any non-null value also
     * turns on the analytics events in ImageLoadListener.onLoadFailed.
     */
    public static Marker2 errorListener;

    /**
     * Built on first use by applyCache for type 6 and then reused by every later type-6 request.
     */
    public static BitmapTransitionOptions fadeCache;
    /**
     * Shared 400 ms cross-fade for types 1 and 2, created by applyCache the first time either type
     * is loaded.
     */
    public static BitmapTransitionOptions largeImageCache;
    /**
     * Shared 800 ms cross-fade for types 3 and 4, created lazily in the same way.
     */
    public static BitmapTransitionOptions smallImageCache;

    /**
     * Unchecked, and only ever passed to errorListener for reporting; the loaders never throw it,
     * so an empty URL still goes to Glide.
     */
    public static class InvalidUriException extends RuntimeException {
        public InvalidUriException() {
            super("Uri null or empty");
        }
    }


    static {
        new GradientDrawable();
    }


    // ── Public loading API ──────────────────────────────────────────────────

    public static void loadResource(ImageView imageView,
                                    ProgressBar progressBar,
                                    int resource,
                                    int imageType,
                                    ImageLoadCallback callback,
                                    int placeholderRes,
                                    int errorRes,
                                    Drawable fallback) {
        // Resource ids follow the same placeholder, error and wrap-content size rules as URL
        // loads. Unlike loadImageInternal, this method does not check the view's context itself,
        // so callers must do that first.
        RequestOptions options = buildOptions(imageView, imageType, placeholderRes, errorRes, fallback);

        RequestBuilder<Bitmap> builder = Glide.with(imageView)
                .asBitmap()
                .load(resource)
                .apply(options);

        ImageLoadListener listener =
                new ImageLoadListener(callback, progressBar, imageView);

        // listener() replaces any earlier listener, so this ImageLoadListener is the only one that
        // hides the progress bar and informs the callback.
        builder = builder.listener(listener);

        // The transition is attached before into() runs in prepareLoading, because the builder is
        // only read at that point.
        applyCache(imageType, builder);
        prepareLoading(callback, progressBar, imageView, builder);
    }

    /** As {@link #loadImageSimple}: the two-argument form that most callers use. */
    public static void loadImage(ImageView imageView, String uri) {
        loadImageSimple(imageView, uri);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String uri) {
        // -2147483647 is not positive, so buildOptions treats both resource ids as unset; with a
        // null fallback, the placeholder and error drawables become the default placeholder color.
        loadImageInternal(imageView, null, uri, 0,
                null, -2147483647, -2147483647, null);
    }

    public static void loadImageWithPlaceholder(ImageView imageView,
                                                ProgressBar progressBar,
                                                String uri,
                                                int imageType) {
        loadImageInternal(imageView, progressBar, uri, imageType,
                null, -2147483647, -2147483647, null);
    }

    public static void loadImageWithSize(ImageView imageView,
                                         ProgressBar progressBar,
                                         String uri,
                                         int placeholderRes,
                                         int errorRes) {
        // Positive ids become the placeholder and error drawables. Zero or negative ids fall back
        // to the default color, because buildOptions gets no fallback drawable here.
        loadImageInternal(imageView, null, uri, 0,
                null, placeholderRes, errorRes, null);
    }

    public static void loadImageWithCallback(ImageView imageView,
                                             ProgressBar progressBar,
                                             String uri,
                                             int imageType,
                                             ImageLoadCallback callback) {
        loadImageInternal(imageView, progressBar, uri, imageType,
                callback, -2147483647, -2147483647, null);
    }


    /**
     * Loads {@code uri} into the view. {@code vector://} and {@code drawable://} URIs are
     * resolved as resource ids; anything else goes through Glide.
     */
    public static void loadImageInternal(ImageView imageView,
                                         ProgressBar progressBar,
                                         String uri,
                                         int imageType,
                                         ImageLoadCallback callback,
                                         int placeholderRes,
                                         int errorRes,
                                         Drawable fallback) {
        // Glide.with rejects an Activity that is already destroyed, so the load is dropped
        // silently instead; the callback gets no onLoadStart or result.
        if (isViewInvalid(imageView)) return;
        // Vector URIs are checked first and set straight on the view without Glide, so no
        // callback, progress bar or listener is involved.
        if (tryLoadVectorUri(uri, imageView)) return;
        if (tryLoadDrawableUri(imageView, progressBar, uri, imageType, callback, placeholderRes, errorRes, fallback)) return;

        RequestOptions options = buildOptions(imageView, imageType, placeholderRes, errorRes, fallback);
        RequestBuilder<Bitmap> builder = createRequest(options, imageView, uri, imageType, callback, progressBar);

        prepareLoading(callback, progressBar, imageView, builder);
    }

    /**
     * Loads {@code uri} into {@code imageView} with the default image type.
     *
     * @param imageView The target ImageView.
     * @param uri       The image URL or vector:// / drawable:// URI.
     */
    public static void loadImageSimple(ImageView imageView, String uri) {
        loadImageInternal(imageView, null, uri, 0, null, -2147483647, -2147483647, null);
    }

    public static void loadImageWithDrawable(ImageView imageView,
                                             ProgressBar progressBar,
                                             String uri,
                                             int imageType,
                                             Drawable fallback) {
        loadImageInternal(imageView, null, uri, imageType, null, -2147483647, -2147483647, fallback);
    }

    public static void loadImageSized(ImageView imageView,
                                      String uri,
                                      int imageType,
                                      ImageSize size,
                                      Drawable fallback) {
        if (isViewInvalid(imageView)) return;
        if (tryLoadVectorUri(uri, imageView)) return;
        if (tryLoadDrawableUri(imageView, null, uri, imageType, null, -2147483647, -2147483647, fallback)) return;

        // The size is read only when imageType is 8, and it must be non-null then. For any other
        // type it is ignored and may be null.
        RequestOptions options = buildOptions(imageView, imageType, -2147483647, -2147483647, fallback);

        // Type 8 loads at the explicit size given by the caller.
        if (imageType == 8 && size.width > 0 && size.height > 0) {
            // Because this override comes after buildOptions, it wins over the original-size
            // override that buildOptions sets for wrap-content views. For example, a size of 200 x
            // 100 decodes the bitmap at 200 x 100.
            options = options.override(size.width, size.height);
        }

        RequestBuilder<Bitmap> builder = createRequest(options, imageView, uri, imageType, null, null);
        prepareLoading(null, null, imageView, builder);
    }

    // ── Context / callback loading API ──────────────────────────────────────

    public static void loadUrlSized(Context context,
                                    String url,
                                    int width,
                                    int height,
                                    ImageLoadCallback callback) {
        // Uses type 0, so the request gets defaultOptions with a 15-second timeout and no
        // transition.
        loadWithOptions(context, url, 0, width, height, callback);
    }

    public static void loadUrl(Context context,
                               String url,
                               ImageLoadCallback callback) {
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the bitmap is requested at its
        // original size.
        loadWithOptions(context, url, 0, Integer.MIN_VALUE, Integer.MIN_VALUE, callback);
    }

    // ── Cancellation ────────────────────────────────────────────────────────

    public static void cancelRequest(View view) {
        // Skipping views whose Activity is gone avoids Glide.with failing on a destroyed Activity;
        // such a view has nothing worth clearing.
        if (!ZImageLoader.isViewInvalid(view)) {
            // Cancels any pending load for the view and releases the bitmap Glide put into it.
            Glide.with(view).clear(view);
        }
    }

    public static void prepareLoading(ImageLoadCallback callback,
                                      ProgressBar progressBar,
                                      ImageView imageView,
                                      RequestBuilder<Bitmap> builder) {
        // A memory-cache hit can complete inside into(), so onLoadStart and showing the progress
        // bar must come first; otherwise the listener's success and hide could run before them and
        // leave the bar visible.
        if (callback != null) callback.onLoadStart(imageView);

        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Starting the load on the view also cancels any request Glide still has on that view, so
        // a reused view shows only its latest image.
        builder.into(imageView);
    }

    /**
     * Applies the transition animation for the given image type to the request.
     */
    public static void applyCache(int imageType,
                                  RequestBuilder<Bitmap> builder) {
        // Stays null for types 0, 5, 7, 8 and unknown codes, which leaves Glide's default
        // transition in place.
        BitmapTransitionOptions transitionOptions = null;

        if (imageType == 1 || imageType == 2) {
            // Created once and kept in the static field, so later requests share the same options
            // object.
            if (largeImageCache == null) {
                DrawableCrossFadeFactory.Builder b =
                        new DrawableCrossFadeFactory.Builder(400);
                // Enables cross-fading on the builder for both durations, the same way
                // FadeTransitionFactory does.
                b.setCrossFadeEnabled(true);
                largeImageCache = BitmapTransitionOptions.withCrossFade(b.build());
            }
            transitionOptions = largeImageCache;

        } else if (imageType == 3 || imageType == 4) {
            if (smallImageCache == null) {
                DrawableCrossFadeFactory.Builder b =
                        new DrawableCrossFadeFactory.Builder(800);
                b.setCrossFadeEnabled(true);
                smallImageCache = BitmapTransitionOptions.withCrossFade(b.build());
            }
            transitionOptions = smallImageCache;

        } else if (imageType == 6) {
            if (fadeCache == null) {
                // Unlike the plain cross-fades, this factory decides for each load and skips the
                // animation on memory-cache hits.
                FadeTransitionFactory factory = new FadeTransitionFactory();
                BitmapTransitionOptions options = new BitmapTransitionOptions();
                options.transition(factory);
                fadeCache = options;
            }
            transitionOptions = fadeCache;
        }

        if (transitionOptions != null) {
            builder.transition(transitionOptions);
        }
    }

    // ── RequestOptions factories ─────────────────────────────────────────────

    public static RequestOptions getOptionsForType(int type) {
        // Mapping of type codes: 0, 1 and unknown codes use the defaults; 2, 4 and 6 get no
        // placeholder; 3 gets the placeholder color; 5 gets a transparent placeholder; 7 loads at
        // original size. Code 8 falls to the default branch.
        switch (type) {
            case 0:
            case 1:
                return defaultOptions();
            case 2:
            case 6:
                return noPlaceholderOptions();
            case 3:
                return new RequestOptions()
                        .timeout(15000)
                        .placeholder(R.color.default_placeholder_color)
                        .error((Drawable) null);
            case 4:
                return noPlaceholderOptions();
            case 5:
                return new RequestOptions()
                        .timeout(15000)
                        .placeholder(android.R.color.transparent)
                        .error((Drawable) null);
            case 7:
                // Integer.MIN_VALUE is Glide's original-size value, so type 7 decodes without
                // downscaling.
                return defaultOptions().override(Integer.MIN_VALUE);
            default:
                // Type 8 lands here; its explicit size is applied by the callers that receive an
                // ImageSize.
                return defaultOptions();
        }
    }

    public static RequestOptions defaultOptions() {
        // Each call returns a new instance, so a caller can add an override without changing what
        // other requests get.
        return new RequestOptions()
                .timeout(15000)
                .fallback(R.color.default_placeholder_color)
                .placeholder(R.color.default_placeholder_color)
                .error((Drawable) null);
    }

    public static RequestOptions noPlaceholderOptions() {
        // Sets no placeholder, so the view keeps its current content while this load runs.
        return new RequestOptions()
                .timeout(15000)
                .fallback((Drawable) null)
                .error((Drawable) null);
    }

    /**
     * Builds the options for a view request. A resource id only counts when it is positive;
     * otherwise the fallback drawable, or the default placeholder color, is used.
     */
    public static RequestOptions buildOptions(ImageView imageView,
                                         int imageType,
                                         int placeholderRes,
                                         int errorRes,
                                         Drawable fallbackDrawable) {
        // The placeholder is always set here, replacing whatever the type gave. Example:
        // placeholderRes 0 with a fallback drawable uses that drawable, and -2147483647 with no
        // fallback uses the default color.
        RequestOptions options = getOptionsForType(imageType)
                .placeholder((placeholderRes > 0) ? resolveDrawable(placeholderRes)
                        : (fallbackDrawable == null) ? resolveDrawable(R.color.default_placeholder_color)
                        : fallbackDrawable);

        Drawable errorDrawable;
        // Same precedence as the placeholder: a positive errorRes first, then the fallback
        // drawable, then the default color.
        if (errorRes > 0) {
            errorDrawable = resolveDrawable(errorRes);
        } else if (fallbackDrawable == null) {
            errorDrawable = resolveDrawable(R.color.default_placeholder_color);
        } else {
            errorDrawable = fallbackDrawable;
        }

        // The same drawable is used both for errors and for the fallback slot, so a null model shows
        // the same image as a failed load.
        options = options.error(errorDrawable).fallback(errorDrawable);

        // Load at original size when the view wraps its content in both dimensions.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Missing layout params, or only one dimension set to wrap content, keep Glide's default
        // sizing to the view.
        if (layoutParams != null
                && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            options = options.override(Integer.MIN_VALUE);
        }

        return options;
    }

    // ── Drawable / URI resolution ────────────────────────────────────────────

    /**
     * Handles {@code drawable://} URIs, which load a resource id instead of a URL.
     *
     * @return {@code true} if the URI was handled (caller should return immediately).
     */
    public static boolean tryLoadDrawableUri(ImageView imageView,
                                             ProgressBar progressBar,
                                             String uri,
                                             int imageType,
                                             ImageLoadCallback callback,
                                             int placeholderRes,
                                             int errorRes,
                                             Drawable fallbackDrawable) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("drawable://")) {
            String resIdStr = uri.replaceAll("drawable://", "");
            try {
                loadResource(imageView, progressBar, Integer.parseInt(resIdStr),
                        imageType, callback, placeholderRes, errorRes, fallbackDrawable);
                return true;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public static boolean tryLoadVectorUri(String uri, ImageView imageView) {
        // A null or empty URI never matches either prefix, so it falls through to the Glide path.
        if (!TextUtils.isEmpty(uri) && uri.startsWith("vector://")) {
            // replaceAll removes every occurrence of the prefix, not only the leading one, before
            // the rest is parsed as an int.
            String resIdStr = uri.replaceAll("vector://", "");
            try {
                // The view keeps no URL in shownUrls for this case, so isImageAlreadySet stays
                // false for vector URIs.
                imageView.setImageResource(Integer.parseInt(resIdStr));
                return true;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    /**
     * Resolves a drawable resource ID to a {@link Drawable}, returning {@code null}
     * if the context has not been initialised yet.
     */
    public static Drawable resolveDrawable(int resId) {
        if (appContext == null) return null;
        // Reads through the application context, so theme-dependent attributes resolve against the
        // app theme rather than the screen's.
        return ContextCompat.getDrawable(appContext, resId);
    }

    public static RequestBuilder<Bitmap> createRequest(RequestOptions defaultOptions,
                                          ImageView imageView,
                                          String uri,
                                          int imageType,
                                          ImageLoadCallback callback,
                                          ProgressBar progressBar) {
        // Reporting does not stop the request; Glide then gets the empty or null model and shows
        // the fallback drawable.
        if (TextUtils.isEmpty(uri) && errorListener != null) {
            ((ErrorReporter) errorListener).report(new InvalidUriException());
        }

        // Glide.with(view) ties the request to the lifecycle of the view's Activity or Fragment,
        // so it pauses and is cleared with it.
        RequestBuilder<Bitmap> request = Glide.with(imageView).asBitmap().load(uri);
        RequestBuilder<Bitmap> imageRequest = request.apply(defaultOptions);

        ImageLoadListener listener =
                new ImageLoadListener(callback, progressBar, imageView);
        // listener() replaces any listeners left from an earlier builder, so this listener is the
        // only one on the request.
        imageRequest = imageRequest.listener(listener);

        // Type 7 also requests a thumbnail with the same options.
        if (imageType == 7) {
            // The thumbnail loads the same URL with the same options but has no listener, so only
            // the main request reaches the callback and progress bar.
            RequestBuilder<Bitmap> thumbnailRequest = Glide.with(imageView)
                    .asBitmap()
                    .load(uri)
                    .apply(defaultOptions);
            imageRequest = imageRequest.thumbnail(thumbnailRequest);
        }

        // Runs after the thumbnail is attached, so the type's transition applies to the main
        // request.
        applyCache(imageType, imageRequest);
        return imageRequest;
    }

    // ── ScaleType-aware loading ─────────────────────────────────────

    /**
     * Loads {@code url} at its original size without a target view, applying a transformation
     * that matches {@code scaleType} unless one is already set.
     *
     * @param url       The image URL to load.
     * @param imageType One of the image-type codes.
     * @param scaleType The scale type to match; may be null.
     * @param size      Optional size used when {@code imageType == 8}.
     */
    public static void loadWithScaleType(String url,
                                         int imageType,
                                         ImageView.ScaleType scaleType,
                                         ImageSize size) {
        // As in createRequest, the empty URL is only reported, and the preload still runs.
        if (TextUtils.isEmpty(url) && errorListener != null) {
            ((ErrorReporter) errorListener).report(new InvalidUriException());
        }

        RequestOptions options = getOptionsForType(imageType);

        // Unlike loadImageSized, this path tolerates a null size.
        if (imageType == 8 && size != null && size.width > 0 && size.height > 0) {
            options = options.override(size.width, size.height);
        }

        // 2048 is the transformation flag.
        if (!options.isTransformationSet() && options.isTransformationAllowed() && scaleType != null) {
            // Only a scale type is given, so the optional transform that matches it is picked. The
            // optional variants leave the bitmap unchanged when they do not apply.
            switch (scaleType) {
                case CENTER_CROP:
                    options.optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    options.optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options.optionalFitCenter();
                    break;
                case FIT_XY:
                    // FIT_XY uses the same center-inside transform as CENTER_INSIDE.
                    options.optionalCenterInside();
                    break;
                default:
                    break;
            }
        }

        // Using the application context keeps the request independent of any screen lifecycle; it
        // requires appContext to be set.
        RequestManager requestManager = Glide.with(appContext);
        RequestBuilder<Bitmap> imageRequest = requestManager.asBitmap().load(url).apply(options);
        // PreloadTarget only warms Glide's caches at original size. The bitmap reaches no view,
        // and the target clears its request once the resource is ready.
        imageRequest.into(PreloadTarget.<Bitmap>obtain(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE));
    }

    /**
     * Holds an optional width/height hint for sized loads.
     */
    public static class ImageSize {
        /**
         * Values of zero or less mean there is no size hint, so the size-8 override is skipped.
         */
        public int width = -1;
        public int height = -1;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    // ── Cache cleanup ────────────────────────────────────────────────────────

    /**
     * Clears Glide's in-memory caches.
     */
    public static void clearAllCaches() {
        // Must run on the main thread; clears the memory cache, the bitmap pool and the array pool.
        Glide.get(appContext).clearMemory();
    }

    // ── Callback interfaces ──────────────────────────────────────────────────

    /**
     * Callback for Glide image loads.
     */
    public interface ImageLoadCallback {

        /**
         * Context-based loads pass null here, because there is no view.
         */
        void onLoadStart(View imageView);

        /**
         * Called for each failed request, including a failed thumbnail request in loadWithOptions.
         */
        void onLoadFailed(View imageView);

        /**
         * For a type-7 context load, this can run once for the thumbnail and again for the full
         * image.
         */
        void onLoadSuccess(View imageView, Bitmap bitmap);
    }

    /**
     * Extended callback that also reports whether the image came from the network.
     */
    public interface ImageLoadResultCallback extends ImageLoadCallback {

        /**
         * Called instead of {@link #onLoadSuccess} when the bitmap is ready.
         *
         * @param remoteFetch true if the image came from the network
         * @return the value handed back to Glide from the resource-ready callback
         */
        boolean onImageReady(View view, Bitmap bmp, boolean remoteFetch);
    }

    /**
     * Blocks the calling thread until Glide finishes, and applies no options from the type table.
     */
    public static Bitmap loadBitmap(final String url) {
        if (TextUtils.isEmpty(url) && errorListener != null) {
            ((ErrorReporter) errorListener).report(new InvalidUriException());
        }

        RequestBuilder<Bitmap> request = Glide.with(appContext).asBitmap().load(url);
        // submit returns a future whose get blocks until the load finishes. It must not be called
        // on the main thread. An interrupt or a failed load gives null.
        RequestFutureTarget<Bitmap> futureTarget = (RequestFutureTarget<Bitmap>) request.submit();
        try {
            return (Bitmap) futureTarget.get();
        } catch (InterruptedException | ExecutionException ignored) {
            return null;
        }
    }

    /**
     * The callback must be non-null here, because onLoadStart is called without a check.
     */
    public static void loadResourceWithContext(final Context context,
                                               final int resource,
                                               final int width,
                                               final int height,
                                               final ImageLoadCallback callback) {
        // A destroyed or finishing Activity ends the call before the callback is told anything.
        if (isContextDestroyed(context)) return;

        callback.onLoadStart(null);

        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(resource)
                .apply(getOptionsForType(0));

        ImageLoadListener listener = new ImageLoadListener(callback);
        builder = builder.listener(listener);

        // A width or height of Integer.MIN_VALUE requests the original size.
        builder.into(new RequestFutureTarget<Bitmap>(width, height));
    }

    public static void loadWithOptions(Context context, String url, int imageType, int width, int height, final ImageLoadCallback callback) {
        // Reporting comes before the context check, so an empty URL is reported even when the load
        // is then dropped.
        if (TextUtils.isEmpty(url) && errorListener != null) {
            ((ErrorReporter) errorListener).report(new InvalidUriException());
        }

        if (isContextDestroyed(context)) return;

        // Views are never involved here, so the callback only ever receives null as its view.
        if (callback != null) callback.onLoadStart(null);

        if (imageType == 7) {
            // Main request with a thumbnail request that has its own listener.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
            RequestBuilder<Bitmap> builder = request.apply(getOptionsForType(imageType));

            ImageLoadListener listener = new ImageLoadListener(callback);
            builder = builder.listener(listener);

            RequestBuilder<Bitmap> thumbnail = Glide.with(context).asBitmap().load(url);
            RequestBuilder<Bitmap> thumbnailRequest = thumbnail.apply(getOptionsForType(imageType));

            // The thumbnail has its own listener with the same callback, so a successful type-7
            // load can call onLoadSuccess twice, or onLoadFailed once for each request.
            ImageLoadListener thumbnailListener = new ImageLoadListener(callback);
            thumbnailRequest = thumbnailRequest.listener(thumbnailListener);

            // The thumbnail uses the same type-7 options, so both requests load the same URL at
            // original size.
            builder = builder.thumbnail(thumbnailRequest);

            builder.into(new RequestFutureTarget<Bitmap>(width, height));
        } else {
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
            RequestBuilder<Bitmap> builder = request.apply(getOptionsForType(imageType));

            ImageLoadListener listener = new ImageLoadListener(callback);
            builder = builder.listener(listener);

            builder.into(new RequestFutureTarget<Bitmap>(width, height));
        }
    }

    public static Activity findActivity(Context context) {
        // Walks down the ContextWrapper chain until it reaches an Activity. A non-wrapper or a
        // null base context ends the walk with null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base != null) {
                return findActivity(base);
            }
        }
        return null;
    }

    public static boolean isContextDestroyed(Context context) {
        // A null context counts as destroyed, so every caller drops the load.
        if (context == null) return true;

        // Application context is never considered destroyed
        if (context instanceof Application) return false;

        Activity activity = findActivity(context);
        // Any other context with no Activity at its base also counts as destroyed, so such loads
        // are skipped.
        if (activity == null) return true;

        // isFinishing is included, so loads started while the screen is closing are dropped as
        // well.
        return activity.isDestroyed() || activity.isFinishing();
    }

    /** The URL each view last showed (weakly held, so a recycled or dropped view is forgotten). */
    private static final java.util.Map<View, String> shownUrls =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<View, String>());

    /** Whether the view already shows the image of this URL, so loading it again can be skipped. */
    public static boolean isImageAlreadySet(String url, ImageView imageView) {
        // Example: after "a.jpg" loads into a view, a later call with "a.jpg" returns true while
        // the view still has a drawable. A failed load or a different URL returns false.
        return imageView != null && !TextUtils.isEmpty(url) && imageView.getDrawable() != null
                && url.equals(shownUrls.get(imageView));
    }

    public static boolean isViewInvalid(View view) {
        if (view == null) return true;
        // Uses the view's own context, which is usually the Activity that holds it.
        return isContextDestroyed(view.getContext());
    }

    /**
     * Used only for type 6 through applyCache.
     */
    public static class FadeTransitionFactory implements TransitionFactory<Bitmap> {
        @Override
        public Transition<Bitmap> build(DataSource dataSource, boolean isFirstResource) {
            // Memory-cache hits get no transition, so cached images appear without the 400 ms
            // cross-fade that other sources get.
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.get();
            }
            // A new cross-fade factory is built on every non-cached load rather than being shared.
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(400);
            builder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory build = builder.build();
            // Wraps the Drawable cross-fade so it can animate a Bitmap resource.
            return new BitmapTransitionFactory(build).build(dataSource, isFirstResource);
        }
    }

    /**
     * One listener is created per request and holds the view and progress bar only for the life of
     * that request.
     */
    public static class ImageLoadListener implements RequestListener<Bitmap> {

        /**
         * Null for loads made without a callback; every use of it is guarded.
         */
        public ImageLoadCallback callback = null;
        public ProgressBar progressBar = null;
        /**
         * Null for Context-based loads, so those never touch shownUrls.
         */
        public ImageView imageView = null;

        public ImageLoadListener(final ImageLoadCallback callback) {
            this.callback = callback;
        }

        public ImageLoadListener(final ImageLoadCallback callback,
                                 final ProgressBar progressBar,
                                 final ImageView imageView) {
            this.callback = callback;
            this.progressBar = progressBar;
            this.imageView = imageView;
        }

        /**
         * The return value goes back to Glide. Returning true from an ImageLoadResultCallback
         * stops Glide from setting the bitmap on its target, so the view is not updated; a plain
         * callback always leaves it false.
         */
        public boolean onBitmapReady(Bitmap bitmap, DataSource dataSource) {
            boolean handled = false;
            if (callback != null) {
                if (callback instanceof ImageLoadResultCallback) {
                    // remoteFetch is true only for DataSource.REMOTE; disk-cache and memory-cache
                    // hits pass false.
                    handled = ((ImageLoadResultCallback) callback)
                            .onImageReady(imageView, bitmap, dataSource == DataSource.REMOTE);
                } else {
                    callback.onLoadSuccess(imageView, bitmap);
                }
            }
            // Hidden after the callback runs, and only if it is not already gone, which avoids a
            // needless visibility change.
            if (progressBar != null && progressBar.getVisibility() != View.GONE)
                progressBar.setVisibility(View.GONE);

            return handled;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Forgetting the URL on failure makes isImageAlreadySet return false, so the next call
            // loads it again.
            if (imageView != null) shownUrls.remove(imageView);
            if (callback != null) callback.onLoadFailed(imageView);
            if (progressBar != null && progressBar.getVisibility() != View.GONE)
                progressBar.setVisibility(View.GONE);

            if (errorListener != null) {
                // String.valueOf turns a null model into "null", which is why that exact string is
                // excluded below.
                String uri = String.valueOf(model);
                List<Throwable> exceptions = e.getRootCauses();
                // Only the first root cause is checked, so an UnknownHostException deeper in the
                // list is still reported.
                Throwable rootCause = exceptions != null
                        ? CollectionsKt.firstOrNull(exceptions)
                        : null;
                // Unknown hosts, empty and "null" URIs are not reported.
                if (!(rootCause instanceof UnknownHostException)
                        && uri.length() != 0
                        && !"null".equals(uri)) {
                    // The event carries the message, the root cause's class and the causes in
                    // var1, var2 and var3.
                    AnalyticsEvent.AnalyticsEventBuilder event = AnalyticsEvent.builder();
                    event.eventName = "image_loading_failed";
                    event.url = uri;
                    event.variable1 = e.getMessage();
                    String causeName = null;
                    if (rootCause != null) {
                        causeName = rootCause.getClass().getSimpleName();
                    }
                    event.variable2 = causeName;
                    // String.valueOf on the list gives the causes' combined string form, or "null"
                    // when Glide gave no list.
                    event.variable3 = String.valueOf(exceptions);
                    event.send();
                }
            }

            // Returning false lets Glide go on and show the error drawable on the target.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Recorded before the callback, so isImageAlreadySet already holds for this URL during
            // onLoadSuccess. For resource loads, the model is the int id, stored as its decimal
            // string.
            if (imageView != null) shownUrls.put(imageView, String.valueOf(model));
            return onBitmapReady(resource, dataSource);
        }
    }
}
