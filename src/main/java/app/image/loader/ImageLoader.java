package app.image.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import payments.zomato.utility.R;

public class ImageLoader {

    /**
     * Set by applyCacheStrategy on first use: smallCache is a 400 ms cross-fade for strategies 1
     * and 2, largeCache an 800 ms one for 3 and 4, and memoryCache serves 6; each is null until
     * then.
     */
    public static BitmapTransitionOptions smallCache;
    public static BitmapTransitionOptions largeCache;
    public static BitmapTransitionOptions memoryCache;

    // no transition for memory cache hits, a 400ms cross-fade otherwise
    public static class BitmapCacheFetcher implements TransitionFactory<Bitmap> {
        // the listener argument is not used
        public BitmapCacheFetcher(DrawableRequestListener listener) {
        }

        @Override
        public Transition<Bitmap> build(DataSource dataSource, boolean isFirstResource) {
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.get();
            }
            // A new factory is built on every non-memory call; setCrossFadeEnabled(true) fades the
            // previous image out while the new one fades in.
            DrawableCrossFadeFactory.Builder options = new DrawableCrossFadeFactory.Builder(400);
            options.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory transitionOptions = options.build();
            return new BitmapTransitionFactory(transitionOptions).build(dataSource, isFirstResource);
        }
    }

    /**
     * loadImageInternal calls onLoadStarted before the request runs, and ImageLoadListener reports
     * the end; targetView is null for preloadImage.
     */
    public interface ImageLoadCallback {
        void onLoadStarted(View targetView);
        void onLoadFailed(View targetView);
        void onLoadSucceeded(View targetView, Bitmap image);
    }

    /**
     * ImageLoadListener calls applyBitmap instead of onLoadSucceeded and hands its result to
     * Glide, so returning true keeps Glide from setting the bitmap itself; fromRemote is true only
     * for DataSource.REMOTE.
     */
    public interface ImageCallbackWithResult extends ImageLoadCallback {
        boolean applyBitmap(View v, Bitmap image, boolean fromRemote);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url) {
        // Strategy 0 gives the grey default options and no transition override, and the sentinel
        // sizes keep the fallback, error and placeholder from that strategy.
        loadImageInternal(imageView, null, url, 0, null, -2147483647, -2147483647);
    }

    public static void loadImageWithCallback(ImageView imageView, ProgressBar progressBar, String url, int strategy, ImageLoadCallback callback) {
        loadImageInternal(imageView, null, url, strategy, callback, -2147483647, -2147483647);
    }

    public static void loadImageInternal(ImageView imageView, ProgressBar progressBar, String imageUrl, int strategy, ImageLoadCallback callback, int overrideWidth, int overrideHeight) {

        // A null view, or a context tied to a finishing or destroyed Activity, returns before any
        // callback runs.
        if (imageView == null || isContextInvalid(imageView.getContext())) {
            return;
        }

        boolean drawableMatched = false;
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("vector://")) {
            String newUrl = imageUrl.replaceAll("vector://","");
            try {
                int v = Integer.parseInt(newUrl);
                imageView.setImageResource(v);
                drawableMatched = true;
            } catch (NumberFormatException ignore) {}
        }
        if (drawableMatched) {
            return;
        }

        // The resource id goes through Glide, so unlike the vector path it gets options,
        // transition, listener and progress bar; a suffix that is not an integer falls through to
        // the plain url load.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("drawable://")) {
            String newUrl = imageUrl.replaceAll("drawable://","");
            try {
                int v = Integer.parseInt(newUrl);
                RequestOptions options = buildRequestOptions(imageView, strategy, overrideWidth, overrideHeight);
                RequestBuilder<Bitmap> request = Glide.with(imageView).asBitmap().load(v).apply(options).listener(new ImageLoadListener(callback,progressBar,imageView));
                applyCacheStrategy(strategy, request);
                // onLoadStarted comes before into(), because Glide can deliver a memory-cache hit,
                // and with it the listener's success callback, during into() itself.
                if (callback != null) {
                    callback.onLoadStarted(imageView);
                }
                if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                request.into(imageView);
                drawableMatched = true;
            } catch (NumberFormatException ignore) {}
        }
        if (drawableMatched) {
            return;
        }

        // A null url still reaches Glide, which shows the fallback drawable for a null model if
        // one is set.
        RequestOptions options = buildRequestOptions(imageView, strategy, overrideWidth, overrideHeight);
        RequestBuilder<Bitmap> request = Glide.with(imageView).asBitmap().load(imageUrl).apply(options).listener(new ImageLoadListener(callback,progressBar,imageView));
        // strategy 7 also attaches a thumbnail request for the same url
        if (strategy == 7) {
            RequestBuilder<Bitmap> thumbRequest = Glide.with(imageView).asBitmap().apply(options).load(imageUrl);
            request.thumbnail(thumbRequest);
        }
        // Strategies outside 1-4 and 6 keep Glide's default transition.
        applyCacheStrategy(strategy, request);
        if (callback != null) {
            callback.onLoadStarted(imageView);
        }
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        request.into(imageView);
    }

    public static class ImageLoadListener implements RequestListener<Bitmap> {

        public ImageLoadCallback callback = null;
        public ProgressBar progressBar = null;
        public ImageView imageView = null;

        /**
         * Used by preloadImage, where the view and progress bar stay null, so callbacks receive a
         * null view.
         */
        public ImageLoadListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        public ImageLoadListener(ImageLoadCallback callback, ProgressBar progressbar, ImageView imageView) {

            this.callback = callback;
            this.progressBar = progressbar;
            this.imageView = imageView;
        }

        /**
         * Example: an ImageCallbackWithResult that returns true for a remote load makes this
         * return true, so Glide leaves the ImageView alone; a plain callback gets onLoadSucceeded
         * and false is returned, so Glide sets the bitmap. The progress bar is hidden either way.
         */
        public boolean onBitmapReady(Bitmap resource, DataSource dataSource) {
            boolean retVal = false;
            if (callback != null) {
                if (callback instanceof ImageCallbackWithResult) {
                    retVal = ((ImageCallbackWithResult) callback).applyBitmap(imageView,resource, dataSource == DataSource.REMOTE);
                } else {
                    callback.onLoadSucceeded(imageView,resource);
                }
            }
            if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
            return retVal;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide apply the error drawable, which every strategy sets to
            // null unless overrideHeight is not the sentinel.
            boolean retVal = false;
            if (callback != null) {
                callback.onLoadFailed(imageView);
            }
            if (progressBar != null &&  progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
            return retVal;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            return onBitmapReady(resource, dataSource);
        }


    }

    /**
     * The width and height arguments are resource ids that apply only when not the -2147483647
     * sentinel: the first is the fallback, the second both the error and the placeholder image.
     * Wrap-content in both directions loads the image at its original size.
     */
    public static RequestOptions buildRequestOptions(ImageView imageView, int strategy, int overrideWidth, int overrideHeight) {

        // Each later setting replaces the one from the type; for example, strategy 3 with a real
        // overrideHeight swaps its grey placeholder for that resource.
        RequestOptions requestOptions = optionsForType(strategy);
        if (overrideWidth != -2147483647) {
            requestOptions = requestOptions.fallback(overrideWidth);
        }

        if (overrideHeight != -2147483647) {
            requestOptions = requestOptions.error(overrideHeight).placeholder(overrideHeight);
        }

        // With no layout params, or when either side is not wrap-content, no size override is set,
        // so Glide takes the size from the view.
        if (imageView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestOptions = requestOptions.override(Target.SIZE_ORIGINAL);
            }
        }
        return requestOptions;
    }

    /**
     * Types 0 and 1 and unknown values use the grey default; 2, 4 and 6 clear both options; 3 and
     * 5 set a grey or transparent placeholder; 7 also loads at the original size.
     */
    public static RequestOptions optionsForType(int type) {
        RequestOptions requestOptions;
        switch (type) {

            case 0:
            case 1:
                requestOptions = defaultRequestOptions();
                break;
            case 2:
            case 6:
                // Cases 2, 4 and 6 build the same options, with no placeholder; they differ only
                // in the transition that applyCacheStrategy picks.
                requestOptions = new RequestOptions().fallback((Drawable) null).error((Drawable) null);
                break;
            case 3:
                requestOptions = new RequestOptions().placeholder(R.color.renamedcolor_light_grey).error((Drawable) null);
                break;
            case 4:
                requestOptions = new RequestOptions().fallback((Drawable) null).error((Drawable) null);
                break;
            case 5:
                requestOptions = new RequestOptions().placeholder(R.color.renamedcolor_transparent).error((Drawable) null);
                break;
            case 7:
                requestOptions = defaultRequestOptions().override(Target.SIZE_ORIGINAL);
                break;
            default:
                requestOptions = defaultRequestOptions();
                break;
        }

        return requestOptions;
    }

    public static RequestOptions defaultRequestOptions() {
        // The grey color is the placeholder while loading and the fallback Glide shows for a null
        // model; a failed load shows nothing. A fresh instance on each call means callers such as
        // case 7 can chain more options onto it without affecting other requests.
        return new RequestOptions().fallback(R.color.renamedcolor_light_grey).placeholder(R.color.renamedcolor_light_grey).error((Drawable) null);
    }



    /**
     * Example: an Application context is valid; a Service, or any context with no Activity in its
     * wrapper chain, is invalid; an Activity, or a ContextThemeWrapper around one, is valid until
     * it is finishing or destroyed. This keeps Glide.with from being reached with a destroyed
     * Activity, which Glide rejects.
     */
    public static boolean isContextInvalid(final Context context) {

        if (context == null) {
            return true;
        }
        if (context instanceof Application) {
            return false;
        }
        Activity activity = getActivity(context);
        if (activity == null) {
            return true;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Unwraps base contexts recursively until it finds an Activity; it returns null at a context
     * that is neither an Activity nor a wrapper, or at a null base.
     */
    public static Activity getActivity(final Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext != null) {
                return getActivity(baseContext);
            }
        }
        return null;
    }



    /**
     * callback must not be null, since onLoadStarted(null) is called on it without a check. The
     * bitmap is fetched with type-0 options and no view, and the outcome goes to the callback
     * through a listener that has no view.
     */
    public static void preloadImage(Context context, String url, ImageLoadCallback callback) {

        if (isContextInvalid(context)) {
            return;
        }

        callback.onLoadStarted(null);
        RequestOptions requestOptions = optionsForType(0);
        Glide.with(context).asBitmap().load(url).apply(requestOptions).listener(new ImageLoadListener(callback)).preload();
    }

    /**
     * A matching strategy builds its options object on the first call, and every later call reuses
     * that same object.
     */
    public static void applyCacheStrategy(int strategy, RequestBuilder<Bitmap> request) {
        BitmapTransitionOptions cache = null;
        switch(strategy) {
            case 1:
            case 2:
                if (smallCache == null) {
                    DrawableCrossFadeFactory.Builder options = new DrawableCrossFadeFactory.Builder(400);
                    options.setCrossFadeEnabled(true);
                    smallCache = BitmapTransitionOptions.withCrossFade(options.build());
                }
                cache = smallCache;
                break;

            case 3:
            case 4:
                if (largeCache == null) {
                    DrawableCrossFadeFactory.Builder options = new DrawableCrossFadeFactory.Builder(800);
                    options.setCrossFadeEnabled(true);
                    largeCache = BitmapTransitionOptions.withCrossFade(options.build());
                }
                cache = largeCache;
                break;
            case 6:
                if (memoryCache == null) {
                    BitmapCacheFetcher fetcher = new BitmapCacheFetcher(null);
                    BitmapTransitionOptions transitionOptions = new BitmapTransitionOptions();
                    transitionOptions.transition(fetcher);
                    memoryCache = transitionOptions;
                }
                cache = memoryCache;
                break;
        }
        if(cache != null) {
            request.transition(cache);
        }
    }
}
