/*
 * Finishes one carousel page after PhotoCarouselAdapter.loadPhoto has started a thumbnail-first
 * load. When the thumbnail is ready it hides the progress bar and has Glide load the full URL into
 * the same view with a cross-fade. On failure it only hides the bar and logs. Either way, page 0
 * tells the adapter's host that the media is visible, and any exception falls back to the
 * adapter's bindPhoto and is logged.
 */
package restaurant.photo.carousel2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.carousel.image.ImageActionCallback;
import app.utils.ResourceHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.Objects;

public class ImageLoadCallback implements ImageActionCallback {
    public final PhotoCarouselAdapter adapter;
    public final int position;
    public final String url;
    public final PhotoCarouselAdapter.PhotoViewHolder viewHolder;

    /**
     * Captures the page holder, its position and the full-size URL, which onResourceReady loads
     * and the fallback rebinds.
     */
    public ImageLoadCallback(PhotoCarouselAdapter photoCarouselAdapter, PhotoCarouselAdapter.PhotoViewHolder photoViewHolder, int loadPosition, String imageUrl) {
        adapter = photoCarouselAdapter;
        viewHolder = photoViewHolder;
        position = loadPosition;
        url = imageUrl;
    }

    /**
     * The drawable is the loaded thumbnail, and it stays on screen as Glide's placeholder until
     * the full image cross-fades in.
     */
    public void onResourceReady(Drawable drawable, ImageView imageView) {
        PhotoCarouselAdapter photoCarouselAdapter;
        try {
            viewHolder.progressBar.setVisibility(8);
            DrawableCrossFadeFactory.Builder factoryBuilder = new DrawableCrossFadeFactory.Builder();
            factoryBuilder.setCrossFadeEnabled(true);
            DrawableCrossFadeFactory crossFadeFactory = factoryBuilder.build();
            // The full image is requested at a fixed size: the screen width less two page-side
            // margins, by the height180 dimension. For example, a 1080 px screen with 48 px
            // margins gives 1080 − 96 = 984 px.
            RequestBuilder<Drawable> request = Glide.with(viewHolder.imageView.getContext()).load(url).override(ViewUtils.getScreenWidth() - (ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2), ResourceHelper.getDimensionPixelSize(R.dimen.height180)).placeholder(drawable);
            TransitionOptions<DrawableTransitionOptions, Drawable> transitionOptions = new DrawableTransitionOptions();
            transitionOptions.transition(crossFadeFactory);
            transitionOptions.transition(new DrawableCrossFadeFactory.Builder(700).build());
            request.transition(transitionOptions).into(viewHolder.imageView);
            PhotoCarouselAdapter.CarouselHost host = adapter.host;
            int loadPosition = position;
            PhotoCarouselAdapter.CarouselHost header = host;
            // With no host this throws into the catch, which rebinds the page through bindPhoto
            // and logs.
            Objects.requireNonNull(header);
            if (loadPosition == 0) {
                header.setMediaVisible(true);
            }
        } catch (Exception e) {
            photoCarouselAdapter = adapter;
            // The fallback loads the full URL with the adapter's plain loader, sets the progress
            // bar from photoVisible, and reports page 0 only if a host is set.
            photoCarouselAdapter.bindPhoto(viewHolder, url, position, photoCarouselAdapter.photoVisible);
            ZCrashLogger.logMessage("Customisation carousel throws exception from custom onResourceReady");
            ZCrashLogger.logException(e);
        }
    }

    public void onLoadFailed(Exception exception) {
        PhotoCarouselAdapter photoCarouselAdapter;
        try {
            viewHolder.progressBar.setVisibility(8);
            PhotoCarouselAdapter.CarouselHost host = adapter.host;
            int loadPosition = position;
            PhotoCarouselAdapter.CarouselHost header = host;
            Objects.requireNonNull(header);
            if (loadPosition == 0) {
                header.setMediaVisible(true);
            }
            // The load failure is logged only when the host check passes; otherwise the catch logs
            // the host exception instead.
            ZCrashLogger.logException(exception);
        } catch (Exception e) {
            photoCarouselAdapter = adapter;
            photoCarouselAdapter.bindPhoto(viewHolder, url, position, photoCarouselAdapter.photoVisible);
            ZCrashLogger.logMessage("Customisation carousel throws exception from custom onLoadFailed");
            ZCrashLogger.logException(e);
        }
    }
}
