package app.image.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import f.g.a.f_2;
import f.g.a.l.r.d.g;
import f.g.a.p.j.j;
import f.g.a.p.k.e;

import payments.zomato.utility.R$color;

public class ImageLoader {

    public static g smallCache;
    public static g largeCache;
    public static g memoryCache;

    // no transition for memory cache hits, a 400ms cross-fade otherwise
    public static class BitmapCacheFetcher implements f.g.a.p.k.g<Bitmap> {
        // the listener argument is not used
        public BitmapCacheFetcher(DrawableRequestListener listener) {
        }

        @Override
        public f.g.a.p.k.f_2<Bitmap> a(DataSource dataSource, boolean isFirstResource) {
            // Memory cache hits appear with no transition; any other source uses a 400 ms
            // cross-fade.
            if (dataSource == DataSource.MEMORY_CACHE) {
                return (f.g.a.p.k.f_2<Bitmap>) e.a;
            }
            f.g.a.p.k.c.a options = new f.g.a.p.k.c.a(400);
            options.b = true;
            f.g.a.p.k.c transitionOptions = options.a();
            return new f.g.a.p.k.b(transitionOptions).a(dataSource, isFirstResource);
        }
    }

    public interface ImageLoadCallback {
        void onLoadStarted(View targetView);
        void onLoadFailed(View targetView);
        void onLoadSucceeded(View targetView, Bitmap image);
    }

    public interface ImageCallbackWithResult extends ImageLoadCallback {
        boolean applyBitmap(View v, Bitmap image, boolean fromRemote);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url) {
        // -2147483647 means "no override"; the progressBar argument is passed on as null, so these
        // entry points never show or hide it.
        loadImageInternal(imageView, null, url, 0, null, -2147483647, -2147483647);
    }

    public static void loadImageWithCallback(ImageView imageView, ProgressBar progressBar, String url, int strategy, ImageLoadCallback callback) {
        loadImageInternal(imageView, null, url, strategy, callback, -2147483647, -2147483647);
    }

    public static void loadImageInternal(ImageView imageView, ProgressBar progressBar, String imageUrl, int strategy, ImageLoadCallback callback, int overrideWidth, int overrideHeight) {

        // Skips loading into a view whose Activity is missing, finishing or destroyed.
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

        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("drawable://")) {
            String newUrl = imageUrl.replaceAll("drawable://","");
            try {
                int v = Integer.parseInt(newUrl);
                f.g.a.p.g options = buildRequestOptions(imageView, strategy, overrideWidth, overrideHeight);
                f_2 request = f.g.a.c.e(imageView).h().Q(v).H_2(options).P(new ImageLoadListener(callback,progressBar,imageView));
                applyCacheStrategy(strategy, request);
                if (callback != null) {
                    callback.onLoadStarted(imageView);
                }
                if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                request.O(imageView);
                drawableMatched = true;
            } catch (NumberFormatException ignore) {}
        }
        if (drawableMatched) {
            return;
        }

        // Everything else, including null or empty urls, is loaded as a URL.
        f.g.a.p.g options = buildRequestOptions(imageView, strategy, overrideWidth, overrideHeight);
        f_2 request = f.g.a.c.e(imageView).h().S(imageUrl).H_2(options).P(new ImageLoadListener(callback,progressBar,imageView));
        // strategy 7 also attaches a thumbnail request for the same url
        if (strategy == 7) {
            f_2 thumbRequest = f.g.a.c.e(imageView).h().H_2(options).S(imageUrl);
            request.K(thumbRequest);
        }
        applyCacheStrategy(strategy, request);
        if (callback != null) {
            callback.onLoadStarted(imageView);
        }
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        request.O(imageView);
    }

    public static class ImageLoadListener implements f.g.a.p.f_2<Bitmap> {

        public ImageLoadCallback callback = null;
        public ProgressBar progressBar = null;
        public ImageView imageView = null;

        public ImageLoadListener(ImageLoadCallback callback) {
            this.callback = callback;
        }

        public ImageLoadListener(ImageLoadCallback callback, ProgressBar progressbar, ImageView imageView) {

            this.callback = callback;
            this.progressBar = progressbar;
            this.imageView = imageView;
        }

        /**
         * An ImageCallbackWithResult decides itself whether the bitmap was applied; its return
         * value decides whether the library still sets the image.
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
        public boolean h(GlideException e, Object model, j<Bitmap> target, boolean isFirstResource) {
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
        public boolean j(Bitmap resource, Object model, j<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            return onBitmapReady(resource, dataSource);
        }


    }

    /**
     * Width and height overrides apply only when not the -2147483647 sentinel; a height override
     * also sets the other option with the same value. Wrap-content in both directions passes
     * Integer.MIN_VALUE to q.
     */
    public static f.g.a.p.g buildRequestOptions(ImageView imageView, int strategy, int overrideWidth, int overrideHeight) {

        f.g.a.p.g requestOptions = optionsForType(strategy);
        if (overrideWidth != -2147483647) {
            requestOptions = requestOptions.s(overrideWidth);
        }

        if (overrideHeight != -2147483647) {
            requestOptions = requestOptions.g(overrideHeight).i(overrideHeight);
        }

        if (imageView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                requestOptions = requestOptions.q(Integer.MIN_VALUE);
            }
        }
        return requestOptions;
    }

    /**
     * Types 0 and 1 and unknown values use the grey default; 2, 4 and 6 clear both options; 3 and
     * 5 set a grey or transparent color; 7 adds q(Integer.MIN_VALUE).
     */
    public static f.g.a.p.g optionsForType(int type) {
        f.g.a.p.g requestOptions;
        switch (type) {

            case 0:
            case 1:
                requestOptions = defaultRequestOptions();
                break;
            case 2:
            case 6:
                requestOptions = new f.g.a.p.g().j(null).h(null);
                break;
            case 3:
                requestOptions = new f.g.a.p.g().i(R$color.renamedcolor_light_grey).h(null);
                break;
            case 4:
                requestOptions = new f.g.a.p.g().j(null).h(null);
                break;
            case 5:
                requestOptions = new f.g.a.p.g().i(R$color.renamedcolor_transparent).h(null);
                break;
            case 7:
                requestOptions = defaultRequestOptions().q(Integer.MIN_VALUE);
                break;
            default:
                requestOptions = defaultRequestOptions();
                break;
        }

        return requestOptions;
    }

    public static f.g.a.p.g defaultRequestOptions() {
        return new f.g.a.p.g().s(R$color.renamedcolor_light_grey).i(R$color.renamedcolor_light_grey).h(null);
    }



    public static boolean isContextInvalid(final Context context) {

        if (context == null) {
            return true;
        }
        // An Application context outlives activities and is always accepted.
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
     * Unwraps ContextWrapper layers until an Activity is found, or returns null.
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
     * callback must not be null; it gets onLoadStarted with a null view, since a preload has no
     * target.
     */
    public static void preloadImage(Context context, String url, ImageLoadCallback callback) {

        if (isContextInvalid(context)) {
            return;
        }

        callback.onLoadStarted(null);
        f.g.a.p.g requestOptions = optionsForType(0);
        f.g.a.c.d(context).h().S(url).H_2(requestOptions).P(new ImageLoadListener(callback)).W();
    }

    /**
     * Strategies 1 and 2 share a 400 ms fade, 3 and 4 an 800 ms fade, and 6 the memory-aware
     * fetcher; each is built lazily and reused. Other strategies keep the library default.
     */
    public static void applyCacheStrategy(int strategy, f_2 request) {
        g cache = null;
        switch(strategy) {
            case 1:
            case 2:
                if (smallCache == null) {
                    f.g.a.p.k.c.a options = new f.g.a.p.k.c.a(400);
                    options.b = true;
                    smallCache = g.c(options.a());
                }
                cache = smallCache;
                break;

            case 3:
            case 4:
                if (largeCache == null) {
                    f.g.a.p.k.c.a options = new f.g.a.p.k.c.a(800);
                    options.b = true;
                    largeCache = g.c(options.a());
                }
                cache = largeCache;
                break;
            case 6:
                if (memoryCache == null) {
                    BitmapCacheFetcher fetcher = new BitmapCacheFetcher(null);
                    g transitionOptions = new g();
                    transitionOptions.b(fetcher);
                    memoryCache = transitionOptions;
                }
                cache = memoryCache;
                break;
        }
        if(cache != null) {
            request.X(cache);
        }
    }
}
